package com.galraRex.kamengApp.main_util

import android.net.Uri

/** Told on the main thread when DoPostFile has saved a download. */
interface OnDownListener {
    /** @param str the saved file's path; @param uri its MediaStore entry. */
    fun onDown(str: String?, uri: Uri?)
}
