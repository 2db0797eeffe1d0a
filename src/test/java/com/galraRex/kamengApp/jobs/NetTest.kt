/*
 * Calls lib_net's request helpers directly from a bare ViewModel and checks what they parse on
 * success and what they report on failure. call hands each helper two callbacks that record the
 * outcome, then waits through AppRun until one fires; ok insists on no error, and fail insists on
 * one. The first test chains an address create, list and delete, a raw JSON body post and a file
 * upload. The second points the base URL at a port nothing listens on, then empties the token.
 */
package com.galraRex.kamengApp.jobs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.basesupport.utils.ShareUtils
import com.example.lib_net.ext.doDeleteRequest
import com.example.lib_net.ext.doGetRequest
import com.example.lib_net.ext.doGetRequestList
import com.example.lib_net.ext.doGetRequestList2
import com.example.lib_net.ext.doPostRequest
import com.example.lib_net.ext.doPostRequestBody2
import com.example.lib_net.ext.doPostUploadFilesRequest
import com.galraRex.kamengApp.AppRun
import com.galraRex.kamengApp.bean.AddressListBean
import com.galraRex.kamengApp.bean.AgreementListBean
import com.galraRex.kamengApp.bean.ContactBeans
import com.galraRex.kamengApp.bean.GuideInfoBeanss
import com.galrarex.lib_net.bean.BaseBean
import com.google.gson.JsonObject
import java.io.File
import java.net.ServerSocket
import java.util.WeakHashMap
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lib_net request helpers (EXTKt.kt) over RestClient, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NetTest {
    /** A library caller's view model, for the helpers no view model of the app calls. */
    private val vm = object : ViewModel() {}

    /** Makes one helper call; returns what its success got, or what its error got. */
    private fun <T> call(c: ((T) -> Unit, (BaseBean) -> Unit) -> Unit): Pair<T?, BaseBean?> {
        // Both start null; if neither callback fires they stay so, and waitUntil fails the test.
        var got: T? = null
        var err: BaseBean? = null
        c({ got = it }, { err = it })
        // Waits instead of asserting at once, because results arrive only after the network work
        // and the main looper have run.
        assertTrue(AppRun.waitUntil { got != null || err != null })
        return got to err
    }

    /**
     * Asserts the error bean is null, with its msg as the failure message; first!! also fails when
     * success passed null.
     */
    private fun <T> ok(c: ((T) -> Unit, (BaseBean) -> Unit) -> Unit): T = call(c).also { assertNull(it.second?.msg, it.second) }.first!!

    /**
     * Throws if the call reached success instead of error.
     */
    private fun <T> fail(c: ((T) -> Unit, (BaseBean) -> Unit) -> Unit): BaseBean = call(c).second!!

    /**
     * Parameters are handed to the helpers as a WeakHashMap built from the given pairs.
     */
    private fun map(vararg kv: Pair<String, Any>) = WeakHashMap<String, Any>(kv.toMap())

    @Test
    fun helpersHandTheParsedResult() {
        val phone = "13900000604"
        AppRun.login(phone)
        // The new address's id comes back in the response object's id field.
        val id = ok<JsonObject> { s, e ->
            vm.doPostRequest("/api/getAddAddress", JsonObject::class.java, map("name" to "王五", "mobile" to phone, "all_address" to "上海市浦东新区1号"), s, e)
        }["id"].asInt
        assertEquals("王五", AppRun.server.user(phone)["addresses"].asJsonArray[0].asJsonObject["name"].asString)
        assertEquals(listOf(id), ok<ArrayList<AddressListBean>> { s, e ->
            vm.doGetRequestList2("/api/getAddressList", AddressListBean::class.java, map(), s, e)
        }.map { it.id })
        // Deleting by that id leaves the user with no addresses.
        ok<JsonObject> { s, e -> vm.doDeleteRequest("/api/getDelAddress", JsonObject::class.java, map("id" to id), s, e) }
        assertEquals(0, AppRun.server.user(phone)["addresses"].asJsonArray.size())
        // Sends the JSON string itself as the body and parses the answer as GuideInfoBeanss; card
        // 1 is named 青龙 in the server's data.
        val card = ok<GuideInfoBeanss> { s, e ->
            vm.doPostRequestBody2("/api/getGuideInfo", RuntimeEnvironment.getApplication(), """{"id":"1"}""", GuideInfoBeanss::class.java, s, e)
        }
        assertEquals("青龙", card.name)
        val file = File.createTempFile("note", ".txt").apply { writeText("hello") }
        // Upload returns a list of URLs; single() requires exactly one for the one file.
        val urls = ok<ArrayList<String>> { s, e -> vm.doPostUploadFilesRequest("/upload/getUploadFiles", String::class.java, file, s, e) }
        // Fetching that URL gives back the file's text, so the server stored the upload.
        assertEquals("hello", OkHttpClient().newCall(Request.Builder().url(urls.single()).build()).execute().body!!.string())
    }

    @Test
    fun helperErrors() {
        AppRun.login("13900000605")
        // Counts loginOut broadcasts; the 401 below must leave the count at 0.
        var loggedOut = 0
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { loggedOut++ }
        }, IntentFilter("loginOut"))

        // A network failure.
        val server = System.getProperty("kameng.server")
        // ServerSocket(0) takes a free port and use closes it again, so the URL points at a port
        // nothing listens on.
        System.setProperty("kameng.server", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        try {
            // A connection failure reaches the error callback with code -1.
            assertEquals(-1, fail<ArrayList<AgreementListBean>> { s, e ->
                vm.doGetRequestList("/api/getAgreementList", AgreementListBean::class.java, map(), s, e)
            }.code)
        } finally {
            // Restored in finally so a failed assertion does not leave the property pointing at
            // the closed port.
            System.setProperty("kameng.server", server)
        }

        // 401 without a token.
        ShareUtils.putString("token", "")
        assertEquals(401, fail<ContactBeans> { s, e -> vm.doGetRequest("/api/getContact", ContactBeans::class.java, map(), s, e) }.code)
        // Idles so any loginOut broadcast the 401 queued has been delivered before counting.
        AppRun.idle()
        assertEquals(0, loggedOut)
    }
}
