/*
 * Shows a loading message taken from str, which the caller sets before start runs.
 */
package com.galraRex.kamengApp.dialog

import android.content.Context
import android.widget.TextView

import com.example.lib_base.widget.SimpleDialog
import com.galraRex.kamengApp.R

class LoadingDialog (context: Context) : SimpleDialog(context) {
    var  str:String=""
    val textTv: TextView by lazy { findViewById(R.id.textTv) }
    override fun dialogLayout(): Int {
            return R.layout.loading_dialog
    }

    override fun initView() {
       }

    override fun start() {
         // An empty str falls back to the default download text, which is also written back into
         // str.
         if( str !=""){
             str = "${str}"
        }else{
              str = "正在下载..."
         }
         textTv.text = "${str}"
    }
}
