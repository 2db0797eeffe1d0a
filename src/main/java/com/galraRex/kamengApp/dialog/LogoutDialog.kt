/*
 * Asks the user to confirm logging out: both close buttons dismiss, and okBtn reports the choice
 * through OnGXListener.onLogOut.
 */
package com.galraRex.kamengApp.dialog

import android.content.Context
import android.widget.RelativeLayout

import com.example.lib_base.widget.SimpleDialog
import com.galraRex.kamengApp.R

class LogoutDialog(context: Context, onGx: OnGXListener) : SimpleDialog(context) {
    var onGx: OnGXListener = onGx
    val closeBtn: RelativeLayout by lazy { findViewById(R.id.closeBtn) }
    val closeBtn2: RelativeLayout by lazy { findViewById(R.id.closeBtn2) }
    val okBtn: RelativeLayout by lazy { findViewById(R.id.okBtn) }

    override fun initView() {
        closeBtn.setOnClickListener { dismiss() }
        closeBtn2.setOnClickListener { dismiss() }
        okBtn.setOnClickListener {
            // Unlike the close buttons, confirm does not dismiss here, so the dialog stays on
            // screen unless the listener closes it.
            onGx.onLogOut()
        }
    }
    override fun dialogLayout(): Int {
       return R.layout.logout_layout
    }

    override fun start() {
    }
    interface OnGXListener{
        fun onLogOut()
    }
}
