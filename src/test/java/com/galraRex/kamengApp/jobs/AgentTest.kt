/*
 * Holds the package helpers that the job tests share, and the agent tests that use them. Tests act
 * only through taps and typing on AppRun's screens, then compare what the views show with the JSON
 * records of AppRun.server, so each check ties what is displayed to what was stored. Most helpers
 * end by waiting or idling the main looper, so the next assertion sees finished work. Screens are
 * taken with AppRun.next() in the order they were started, and panel must come before any
 * agent-only button such as thBtn.
 */
package com.galraRex.kamengApp.jobs

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.basesupport.utils.ShareUtils
import com.galraRex.kamengApp.AppRun
import com.galraRex.kamengApp.MainActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.fragment.CancelFragment
import com.galraRex.kamengApp.ui.CancelActivity
import com.galraRex.kamengApp.ui.TakeDeliveryActivity
import com.galraRex.kamengApp.ui.TakeDeliveryConfirmActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.math.BigDecimal
import java.time.Duration
import com.galrarex.lib_base.R as BaseR

/**
 * The account the agent tests log in with; its addresses, balance, bills and orders are read back
 * from AppRun.server.
 */
const val AGENT = "13800000001"

/**
 * AppRun.login, then the clock moves on so Main's single-click buttons take their first tap
 * (Robolectric's clock starts near 0, inside their debounce).
 */
internal fun login(phone: String): Activity = AppRun.login(phone).also { ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) }

/** Taps the agent card and waits for the agent panel and its balance, whose discount 提货 passes on. */
internal fun panel(main: Activity): Activity {
    AppRun.tap(main, R.id.kaActivity)
    // Both conditions are needed: the panel layout must be visible, and zkStr must be non-empty so
    // the discount is there to pass on.
    assertTrue(AppRun.waitUntil {
        main.findViewById<View>(R.id.sqsLayout).visibility == View.VISIBLE && (main as MainActivity).zkStr.isNotEmpty()
    })
    return main
}

/**
 * The view must exist and be a TextView; otherwise the call throws.
 */
internal fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

/** The first shown text view under [v] holding [text]. */
internal fun find(v: View, text: String): View? = when {
    // A hidden view is skipped together with everything below it, so text inside a GONE layout
    // never matches.
    v.visibility != View.VISIBLE -> null
    // This is a substring match, so "赵六" also finds "赵六    13900000006".
    v is TextView -> v.takeIf { v.text.contains(text) }
    // Depth first, so the first hit in child order wins.
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
    else -> null
}

/** The row of list [rv] showing [text], once the list shows it; the list is scrolled row by row to find it. */
internal fun row(rv: RecyclerView, text: String): View {
    var at = 0
    // Each failed poll scrolls one position further and wraps by the item count; with 3 items the
    // positions run 0, 1, 2, 0. maxOf keeps the modulus at 1 or more when the list is empty.
    AppRun.waitUntil { find(rv, text) != null || false.also { rv.scrollToPosition(at++ % maxOf(rv.adapter!!.itemCount, 1)) } }
    // Returns the row, which is a direct child of the list, so tapIn can look up button ids inside
    // it. If the text never appeared, first throws here.
    return (0 until rv.childCount).map { rv.getChildAt(it) }.first { find(it, text) != null }
}

internal fun tapIn(v: View, id: Int) {
    // Idling after the click lets posted work and callbacks run before the caller asserts.
    v.findViewById<View>(id).performClick()
    AppRun.idle()
}

internal fun rv(a: Activity, id: Int): RecyclerView = a.findViewById(id)

/** Panel -> 我要提货 -> one 矿泉水 -> 去提货: the order confirmation screen, its default address loaded. */
internal fun confirmScreen(main: Activity): Activity {
    AppRun.tap(main, R.id.thBtn)
    val goods = AppRun.next()
    // One item is needed, because with no goods qrBtn only shows 请选择商品.
    tapIn(row(rv(goods, R.id.mRecyclerView), "矿泉水"), BaseR.id.btnIncrease)
    AppRun.tap(goods, R.id.qrBtn)
    val confirm = AppRun.next()
    // tv1 is filled only once the address request has answered.
    AppRun.waitUntil { text(confirm, R.id.tv1).isNotEmpty() }
    return confirm
}

/** Taps the region field until the area list has come, turns the wheels with [turn] and confirms. */
internal fun pickRegion(add: Activity, turn: (List<NumberPicker>) -> Unit) {
    val before = AppRun.dialog()
    // The tap is repeated inside each poll, because the dialog only counts as shown once a new
    // dialog object has replaced the one remembered before.
    assertTrue(AppRun.waitUntil { AppRun.tap(add, R.id.et_address); AppRun.dialog() !== before })
    val dialog = AppRun.dialog() as AlertDialog
    // Every NumberPicker in the dialog is passed in view order; AddressTest treats index 2 as the
    // county wheel.
    turn(ScreenKit.all(dialog.window!!.decorView).filterIsInstance<NumberPicker>())
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    AppRun.idle()
}

/**
 * The !! throws if the server has no such user.
 */
internal fun addresses(phone: String) = AppRun.server.user(phone)!!.getAsJsonArray("addresses").map { it as JsonObject }

/**
 * The highest id is taken as the newest order; maxBy throws when the user has no orders.
 */
internal fun newestOrder(phone: String) = AppRun.server.orders(phone).map { it as JsonObject }.maxBy { it["id"].asInt }

@RunWith(RobolectricTestRunner::class)
class AgentTest {
    /** The card tap shows the agent panel with the stand-in's figures; the discount goes on to take delivery. */
    @Test
    fun agentPanel() {
        val main = panel(login(AGENT))
        val me = AppRun.server.user(AGENT)!!
        // compareTo ignores scale, so "5000.0" on screen equals 5000.00 stored.
        assertEquals(0, BigDecimal(text(main, R.id.yeTv)).compareTo(me["balance"].asBigDecimal))
        assertEquals(0, BigDecimal(text(main, R.id.hxTv)).compareTo(me["spend"].asBigDecimal))
        AppRun.tap(main, R.id.thBtn)
        assertEquals("8.0折", text(AppRun.next(), R.id.zkTv)) // seed discount 0.8
    }

    /** A non-agent's card tap: no panel, no screen. */
    @Test
    fun nonAgentTapChangesNothing() {
        val main = login("13800000002") as MainActivity
        AppRun.tap(main, R.id.kaActivity)
        // The wait is for the agent check to answer, so the assertions below judge the reply
        // rather than a state from before it.
        assertTrue(AppRun.waitUntil { main.mViewModel.mIsAgentLiveData.value != null })
        assertFalse(main.mViewModel.mIsAgentLiveData.value!!.isIs_agent)
        assertEquals(View.GONE, main.findViewById<View>(R.id.sqsLayout).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.mainSyLayout).visibility)
        assertTrue(AppRun.startedNothing())
    }

    /** Goods by category with capped steppers, the discounted total, then the order on the default address. */
    @Test
    fun takeDelivery() {
        val main = panel(login(AGENT))
        AppRun.tap(main, R.id.thBtn)
        val goods = AppRun.next() as TakeDeliveryActivity
        val list = rv(goods, R.id.mRecyclerView)
        repeat(2) { tapIn(row(list, "矿泉水"), BaseR.id.btnIncrease) }
        // 2 × 36.00 = 72.00, and 72.00 × 0.8 = 57.60.
        assertEquals("¥57.60", goods.mViewBinding.priceTv.text.toString())
        // Switches the goods list to the 粮油 category; the 矿泉水 count is kept, as numberTv shows
        // below.
        row(rv(goods, R.id.nameRecyclerView), "粮油").performClick()
        repeat(3) { tapIn(row(list, "花生油"), BaseR.id.btnIncrease) } // stock 2
        assertEquals("2", (row(list, "花生油").findViewById<TextView>(BaseR.id.etAmount)).text.toString())
        // numberTv counts items across categories: 2 + 2.
        assertEquals("4", text(goods, R.id.numberTv))
        assertEquals("¥264.00", goods.mViewBinding.priceTv.text.toString()) // (2*36.00 + 2*129.00) * 0.8
        AppRun.tap(goods, R.id.qrBtn)
        val confirm = AppRun.next() as TakeDeliveryConfirmActivity
        val home = addresses(AGENT).first { it["is_default"].asInt == 1 }
        assertTrue(AppRun.waitUntil { text(confirm, R.id.tv1) == home["all_address"].asString })
        assertEquals(listOf("4", "8.0折", "¥264.00"), confirm.mViewBinding.run { listOf(numberTv, zkTv, priceTv) }.map { it.text.toString() })
        AppRun.tap(confirm, R.id.qrBtn)
        // Placing the order closes both the confirm screen and the goods screen.
        assertTrue(AppRun.waitUntil { confirm.isFinishing && goods.isFinishing })
        assertEquals("下单成功", AppRun.toast())
        val order = newestOrder(AGENT)
        assertEquals(home["all_address"], order["all_address"])
        assertEquals("264.00", order["price"].asString)
        // The goods come back in the order they were added.
        assertEquals(listOf("矿泉水" to 2, "花生油" to 2), order["goods"].asJsonArray.map {
            it.asJsonObject["good_name"].asString to it.asJsonObject["count"].asInt })
    }

    /** No goods, no address; a goods set back to 0 must not block the others; then an address added from the order. */
    @Test
    fun orderChecks() {
        val main = login(AGENT)
        AppRun.tap(main, R.id.mMyLayoutBtn)
        AppRun.tap(main, R.id.addressManagerBtn)
        val book = AppRun.next()
        val rows = rv(book, R.id.addressListRc)
        // Rows must be bound before findViewHolderForAdapterPosition(0) can return a holder.
        AppRun.waitUntil { rows.childCount > 0 }
        while (addresses(AGENT).isNotEmpty()) {
            val n = addresses(AGENT).size
            tapIn(rows.findViewHolderForAdapterPosition(0)!!.itemView, R.id.deleteBtn)
            // Each pass waits for the server's count to fall, so the next tap hits the list after
            // it has reloaded.
            AppRun.waitUntil { addresses(AGENT).size < n }
        }
        AppRun.tap(panel(main), R.id.thBtn)
        val goods = AppRun.next()
        AppRun.waitUntil { rv(goods, R.id.mRecyclerView).childCount > 0 }
        AppRun.tap(goods, R.id.qrBtn)
        assertEquals("请选择商品", AppRun.toast())
        assertTrue(AppRun.startedNothing())
        val list = rv(goods, R.id.mRecyclerView)
        tapIn(row(list, "矿泉水"), BaseR.id.btnIncrease)
        tapIn(row(list, "绿茶"), BaseR.id.btnIncrease)
        // 绿茶 goes back to 0 and must be left out, so the order carries only the one 矿泉水.
        tapIn(row(list, "绿茶"), BaseR.id.btnDecrease)
        AppRun.tap(goods, R.id.qrBtn)
        val confirm = AppRun.next()
        assertEquals("1", text(confirm, R.id.numberTv))
        assertTrue(AppRun.waitUntil { text(confirm, R.id.tv1) == "暂无默认地址，请前往添加地址" })
        // The count taken before the tap shows that the refused confirm sent no order.
        val orders = AppRun.server.orders(AGENT).size()
        AppRun.tap(confirm, R.id.qrBtn)
        assertEquals("请先选择地址", AppRun.toast())
        assertEquals(orders, AppRun.server.orders(AGENT).size())
        // The agent adds the seed address back from the order screen and picks it.
        AppRun.tap(confirm, R.id.toAddressBtns)
        val pick = AppRun.next()
        AppRun.tap(pick, R.id.addAddressBtn)
        val add = AppRun.next()
        AppRun.type(add, R.id.et_name, "张三")
        AppRun.type(add, R.id.et_phone, AGENT)
        // With the wheels untouched the region is 北京市北京市朝阳区, as the check on tv1 shows.
        pickRegion(add) { }
        AppRun.type(add, R.id.et_address_infor, "建国路1号")
        AppRun.tap(add, R.id.addressBtn)
        row(rv(pick, R.id.addressListRc), "建国路1号").performClick()
        AppRun.idle()
        assertEquals("北京市北京市朝阳区建国路1号", text(confirm, R.id.tv1))
        // The only address, added while none existed, is stored as the default.
        assertEquals(1, addresses(AGENT).count { it["is_default"].asInt == 1 })
    }

    /** The order shows under 已提交, once shipped under 已发货 with its tracking number, and after receipt under 已交付. */
    @Test
    fun redemptionOrders() {
        val main = panel(login(AGENT))
        val confirm = confirmScreen(main)
        AppRun.tap(confirm, R.id.qrBtn)
        assertTrue(AppRun.waitUntil { confirm.isFinishing })
        val order = newestOrder(AGENT)
        // Rows show the order number behind this prefix, and find matches substrings.
        val on = "订单编号：" + order["on"].asString
        AppRun.tap(main, R.id.hxBtn)
        val tabs = AppRun.next() as CancelActivity
        fun pages() = tabs.supportFragmentManager.fragments.filterIsInstance<CancelFragment>()
        // The pages are told apart by CancelFragment's tag: 1 for 已提交, 2 for 已发货, 3 for 已交付.
        fun page(tag: Int) = pages().first { it.tag == tag }.requireView()
        // A page reloads on its tab's tap only once its first list has arrived (CancelFragment.isFist).
        fun firstListArrived(tag: Int) = AppRun.waitUntil { pages().any { it.tag == tag && !it.isFist } }
        row(page(1).findViewById(R.id.recyclerView), on)
        assertTrue(firstListArrived(2))
        // ship marks the order as sent and returns its tracking number.
        val tn = AppRun.server.ship(order["id"].asInt)
        find(tabs.findViewById(R.id.boutique_class_tab_layout), "已发货")!!.performClick()
        val shipped = row(page(2).findViewById(R.id.recyclerView), on)
        assertTrue(AppRun.texts(shipped).contains("快递编号：$tn"))
        // fzBtn copies the tracking number, which the clipboard check below reads back.
        tapIn(shipped, R.id.fzBtn)
        val clip = tabs.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(tn, clip.primaryClip!!.getItemAt(0).text.toString())
        // Page 3 must have loaded once, so that tapping its tab after the receipt reloads it.
        assertTrue(firstListArrived(3))
        tapIn(shipped, R.id.qrshBtn)
        // After the receipt the order leaves the 已发货 page.
        assertTrue(AppRun.waitUntil { AppRun.toast() == "确认收货成功" && find(page(2), on) == null })
        assertEquals(3, newestOrder(AGENT)["status"].asInt)
        find(tabs.findViewById(R.id.boutique_class_tab_layout), "已交付")!!.performClick()
        row(page(3).findViewById(R.id.recyclerView), on)
    }

    /** The bills list shows the agent's entries. */
    @Test
    fun bills() {
        val main = panel(login(AGENT))
        AppRun.tap(main, R.id.zhangdanBtn)
        val bills = AppRun.next()
        val expected = AppRun.server.user(AGENT)!!.getAsJsonArray("bills").map { it as JsonObject }
        val list = rv(bills, R.id.recyclerView)
        // The whole list has arrived once its count matches the server's.
        assertTrue(AppRun.waitUntil { list.adapter!!.itemCount == expected.size })
        // The newest entry heads the list and the seed's top-up is among the entries.
        assertTrue(AppRun.texts(list).containsAll(listOf(expected[0]["desc"].asString, expected[0]["amount"].asString)))
        assertTrue(expected.any { it["desc"].asString == "账户充值" && it["amount"].asString == "+5000.00" })
    }
}
