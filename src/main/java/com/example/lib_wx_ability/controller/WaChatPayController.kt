/*
 * Starts a WeChat payment for an order. Each method posts the order number as JSON to the app's
 * pay server with the saved token. It reads back a wrapper whose data field holds the prepay
 * parameters as an escaped JSON string, copies them into a PayReq and sends it to WeChat. The
 * outcome arrives later in the pay entry activity, not here. beginWXPayJf differs in its URL, in
 * an extra pay type mark in the body, and in a try/catch that logs any parsing error instead of
 * letting it escape the callback.
 */
package com.example.lib_wx_ability.controller

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.example.basesupport.utils.ShareUtils
import com.example.lib_base.ext.loge
import com.google.gson.Gson
import com.galrarex.lib_base.app.AppGlobals
import com.galrarex.lib_net.SimpleConstant
import com.galrarex.lib_wx_ability.beans.SimpleBeanss
import com.galrarex.lib_wx_ability.beans.UpDataDataBean
import com.galrarex.lib_wx_ability.beans.WaChatPayBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object WaChatPayController {
        /**
         * Created once for the object; each pay call registers the app id again before it sends
         * anything.
         */
        private val WXAPI  = WXAPIFactory.createWXAPI(AppGlobals.getApplication(), "YOUR_WX_APP_ID")

    fun beginWXPay(context: AppCompatActivity?,orderNumber:String) {
        WXAPI.registerApp("YOUR_WX_APP_ID")
        Log.e("12222222222", "beginAliPay: !!!!!!!!!!!!!!!!!!!!!!!!!!!!!" + orderNumber)

        val orderBean = UpDataDataBean()
        orderBean.orderNum = orderNumber
        val orderJson = Gson().toJson(orderBean)
        val requestBody     =  orderJson.toRequestBody(("application/json; charset=utf-8").toMediaTypeOrNull()
        )
        val logging       =   HttpLoggingInterceptor()
        // Five-second connect and read limits stop a stalled server from holding the payment start
        // for long. A timeout ends in the empty onFailure, so no pay request is sent.
        val client      =   OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5,TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()
        val request    =   Request.Builder()
            .url(SimpleConstant.BASE_PAY_URL)
            .addHeader("Authorization",""+ShareUtils.getString("token"))
            .post(requestBody).build()

        val call       =    client.newCall(request)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
                val data = response.body?.string()
                loge("http","P:::::::::::$data")

                val wxbefor   =  Gson().fromJson(data,SimpleBeanss::class.java)
                // data holds the parameters as escaped JSON text. Removing every backslash turns
                // {\"appid\":\"wx1\"} into {"appid":"wx1"}, which Gson then reads into
                // WaChatPayBean. The !! throws if the wrapper has no data.
                val wxbeforPAY =  Gson().fromJson(wxbefor.data!!.replace("\\",""),WaChatPayBean::class.java)
                loge("http","P:::::::::::${wxbefor.data!!.replace("\\","")}")



                val payReq = PayReq()
                payReq.prepayId = wxbeforPAY.prepayid
                payReq.appId = wxbeforPAY.appid
                payReq.partnerId = wxbeforPAY.partnerid
                // packageValue is the fixed Sign=WXPay that the WeChat app-pay API expects, not a
                // value from the server.
                payReq.packageValue = "Sign=WXPay"
                payReq.nonceStr = wxbeforPAY.noncestr
                // timeStamp is a String field, so the timestamp is turned into its string form by
                // concatenation with an empty string.
                payReq.timeStamp = "" + wxbeforPAY.timestamp
                //sign签名由服务端生成
                payReq.sign = wxbeforPAY.sign
                // WeChat echoes extData back in the pay response, tagging that response as coming
                // from this payment.
                payReq.extData = "pay"

                WXAPI.sendReq(payReq)

                loge("http","aaaaa:::::::::::$wxbeforPAY")
            }
        })
    }

    fun beginWXPayJf(context: AppCompatActivity?,orderNumber:String) {
        WXAPI.registerApp("YOUR_WX_APP_ID")
        Log.e("12222222222", "beginAliPay: !!!!!!!!!!!!!!!!!!!!!!!!!!!!!" + orderNumber)

        val orderBean = UpDataDataBean()
        orderBean.orderNum = orderNumber
        // The only body difference from beginWXPay is this payTypeMark, and the request goes to
        // BASE_PAY_URLJF instead.
        orderBean.payTypeMark = "WeChatMobileAndroid"
        val orderJson = Gson().toJson(orderBean)
        val requestBody     =  orderJson.toRequestBody(("application/json; charset=utf-8").toMediaTypeOrNull()
        )
        val logging       =   HttpLoggingInterceptor()
        val client      =   OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5,TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()
        val request    =   Request.Builder()
            .url(SimpleConstant.BASE_PAY_URLJF)
            .addHeader("Authorization",""+ShareUtils.getString("token"))
            .post(requestBody).build()

        val call       =    client.newCall(request)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
               // Because of this wrapper, a malformed body or a missing data field is logged and
               // dropped rather than thrown on OkHttp's callback thread.
               try{
                   val data = response.body?.string()

                   loge("981267383712","P:::::::::::$data")

                   val wxbefor   =  Gson().fromJson(data,SimpleBeanss::class.java)
                   val wxbeforPAY =  Gson().fromJson(wxbefor.data!!.replace("\\",""),WaChatPayBean::class.java)
                   loge("http","P:::::::::::${wxbefor.data!!.replace("\\","")}")
                   val payReq = PayReq()
                   payReq.prepayId = wxbeforPAY.prepayid
                   payReq.appId = wxbeforPAY.appid
                   payReq.partnerId = wxbeforPAY.partnerid
                   payReq.packageValue = "Sign=WXPay"
                   payReq.nonceStr = wxbeforPAY.noncestr
                   payReq.timeStamp = "" + wxbeforPAY.timestamp
                   //sign签名由服务端生成
                   payReq.sign = wxbeforPAY.sign
                   payReq.extData = "pay"
              WXAPI.sendReq(payReq)
               loge("http", "aaaaa:::::::::::$wxbeforPAY")
            }catch (e:Exception){
                   loge("981267383712", "aaaaa:::::::::::$e")

               }
           }
        })
    }

}
