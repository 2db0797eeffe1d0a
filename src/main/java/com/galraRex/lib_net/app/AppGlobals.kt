/*
 * Forwards to the lib_base holder, so both names return the same Application.
 */
package com.galrarex.lib_net.app

import android.app.Application

/** lib_net's name for the one application holder, com.galrarex.lib_base.app.AppGlobals. */
object AppGlobals {
    @JvmStatic
    fun getApplication(): Application = com.galrarex.lib_base.app.AppGlobals.getApplication()
}
