/*
 * Every getter and setter looks up the same private preferences file through the application
 * object on each call, so the object keeps no state of its own.
 */
package com.example.basesupport.utils

import android.content.Context
import android.content.SharedPreferences
import com.galrarex.lib_base.app.AppGlobals

/**
 * Small values kept across runs (token, nickname, avatar, card_id and the "shown once" flags), in
 * one SharedPreferences file of the application.
 */
object ShareUtils {
    private const val FILE_NAME = "share_data"

    private fun prefs(): SharedPreferences =
        AppGlobals.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** The stored text, or null when the key was never written. */
    @JvmStatic
    fun getString(key: String): String? = prefs().getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String?) {
        // apply() persists in the background, but later reads in this process see the new value at
        // once; a null value removes the key.
        prefs().edit().putString(key, value).apply()
    }

    /** False when the key was never written. */
    @JvmStatic
    fun getBoolean(key: String): Boolean = prefs().getBoolean(key, false)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).apply()
    }
}
