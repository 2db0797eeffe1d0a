/*
 * Handles WeChat's reply to a sign-in request. The base class processes the response, and the
 * screen then closes at once with no animation. The user info that arrives later through
 * onSignInSucceed goes, on the main thread, to the registered callback and out as a local
 * broadcast.
 */
package com.example.lib_wx_ability.active

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.lib_wx_ability.base.BaseWXEntryActivity
import com.example.lib_wx_ability.controller.WaChatController
import com.tencent.mm.opensdk.modelbase.BaseResp

open class WXLogInActivity : BaseWXEntryActivity() {
    override fun onResp(baseResp: BaseResp?) {
        // The sign-in calls run on after this screen closes; their result comes in onSignInSucceed.
        super.onResp(baseResp)
        close()
    }

    /** Called on OkHttp's thread; hands the WeChat user info on on the main thread. */
    override fun onSignInSucceed(userInfor: String?) {
        runOnUiThread {
            WaChatController.getInstance().getmSignInCallback()?.onSignInSuccess(userInfor)
            // Sent even when no callback is registered; receivers in this process for action
            // "wxLogin" read the info from extra "wx".
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(Intent("wxLogin").putExtra("wx", userInfor))
        }
    }

    private fun close() {
        finish()
        overridePendingTransition(0, 0)
    }
}
