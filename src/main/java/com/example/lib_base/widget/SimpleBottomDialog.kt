/*
 * Base for dialogs that slide up from the bottom. onCreate inflates the subclass layout and gives
 * the window the bottom gravity, full width and a slide animation. It then calls initView, and
 * onStart calls start each time the dialog is shown. Subclasses supply the layout id and both
 * hooks. A touch outside does not close the dialog, but the back key does.
 */
package com.example.lib_base.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.galrarex.lib_base.R

abstract class SimpleBottomDialog (context: Context) : Dialog(context){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dialogLayout())

        this.setCanceledOnTouchOutside(false)
        this.setCancelable(true)

        var dialogWindow: Window? = window
        dialogWindow!!.setBackgroundDrawableResource(R.color.main_bg2)
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.getDefaultDisplay()
        var lp: WindowManager.LayoutParams = dialogWindow.attributes // 获取对话框当前的参数值
        dialogWindow.setWindowAnimations(R.style.animTranslate)
        lp.gravity = Gravity.BOTTOM

        // The width goes into the window attributes, and the assignment below applies them to the
        // window after setContentView has put the layout in place.
        lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
        // initView runs after the layout and window are set up, so subclasses can look up their
        // views here.
        initView()
    }

    override fun onStart() {
        super.onStart()
        start()
    }

    abstract fun initView()

    abstract fun dialogLayout() :  Int

    abstract fun start()

}
