/*
 * Extension functions that load images with Glide into ImageViews, ViewGroup backgrounds and
 * notification RemoteViews. Some String loaders first wrap the URL in a GlideUrl that carries a
 * fixed Referer header. Most requests take their RequestOptions from a private factory that sets
 * automatic disk caching, keeps the memory cache on and uses normal priority; other factories add
 * a placeholder or a rounded-corner transform instead. The background loaders receive the decoded
 * Bitmap in a target callback, do their Bitmap work on the IO executor and then post the
 * background assignment to the main executor. Notification loading builds a NotificationTarget and
 * passes it through the displayImageForTarget overloads into a Glide request.
 */
package com.example.lib_base.ext

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RemoteViews

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.NotificationTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.galrarex.lib_base.R
import com.galrarex.lib_base.utils.BitMapUtils

fun ImageView.loadImage(url: String, tag:Int=0) {
    // Shadows the String parameter with a GlideUrl, so the request sends the Referer header along
    // with the address.
    var url = GlideUrl(
        url,
        LazyHeaders.Builder()
            .addHeader("Referer","https://video.media-host.example")
            .build()
    )
    // asBitmap makes the result a Bitmap, which is why the cross-fade uses
    // BitmapTransitionOptions; the no-argument option call means tag 0, so the placeholder is set.
    Glide.with(context).asBitmap()
        .load(url)
        .apply(initCommonRequestOption())
        .transition(BitmapTransitionOptions.withCrossFade()).into(this)

}

fun ImageView.loadImage99999(url: String, tag:Int=0) {
    var url = GlideUrl(
        url,
        LazyHeaders.Builder()
            .addHeader("Referer","https://video.media-host.example")
            .build()
    )
    // Passes 0 explicitly, which gives the same options as loadImage: placeholder plus the cache
    // and priority settings.
    Glide.with(this.context).asBitmap()
        .load(url)
        .apply(initCommonRequestOption(0)).transition(BitmapTransitionOptions.withCrossFade()).into(this)

}

fun ImageView.loadImage22(url: String) {
    // Loads the plain String with no header and no placeholder, only the cache and priority
    // settings.
    Glide.with(context).asBitmap().load(url)
        .apply(initCommonRequestOption22()).transition(BitmapTransitionOptions.withCrossFade())
        .into(this)
}

fun ImageView.loadImage3(url: String) {
    Glide.with(context).asBitmap().load(url)
        .apply(initCommonRequestOption3()).transition(BitmapTransitionOptions.withCrossFade())
        .into(this)
}



fun ImageView.loadImage(url: Int) {
    // Here the Int is a resource id rather than a URL, loaded with the same placeholder-free
    // options.
    Glide.with(context).asBitmap().load(url)
        .apply(initCommonRequestOption2()).transition(BitmapTransitionOptions.withCrossFade())
        .into(this)
}


fun ImageView.loadImage2(url: String) {

    // HTTP header names are case-insensitive, so the lowercase name sends the same header as
    // loadImage.
    var url = GlideUrl(
        url,
        LazyHeaders.Builder()
            .addHeader("referer","https://video.media-host.example")
            .build()
    )
    // Without asBitmap or apply, Glide loads a Drawable with its default options, so no
    // placeholder or cross-fade is set.
    Glide.with(context).load(url).into(this)

}

fun ImageView.loadImage222(url: String) {
    Glide.with(context).load(url).into(this)

}

fun ImageView.loadRadiusImage(url: String, radius: Int) {
    // RoundedCorners takes its radius in pixels, so a caller passing 8 gets 8px corners, not 8dp.
    Glide.with(context).load(url).apply(initRadiusRequestOption(radius)).into(this)
}

fun ImageView.loadRadiusImage(url: Int, radius: Int) {
    Glide.with(context).load(url).apply(initRadiusRequestOption(radius)).into(this)
}


/**
 * Only tag 0 adds the placeholder; any other value, for example 1, gives the same options without
 * one.
 */
private fun initCommonRequestOption(tag:Int=0): RequestOptions {
    return RequestOptions().apply {
        if (tag==0){
            placeholder(R.drawable.kmkm111212)
        }
        // 配置硬盘缓存策略
        diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // 是否跳过内存缓存
        skipMemoryCache(false)
        // 配置加载的图片优先级
        priority(Priority.NORMAL)
    }
}


private fun initCommonRequestOption22(): RequestOptions {
    return RequestOptions().apply {
        // 配置硬盘缓存策略
        diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // 是否跳过内存缓存
        skipMemoryCache(false)
        // 配置加载的图片优先级
        priority(Priority.NORMAL)
    }
}
private fun initCommonRequestOption3(): RequestOptions {
    return RequestOptions().apply {
        // 配置硬盘缓存策略
        diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // 是否跳过内存缓存
        skipMemoryCache(false)
        // 配置加载的图片优先级
        priority(Priority.NORMAL)
    }
}

private fun initCommonRequestOption2(): RequestOptions {
    return RequestOptions().apply {

        // 配置硬盘缓存策略
        diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // 是否跳过内存缓存
        skipMemoryCache(false)
        // 配置加载的图片优先级
        priority(Priority.NORMAL)
    }
}

/**
 * 初始化圆角图片的RequestOption
 */
private fun initRadiusRequestOption(radius: Int): RequestOptions {
    // Sets only the transform, so caching and priority fall back to Glide's defaults.
    return RequestOptions().transform(RoundedCorners(radius))
}

/**
 * 加载网络圆型图片
 */
fun ImageView.loadCircleImage(url: String) {
    Glide.with(context).asBitmap()
        .load(url)
        .apply(initCommonRequestOption(0))
        .into(object : BitmapImageViewTarget(this) {
            override fun setResource(resource: Bitmap?) {
                // The base class first shows the square bitmap, and the next lines replace it with
                // the circular version.
                super.setResource(resource)
                val circleDrawable = RoundedBitmapDrawableFactory.create(resources, resource)
                // isCircular makes the drawable clip to a circle, using the shorter side of the
                // bitmap as the diameter.
                circleDrawable.isCircular = true
                this@loadCircleImage.setImageDrawable(circleDrawable)
            }
        })
}

/**
 *  加载图片并模糊后设为背景
 */
fun ViewGroup.loadViewBgImage(url: String) {
    Glide.with(context).asBitmap()
        .load(url)
        .apply(initCommonRequestOption(0))
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The blur runs on the IO executor to keep that Bitmap work off the main thread.
                ArchTaskExecutor.getIOThreadExecutor().execute {
                    var drawable = BitmapDrawable(BitMapUtils.doBlur(resource, 100, true ))
                    // View properties must be changed on the UI thread, so the result is posted
                    // back through the main executor.
                    ArchTaskExecutor.getMainThreadExecutor().execute {
                        this@loadViewBgImage.background =
                            drawable
                    }
                }
            }
        })
}
/**
 *  加载图片并模糊后设为背景
 */
fun ViewGroup.loadViewBgImage(url: Int) {
    // Same flow as the String overload, but the source is a resource id.
    Glide.with(context).asBitmap()
        .load(url)
        .apply(initCommonRequestOption(0))
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                ArchTaskExecutor.getIOThreadExecutor().execute {
                    var drawable = BitmapDrawable(BitMapUtils.doBlur(resource, 100, true ))
                    ArchTaskExecutor.getMainThreadExecutor().execute {
                        this@loadViewBgImage.background =
                            drawable
                    }
                }
            }
        })
}
/**
 *  加载资源图片设为背景（不模糊）
 */
fun ViewGroup.loadViewBgImageNotBule(url: Int) {
    Glide.with(context).asBitmap()
        .load(url)
        .apply(initCommonRequestOption(0))
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                ArchTaskExecutor.getIOThreadExecutor().execute {
                    // The background is decoded straight from the resource id; the Bitmap that
                    // Glide delivers only serves to trigger this callback.
                    var bitmap = BitmapFactory.decodeResource(this@loadViewBgImageNotBule.resources, url, null)
                    ArchTaskExecutor.getMainThreadExecutor().execute {
                        this@loadViewBgImageNotBule.background =  BitmapDrawable(bitmap)
                    }
                }
            }
        })
}

/**
 * 加载通知栏的图片
 */
fun Notification.loadImageForNotification(
    context: Context,
    rv: RemoteViews,
    id: Int,
    srcId: Int,
    url: String
) {
    // Glide's NotificationTarget takes the view id second and the notification id last, so id is
    // the ImageView inside rv and srcId is the id the notification is re-posted under.
    val target =
        initNotificationTarget(context, id, rv, this, srcId)
    displayImageForTarget(context, target, url)
}

private fun displayImageForTarget(
    context: Context,
    target: Target<Bitmap>,
    url: String
) {
    // A null listener means no success or failure callbacks are attached.
    displayImageForTarget(context, target, url, null)
}

private fun displayImageForTarget(
    context: Context,
    target: Target<Bitmap>,
    url: String,
    requestListener: CustomRequestListener?
) {
    // fitCenter scales the bitmap to fit inside the target size while keeping its aspect ratio,
    // before the target updates the RemoteViews.
    Glide.with(context)
        .asBitmap()
        .load(url)
        .apply(initCommonRequestOption())
        .transition(BitmapTransitionOptions.withCrossFade())
        .fitCenter()
        .listener(requestListener)
        .into(target)
}

private fun initNotificationTarget(
    context: Context,
    remoteId: Int,
    rv: RemoteViews,
    notification: Notification,
    viewId: Int
): NotificationTarget {
    // When the Bitmap is ready, the target sets it on the view in rv and re-posts the notification
    // so the change shows.
    return NotificationTarget(context, remoteId, rv, notification, viewId)
}
