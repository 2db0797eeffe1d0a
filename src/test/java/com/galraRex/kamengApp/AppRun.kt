/*
 * Drives the app under Robolectric the way a user would. open starts StubServer before the first
 * screen, so the server setting points at it before any request. next reads the Intent the app
 * last started and builds that Activity. waitUntil alternates main-looper idling with short
 * sleeps, so OkHttp threads can answer and RestClient's posted callbacks can run. texts, type,
 * tap, sms and login compose these steps into flows the tests reuse.
 */
package com.galraRex.kamengApp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.galraRex.kamengApp.ui.SplashActivity
import com.example.basesupport.utils.ShareUtils
import com.galrarex.lib_net.RestClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.StubServer
import java.time.Duration

/** Runs the app as a user would under Robolectric, against the stand-in server of stubs/. */
object AppRun {
    /** One stand-in server per Robolectric sandbox; it points the app's server setting at itself. */
    val server: StubServer by lazy { StubServer.start(0) }

    /**
     * Runs queued main-looper work, including RestClient.onMain posts.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the network run until [cond] holds (or the time is up). */
    fun waitUntil(ms: Long = 8000, cond: () -> Boolean): Boolean {
        // The condition is checked after each idle. Past the deadline the method returns false,
        // and the sleep gives network threads time to answer.
        val end = System.currentTimeMillis() + ms
        while (true) {
            idle()
            if (cond()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(15)
        }
    }

    /** True once the app's client runs no request; the answers of those that ran are posted by then. */
    fun noCallsRunning() = RestClient.client.dispatcher.runningCallsCount() == 0

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        // Reading the lazy property starts the server before the Activity can make a request.
        server
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Opens the screen the app started last, with the Intent the app gave it. */
    @Suppress("UNCHECKED_CAST")
    fun next(ms: Long = 8000): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Polls because a screen is often started only after a network reply.
        check(waitUntil(ms) { app.peekNextStartedActivity() != null }) { "no screen was started" }
        val intent = app.nextStartedActivity
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun startedNothing() = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null

    fun clearStarted() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every queued started Intent, so a later next() sees only new starts.
        while (app.nextStartedActivity != null) Unit
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The texts a screen shows, in view order. */
    fun texts(v: View): List<String> {
        // A view that is not VISIBLE hides its whole subtree.
        if (v.visibility != View.VISIBLE) return emptyList()
        if (v is TextView) {
            // An empty EditText reports its hint instead.
            val t = (if (v is EditText && v.text.isEmpty()) v.hint else v.text)?.toString()?.trim()
            return if (t.isNullOrEmpty()) emptyList() else listOf(t)
        }
        if (v is ViewGroup) return (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        return emptyList()
    }

    fun texts(a: Activity) = texts(a.window.decorView)

    fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    fun tap(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        idle()
    }

    /** Main's "我的" tab; the clock moves on first, as its single-click guard counts from the clock's start. */
    fun myTab(main: Activity) {
        // Moves the clock two seconds ahead before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        tap(main, R.id.mMyLayoutBtn)
    }

    fun dialogTap(id: Int) {
        dialog()!!.findViewById<View>(id).performClick()
        idle()
    }

    /** Types the phone, asks for a code, and types the new code the stand-in sent. */
    fun sms(a: Activity, phoneId: Int, phone: String) {
        type(a, phoneId, phone)
        // The previous code is remembered, so the wait only ends on a code sent for this tap.
        val old = server.smsCode(phone)
        tap(a, R.id.sendPhoneCodeBtn)
        check(waitUntil { server.smsCode(phone).let { it != null && it != old } })
        type(a, R.id.passWordEt, server.smsCode(phone))
    }

    /** Logs in through the app's own SMS login screen and returns the Main screen it opens. */
    fun login(phone: String = "13800000001"): Activity {
        ShareUtils.putBoolean("isFistShow", true)
        val login = launch()
        sms(login, R.id.phoneEt, phone)
        tap(login, R.id.bgs)
        tap(login, R.id.loginBtn)
        return next()
    }

    /** Opens the launcher and follows the app's own routing. */
    fun launch(): Activity {
        open(SplashActivity::class.java)
        return next()
    }
}
