/*
 * Sends one HTTP call per RestClient built by Builder. get, post, delete and upload all go through
 * send. send resolves the path with SimpleConstant.url, builds the OkHttp request, adds the stored
 * token and enqueues it on the shared client. The reply text is split by envelope, and the outcome
 * reaches the caller through onMain, with onRequestEnd always run before success or error. client,
 * envelope and onMain are internal, so ImageUploader and the tests use the same client and the
 * same parsing.
 */
package com.galrarex.lib_net

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.example.basesupport.utils.ShareUtils
import com.galrarex.lib_net.callback.IRequest
import com.google.gson.JsonParser
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * One request to the app's server (SimpleConstant). The server answers
 * {"code":200,"msg":"...","data":<payload>}: success gets the payload as JSON text; any other code,
 * an HTTP error or a network failure goes to error(code, msg) (code -1 when there is no server
 * code). The header Authorization carries ShareUtils' "token". Callbacks run on the main thread.
 */
class RestClient private constructor(
    private val url: String,
    private val params: Map<*, *>,
    private val raw: String?,
    private val file: File?,
    private val request: IRequest?,
    private val success: (String) -> Unit,
    private val error: (Int, String) -> Unit
) {

    companion object {
        /**
         * One client for every request, made on first use. The tests read its dispatcher to see
         * whether calls are still running.
         */
        internal val client: OkHttpClient by lazy { OkHttpClient() }

        @JvmStatic
        fun builder(): Builder = Builder()

        /** The server's code, and the data payload (code 200) or msg (any other code). */
        internal fun envelope(body: String): Pair<Int, String>? {
            // Text that is not JSON, or JSON that is not an object (for example an HTML error
            // page), gives null.
            val json = runCatching { JsonParser.parseString(body) }.getOrNull()
                ?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
            // A missing or non-numeric code gives null. asInt on "abc" throws, and runCatching
            // turns that into null.
            val code = runCatching { json.get("code")?.asInt }.getOrNull() ?: return null
            val value = if (code == 200) json.get("data") else json.get("msg")
            return code to when {
                // {"code":200,"data":null} gives (200, "null"), and {"code":500} gives (500, "").
                value == null || value.isJsonNull -> if (code == 200) "null" else ""
                // The payload keeps its JSON form. data {"a":1} gives {"a":1}, and data "x" gives
                // "x" with its quotes.
                code == 200 -> value.toString()
                else -> if (value.isJsonPrimitive) value.asString else value.toString()
            }
        }

        internal fun onMain(block: () -> Unit) {
            // Posts even when already on the main thread, so the block runs after the current
            // main-thread work.
            Handler(Looper.getMainLooper()).post { block() }
        }
    }

    class Builder internal constructor() {
        private var url = ""
        private var params: Map<*, *> = emptyMap<String, Any>()
        private var raw: String? = null
        private var file: File? = null
        private var request: IRequest? = null
        private var success: (String) -> Unit = {}
        private var error: (Int, String) -> Unit = { _, _ -> }

        /** A path on the server, e.g. "/api/getVer". */
        fun url(url: String) = apply { this.url = url }

        /** Query string (get, delete), form fields (post) or extra multipart fields (upload). */
        fun params(params: Map<*, *>) = apply { this.params = params }

        /** A JSON body for post; it replaces the form fields. */
        fun raw(raw: String) = apply { this.raw = raw }

        /** The file sent by upload, as the multipart field "file". */
        fun file(file: File) = apply { this.file = file }

        /** The context a loading view would belong to; no loading view is shown, so it is not kept. */
        fun loader(context: Context?) = apply { }

        fun onRequest(request: IRequest) = apply { this.request = request }

        fun success(success: (String) -> Unit) = apply { this.success = success }

        fun error(error: (Int, String) -> Unit) = apply { this.error = error }

        /**
         * Only builds. Nothing is sent until get, post, delete or upload is called.
         */
        fun build() = RestClient(url, params, raw, file, request, success, error)
    }

    fun get() = send("GET")

    /** The same request as get: doGetRequestList2 reads its reply exactly as doGetRequestList does. */
    fun getSimple() = get()

    fun post() = send("POST")

    /** The same request as post: doPostRequestBody2 reads its reply exactly as doPostRequestBody does. */
    fun postSimple() = post()

    fun delete() = send("DELETE")

    /** A multipart POST of the file and the params. */
    fun upload() = send("UPLOAD")

    private fun send(method: String) {
        // Runs before the URL check, so a bad URL still ends with onRequestEnd through finish.
        request?.onRequestStart()
        val target = SimpleConstant.url(url).toHttpUrlOrNull()
        if (target == null) {
            finish(-1, "invalid url: $url")
            return
        }
        val builder = Request.Builder()
        when (method) {
            "GET", "DELETE" -> {
                val query = target.newBuilder()
                // Keys and values are written with string templates, so a null value is sent as
                // the text "null".
                for ((k, v) in params) query.addQueryParameter("$k", "$v")
                builder.url(query.build()).method(method, null)
            }
            else -> builder.url(target).post(body(method == "UPLOAD"))
        }
        val token = ShareUtils.getString("token")
        // The token is sent as stored, with nothing added in front.
        if (!token.isNullOrEmpty()) builder.header("Authorization", token)
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                finish(-1, e.message ?: e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response after its body is read on OkHttp's thread.
                val text = response.use { it.body?.string() ?: "" }
                val answer = envelope(text)
                when {
                    // A reply that is not an envelope takes the HTTP status as its code only when
                    // that status is an error. A 401 page gives (401, "HTTP 401"), and a 200 page
                    // gives (-1, "HTTP 200"). A 401 that carries an envelope keeps the server's
                    // code.
                    answer == null -> finish(if (response.isSuccessful) -1 else response.code, "HTTP ${response.code}")
                    answer.first == 200 -> onMain {
                        request?.onRequestEnd()
                        success(answer.second)
                    }
                    else -> finish(answer.first, answer.second)
                }
            }
        })
    }

    private fun body(upload: Boolean): RequestBody {
        if (upload) {
            val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            for ((k, v) in params) multipart.addFormDataPart("$k", "$v")
            file?.let {
                multipart.addFormDataPart("file", it.name, it.asRequestBody("application/octet-stream".toMediaType()))
            }
            return multipart.build()
        }
        // A raw JSON body wins, and params are then left out of a post.
        raw?.let { return it.toRequestBody("application/json; charset=utf-8".toMediaType()) }
        val form = FormBody.Builder()
        // Without raw, params become a URL-encoded form. Empty params give an empty form.
        for ((k, v) in params) form.add("$k", "$v")
        return form.build()
    }

    private fun finish(code: Int, msg: String) = onMain {
        request?.onRequestEnd()
        error(code, msg)
    }
}
