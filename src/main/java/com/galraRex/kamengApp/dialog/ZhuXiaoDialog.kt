/*
 * Asks the user to confirm account cancellation, reusing logout_layout. start sets only the title.
 * initView binds both close buttons to dismiss and binds the confirm button to the OnXXListener
 * callback.
 */
package com.galraRex.kamengApp.dialog

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.lib_base.widget.SimpleDialog
import com.galraRex.kamengApp.R

class ZhuXiaoDialog(context: Context, var onGx: OnXXListener) : SimpleDialog(context) {
    val closeBtn: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.closeBtn) }
    val closeBtn2: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.closeBtn2) }
    val okBtn: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.okBtn) }
    val tv1: TextView by lazy { findViewById<TextView>(R.id.tv1) }

    override fun initView() {
        closeBtn.setOnClickListener {
            dismiss()
        }

        closeBtn2.setOnClickListener {
            dismiss()
        }

        // Confirming leaves the dialog showing, so any dismissal after onXhuXiao is up to onGx.
        okBtn.setOnClickListener {
            onGx.onXhuXiao()
        }
    }

    override fun dialogLayout(): Int {
        return R.layout.logout_layout
    }

    /**
     * Only the title is set, and the body text view from the shared layout is left untouched.
     */
    override fun start() {
        tv1.text = "您确定要注销账号吗？"
    }

    interface OnXXListener {
        fun onXhuXiao()
    }
}
