/*
 * Checks the content screens reached from home and from the 我的 tab: search results opening news or
 * cards, the bulletin's tabs and unread badges, the two kinds of material lists, a package
 * download, agreement pages and messages. Each test logs in with its own account, so read badges
 * and downloads made by one test never reach another. What is expected is either fixed text or,
 * for messages, what AppRun.server holds for the account. Screens are waited on with
 * AppRun.waitUntil, because every list fills only after its request answers.
 */
package com.galraRex.kamengApp.jobs

import android.app.DownloadManager
import android.os.Environment
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.galraRex.kamengApp.AppRun
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.ui.SHJActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class ContentTest {
    /** Search, and a search without a hit shows the empty view. */
    @Test
    fun searchOpensANewsItemOrACard() {
        val main = AppRun.login("13900080014")
        AppRun.tap(main, R.id.searchEt)
        val search = AppRun.next()
        AppRun.type(search, R.id.searchEt, "春")
        assertTrue(AppRun.waitUntil { ScreenKit.shows(search, "春季集卡活动开启") })
        ScreenKit.click(search, "春季集卡活动开启")
        val news = AppRun.next()
        assertTrue(AppRun.waitUntil { ScreenKit.shows(news, "资讯详情", "春季集卡活动开启", "2024-03-01 10:00:00", "活动中心") })
        // The search screen stays open beneath the screens it opened, so it can be searched again.
        AppRun.type(search, R.id.searchEt, "玄")
        assertTrue(AppRun.waitUntil { ScreenKit.shows(search, "玄武") })
        ScreenKit.click(search, "玄武")
        val card = AppRun.next()
        assertTrue(AppRun.waitUntil { ScreenKit.shows(card, "玄武", "北方守护 | 限定弹") })

        AppRun.type(search, R.id.searchEt, "不存在的")
        // isShown also needs every ancestor to be visible, so a hidden parent fails it.
        assertTrue(AppRun.waitUntil { search.findViewById<View>(R.id.emptyLayout).isShown && !ScreenKit.shows(search, "玄武") })
    }

    /** The bulletin for a new user: both tabs are unread; reading the notice clears only the notice tab's badge. */
    @Test
    fun bulletinTabsBadgesAndNewsDetail() {
        val main = AppRun.login("13900080013")
        AppRun.tap(main, R.id.ckgdBtn)
        val list = AppRun.next()
        val newsBadge = list.findViewById<View>(R.id.tagIv1)
        val noticeBadge = list.findViewById<View>(R.id.tagIv2)
        assertTrue(AppRun.waitUntil { ScreenKit.shows(list, "春季集卡活动开启", "限定卡牌上线") && newsBadge.isShown && noticeBadge.isShown })
        AppRun.tap(list, R.id.ggBtn)
        assertTrue(AppRun.waitUntil { ScreenKit.shows(list, "系统维护公告") && !ScreenKit.shows(list, "春季集卡活动开启") })
        val texts = AppRun.texts(list)
        // The view count is the text that follows the title in the list's text order.
        val views = texts[texts.indexOf("系统维护公告") + 1].toInt()

        ScreenKit.click(list, "系统维护公告")
        val info = AppRun.next()
        // The detail shows one view more than the list did, so opening the item counts a view.
        assertTrue(AppRun.waitUntil { ScreenKit.shows(info, "公告", "系统维护公告", "2024-06-10 20:00:00", "运营中心", "${views + 1}") })
        val web = shadowOf(info.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL
        assertTrue(web.data.contains("<p>本周六 00:00-02:00 进行系统维护，期间暂停服务。</p>"))

        AppRun.tap(list, R.id.gxBtn)
        // Only the notice tab's badge goes after reading one notice; the news badge stays.
        assertTrue(AppRun.waitUntil { ScreenKit.shows(list, "春季集卡活动开启") && newsBadge.isShown && !noticeBadge.isShown })
    }

    @Test
    fun materialsOfBothKinds() {
        val main = AppRun.login("13900080015")
        // Both buttons open SHJActivity with different content, so the same checks run for each.
        for ((button, title, files) in listOf(
            Triple(R.id.shjBtn, "素材中心", listOf("material_poster", "material_moments")),
            Triple(R.id.hdggBtn, "活动与公告", listOf("material_notice")))) {
            AppRun.tap(main, button)
            val shj = AppRun.next() as SHJActivity
            val rows = shj.findViewById<RecyclerView>(R.id.mRecyclerView)
            assertTrue(AppRun.waitUntil { rows.childCount == files.size })
            // The adapter's data must hold the files ScreenKit.img gives for these names, in this
            // order.
            assertEquals(files.map(ScreenKit::img), shj.mSHJAdapter!!.mDataList.map { it.file })
            assertTrue(ScreenKit.shows(shj, title))
        }
    }

    @Test
    fun downloadIsSavedAndShownAsDownloadedAfterwards() {
        val main = AppRun.login("13900080016")
        AppRun.tap(main, R.id.scBtn)
        val screen = AppRun.next()
        assertTrue(AppRun.waitUntil { ScreenKit.shows(screen, "宣传素材包", "卡牌图鉴包") })
        ScreenKit.click(screen, "宣传素材包")
        // Answers the prompt the click raised with a refusal.
        ScreenKit.answer(screen) { false }
        assertFalse(AppRun.dialog()?.isShowing == true) // a refusal leaves no loading dialog up
        ScreenKit.click(screen, "宣传素材包")
        ScreenKit.answer(screen) { true }
        // The download is saved under the public Downloads folder as the package title plus .zip.
        val zip = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "宣传素材包.zip")
        // The wait is for both the file and the closed loading dialog, so the download has fully
        // finished.
        assertTrue(AppRun.waitUntil { zip.exists() && AppRun.dialog()?.isShowing == false })
        assertTrue(ZipFile(zip).use { it.size() > 0 })

        // Clears the starts recorded so far, so that nextStartedActivity below reads only this
        // tap's start.
        AppRun.clearStarted()
        AppRun.tap(main, R.id.scBtn)
        val again = AppRun.next()
        assertTrue(AppRun.waitUntil { ScreenKit.shows(again, "宣传素材包") })
        ScreenKit.click(again, "宣传素材包")
        // A package already downloaded opens the system downloads view instead of downloading
        // again.
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }

    @Test
    fun agreementText() {
        val main = AppRun.login("13900080020")
        AppRun.myTab(main)
        AppRun.tap(main, R.id.xyglBtn)
        val list = AppRun.next()
        assertTrue(AppRun.waitUntil { ScreenKit.shows(list, "用户协议", "隐私协议", "代理服务协议") })
        ScreenKit.click(list, "代理服务协议")
        val page = AppRun.next()
        val web = shadowOf(page.findViewById<WebView>(R.id.webView))
        // The page loads its HTML only after the request answers.
        assertTrue(AppRun.waitUntil { web.lastLoadDataWithBaseURL != null })
        val html = web.lastLoadDataWithBaseURL.data // as HtmlUtils wraps it for the WebView
        assertTrue(html, html.startsWith("<!DOCTYPE html>") && html.contains("width=device-width")
            && html.contains("<body><p>代理用户可按折扣提货，余额不退不换。</p></body>"))
        assertTrue(ScreenKit.shows(page, "代理服务协议"))
    }

    @Test
    fun messagesAreTheOnesTheServerHolds() {
        val phone = "13900080017"
        val main = AppRun.login(phone)
        AppRun.myTab(main)
        AppRun.tap(main, R.id.wdxxBtn)
        val screen = AppRun.next()
        val held = AppRun.server.user(phone)!!.getAsJsonArray("messages").map { it.asJsonObject["content"].asString }
        assertTrue(held.isNotEmpty())
        // Every message the server holds for the user must be shown at once.
        assertTrue(AppRun.waitUntil { ScreenKit.shows(screen, *held.toTypedArray()) })
        assertFalse(screen.findViewById<View>(R.id.emptyLayout).isShown)
    }
}
