/*
 * Walks the app from the launcher and prints each screen's texts and any showing dialog, following
 * whatever screens the app starts. The loop ends once no new screen starts within three seconds.
 */
package com.galraRex.kamengApp

import android.app.Activity
import com.galraRex.kamengApp.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start: the stand-in server, then the launcher, following the app's own routing. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        var screen: Activity = AppRun.open(SplashActivity::class.java)
        while (true) {
            AppRun.waitUntil(3000) { !AppRun.startedNothing() }
            println("== " + screen.javaClass.simpleName + ": " + AppRun.texts(screen).joinToString(" | "))
            AppRun.dialog()?.takeIf { it.isShowing }?.let {
                println("   dialog: " + AppRun.texts(it.window!!.decorView).joinToString(" | "))
            }
            // Checked again after printing, so the last screen reached is still shown.
            if (AppRun.startedNothing()) break
            screen = AppRun.next()
        }
    }
}
