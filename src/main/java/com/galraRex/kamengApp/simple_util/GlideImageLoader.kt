/*
 * Bridges the banner library's ImageLoader to Glide, so each banner page is filled by a Glide
 * request tied to the given context.
 */
package com.galraRex.kamengApp.simple_util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

/** Banner image loader: each page's image (a URL, here) is loaded with Glide. */
class GlideImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        Glide.with(context).load(path).into(imageView)
    }
}
