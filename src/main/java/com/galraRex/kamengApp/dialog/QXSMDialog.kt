/*
 * Shows a permission notice in a dialog built from logout_layout. start fills in the title and
 * body text. initView binds both close buttons to dismiss and binds the confirm button to the
 * OnShouQListener that is passed in.
 */
package com.galraRex.kamengApp.dialog

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.lib_base.widget.SimpleDialog
import com.galraRex.kamengApp.R

class QXSMDialog(context: Context, var onGx: OnShouQListener) : SimpleDialog(context) {
    /**
     * lazy defers each view lookup until the view is first accessed and then caches the result.
     */
    val closeBtn: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.closeBtn) }
    val closeBtn2: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.closeBtn2) }
    val okBtn: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.okBtn) }
    val tv1: TextView by lazy { findViewById<TextView>(R.id.tv1) }
    val contentTv: TextView by lazy { findViewById<TextView>(R.id.contentTv) }

    override fun initView() {
        closeBtn.setOnClickListener {
            dismiss()
        }

        closeBtn2.setOnClickListener {
            dismiss()
        }

        // Confirming does not dismiss the dialog here, so closing it after the callback is left to
        // onGx.
        okBtn.setOnClickListener {
            onGx.onShouQuan()
        }
    }

    override fun dialogLayout(): Int {
        return R.layout.logout_layout
    }

    override fun start() {
        tv1.text = "权限告知说明"
        contentTv.text = "我们将请求您给予相机和存储权限,以方便您向我们提供反馈内容的图片信息,我们承诺不会将您的任何个人信息泄露给第三方,请您放心使用"
    }

    interface OnShouQListener {
        fun onShouQuan()
    }
}
