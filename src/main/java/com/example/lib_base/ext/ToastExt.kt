/*
 * Dispatches on the runtime type, checking ViewModel, Fragment and SimpleDialog before Context,
 * and falls back to the application for any other receiver, such as a plain object.
 */
package com.example.lib_base.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.example.lib_base.widget.SimpleDialog
import com.galrarex.lib_base.app.AppGlobals

/**
 * toast(this, msg) from an Activity, Fragment, ViewModel or SimpleDialog: the same toast as that
 * receiver's one-argument toast(msg) (long for Context and Fragment, short for the others).
 */
fun toast(any: Any, msg: String) {
    when (any) {
        is ViewModel -> any.toast(msg)
        is Fragment -> any.toast(msg)
        is SimpleDialog -> any.toast(msg)
        is android.content.Context -> any.toast(msg)
        else -> AppGlobals.getApplication().toast(msg)
    }
}
