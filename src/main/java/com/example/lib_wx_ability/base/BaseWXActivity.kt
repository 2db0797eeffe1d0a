/*
 * Creates the WeChat API object once per activity instance and gives it every Intent that starts
 * or reaches the activity, so the SDK can dispatch to onReq or onResp.
 */
package com.example.lib_wx_ability.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Base of the activities WeChat returns to. The SDK reads WeChat's Intent and calls back
 * onReq/onResp, which the subclasses override.
 */
abstract class BaseWXActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(applicationContext, "YOUR_WX_APP_ID", true)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the newest Intent before the SDK reads it.
        setIntent(intent)
        api.handleIntent(intent, this)
    }
}
