package com.galraRex.kamengApp.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.ViewGroup
import androidx.core.os.bundleOf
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
}
