/*
 * Walks the card screens: the all-zones dialog leads to a zone's list, which is searched, and a
 * card opened from it is stepped with sygBtn and xiaBtn. At either end of the zone, a toast is
 * shown and the shown card stays.
 */
package com.galraRex.kamengApp.jobs

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.galraRex.kamengApp.AppRun
import com.galraRex.kamengApp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardsTest {
    @Test
    fun allZonesThenCardListSearchAndDetailWithPreviousNext() {
        val main = AppRun.login("13900080011")
        AppRun.tap(main, R.id.qbBtn)
        // The dialog is taken only once it is showing both zones.
        assertTrue(AppRun.waitUntil { AppRun.dialog()?.let { it.isShowing && ScreenKit.shows(it, "经典专区", "限定专区") } == true })
        ScreenKit.click(AppRun.dialog()!!.window!!.decorView, "经典专区")
        val list = AppRun.next()
        assertTrue(AppRun.waitUntil { ScreenKit.shows(list, "青龙", "C0001", "白虎", "C0002", "朱雀", "C0003") })
        AppRun.type(list, R.id.searchEt, "白")
        // The search is submitted through the editor action, as a keyboard search key would do.
        list.findViewById<EditText>(R.id.searchEt).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppRun.waitUntil { ScreenKit.shows(list, "白虎") && !ScreenKit.shows(list, "青龙") })

        ScreenKit.click(list, "白虎")
        val card = AppRun.next()
        assertTrue(AppRun.waitUntil { ScreenKit.shows(card, "白虎", "普通", "西方守护 | 第一弹", "2024-01-01", "概率：10%") })
        AppRun.tap(card, R.id.sygBtn)
        assertTrue(AppRun.waitUntil { ScreenKit.shows(card, "青龙", "东方守护 | 第一弹") })
        AppRun.tap(card, R.id.sygBtn)
        // From the first card, sygBtn only shows this toast.
        assertEquals("这是第一个卡牌", AppRun.toast())
        AppRun.tap(card, R.id.xiaBtn)
        assertTrue(AppRun.waitUntil { ScreenKit.shows(card, "白虎") })
        AppRun.tap(card, R.id.xiaBtn)
        assertTrue(AppRun.waitUntil { ScreenKit.shows(card, "朱雀", "概率：2%") })
        AppRun.tap(card, R.id.xiaBtn)
        assertEquals("这是最后一个卡牌", AppRun.toast())
    }

    /** The only card of a zone (玄武, opened from the home grid) is both the first and the last. */
    @Test
    fun aZonesOnlyCardIsFirstAndLast() {
        val main = AppRun.login("13900080012")
        assertTrue(AppRun.waitUntil { ScreenKit.shows(main, "青龙") }) // the zones have come
        // number2Iv swaps the home grid to the zone that holds 玄武, and 青龙 leaves the grid.
        AppRun.tap(main, R.id.number2Iv)
        assertTrue(AppRun.waitUntil { ScreenKit.shows(main, "玄武") && !ScreenKit.shows(main, "青龙") })
        ScreenKit.click(main, "玄武")
        val card = AppRun.next()
        assertTrue(AppRun.waitUntil { ScreenKit.shows(card, "玄武", "北方守护 | 限定弹") })
        AppRun.tap(card, R.id.xiaBtn)
        assertEquals("这是最后一个卡牌", AppRun.toast())
        AppRun.tap(card, R.id.sygBtn)
        assertEquals("这是第一个卡牌", AppRun.toast())
    }
}
