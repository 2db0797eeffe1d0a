/*
 * Edge-to-edge status bar: transparencyBar clears the bar's colour and draws content under it, and
 * statusBarLightMode turns its icons dark. Both OR their flags into the existing ones, so they can
 * be called in either order.
 */
package com.galrarex.lib_base.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Status bar look of the app's screens: transparent, the content laid out under it, and dark icons
 * on the light pages.
 */
object StatusBarUtil {

    /** Makes the status bar transparent and lets the layout extend under it. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun transparencyBar(activity: Activity) {
        val window = activity.window
        // With the translucent-status flag set, the system draws its own scrim and ignores
        // statusBarColor. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for that colour to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status-bar icons and text (API 23 and later; earlier versions keep light icons). */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun statusBarLightMode(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
