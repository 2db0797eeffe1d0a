package com.galraRex.kamengApp

import android.app.Application
import com.galrarex.lib_base.app.AppGlobals
import com.galrarex.lib_net.app.AppGlobals as NetAppGlobals

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppGlobals.init(this)
        NetAppGlobals.init(this)
    }
}
