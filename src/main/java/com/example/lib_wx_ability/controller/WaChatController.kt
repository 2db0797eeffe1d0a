/*
 * Single shared entry point for starting WeChat sign-in. The lazy IWXAPI is created and registered
 * when the instance is first built, and signIn sends an auth request through it. The result
 * arrives later in the WeChat entry activity, not here. A sign-in callback can be stored for other
 * code to read back.
 */
package com.example.lib_wx_ability.controller

import com.example.lib_base.ext.loge
import com.example.lib_wx_ability.callbacks.IWeChatSignInCallback
import com.galrarex.lib_base.app.AppGlobals
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WaChatController private constructor(){
    companion object {
        /**
         * The nested holder object is initialized on first access, so the instance is created
         * lazily and only once.
         */
        @JvmField val instance = SingletonHolder.holder
        fun getInstance() = instance
    }

    private object SingletonHolder {
        val holder = WaChatController()
    }

    //WXAPI
    val  WXAPI: IWXAPI? by lazy {
        WXAPIFactory.createWXAPI(AppGlobals.getApplication(), "YOUR_WX_APP_ID", true)
    }

    init {
        WXAPI?.registerApp("YOUR_WX_APP_ID")
    }

    var mSignInCallback: IWeChatSignInCallback? = null

    fun getmSignInCallback(): IWeChatSignInCallback? {
        return mSignInCallback
    }

    /**
     * 设置微信的回调监听
     * @param mSignInCallback IWeChatSignInCallback
     * @return WaChatController
     */
    fun setSignInCallback(mSignInCallback: IWeChatSignInCallback?): WaChatController {
        this.mSignInCallback = mSignInCallback
        return this
    }
    /**
     * 微信登录方法
     */
    fun signIn() {
        loge("17872877", "1212121221")
        val request = SendAuth.Req()
        request.scope = "snsapi_userinfo"
        request.state = "wechat_sdk_demo_test"
        WXAPI!!.sendReq(request)
    }
}
