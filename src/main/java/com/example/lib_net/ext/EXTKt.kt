/*
 * Kotlin extension functions on ViewModel that wrap RestClient's builder into one-call HTTP
 * helpers: each sets the URL plus either form params, a raw JSON body or a file, wires the
 * caller's start and end lambdas through an IRequest, and fires a get, post, delete, upload or
 * simple variant. On success the response string is parsed with Gson into the caller's class,
 * either as one object or element by element from a JSON array into an ArrayList. On failure the
 * code and message go to the caller's error lambda inside a BaseBean and to upDataError, which can
 * broadcast a logout.
 */
package com.example.lib_net.ext

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.widget.Toast

import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.galrarex.lib_base.app.AppGlobals
import com.galrarex.lib_net.RestClient
import com.galrarex.lib_net.bean.BaseBean
import com.galrarex.lib_net.callback.IRequest

import java.io.File
import java.util.WeakHashMap

/**
 * Sends params as a form POST and decodes the whole response into one clazz instance; unlike the
 * other single-object helpers it sets no loader. All four callbacks default to no-op lambdas, so
 * callers pass only the ones they need.
 */
fun <T> ViewModel.doPostRequest(
    url: String,
    clazz: Class<T>,
    params: WeakHashMap<String, Any>,
    success: (T) -> Unit = {},
    error: (BaseBean) -> Unit = {},
    beginRequest: () -> Unit = {},
    finishRequest: () -> Unit = {}

) {
    // beginRequest and finishRequest run only when RestClient invokes these IRequest hooks; their
    // timing relative to success or error is decided inside RestClient.
    RestClient.builder().url(url).params(params).onRequest(object : IRequest {
        override fun onRequestStart() {
            beginRequest()
        }

        override fun onRequestEnd() {
            finishRequest()
        }
    })
        .success {
            // No try surrounds this parse, so a malformed body surfaces as an exception from this
            // lambda rather than through error; doGetRequest is the variant that turns that case
            // into an error call.
            val fromJson: T = Gson().fromJson(it, clazz)
            success(fromJson)
        }
        .error { code, msg ->
            val baseBean = BaseBean(code, msg)
            // The caller sees the failure before upDataError checks it; doGetRequestList and
            // doGetRequestList2 do these two steps in the opposite order.
            error(baseBean)
            // Prefixing with an empty string turns a null msg into the text null, so the substring
            // check in upDataError always gets a non-null String.
            upDataError("" + msg, "" + params, "" + url)
        }
        .build().post()
}

/**
 * Sends paramsJson verbatim as the raw POST body rather than as form fields, and passes the
 * nullable context to the loader.
 */
fun <T> ViewModel.doPostRequestBody(
    url: String,
    context: Context?,
    paramsJson: String,
    clazz: Class<T>,
    success: (T) -> Unit = {},
    error: (BaseBean) -> Unit = {},
    beginRequest: () -> Unit = {},
    finishRequest: () -> Unit = {}
) {
    RestClient.builder().url(url).raw(paramsJson).loader(context).onRequest(object : IRequest {
        override fun onRequestStart() {
            beginRequest()
        }

        override fun onRequestEnd() {
            finishRequest()
        }
    })
        .success {
            // Logs the full raw response at error level before parsing it.
            Log.e("1609", "doPostRequestBody: $it")
            val fromJson: T = Gson().fromJson(it, clazz)
            success(fromJson)
        }
        .error { code, msg ->
            val baseBean = BaseBean(code, msg)
            error(baseBean)
            upDataError("" + msg, "" + paramsJson, "" + url)
        }
        .build().post()
}

/**
 * Same as doPostRequestBody except that context must be non-null and the request goes out through
 * postSimple instead of post; its log line reuses doPostRequestBody's label.
 */
fun <T> ViewModel.doPostRequestBody2(
    url: String,
    context: Context,
    paramsJson: String,
    clazz: Class<T>,
    success: (T) -> Unit = {},
    error: (BaseBean) -> Unit = {},
    beginRequest: () -> Unit = {},
    finishRequest: () -> Unit = {}
) {
    RestClient.builder().url(url).raw(paramsJson).loader(context).onRequest(object : IRequest {
        override fun onRequestStart() {
            beginRequest()
        }

        override fun onRequestEnd() {
            finishRequest()
        }
    })
        .success {
            Log.e("1609", "doPostRequestBody: $it")
            val fromJson: T = Gson().fromJson(it, clazz)
            success(fromJson)
        }
        .error { code, msg ->
            val baseBean = BaseBean(code, msg)
            error(baseBean)
            upDataError("" + msg, "" + paramsJson, "" + url)
        }
        .build().postSimple()
}

/**
 * Logs at error level whatever the message; doGetRequest uses it to record parse exceptions.
 */
fun loge(tag: String, msg: String) {
    Log.e(tag, msg)
}

/**
 * GET with query params; the only single-object helper that catches a parse failure. params is
 * typed WeakHashMap<*, *>, so maps with any key and value types are accepted.
 */
fun <T> ViewModel.doGetRequest(
    url: String,
    clazz: Class<T>,
    params: WeakHashMap<*, *>,
    success: (T) -> Unit = {},
    error: (BaseBean) -> Unit = {},
    beginRequest: () -> Unit = {},
    finishRequest: () -> Unit = {}
) {
    RestClient.builder().url(url).params(params).loader(null).onRequest(object : IRequest {
        override fun onRequestStart() {
            beginRequest()
        }

        override fun onRequestEnd() {
            finishRequest()
        }
    })
        .success {
            val gson: Gson = Gson()
            try {
                val fromJson: T = gson.fromJson(it, clazz)
                success(fromJson)
            } catch (e: Exception) {
                loge("1290739812739821", "$e")
                // A decode failure becomes an error callback with code 117 and a fixed message;
                // this path skips upDataError, so it can never trigger the logout broadcast.
                error(BaseBean(117, "没有数据"))
            }
        }
        .error { code, msg ->
            val baseBean = BaseBean(code, msg)
            error(baseBean)
            upDataError("" + msg, "" + params, "" + url)
        }
        .build().get()
}

/**
 * DELETE with params; decoding and failure handling match doPostRequest.
 */
fun <T> ViewModel.doDeleteRequest(
    url: String,
    clazz: Class<T>,
    params: WeakHashMap<String, Any>,
    success: (T) -> Unit = {},
    error: (BaseBean) -> Unit = {},
    beginRequest: () -> Unit = {},
    finishRequest: () -> Unit = {}
) {
    RestClient.builder().url(url).params(params).loader(null).onRequest(object : IRequest {
        override fun onRequestStart() {
            beginRequest()
        }

        override fun onRequestEnd() {
            finishRequest()
        }
    })
        .success {
            val fromJson: T = Gson().fromJson(it, clazz)
            success(fromJson)
        }
        .error { code, msg ->
            val baseBean = BaseBean(code, msg)
            error(baseBean)
            upDataError("" + msg, "" + params, "" + url)
        }
        .build().delete()
}

/**
 * GET whose response must be a JSON array; each element is decoded on its own into clazz and
 * collected into an ArrayList handed to success.
 */
fun <T> ViewModel.doGetRequestList(
    url: String,
    clazz: Class<T>,
    params: WeakHashMap<*, *>,
    success: (ArrayList<T>) -> Unit = {},
    error: (BaseBean) -> Unit = {},
    beginRequest: () -> Unit = {},
    finishRequest: () -> Unit = {}
) {
    RestClient.builder().url(url).params(params).loader(null).onRequest(object : IRequest {
        override fun onRequestStart() {
            beginRequest()
        }

        override fun onRequestEnd() {
            finishRequest()
        }
    })
        .success {
            Log.e("88882123123", "doGetRequestList: $it")

            val tList = ArrayList<T>()
            tList.clear()
            try {
                // Any exception here, whether the body is not an array or an element will not
                // decode, still ends in success with whatever was collected so far. Example: a
                // four-element array whose third element fails gives success a list of two; a JSON
                // object body gives an empty list.
                val parse = JsonParser().parse(it)
                val array = parse.asJsonArray
                val gson = Gson()
                Log.e("8888212312366", "doGetRequestList: " + "111")
                for (i in array) {
                    Log.e("8888212312366", "doGetRequestList: " + "222")
                    val fromJson: T = gson.fromJson(i, clazz)
                    tList.add(fromJson)
                }
                Log.e("8888212312366", "doGetRequestList: " + "333")

                success(tList)
            } catch (e: Exception) {
                Log.e("8888212312366", "doGetRequestList: " + "666" + e)
                success(tList)
            }

        }
        .error { code, msg ->
            upDataError("" + msg, "" + params, "" + url)
            // By this point upDataError has already run, so a logout broadcast may be sent before
            // the caller's error lambda sees the failure.
            error(BaseBean(code, msg))
        }
        .build().get()
}

/**
 * POST with a raw JSON body whose array response is decoded like doGetRequestList, with the same
 * partial-list fallback when parsing fails.
 */
fun <T> ViewModel.doPostRequestBodyList(
    url: String,
    clazz: Class<T>,
    paramsJson: String,
    success: (ArrayList<T>) -> Unit = {},
    error: (BaseBean) -> Unit = {},
    beginRequest: () -> Unit = {},
    finishRequest: () -> Unit = {}
) {
    RestClient.builder().url(url).raw(paramsJson).loader(null).onRequest(object : IRequest {
        override fun onRequestStart() {
            beginRequest()
        }

        override fun onRequestEnd() {
            finishRequest()
        }
    })
        .success {
            Log.e("1609", "doPostRequestBody: $it")

            val tList = ArrayList<T>()
            tList.clear()
            try {
                val parse = JsonParser().parse(it)
                val array = parse.asJsonArray
                val gson = Gson()
                Log.e("8888212312366", "doGetRequestList: " + "111")
                for (i in array) {
                    Log.e("8888212312366", "doGetRequestList: " + "222")
                    val fromJson: T = gson.fromJson(i, clazz)
                    tList.add(fromJson)
                }
                Log.e("8888212312366", "doGetRequestList: " + "333")
                success(tList)

            } catch (e: Exception) {
                Log.e("8888212312366", "doGetRequestList: " + "666" + e)
                success(tList)
            }
        }
        .error { code, msg ->
            val baseBean = BaseBean(code, msg)
            error(baseBean)
            upDataError("" + msg, "" + paramsJson, "" + url)
        }
        .build().post()
}

/**
 * Form-param POST with array decoding; parsing matches doPostRequestBodyList without the logging,
 * and like doPostRequest it sets no loader.
 */
fun <T> ViewModel.doPostRequestList(
    url: String,
    clazz: Class<T>,
    params: WeakHashMap<String, Any>,
    success: (ArrayList<T>) -> Unit = {},
    error: (BaseBean) -> Unit = {},
    beginRequest: () -> Unit = {},
    finishRequest: () -> Unit = {}
) {
    RestClient.builder().url(url).params(params).onRequest(object : IRequest {
        override fun onRequestStart() {
            beginRequest()
        }

        override fun onRequestEnd() {
            finishRequest()
        }
    })
        .success {
            val tList = ArrayList<T>()
            tList.clear()
            try {
                val parse = JsonParser().parse(it)
                val array = parse.asJsonArray
                val gson = Gson()
                for (i in array) {
                    val fromJson: T = gson.fromJson(i, clazz)
                    tList.add(fromJson)
                }
                success(tList)
            } catch (e: Exception) {
                success(tList)
            }
        }
        .error { code, msg ->
            val baseBean = BaseBean(code, msg)
            error(baseBean)
            upDataError("" + msg, "" + params, "" + url)
        }
        .build().post()
}

/**
 * Uploads one file through upload() and expects a JSON array back, decoded element by element with
 * the partial-list fallback. The error report passes a fixed label in place of params, since there
 * is no param map here.
 */
fun <T> ViewModel.doPostUploadFilesRequest(
    url: String,
    clazz: Class<T>,
    file: File,
    success: (ArrayList<T>) -> Unit = {},
    error: (BaseBean) -> Unit = {},
    beginRequest: () -> Unit = {},
    finishRequest: () -> Unit = {}
) {
    RestClient.builder().url(url).file(file).onRequest(object : IRequest {
        override fun onRequestStart() {
            beginRequest()
        }

        override fun onRequestEnd() {
            finishRequest()
        }
    })
        .success {
            val tList = ArrayList<T>()
            tList.clear()
            try {
                val parse = JsonParser().parse(it)
                val array = parse.asJsonArray
                val gson = Gson()
                for (i in array) {
                    val fromJson: T = gson.fromJson(i, clazz)
                    tList.add(fromJson)
                }
                success(tList)
            } catch (e: Exception) {
                success(tList)
            }
        }
        .error { code, msg ->
            val baseBean = BaseBean(code, msg)
            error(baseBean)
            upDataError("" + msg, "文件上传", "" + url)
        }
        .build().upload()
}


/**
 * Uses the application context from AppGlobals, so no Activity reference is needed, and centers
 * the toast on screen; Toast.makeText needs a thread with a Looper, normally the main thread.
 */
fun ViewModel.toast(msg: String) {
    Toast.makeText(AppGlobals.getApplication(), msg, Toast.LENGTH_SHORT).run {
        setGravity(Gravity.CENTER, 0, 0)
        show()
    }
}

/**
 * Same decoding, logging and callback order as doGetRequestList, but sent through getSimple and
 * limited to String keys.
 */
fun <T> ViewModel.doGetRequestList2(
    url: String,
    clazz: Class<T>,
    params: WeakHashMap<String, Any>,
    success: (ArrayList<T>) -> Unit = {},
    error: (BaseBean) -> Unit = {},
    beginRequest: () -> Unit = {},
    finishRequest: () -> Unit = {}
) {
    RestClient.builder().url(url).params(params).loader(null).onRequest(object : IRequest {
        override fun onRequestStart() {
            beginRequest()
        }

        override fun onRequestEnd() {
            finishRequest()
        }
    })
        .success {
            Log.e("88882123123", "doGetRequestList: $it")

            val tList = ArrayList<T>()
            tList.clear()
            try {
                val parse = JsonParser().parse(it)
                val array = parse.asJsonArray
                val gson = Gson()
                Log.e("8888212312366", "doGetRequestList: " + "111")
                for (i in array) {
                    Log.e("8888212312366", "doGetRequestList: " + "222")
                    val fromJson: T = gson.fromJson(i, clazz)
                    tList.add(fromJson)
                }
                Log.e("8888212312366", "doGetRequestList: " + "333")

                success(tList)
            } catch (e: Exception) {
                Log.e("8888212312366", "doGetRequestList: " + "666" + e)
                success(tList)
            }

        }
        .error { code, msg ->
            upDataError("" + msg, "" + params, "" + url)
            error(BaseBean(code, msg))
        }
        .build().getSimple()
}

fun upDataError(errorMessage: String, params: String, interfaceAddress: String) {
    // A signature error means the session is no longer valid: ask the app to log out
    if (errorMessage.contains("签名错误")){
        // The test is a plain substring match, so any message containing that text fires the
        // broadcast; receivers must register with LocalBroadcastManager for the action loginOut,
        // because a global registration does not receive local broadcasts.
        LocalBroadcastManager.getInstance(AppGlobals.getApplication()).sendBroadcast(Intent("loginOut"))
    }
}
