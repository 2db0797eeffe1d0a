/*
 * Base for centred dialogs. onCreate inflates the subclass layout, sets the background and slide
 * animation, centres the window and calls initView. onStart calls start on every show. Unlike the
 * bottom variant, this dialog closes on an outside touch and keeps the window's default width.
 */
package com.example.lib_base.widget

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.galrarex.lib_base.R

abstract class SimpleDialog(context: Context) :Dialog(context){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dialogLayout())
        var dialogWindow: Window? = window

        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)
        dialogWindow!!.setBackgroundDrawableResource(R.color.main_bg2)
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.getDefaultDisplay()
        val lp: WindowManager.LayoutParams = dialogWindow.attributes // 获取对话框当前的参数值
        dialogWindow?.setWindowAnimations(R.style.animTranslate)

        lp.gravity = Gravity.CENTER
        initView()
    }

    override fun onStart() {
        super.onStart()
        start()
    }
    abstract fun initView()

    abstract fun dialogLayout() :  Int

    abstract fun start()
    /**
     * Masks the size bits of screenLayout and compares them with LARGE, so large and xlarge
     * screens count as tablets and normal or small ones do not. For example, xlarge (4) >= large
     * (3) gives true.
     */
    fun Context.isTablet(): Boolean {
        return resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
