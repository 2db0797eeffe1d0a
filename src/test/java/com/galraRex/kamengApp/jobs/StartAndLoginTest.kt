/*
 * Checks the way from launch to a logged-in MainActivity. It covers routing on the stored token
 * and the isFistShow flag, the forced update dialog on the splash, and the privacy consent dialog
 * with its agreement pages. It also covers the SMS code login and its input checks. later moves
 * the main looper's clock forward, so the 60 second resend countdown can be seen without real
 * waiting. Each test first sets the server state or stored flags it relies on, and
 * forcedUpdateOpensTheLink restores the server's version in finally.
 */
package com.galraRex.kamengApp.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.example.basesupport.utils.ShareUtils
import com.galraRex.kamengApp.AppRun
import com.galraRex.kamengApp.AppRun.server
import com.galraRex.kamengApp.AppRun.tap
import com.galraRex.kamengApp.AppRun.type
import com.galraRex.kamengApp.MainActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.ui.AgreementInforActivity
import com.galraRex.kamengApp.ui.LoginActivity
import com.galraRex.kamengApp.ui.SplashActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Start, privacy consent, SMS login, and the checks they make. */
@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {
    /**
     * Advances the paused main looper's clock by ms and runs what falls due; e.g. 100 ms after
     * sending the code, the countdown reads 59 s.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun startRoutesByToken() {
        // isFistShow true marks consent as given, so no dialog; with no token, launch lands on
        // LoginActivity.
        ShareUtils.putBoolean("isFistShow", true)
        assertTrue(AppRun.launch() is LoginActivity)
        AppRun.login("13800000002")
        AppRun.clearStarted()
        // After login the stored token sends launch straight to Main.
        val main = AppRun.launch()
        assertTrue(main is MainActivity)
        AppRun.myTab(main)
        assertTrue(AppRun.texts(main).contains("李四"))
    }

    @Test
    fun forcedUpdateOpensTheLink() {
        // Makes the server report version 9.0.0, and the splash then shows the update dialog
        // instead of moving on.
        server.setVersion("9.0.0", 1)
        try {
            val splash = AppRun.open(SplashActivity::class.java)
            assertTrue(AppRun.waitUntil { AppRun.dialog()?.isShowing == true })
            assertTrue(AppRun.texts(AppRun.dialog()!!.window!!.decorView).contains("发现新版本，请更新后继续使用。"))
            // The splash starts nothing while the dialog is up.
            assertTrue(AppRun.startedNothing())
            AppRun.dialogTap(R.id.okBtn)
            // OK opens the download page with ACTION_VIEW, and the splash stays open.
            val view = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals("http://127.0.0.1:${server.port()}/home/index/download", view.dataString)
            assertFalse(splash.isFinishing)
        } finally {
            server.setVersion("1.0.0", 1)
        }
    }

    @Test
    fun privacyConsent() {
        // No isFistShow stored yet, so launch shows the consent dialog.
        var login = AppRun.launch()
        assertTrue(AppRun.dialog()!!.isShowing)
        // The dialog's WebView loaded the policy page from the test server; the page is then
        // fetched directly to check its text.
        val policy = shadowOf(AppRun.dialog()!!.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl
        assertEquals("http://127.0.0.1:${server.port()}/home/index/agreement", policy)
        val text = OkHttpClient().newCall(Request.Builder().url(policy).build()).execute().body!!.string()
        assertTrue(text.contains("我们仅为提供服务收集必要的信息，并妥善保护您的个人信息。")) // the seed's 隐私协议
        AppRun.dialogTap(R.id.xiBtn)
        var page = AppRun.next()
        // xiBtn and xiBtn4 open AgreementInforActivity with ids 47 and 41, and each page shows its
        // title.
        assertEquals("47", (page as AgreementInforActivity).intent.getStringExtra("id"))
        assertTrue(AppRun.texts(page).contains("用户协议"))
        AppRun.dialogTap(R.id.xiBtn4)
        page = AppRun.next()
        assertEquals("41", (page as AgreementInforActivity).intent.getStringExtra("id"))
        assertTrue(AppRun.texts(page).contains("卡盟隐私协议"))
        // Refusing finishes the login screen and stores isFistShow false.
        AppRun.dialogTap(R.id.noBtn)
        assertTrue(login.isFinishing)
        assertFalse(ShareUtils.getBoolean("isFistShow"))

        // Consent was not given, so the dialog shows again on this launch.
        login = AppRun.launch()
        val dialog = AppRun.dialog()!!
        assertTrue(dialog.isShowing)
        AppRun.dialogTap(R.id.yesBtn)
        assertFalse(dialog.isShowing)
        assertFalse(login.isFinishing)
        assertTrue(ShareUtils.getBoolean("isFistShow"))
        // After consent no new dialog appears: the latest dialog is still the same instance.
        AppRun.launch()
        assertTrue(AppRun.dialog() === dialog)
    }

    @Test
    fun smsLogin() {
        val phone = "13900000301"
        ShareUtils.putBoolean("isFistShow", true)
        val login = AppRun.launch()
        type(login, R.id.phoneEt, phone)
        tap(login, R.id.sendPhoneCodeBtn)
        // The countdown starts on tap; 100 ms later it reads 59 s and the button is disabled.
        later(100)
        assertEquals("59 s", login.findViewById<android.widget.TextView>(R.id.phoneCodeTv).text.toString())
        assertFalse(login.findViewById<View>(R.id.sendPhoneCodeBtn).isEnabled)
        assertTrue(AppRun.waitUntil { server.smsCode(phone) != null })
        // After a full minute the button is enabled again.
        later(60_000)
        assertTrue(login.findViewById<View>(R.id.sendPhoneCodeBtn).isEnabled)
        type(login, R.id.passWordEt, server.smsCode(phone))
        // bgs must be tapped before login is accepted; loginChecks shows the toast it gets without
        // it.
        tap(login, R.id.bgs)
        tap(login, R.id.loginBtn)
        val main = AppRun.next()
        assertTrue(main is MainActivity)
        assertTrue(login.isFinishing)
        val user = server.user(phone)
        val cardId = user.get("card_id").asString
        // Login stores the token, card_id, nickname and an avatar URL ending in the server's image
        // path.
        assertTrue(ShareUtils.getString("token")!!.isNotEmpty())
        assertEquals(cardId, ShareUtils.getString("card_id"))
        assertEquals("${user.get("nickname")?.asString}", ShareUtils.getString("nickname"))
        assertTrue(ShareUtils.getString("avatar")!!.endsWith("/img/${user.get("avatar").asString}.png"))
        AppRun.myTab(main)
        assertTrue(AppRun.texts(main).contains("ID:$cardId"))
    }

    @Test
    fun loginChecks() {
        val phone = "13900000302"
        ShareUtils.putBoolean("isFistShow", true)
        val login = AppRun.launch()
        tap(login, R.id.loginBtn)
        // The checks run in order: agreement, then phone, then code, and each toast names the
        // first one missing.
        assertEquals("您需要同意用户协议和隐私协议", AppRun.toast())
        tap(login, R.id.sendPhoneCodeBtn)
        assertEquals("请先输入手机号", AppRun.toast())
        // Without a phone no countdown starts and the button stays enabled.
        assertTrue(login.findViewById<View>(R.id.sendPhoneCodeBtn).isEnabled)
        tap(login, R.id.bgs)
        tap(login, R.id.loginBtn)
        assertEquals("请先输入手机号", AppRun.toast())
        type(login, R.id.phoneEt, phone)
        tap(login, R.id.loginBtn)
        assertEquals("请先输入验证码", AppRun.toast())

        tap(login, R.id.sendPhoneCodeBtn)
        assertTrue(AppRun.waitUntil { server.smsCode(phone) != null })
        val old = server.smsCode(phone)
        later(60_000)
        // A second send after the countdown replaces the first code on the server.
        tap(login, R.id.sendPhoneCodeBtn)
        assertTrue(AppRun.waitUntil { server.smsCode(phone) != old })
        // The replaced code is refused with a toast; nothing starts and no user is created.
        type(login, R.id.passWordEt, old)
        tap(login, R.id.loginBtn)
        assertTrue(AppRun.waitUntil { AppRun.toast() == "验证码错误" })
        assertTrue(AppRun.startedNothing())
        assertNull(server.user(phone))
    }
}
