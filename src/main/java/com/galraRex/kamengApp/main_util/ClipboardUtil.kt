/*
 * Puts the text on the system clipboard as a plain-text clip with the label "text", then shows a
 * toast.
 */
package com.galraRex.kamengApp.main_util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.example.lib_base.ext.toast

/** Copies text to the system clipboard and tells the user so. */
object ClipboardUtil {

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces whatever clip was there before.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        context.toast("复制成功")
    }
}
