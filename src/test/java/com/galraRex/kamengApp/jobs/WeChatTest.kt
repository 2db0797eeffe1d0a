/*
 * Plays both sides of the WeChat Open SDK. installWeChat puts a package the SDK accepts into
 * Robolectric's package manager, and sent reads the request the app started in that package. reply
 * builds the intent the WeChat app would send back and launches the app's wxapi activity with it.
 * The tests use this loop for a new user's WeChat login with phone binding, binding from Main
 * followed by login with the same code, news and card shares, and both pay paths with three result
 * codes. Each test calls installWeChat after login; sent must follow each request, because it pops
 * the next started activity.
 */
package com.galraRex.kamengApp.jobs

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.example.basesupport.utils.ShareUtils
import com.example.lib_wx_ability.controller.WaChatPayController
import com.galraRex.kamengApp.AppRun
import com.galraRex.kamengApp.MainActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.ui.BindPhoneActivity
import com.galraRex.kamengApp.wxapi.WXEntryActivity
import com.galraRex.kamengApp.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** WeChat login, binding WeChat, the card and news shares and WeChat pay: the app's requests to WeChat, and WeChat's replies played by the test. */
@RunWith(RobolectricTestRunner::class)
class WeChatTest {
    /**
     * A getter, so each use reads the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * WeChat login for a new WeChat user opens BindPhoneActivity; binding a phone there goes on to Main. Before that, a
     * sign-in the user cancels in WeChat and one whose code WeChat refuses sign nobody in.
     */
    @Test
    fun wechatLoginOfNewUserThenBindPhone() {
        val phone = "13900000501"
        ShareUtils.putBoolean("isFistShow", true)
        val login = AppRun.launch()
        installWeChat()
        val signIns = mutableListOf<String>()
        // Collects the wx extra of every wxLogin broadcast; the end checks exactly one arrived.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) { signIns += intent.getStringExtra("wx")!! }
        }, IntentFilter("wxLogin"))
        AppRun.tap(login, R.id.bgs)
        AppRun.tap(login, R.id.wxLoginBtn)
        // The auth request asks for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", SendAuth.Req(sent()).scope)
        // The cancel and then the empty code are answered first; only the third reply, with a
        // fresh code, signs in.
        reply(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }, WXEntryActivity::class.java)
        reply(SendAuth.Resp().apply { code = "" }, WXEntryActivity::class.java)
        // nanoTime makes a code not used before, so it stands for a WeChat user the server has not
        // seen.
        reply(SendAuth.Resp().apply { code = "new-" + System.nanoTime() }, WXEntryActivity::class.java)
        val bind = AppRun.next()
        assertEquals(BindPhoneActivity::class.java, bind.javaClass)
        // The new user's nickname is stored before binding, and login stays open behind BindPhone.
        assertTrue(ShareUtils.getString("nickname")!!.startsWith("微信用户"))
        assertFalse(login.isFinishing)
        AppRun.sms(bind, R.id.accountEt, phone)
        AppRun.tap(bind, R.id.submitBtn)
        assertEquals(MainActivity::class.java, AppRun.next().javaClass)
        assertTrue(bind.isFinishing)
        val user = AppRun.server.user(phone)
        // Binding gives the phone's user the WeChat nickname and openid; the one wxLogin broadcast
        // carries that openid.
        assertEquals(ShareUtils.getString("nickname"), user["nickname"].asString)
        assertEquals(listOf(user["openid"].asString), signIns.map { JSONObject(it).getString("openid") })
    }

    @Test
    fun bindWeChatFromMainThenItsLoginReachesMain() {
        val phone = "13900000601"
        val main = AppRun.login(phone)
        installWeChat()
        AppRun.tap(main, R.id.mMyLayoutBtn)
        val label = main.findViewById<TextView>(R.id.bdWXTv)
        // Waits until the label shows the unbound text before binding.
        assertTrue(AppRun.waitUntil { label.text == "绑定微信" })
        AppRun.tap(main, R.id.bundWXBtn)
        // Pops the auth request; its content is not checked here.
        sent()
        // Kept so the login below can reply with the same code.
        val code = "bind-" + System.nanoTime()
        reply(SendAuth.Resp().apply { this.code = code }, WXEntryActivity::class.java)
        assertTrue(AppRun.waitUntil { label.text == "已绑定微信" })
        assertTrue(AppRun.server.user(phone).has("openid"))

        // The same WeChat user now signs in on the login screen: the phone is bound, so Main opens.
        ShareUtils.putString("token", "")
        val login = AppRun.launch()
        AppRun.tap(login, R.id.bgs)
        AppRun.tap(login, R.id.wxLoginBtn)
        sent()
        reply(SendAuth.Resp().apply { this.code = code }, WXEntryActivity::class.java)
        // The phone is already bound, so login goes straight to Main and stores that user's
        // card_id.
        assertEquals(MainActivity::class.java, AppRun.next().javaClass)
        assertEquals(AppRun.server.user(phone)["card_id"].asString, ShareUtils.getString("card_id"))
    }

    @Test
    fun newsAndCardSharesHandWeChatThePage() {
        val main = AppRun.login("13900000602")
        installWeChat()
        val news = main.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Waits for the news list to load before tapping its first row.
        assertTrue(AppRun.waitUntil { news.childCount > 0 })
        news.getChildAt(0).performClick()
        val info = AppRun.next()
        assertTrue(AppRun.waitUntil { info.findViewById<TextView>(R.id.nameTv).text == "春季集卡活动开启" })
        AppRun.tap(info, R.id.shareLayout)
        checkShare(sent(), SendMessageToWX.Req.WXSceneSession, "春季集卡活动开启", "/home/index/newInfo?id=1")

        val cards = main.findViewById<RecyclerView>(R.id.mCardRecyclerView)
        assertTrue(AppRun.waitUntil { cards.childCount > 0 })
        cards.getChildAt(0).performClick()
        val card = AppRun.next()
        // fxBtn is found once the card screen has loaded.
        assertTrue(AppRun.waitUntil { card.findViewById<View>(R.id.fxBtn) != null })
        // wxShare goes to the chat session and pyqShare to the timeline; both share the same card
        // page.
        for ((button, scene) in listOf(R.id.wxShare to SendMessageToWX.Req.WXSceneSession, R.id.pyqShare to SendMessageToWX.Req.WXSceneTimeline)) {
            // The share dialog is opened again for each scene.
            AppRun.tap(card, R.id.fxBtn)
            AppRun.dialog()!!.findViewById<View>(button).performClick()
            checkShare(sent(), scene, "青龙", "/home/index/cardLllu?id=1")
        }
    }

    @Test
    fun wechatPayHandsThePayReqAndShowsResults() {
        AppRun.login("13900000603")
        installWeChat()
        // Each pay entry point starts WeChat with a PayReq once the server's answer arrives;
        // waitUntil waits for that start.
        WaChatPayController.beginWXPay(null, "PAY" + System.nanoTime())
        assertTrue(AppRun.waitUntil { !AppRun.startedNothing() })
        val pay = PayReq().apply { fromBundle(sent()) }
        assertEquals("1900000109", pay.partnerId)
        assertEquals("Sign=WXPay", pay.packageValue)
        // prepayId must start with wx and sign must be 32 characters.
        assertTrue(pay.prepayId.startsWith("wx") && pay.sign.length == 32)
        WaChatPayController.beginWXPayJf(null, "JF" + System.nanoTime())
        assertTrue(AppRun.waitUntil { !AppRun.startedNothing() })
        // The second pay path gets a different prepayId and passes the SDK's own checkArgs.
        assertTrue(PayReq().apply { fromBundle(sent()) }.let { it.prepayId != pay.prepayId && it.checkArgs() })

        // Each reply finishes WXPayEntryActivity; errCode -1, -2 and 0 give the failure, cancel
        // and success toasts.
        assertTrue(reply(PayResp().apply { errCode = -1 }, WXPayEntryActivity::class.java).isFinishing)
        assertEquals("支付失败", AppRun.toast())
        reply(PayResp().apply { errCode = -2 }, WXPayEntryActivity::class.java)
        assertEquals("支付取消", AppRun.toast())
        var paid = false
        // Registered just before the success reply, so it catches that reply's wxpayok broadcast.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { paid = true }
        }, IntentFilter("wxpayok"))
        reply(PayResp().apply { errCode = 0 }, WXPayEntryActivity::class.java)
        assertEquals("支付成功", AppRun.toast())
        assertTrue(paid)
    }

    private fun checkShare(extras: Bundle, scene: Int, title: String, page: String) {
        // Rebuilds the SDK request from the extras the app sent.
        val req = SendMessageToWX.Req(extras)
        assertEquals(scene, req.scene)
        assertEquals(title, req.message.title)
        assertTrue((req.message.mediaObject as WXWebpageObject).webpageUrl.endsWith(page))
        // The thumbnail must be present and no larger than 32 KB.
        assertTrue(req.message.thumbData.size in 1..32 * 1024)
    }

    /**
     * A WeChat app the SDK accepts. WaChatController keeps the API made with an earlier test's Application: that does
     * not matter here, as Robolectric keeps installed packages and started activities in state all contexts share.
     */
    private fun installWeChat() {
        // Reads the signature the SDK checks the WeChat package against, so the installed package
        // passes that check.
        val sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(sig))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "x") }
            }
        })
        // Clears started activities so the next sent() sees the app's request to WeChat first.
        AppRun.clearStarted()
    }

    /** The extras of the request the app handed to WeChat. */
    private fun sent(): Bundle {
        // Pops the next started intent, which must target the com.tencent.mm package.
        val i = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", i.component?.packageName)
        return i.extras!!
    }

    /** WeChat's reply, as the WeChat app sends it to the app's wxapi screen. */
    private fun reply(resp: BaseResp, to: Class<out Activity>): Activity {
        // Content, SDK version and package go into the checksum the SDK recomputes, so they must
        // match the extras set below.
        val c = "reply"
        val ver = com.tencent.mm.opensdk.constants.Build.SDK_INT
        val pkg = "com.tencent.mm"
        // Calls the SDK's checksum method by reflection with content, version and package, the
        // same inputs carried in the extras.
        val sum = Class.forName("com.tencent.mm.opensdk.channel.a.a")
            .getMethod("a", String::class.java, Int::class.javaPrimitiveType, String::class.java).invoke(null, c, ver, pkg)
        // The extras are the response bundle plus the SDK's message header fields.
        val i = Intent(app, to).putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", c)
            .putExtra("_mmessage_sdkVersion", ver).putExtra("_mmessage_appPackage", pkg)
            .putExtra("_mmessage_checksum", sum as ByteArray)
        // setup runs the entry activity through its lifecycle, where it handles the reply; it is
        // returned so callers can check isFinishing.
        return Robolectric.buildActivity(to, i).setup().get()
    }
}
