/*
 * Holds the Application for global access; call init before getApplication, whose lateinit read
 * otherwise throws.
 */
package com.galrarex.lib_base.app

import android.app.Application

object AppGlobals {
    private lateinit var app: Application

    @JvmStatic
    fun getApplication(): Application = app

    fun init(application: Application) {
        app = application
    }
}
