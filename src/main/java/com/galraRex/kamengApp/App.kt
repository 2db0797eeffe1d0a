/*
 * Application entry that hands itself to AppGlobals at process start.
 */
package com.galraRex.kamengApp

import android.app.Application
import com.galrarex.lib_base.app.AppGlobals

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppGlobals.init(this)
    }
}
