/*
 * Holds no state, and both callbacks return false without touching the target; open lets a caller
 * subclass it and override either callback.
 */
package com.example.lib_base.ext

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide listener for the bitmap loads in ImageExt. It logs a failed load and returns false from
 * both callbacks, so Glide still sets the error drawable or the loaded bitmap on the target itself.
 */
open class CustomRequestListener : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        // e is null when Glide reports no exception, and the message then ends in null; model is
        // the source as it was passed to Glide.
        loge("CustomRequestListener", "load failed: $model ${e?.message}")
        return false
    }

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
