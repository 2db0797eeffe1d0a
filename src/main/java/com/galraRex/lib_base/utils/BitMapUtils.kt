/*
 * Blurs bitmaps: doBlur copies the pixels into an int array, runs boxBlur three times horizontally
 * and then vertically, and writes the result back.
 */
package com.galrarex.lib_base.utils

import android.graphics.Bitmap

/**
 * Blur for backgrounds: three passes of a box blur in each direction, which come close to a
 * Gaussian blur of the same radius.
 */
object BitMapUtils {

    /**
     * Returns [sentBitmap] blurred by [radius] pixels. With [canReuseInBitmap] a mutable ARGB_8888
     * input is blurred in place and returned; otherwise a blurred copy is returned. A radius below 1
     * leaves the pixels as they are.
     */
    @JvmStatic
    fun doBlur(sentBitmap: Bitmap, radius: Int, canReuseInBitmap: Boolean): Bitmap {
        val bitmap =
            if (canReuseInBitmap && sentBitmap.isMutable && sentBitmap.config == Bitmap.Config.ARGB_8888) {
                sentBitmap
            } else {
                // The copy is mutable and ARGB_8888, so the caller's bitmap is left untouched and
                // every pixel int holds alpha, red, green and blue.
                sentBitmap.copy(Bitmap.Config.ARGB_8888, true)
            }
        if (radius < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        // The horizontal pass writes into tmp and the vertical pass writes back into pixels, so
        // pixels holds the result after each round.
        val tmp = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        repeat(3) {
            boxBlur(pixels, tmp, w, h, radius, horizontal = true)
            boxBlur(tmp, pixels, w, h, radius, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /**
     * One box-blur pass along rows (horizontal) or columns: each output pixel is the mean of the
     * 2 * radius + 1 pixels around it, the edge pixel standing in for those past the edge.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val step = if (horizontal) 1 else w
        val div = 2 * radius + 1
        for (line in 0 until lines) {
            val start = if (horizontal) line * w else line
            var sa = 0
            var sr = 0
            var sg = 0
            var sb = 0
            // Fills the window for i = 0: with radius 2 at the start of a line, the edge pixel is
            // counted three times (for -2, -1 and 0), plus pixels 1 and 2.
            for (i in -radius..radius) {
                val p = src[start + i.coerceIn(0, length - 1) * step]
                // ushr keeps alpha in 0..255, where a signed shift would make it negative.
                sa += p ushr 24
                sr += (p shr 16) and 0xff
                sg += (p shr 8) and 0xff
                sb += p and 0xff
            }
            for (i in 0 until length) {
                dst[start + i * step] =
                    ((sa / div) shl 24) or ((sr / div) shl 16) or ((sg / div) shl 8) or (sb / div)
                // Slides the window one step: the pixel falling behind is subtracted and the next
                // one ahead is added, so each output costs the same whatever the radius.
                val out = src[start + (i - radius).coerceIn(0, length - 1) * step]
                val inp = src[start + (i + radius + 1).coerceIn(0, length - 1) * step]
                sa += (inp ushr 24) - (out ushr 24)
                sr += ((inp shr 16) and 0xff) - ((out shr 16) and 0xff)
                sg += ((inp shr 8) and 0xff) - ((out shr 8) and 0xff)
                sb += (inp and 0xff) - (out and 0xff)
            }
        }
    }
}
