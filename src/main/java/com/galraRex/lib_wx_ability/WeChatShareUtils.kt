/*
 * Sends a web-page share to a WeChat chat or to the timeline through the WeChat open SDK. Both
 * public methods call share, which creates and registers the shared api on first use. share then
 * cuts the title and description to the SDK limits and attaches a JPEG thumbnail shrunk by
 * compressThumb. The request's scene field decides where the share goes.
 */
package com.galrarex.lib_wx_ability

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * Shares a web page to a WeChat friend or to the WeChat timeline.
 */
object WeChatShareUtils {
    private const val APP_ID = "YOUR_WX_APP_ID"

    /** WeChat's size limit for a share thumbnail, in bytes. */
    private const val THUMB_SIZE_LIMIT = 32 * 1024

    /**
     * Shared by every call. It stays null until initWxApi runs, which share triggers on its first
     * call.
     */
    private var api: IWXAPI? = null

    fun initWxApi(context: Context) {
        // The application context is used, so the long-lived object keeps no Activity.
        api = WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true)
        api?.registerApp(APP_ID)
    }

    fun shareToFriend(context: Context, title: String?, description: String?, url: String, thumb: Bitmap?) {
        share(context, title, description, url, thumb, SendMessageToWX.Req.WXSceneSession)
    }

    fun shareToTimeline(context: Context, title: String?, description: String?, url: String, thumb: Bitmap?) {
        share(context, title, description, url, thumb, SendMessageToWX.Req.WXSceneTimeline)
    }

    private fun share(context: Context, title: String?, description: String?, url: String, thumb: Bitmap?, scene: Int) {
        if (api == null) {
            initWxApi(context)
        }
        val message = WXMediaMessage(WXWebpageObject(url))
        // The SDK refuses longer texts.
        message.title = title?.take(WXMediaMessage.TITLE_LENGTH_LIMIT)
        message.description = description?.take(WXMediaMessage.DESCRIPTION_LENGTH_LIMIT)
        if (thumb != null) {
            message.thumbData = compressThumb(thumb)
        }
        val req = SendMessageToWX.Req()
        // The timestamp makes transactions sent in different milliseconds distinct.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = message
        req.scene = scene
        api?.sendReq(req)
    }

    /** JPEG bytes of the thumbnail, at the highest quality (in steps of 10) that fits WeChat's limit. */
    private fun compressThumb(thumb: Bitmap): ByteArray {
        // Tries quality 100, 90 and so on down to 10, and returns the first result within 32768
        // bytes. If none fits, it returns the bytes made at quality 10.
        var quality = 100
        var bytes: ByteArray
        do {
            val out = ByteArrayOutputStream()
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (bytes.size > THUMB_SIZE_LIMIT && quality > 0)
        return bytes
    }
}
