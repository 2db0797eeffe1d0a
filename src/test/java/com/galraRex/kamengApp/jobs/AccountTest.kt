/*
 * Runs account flows end to end against StubServer, each after a real SMS login. Each test uses
 * its own phone numbers, so users left on the shared server by other tests do not interfere.
 * Results are checked through toasts, started screens, stored preferences and the server's user
 * table.
 */
package com.galraRex.kamengApp.jobs

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.basesupport.utils.ShareUtils
import com.galraRex.kamengApp.AppRun
import com.galraRex.kamengApp.AppRun.server
import com.galraRex.kamengApp.AppRun.tap
import com.galraRex.kamengApp.AppRun.type
import com.galraRex.kamengApp.MainActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.ui.ChangePhoneActivity
import com.galraRex.kamengApp.ui.EmptyActivity
import com.galraRex.kamengApp.ui.LoginActivity
import com.galraRex.kamengApp.ui.VerifyCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Change phone, log out and the forced returns to Login, the cancellation notice. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Test
    fun changePhone() {
        val old = "13700000601"
        val new = "13700000602"
        val main = AppRun.login(old)
        AppRun.myTab(main)
        tap(main, R.id.bdsjhBtn)
        val verify = AppRun.next()
        assertTrue(verify is VerifyCodeActivity)
        AppRun.sms(verify, R.id.accountEt, old)
        // A wrong code is entered first, so the rejection toast is checked before the real code is
        // used.
        type(verify, R.id.passWordEt, "000000")
        tap(verify, R.id.submitBtn)
        assertTrue(AppRun.waitUntil { AppRun.toast() == "验证码错误" })
        type(verify, R.id.passWordEt, server.smsCode(old))
        tap(verify, R.id.submitBtn)
        val change = AppRun.next()
        assertTrue(change is ChangePhoneActivity)
        assertEquals("验证成功", AppRun.toast())
        // The verify screen must close once ChangePhoneActivity opens.
        assertTrue(verify.isFinishing)
        AppRun.sms(change, R.id.phoneEt, new)
        type(change, R.id.passWordEt, "000000")
        tap(change, R.id.submitBtn)
        assertTrue(AppRun.waitUntil { AppRun.toast() == "验证码错误" })
        type(change, R.id.passWordEt, server.smsCode(new))
        tap(change, R.id.submitBtn)
        assertTrue(AppRun.waitUntil { change.isFinishing })
        assertEquals("手机号换绑成功", AppRun.toast())
        // The account has moved: the old number is gone from the server and the new one exists.
        assertNull(server.user(old))
        assertNotNull(server.user(new))
    }

    @Test
    fun logOut() {
        val main = AppRun.login("13900000701")
        AppRun.myTab(main)
        tap(main, R.id.tcdlBtn)
        val dialog = AppRun.dialog()!!
        assertTrue(dialog.isShowing)
        AppRun.dialogTap(R.id.okBtn)
        assertTrue(AppRun.next() is LoginActivity)
        assertFalse(dialog.isShowing)
        assertTrue(main.isFinishing)
        // Logging out clears only the local token. The server keeps the user.
        assertEquals("", ShareUtils.getString("token"))
        assertNotNull(server.user("13900000701"))
    }

    @Test
    fun forcedReturnsToLogin() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Robolectric keeps one LocalBroadcastManager per sandbox, bound to the Application of the test that
        // made it first; receivers then start screens from that old Application. A real run has one
        // Application, so this test starts with a fresh manager.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // A session the stand-in has dropped later: any call's "签名错误" message sends "loginOut".
        val main = AppRun.login("13900000702")
        // Swapping the stored token makes the server reject the next call.
        ShareUtils.putString("token", "dropped-token")
        tap(main, R.id.ggBtn)
        assertTrue(AppRun.waitUntil { !AppRun.startedNothing() })
        val back = app.nextStartedActivity
        assertEquals(LoginActivity::class.java.name, back.component!!.className)
        // Login must start a fresh task, with no earlier screen behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, back.flags)
        assertEquals("", ShareUtils.getString("token"))
        // Drains the Login start, so next() inside launch() returns the launcher's own target.
        AppRun.clearStarted()

        // A token the stand-in does not know: /api/getBanner answers 401, Main clears it and goes to Login.
        ShareUtils.putString("token", "unknown-token")
        val stale = AppRun.launch()
        assertTrue(stale is MainActivity)
        assertTrue(AppRun.waitUntil { stale.isFinishing })
        assertEquals("", ShareUtils.getString("token"))
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // The stale Main's other calls still answer 401; their error toasts must not reach the next test's setup.
        assertTrue(AppRun.waitUntil { AppRun.noCallsRunning() })
        // Runs the callbacks of calls that already finished, so they land inside this test.
        AppRun.idle()
    }

    @Test
    fun cancellationNotice() {
        val main = AppRun.login("13900000801")
        AppRun.myTab(main)
        tap(main, R.id.mddzBtn)
        val dialog = AppRun.dialog()!!
        assertTrue(AppRun.texts(dialog.window!!.decorView).contains("您确定要注销账号吗？"))
        AppRun.dialogTap(R.id.okBtn)
        val empty = AppRun.next()
        assertTrue(empty is EmptyActivity)
        assertTrue(AppRun.texts(empty).contains("账号注销"))
        assertFalse(dialog.isShowing)
        // The stored flag is checked after the notice screen opens.
        assertTrue(ShareUtils.getBoolean("isZX"))
        // A second tap opens EmptyActivity again, and the earlier dialog stays dismissed.
        tap(main, R.id.mddzBtn)
        assertTrue(AppRun.next() is EmptyActivity)
        assertFalse(dialog.isShowing)
        // The notice only stores a flag. The user still exists on the server.
        assertNotNull(server.user("13900000801"))
    }
}
