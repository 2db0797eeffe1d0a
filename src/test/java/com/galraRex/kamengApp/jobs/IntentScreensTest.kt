/*
 * Logs in and then opens screens the app registers but never starts itself, by building their
 * intents through AppRun.open. It checks what each screen shows and where its buttons lead.
 * MandateActivity is checked against the server's user record for balance, spend, default address
 * and discount. CardActivity is checked against zone 1's cards, its pager and the indicator
 * titles. The last two screens are checked only for opening and going back.
 */
package com.galraRex.kamengApp.jobs

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.example.basesupport.utils.ShareUtils
import com.galraRex.kamengApp.AppRun
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.ui.BillActivity
import com.galraRex.kamengApp.ui.CancelActivity
import com.galraRex.kamengApp.ui.CardActivity
import com.galraRex.kamengApp.ui.ChangePhonesActivity
import com.galraRex.kamengApp.ui.MandateActivity
import com.galraRex.kamengApp.ui.TakeDeliveryActivity
import com.galraRex.kamengApp.ui.TheActiveActivity
import com.galrarex.lib_base.widget.ScaleTransitionPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.galrarex.lib_base.R as BaseR

/** The registered screens nothing in the app starts, opened by intent after login. */
@RunWith(RobolectricTestRunner::class)
class IntentScreensTest {
    /**
     * A getter, so each use reads the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun mandateShowsBalanceAndDefaultAddressAndOpensItsThreeScreens() {
        AppRun.login(AGENT)
        val m = AppRun.open(MandateActivity::class.java)
        val me = AppRun.server.user(AGENT)
        // setScale(2) with no rounding mode throws if the value has more than two decimals; e.g.
        // 12.5 becomes 12.50, the form the screen shows.
        val amount = me["balance"].asBigDecimal.setScale(2).toPlainString()
        val spend = me["spend"].asBigDecimal.setScale(2).toPlainString()
        // The default address is the one whose is_default is 1; first throws if the user has none.
        val all = me["addresses"].asJsonArray.map { it.asJsonObject }.first { it["is_default"].asInt == 1 }
        val region = "北京市北京市朝阳区"
        assertTrue(all["all_address"].asString.startsWith(region))
        assertTrue(AppRun.waitUntil { AppRun.texts(m).containsAll(listOf(amount, spend, region)) })
        // Clears earlier starts so each of the three taps below pops exactly its own intent.
        AppRun.clearStarted()
        val opened = listOf(R.id.hxBtn, R.id.zhangdanBtn, R.id.thBtn).map {
            AppRun.tap(m, it)
            // Each tap is followed by reading the next started intent, so the list keeps tap
            // order.
            shadowOf(app).nextStartedActivity
        }
        assertEquals(listOf(CancelActivity::class.java, BillActivity::class.java, TakeDeliveryActivity::class.java).map { it.name },
            opened.map { it.component!!.className })
        // The third screen gets the user's discount as the zk string extra, in plain notation.
        assertEquals(me["discount"].asBigDecimal.toPlainString(), opened[2].getStringExtra("zk"))
    }

    @Test
    fun cardPagerIsBuiltFromTheChainAndItsArrowsMoveIt() {
        AppRun.login("13610100001")
        val c = AppRun.open(CardActivity::class.java, Intent(app, CardActivity::class.java).putExtra("id", "2"))
        val vp = c.findViewById<ViewPager>(R.id.simpleVp)
        // The adapter is set only after the server's answer arrives; idling then lets the current
        // item and titles settle.
        assertTrue(AppRun.waitUntil { vp.adapter != null })
        AppRun.idle()
        // zone 1 holds cards 1, 2, 3; card 2 opens in the middle
        assertEquals(listOf("1", "2", "3"), c.dataList.map { it.id })
        assertEquals(3, vp.adapter!!.count)
        assertEquals(1, vp.currentItem)
        assertTrue(AppRun.texts(c).contains("白虎"))
        // loadViewPager's titles follow the pager (one title fewer than pages: the last page has none)
        val titles = ScreenKit.all(c.findViewById(R.id.simpleIndicator)).filterIsInstance<ScaleTransitionPagerTitleView>()
        val selected = ContextCompat.getColor(c, BaseR.color.T_shop222)
        // One flag per title, true where the title shows the selected colour.
        fun shownSelected() = titles.map { it.currentTextColor == selected }
        // With card 2 at index 1, the second title is the selected one.
        assertEquals(listOf(false, true), shownSelected())
        val moves = listOf(R.id.xiaBtn, R.id.xiaBtn, R.id.sygBtn, R.id.sygBtn, R.id.sygBtn).map {
            AppRun.tap(c, it)
            vp.currentItem
        }
        // xiaBtn moves forward and stops at the last index, sygBtn moves back and stops at 0:
        // 1→2→2→1→0→0.
        assertEquals(listOf(2, 2, 1, 0, 0), moves)
        // At index 0 the first title is selected.
        assertEquals(listOf(true, false), shownSelected())
        AppRun.tap(c, R.id.back_layout)
        assertTrue(c.isFinishing)
    }

    @Test
    fun theActiveAndChangePhonesOpenAndGoBack() {
        AppRun.login("13610100002")
        val active = AppRun.open(TheActiveActivity::class.java)
        assertEquals(Lifecycle.State.RESUMED, active.lifecycle.currentState)
        assertTrue(AppRun.texts(active).contains("活动"))
        AppRun.tap(active, R.id.backLayout)
        assertTrue(active.isFinishing)
        val phones = AppRun.open(ChangePhonesActivity::class.java)
        assertTrue(AppRun.texts(phones).contains("更换手机号"))
        // Back goes through the dispatcher, as a system back would, not through a view tap.
        phones.onBackPressedDispatcher.onBackPressed()
        assertTrue(phones.isFinishing)
    }
}
