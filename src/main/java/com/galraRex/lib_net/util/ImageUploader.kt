/*
 * Uploads one file through RestClient's shared client and envelope parsing, without RestClient's
 * builder. The request holds only the multipart "file" part. The reply is judged by its envelope
 * code, but onSuccess receives the whole reply text. IRequest hooks are not called, and both
 * callbacks are posted through RestClient.onMain.
 */
package com.galrarex.lib_net.util

import com.galrarex.lib_net.RestClient
import com.galrarex.lib_net.SimpleConstant
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

object ImageUploader {

    interface UploadCallback {
        fun onSuccess(response: String?)

        fun onFailure(errorMessage: String?)
    }

    /**
     * Posts [file] as the multipart field "file" to the path of [url] on the server
     * (SimpleConstant), with the header Authorization: [token]. onSuccess gets the server's reply
     * text, {"code":200,"msg":"...","data":"<file URL>"}; onFailure gets the reason. Both run on
     * the main thread.
     */
    @JvmStatic
    fun uploadImage(token: String?, file: File, url: String, callback: UploadCallback) {
        // The file is the only part. No other form fields are sent.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .build()
        val request = Request.Builder().url(SimpleConstant.url(url)).post(body)
        // A null or empty token sends no Authorization header.
        if (!token.isNullOrEmpty()) request.header("Authorization", token)
        RestClient.client.newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                RestClient.onMain { callback.onFailure(e.message ?: e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string() ?: "" }
                // The envelope is used only to choose the callback.
                val answer = RestClient.envelope(text)
                RestClient.onMain {
                    when {
                        // A reply that is not an envelope fails as "HTTP <status>", even when the
                        // status is 200.
                        answer == null -> callback.onFailure("HTTP ${response.code}")
                        answer.first == 200 -> callback.onSuccess(text)
                        else -> callback.onFailure(answer.second)
                    }
                }
            }
        })
    }
}
