/*
 * Handles the WeChat sign-in result and turns its one-time code into user data. onResp takes a
 * successful auth response, builds the access-token URL and passes it to getAuth. getAuth reads
 * the token and openid and chains to getUserInfo, which passes the raw profile JSON to the
 * subclass through onSignInSucceed. Both requests run asynchronously through OkHttp, so
 * onSignInSucceed is called on an OkHttp worker thread, and a subclass must switch to the main
 * thread before touching views. Share responses and other types are accepted and ignored.
 */
package com.example.lib_wx_ability.base

import com.alibaba.fastjson.JSON
import com.example.lib_base.ext.loge
import com.galrarex.lib_net.SimpleConstant
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

abstract class BaseWXEntryActivity :BaseWXActivity(){
    override fun onReq(req: BaseReq?) {
        loge("17872877", "：：：：")
    }

    override fun onResp(baseResp: BaseResp?) {
        loge("17872877", "：：：："+baseResp!!.type)
        when (baseResp.type) {
            // 登录授权
            ConstantsAPI.COMMAND_SENDAUTH->{
                // A cancelled or denied sign-in carries no code: nothing to exchange.
                if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) return
                val authResp: SendAuth.Resp = baseResp as SendAuth.Resp
                val code: String? = authResp.code
                // The code from WeChat is exchanged, together with the app id and secret, for an
                // access token and openid.
                val authUrl = buildString {
                    append(SimpleConstant.WX_API + "/sns/oauth2/access_token?")
                    append("appid=")
                    append("YOUR_WX_APP_ID")
                    append("&secret=")
                    append("YOUR_WX_APP_SECRET")
                    append("&code=")
                    append(code)
                    append("&grant_type=authorization_code")
                }
                getAuth(authUrl)
            }
            // 分享
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX-> {

            }
            else-> {

            }
        }
    }
    private fun getAuth(url: String) {
        val client = OkHttpClient()
        val request: Request = Request.Builder().url(url).build()
        client.newCall(request).enqueue(object : Callback {
            // The body is read fully as text and parsed with fastjson; getString gives null for a
            // field that is absent.
            override fun onResponse(call: Call, response: Response) {
                val authResult: String = response.body!!.string()
                val baseAuthJson = JSON.parseObject(authResult)
                val accessToken = baseAuthJson.getString("access_token")
                val openID = baseAuthJson.getString("openid")
                // WeChat's error answer (errcode, errmsg) has no token: the sign-in stops here.
                if (accessToken == null) return
                val userInfoUrl = buildString {
                    append(SimpleConstant.WX_API + "/sns/userinfo?")
                    append("access_token=")
                    append(accessToken)
                    append("&openid=")
                    append(openID)
                    append("&lang=zh_CN")
                }
                // The token and openid both go into the profile request, which chains straight on
                // from the token exchange.
                getUserInfo(userInfoUrl)
            }

            // A network failure ends the chain here, with no call to the subclass.
            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }
    abstract fun onSignInSucceed(userInfor: String?)

    private fun getUserInfo(url: String) {
        val client = OkHttpClient()
        val request: Request = Request.Builder().url(url).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val userInfo: String = response.body!!.string()

                // Hands over the JSON string unparsed, so the subclass decides which fields it
                // needs.
                onSignInSucceed(userInfo)
            }

            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }
}
