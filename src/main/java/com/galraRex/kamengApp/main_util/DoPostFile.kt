/*
 * Fetches a file over HTTP with the shared RestClient OkHttp client, saves it in the public
 * Downloads folder, and reports back on the main thread. The call is asynchronous: onResponse
 * streams the body into save. save writes the file directly and registers it, or, where the direct
 * write cannot be opened on Android 10 and later, passes the same stream to insertDownload. Every
 * failure goes through fail, which logs the cause and posts a toast. mainHandler is the single
 * main-thread handler that both the listener call and the toast are posted to.
 */
package com.galraRex.kamengApp.main_util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.BaseColumns
import android.provider.MediaStore
import com.example.lib_base.ext.loge
import com.example.lib_base.ext.toast
import com.galrarex.lib_net.RestClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Downloads of the material archives: each is saved as Downloads/<name>.zip (the path
 * DownloadAdapter checks) and entered in MediaStore.
 */
object DoPostFile {
    private const val MIME_ZIP = "application/zip"
    /**
     * Lazy, so the Handler is made on first use from any thread; it always targets the main
     * looper.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Downloads [url] in the background to the public Downloads folder as "<name>.zip", then calls
     * [listener] on the main thread with the file's path and its Uri (see register). A failed download
     * shows "下载失败" and does not call the listener.
     */
    @JvmStatic
    fun dowLoadPDF(context: Context, url: String?, name: String?, listener: OnDownListener) {
        // The callback keeps only the application context, so an Activity is not held while the
        // download runs.
        val appContext = context.applicationContext
        val request = try {
            // A null url becomes the text "null", which has no http or https scheme, so it also
            // ends up in the catch below.
            Request.Builder().url("" + url).build()
        } catch (e: IllegalArgumentException) {
            fail(appContext, "bad url $url")
            return
        }
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks below run off
        // the main thread.
        RestClient.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                fail(appContext, "" + e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response, and with it the body stream, on every path, including
                // the early return.
                response.use {
                    val body = it.body
                    // A non-2xx status such as 404 fails here before any file is created.
                    if (!it.isSuccessful || body == null) {
                        fail(appContext, "HTTP " + it.code)
                        return
                    }
                    try {
                        // A null name gives "null.zip".
                        val file = File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                            "$name.zip"
                        )
                        // The whole body is written on this OkHttp thread before the listener is
                        // posted.
                        val uri = save(appContext, body.byteStream(), file)
                        mainHandler.post { listener.onDown(file.absolutePath, uri) }
                    } catch (e: Exception) {
                        // Catches errors from save, including the ones it rethrows, so the
                        // listener is never called for a failed write.
                        fail(appContext, "" + e)
                    }
                }
            }
        })
    }

    /**
     * Writes the file straight to its path where the app may (older versions, or newer ones where
     * the system indexes files written into Downloads) and enters it in MediaStore; where it may not
     * (Android 10 with scoped storage) the file is created through MediaStore.Downloads instead.
     */
    private fun save(context: Context, input: InputStream, file: File): Uri? {
        // Whether the stream opens decides the route; the type of the exception is not checked.
        val out = try {
            file.parentFile?.mkdirs()
            FileOutputStream(file)
        } catch (e: Exception) {
            // Before Android 10 there is no MediaStore fallback, so the error goes to onResponse's
            // catch.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) throw e
            // Nothing has been read from input yet, so insertDownload gets the whole body.
            return insertDownload(context, input, file.name)
        }
        try {
            // use closes out even when copyTo throws; input is closed along with the response.
            out.use { input.copyTo(it) }
        } catch (e: IOException) {
            // A part-written archive would show as downloaded.
            file.delete()
            throw e
        }
        // Runs only after a full write, so the SIZE stored by register matches the file.
        return register(context, file)
    }

    /**
     * The MediaStore entry of [file]: the one the system already has, or a new one; the file's own
     * Uri where MediaStore has none and takes none (from Android 11 on, an entry may not name its path).
     */
    private fun register(context: Context, file: File): Uri {
        val resolver = context.contentResolver
        val files = MediaStore.Files.getContentUri("external")
        try {
            // Looks up the row by DATA, the absolute path; a hit with row id 42 gives the Files
            // Uri with 42 appended.
            resolver.query(
                files, arrayOf(BaseColumns._ID), MediaStore.MediaColumns.DATA + "=?",
                arrayOf(file.absolutePath), null
            )?.use { cursor ->
                if (cursor.moveToFirst()) return ContentUris.withAppendedId(files, cursor.getLong(0))
            }
        } catch (e: Exception) {
            // A failed lookup is logged and falls through to insert instead of failing the
            // download.
            loge("DoPostFile", "query: $e")
        }
        // DATA ties the row to the path just written; for "a.zip", TITLE is "a".
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
            put(MediaStore.MediaColumns.MIME_TYPE, MIME_ZIP)
            put(MediaStore.MediaColumns.SIZE, file.length())
        }
        return try {
            // insert may return null instead of throwing; both that case and the catch end with a
            // file Uri, so the caller always gets one.
            resolver.insert(files, values) ?: Uri.fromFile(file)
        } catch (e: Exception) {
            loge("DoPostFile", "insert: $e")
            Uri.fromFile(file)
        }
    }

    /** Android 10 and later: creates Downloads/<displayName> through MediaStore and writes it. */
    private fun insertDownload(context: Context, input: InputStream, displayName: String): Uri? {
        // RELATIVE_PATH, IS_PENDING and MediaStore.Downloads exist only from Android 10, hence the
        // guard.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, MIME_ZIP)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            // IS_PENDING 1 keeps the entry hidden from other apps until it is reset below.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("MediaStore refused $displayName")
        try {
            val out: OutputStream = resolver.openOutputStream(uri)
                ?: throw IOException("no stream for $uri")
            out.use { input.copyTo(it) }
        } catch (e: Exception) {
            // Removes the half-made entry so no partial, pending row is left behind.
            resolver.delete(uri, null, null)
            throw e
        }
        // Cleared so the update changes only IS_PENDING and does not send name, type or path
        // again.
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
        return uri
    }

    private fun fail(context: Context, why: String) {
        // The log keeps the cause; the user sees only a fixed message.
        loge("DoPostFile", "download failed: $why")
        // Posted because fail is called from OkHttp threads as well as from the caller's thread.
        mainHandler.post { context.toast("下载失败") }
    }
}
