/*
 * Shows the content text of a VerBeans and, on confirm, hands that VerBeans to an OnGXListener
 * before closing. The caller sets mVerBeans, which start writes into contentTv and okBtn passes
 * on.
 */
package com.galraRex.kamengApp.dialog

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.lib_base.widget.SimpleDialog
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.VerBeans

class GXDialog(context: Context, onGx: OnGXListener) : SimpleDialog(context) {
    var mVerBeans: VerBeans? = null
    var onGx: OnGXListener = onGx

    val closeBtn:RelativeLayout by lazy { findViewById(R.id.closeBtn) }
    val closeBtn2:RelativeLayout by lazy { findViewById(R.id.closeBtn2) }
    val okBtn:RelativeLayout by lazy { findViewById(R.id.okBtn) }
    val contentTv:TextView by lazy { findViewById(R.id.contentTv) }

    override fun initView() {
        closeBtn.setOnClickListener { dismiss() }
        closeBtn2.setOnClickListener { dismiss() }
        // Confirm always closes the dialog, but the listener is called only when mVerBeans is set.
        okBtn.setOnClickListener {
            if( mVerBeans!= null){
                onGx.onGx(mVerBeans!!)
            }
            dismiss()
        }
    }

    override fun dialogLayout(): Int {
       return R.layout.gx_layout
    }

    override fun start() {
        // A null mVerBeans turns into the text "null" through the string template.
        contentTv.text = "${mVerBeans?.content}"
    }
    interface OnGXListener{
        fun onGx(mVerBeans : VerBeans)
    }
}
