package com.galraRex.kamengApp.jobs

import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.viewpager.widget.ViewPager
import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.AppRun
import com.galraRex.kamengApp.MainActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.GoodsListBeans
import com.galraRex.kamengApp.ui.*
import com.galraRex.kamengApp.wxapi.WXEntryActivity
import com.galraRex.kamengApp.wxapi.WXPayEntryActivity
import com.youth.banner.Banner
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Every screen opens; and the library rules the screens rest on, through those screens. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun everyManifestScreenOpensWithItsCallersExtras() {
        AppRun.login("13610100021")
        val goods = GoodsListBeans.GetHasManyGoodsBean().apply { id = 1; name = "矿泉水"; price = "36.00"; inventory = 100; buyNum = 2 }
        val address = AppRun.server.user("13800000001")["addresses"].asJsonArray[0].toString()
        val table = listOf(
            SplashActivity::class.java to bundleOf(), MainActivity::class.java to bundleOf(),
            AddAddressActivity::class.java to bundleOf("addressData" to address, "tagEdit" to 9),
            AddressListActivity::class.java to bundleOf("simpleTag" to 1), AgreementActivity::class.java to bundleOf(),
            AgreementInforActivity::class.java to bundleOf("id" to "47", "title" to "用户协议"),
            BillActivity::class.java to bundleOf(), BindPhoneActivity::class.java to bundleOf(),
            BulletinActivity::class.java to bundleOf("type" to 1), CancelActivity::class.java to bundleOf(),
            CardActivity::class.java to bundleOf("id" to "1"), CardActivity2::class.java to bundleOf("id" to "1"),
            CardShowListActivity::class.java to bundleOf("id" to "1"), ChangePhoneActivity::class.java to bundleOf(),
            ChangePhonesActivity::class.java to bundleOf(), CustomerServiceActivity::class.java to bundleOf(),
            DownloadActivity::class.java to bundleOf(), EmptyActivity::class.java to bundleOf("tag" to 99),
            InformationActivity::class.java to bundleOf("id" to "1", "type" to 0), LoginActivity::class.java to bundleOf(),
            MandateActivity::class.java to bundleOf(), MyMessageActivity::class.java to bundleOf(),
            SHJActivity::class.java to bundleOf("type" to 2), SearchEtActivity::class.java to bundleOf(),
            TakeDeliveryActivity::class.java to bundleOf("zk" to "0.8"),
            TakeDeliveryConfirmActivity::class.java to bundleOf("number" to 2, "zk" to "0.8", "price" to "57.6",
                "realUpLoadShop" to linkedMapOf(1 to 2), "items" to arrayListOf(goods)),
            TheActiveActivity::class.java to bundleOf(), VerifyCodeActivity::class.java to bundleOf(),
            WXEntryActivity::class.java to bundleOf(), WXPayEntryActivity::class.java to bundleOf())
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities.map { it.name }
        assertEquals(declared.sorted(), table.map { it.first.name }.sorted())
        val failed = mutableListOf<String>()
        val opened = table.mapNotNull { (cls, extras) ->
            runCatching { Robolectric.buildActivity(cls, Intent(app, cls).putExtras(extras)).setup().get() as Activity }
                .onFailure { failed += "${cls.simpleName}: $it" }.getOrNull()
                ?.also { a ->
                    val stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(a)
                    val content = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                    if (stage != Stage.RESUMED) failed += "${cls.simpleName}: $stage"
                    if (a is BaseMVVMActivity<*, *> && a.mViewBinding.root !== content) failed += "${cls.simpleName}: binding"
                }
        }
        AppRun.waitUntil(3000) { false } // their first answers arrive and are bound
        assertEquals(listOf<String>(), failed)
        assertEquals(table.size, opened.size)
    }

    @Test
    fun mainsBannerTurnsToTheNextPageAfterItsDelay() {
        val m = AppRun.login("13610100022")
        val banner = m.findViewById<Banner>(R.id.banner)
        val pages = banner.getChildAt(0) as ViewPager
        assertTrue(AppRun.waitUntil { pages.adapter?.count == 2 })
        val seen = listOf(4900L, 200L, 5000L).map { idleFor(it); banner.currentItem }
        assertEquals(listOf(0, 1, 0), seen)
    }

    @Test
    fun permissionAnswersReachMainsRequest() {
        val m = AppRun.login("13610100023")
        AppRun.tap(m, R.id.lxkfBtn)
        val d = AppRun.dialog()!!
        AppRun.clearStarted()
        d.findViewById<View>(R.id.okBtn).performClick()
        AppRun.idle()
        val media = arrayOf(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO)
        val req = shadowOf(m).lastRequestedPermission
        assertEquals(media.toList(), req.requestedPermissions.toList())
        m.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        AppRun.idle()
        assertEquals("拒绝权限将无法提交图片", AppRun.toast())
        // Robolectric records the request to Android as a started screen; nothing else was started
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity.action)
        assertTrue(AppRun.startedNothing() && d.isShowing)
        shadowOf(app).grantPermissions(*media)
        d.findViewById<View>(R.id.okBtn).performClick()
        AppRun.idle()
        assertEquals(CustomerServiceActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(d.isShowing)
    }

    @Test
    fun agreementTextIsWrappedForTheWebView() {
        AppRun.login("13610100024")
        val a = AppRun.open(AgreementInforActivity::class.java,
            Intent(app, AgreementInforActivity::class.java).putExtra("id", "47").putExtra("title", "用户协议"))
        val web = shadowOf(a.findViewById<WebView>(R.id.webView))
        assertTrue(AppRun.waitUntil { web.lastLoadData != null })
        val html = web.lastLoadData.data
        assertTrue(html, html.startsWith("<!DOCTYPE html>") && html.contains("width=device-width")
            && html.contains("<body><p>欢迎使用本服务。注册或登录即表示您同意本协议。</p></body>"))
    }

    @Test
    fun cardListAddsClearsAndOpensTheTappedCard() {
        AppRun.login("13610100025")
        val s = AppRun.open(CardShowListActivity::class.java, Intent(app, CardShowListActivity::class.java).putExtra("id", "1"))
        val rv = s.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(AppRun.waitUntil { rv.adapter!!.itemCount == 3 })
        AppRun.type(s, R.id.searchEt, "白虎")
        s.findViewById<EditText>(R.id.searchEt).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppRun.waitUntil { rv.adapter!!.itemCount == 1 })
        idleFor(100)
        assertEquals(listOf("白虎"), AppRun.texts(rv).filter { it in listOf("青龙", "白虎", "朱雀") })
        AppRun.clearStarted()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(CardActivity2::class.java.name to "2", next.component!!.className to next.getStringExtra("id"))
    }
}
