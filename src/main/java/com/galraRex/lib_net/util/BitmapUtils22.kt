/*
 * Resizes a bitmap to an exact width and height through a scaling Matrix.
 */
package com.galrarex.lib_net.util

import android.graphics.Bitmap
import android.graphics.Matrix

object BitmapUtils22 {
    /**
     * Scales [bitmap] to newWidth x newHeight pixels.
     */
    @JvmStatic
    fun zoomImage(bitmap: Bitmap, newWidth: Double, newHeight: Double): Bitmap {
        val matrix = Matrix()
        // Each axis gets its own factor, so the aspect ratio is not kept. For example, 200x100
        // scaled to 50x50 uses factors 0.25 and 0.5.
        matrix.postScale((newWidth / bitmap.width).toFloat(), (newHeight / bitmap.height).toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
