/*
 * Drives the address book from the 我的 tab under Robolectric and checks every outcome twice: on
 * screen, and in the addresses AppRun.server holds for the user. The tests use the package helpers
 * declared beside AgentTest, such as login, row, pickRegion, addresses and confirmScreen. Screens
 * must be taken in the order they were started, because each AppRun.next() returns the screen the
 * last tap opened. Server records are checked through saved(), which flattens a record into one
 * string, so a single assertion covers the region ids and the full address.
 */
package com.galraRex.kamengApp.jobs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.galraRex.kamengApp.AppRun
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.ui.AddAddressActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressTest {
    /** The agent's saved address of this name as "province/city/county all_address" (null if none). */
    private fun saved(name: String) = addresses(AGENT).firstOrNull { it["name"].asString == name }
        ?.let { "${it["province_id"]}/${it["city_id"]}/${it["county_id"]} ${it["all_address"].asString}" }

    /** Add by the region picker and by a pasted address, edit, make default, delete, pick one for an order. */
    @Test
    fun addressBook() {
        val main = login(AGENT)
        AppRun.tap(main, R.id.mMyLayoutBtn)
        AppRun.tap(main, R.id.addressManagerBtn)
        // The book screen stays open beneath the add and edit screens, so this one list is checked
        // again after each save.
        val book = AppRun.next()
        val list = rv(book, R.id.addressListRc)
        AppRun.tap(book, R.id.addBtn)
        val add = AppRun.next()
        AppRun.type(add, R.id.et_name, "王五")
        AppRun.type(add, R.id.et_phone, "13900000005")
        // Only the third wheel moves, to index 1, and the first two keep their first entries.
        pickRegion(add) { it[2].value = 1 } // 北京市 / 北京市 / 海淀区
        AppRun.type(add, R.id.et_address_infor, "中关村大街27号")
        AppRun.tap(add, R.id.addressBtn)
        // row waits until the new row is shown, so the save has returned before its toast is read.
        row(list, "王五")
        assertEquals("添加成功", AppRun.toast())
        // all_address joins the province, city, county and detail texts, and the ids come first as
        // province/city/county.
        assertEquals("11/1101/110108 北京市北京市海淀区中关村大街27号", saved("王五"))

        AppRun.tap(book, R.id.addBtn)
        val paste = AppRun.next() as AddAddressActivity
        // The paste is only tried once addressDialogLiveData holds a value.
        AppRun.waitUntil { paste.mViewModel.addressDialogLiveData.value != null }
        (paste.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("",
            "收货人：赵六\n手机号：13900000006\n所在地区：广东省东莞市\n详细地址：南城路8号"))
        // ztBtn takes the labelled lines of the clip and fills the name, phone, region and detail
        // fields from them.
        AppRun.tap(paste, R.id.ztBtn)
        assertEquals(listOf("赵六", "13900000006", "广东省东莞市", "南城路8号"),
            listOf(R.id.et_name, R.id.et_phone, R.id.et_address, R.id.et_address_infor).map { text(paste, it) })
        AppRun.tap(paste, R.id.addressBtn)
        row(list, "赵六")
        // The county id is 0 because the pasted region names only a province and a city.
        assertEquals("44/4419/0 广东省东莞市南城路8号", saved("赵六"))

        tapIn(row(list, "王五"), R.id.editBtn)
        val edit = AppRun.next()
        assertEquals("中关村大街27号", text(edit, R.id.et_address_infor))
        AppRun.type(edit, R.id.et_address_infor, "中关村大街28号")
        AppRun.tap(edit, R.id.addressBtn)
        // Waiting for the new detail text to appear ties the toast below to the update.
        row(list, "中关村大街28号")
        assertEquals("修改成功", AppRun.toast())
        assertEquals("11/1101/110108 北京市北京市海淀区中关村大街28号", saved("王五"))

        tapIn(row(list, "王五"), R.id.changeDefaultBtn)
        // The whole default list must equal [王五], so any other address still marked default also
        // fails the check.
        assertTrue(AppRun.waitUntil { addresses(AGENT).filter { it["is_default"].asInt == 1 }.map { it["name"].asString } == listOf("王五") })

        tapIn(row(list, "王五"), R.id.deleteBtn)
        // Deleting opens no screen, so the toast is the signal that the server has answered.
        assertTrue(AppRun.waitUntil { AppRun.toast() == "删除成功" })
        assertNull(saved("王五"))

        // Pick mode: the order screen's address button opens the list, and a tapped row comes back.
        val confirm = confirmScreen(panel(main))
        AppRun.tap(confirm, R.id.toAddressBtns)
        val pick = AppRun.next()
        row(rv(pick, R.id.addressListRc), "赵六").performClick()
        AppRun.idle()
        // A tapped row in pick mode closes the list and hands the address back to the confirm
        // screen.
        assertTrue(pick.isFinishing)
        assertEquals(listOf("广东省东莞市南城路8号", "赵六    13900000006"), listOf(R.id.tv1, R.id.addressTv2).map { text(confirm, it) })
    }

    /** Each empty field of the form is refused in turn, and nothing is saved. */
    @Test
    fun emptyFields() {
        // A fresh account, so the final count of 0 shows that nothing was saved.
        val phone = "13900000019"
        val main = login(phone)
        AppRun.tap(main, R.id.mMyLayoutBtn)
        AppRun.tap(main, R.id.addressManagerBtn)
        AppRun.tap(AppRun.next(), R.id.addAddressBtn)
        val add = AppRun.next()
        val said = mutableListOf<String?>()
        // Taps save and records the toast that follows it, which is null when none was shown.
        fun save() = AppRun.tap(add, R.id.addressBtn).also { said += AppRun.toast() }
        save()
        AppRun.type(add, R.id.et_name, "钱七")
        save()
        AppRun.type(add, R.id.et_phone, "13900000007")
        save()
        // An empty turn confirms the wheels at their first entries, so only the detail field is
        // left empty for the last save.
        pickRegion(add) { }
        save()
        assertEquals(listOf("请输入姓名", "请输入手机号", "请选择所在地区", "请输入详细地址"), said)
        // Every refusal comes before any request: once the app has none in flight, nothing was sent.
        assertTrue(AppRun.waitUntil { AppRun.noCallsRunning() })
        assertFalse(add.isFinishing)
        assertEquals(0, addresses(phone).size)
    }
}
