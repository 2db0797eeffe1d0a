/*
 * Presents a bottom sheet with two share targets. initView binds the close button to dismiss and
 * gives each share button its own OnShareListener method. start sets nothing.
 */
package com.galraRex.kamengApp.dialog

import android.content.Context
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.example.lib_base.widget.SimpleBottomDialog
import com.galraRex.kamengApp.R

class ShareWXBottomDialog(context: Context, val mOnShareListener: OnShareListener) :
    SimpleBottomDialog(context) {
    val closeBtn: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.closeBtn) }
    val wxShareBtn: LinearLayout by lazy { findViewById<LinearLayout>(R.id.wxShare) }
    val pyqBtn: LinearLayout by lazy { findViewById<LinearLayout>(R.id.pyqShare) }

    override fun start() {

    }

    override fun dialogLayout(): Int {
        return R.layout.share_wx_bottom_dialog
    }

    override fun initView() {
        closeBtn.setOnClickListener {
            dismiss()
        }

        // Neither share click dismisses the sheet, so the listener receives the tap while the
        // dialog is still showing.
        wxShareBtn.setOnClickListener {
            mOnShareListener.onShareToWX()
        }
        pyqBtn.setOnClickListener {
            mOnShareListener.onShareToPYQ()
        }
    }

    /**
     * The caller supplies one handler per share button.
     */
    interface OnShareListener {
        fun onShareToWX()
        fun onShareToPYQ()
    }
}
