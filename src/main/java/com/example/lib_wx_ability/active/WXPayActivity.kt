/*
 * Pay-result screen that shows a short toast for each outcome reported by the base class. On
 * success it also sends a local "wxpayok" broadcast, so receivers registered in this process can
 * react, before the activity closes.
 */
package com.example.lib_wx_ability.active

import android.content.Intent
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.lib_wx_ability.base.BaseWXPayEntryActivity

open class WXPayActivity : BaseWXPayEntryActivity() {
    override fun onPaySuccess() {
        Toast.makeText(this@WXPayActivity, "支付成功", Toast.LENGTH_SHORT).show()
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("wxpayok"))
        close()
    }

    override fun onPayFail() {
        Toast.makeText(this@WXPayActivity, "支付失败", Toast.LENGTH_SHORT).show()
        close()
    }

    override fun onPayCancel() {
        Toast.makeText(this@WXPayActivity, "支付取消", Toast.LENGTH_SHORT).show()
        close()
    }

    private fun close() {
        // Finishing with no exit animation makes the screen vanish at once.
        finish()
        overridePendingTransition(0, 0)
    }
}
