/*
 * Tests lib_base's helpers, through real screens where the app has them and on bare views where it
 * has none. Timing goes through the main looper's clock: idleFor moves it forward and runs the
 * tasks that fall due, which the single-click window and the pager animation both need. Intents
 * are read from the application shadow after clearStarted, so only the starts of this test are
 * seen. The image loaders are checked twice: once right after the call, for the placeholder, and
 * again after polling, for the loaded drawable types.
 */
package com.galraRex.kamengApp.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.viewpager.widget.ViewPager
import com.example.lib_base.ext.isPhone
import com.example.lib_base.ext.loadCircleImage
import com.example.lib_base.ext.loadImage
import com.example.lib_base.ext.loadViewBgImage
import com.example.lib_base.ext.showMax
import com.example.lib_base.ext.startMyActivity
import com.galraRex.kamengApp.AppRun
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.ui.BillActivity
import com.galraRex.kamengApp.ui.CancelActivity
import com.galraRex.kamengApp.ui.TheActiveActivity
import com.galrarex.lib_base.adapter.SmileIndicator22
import com.galrarex.lib_base.widget.ScaleTransitionPagerTitleView
import com.galrarex.lib_net.SimpleConstant
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.galrarex.lib_base.R as BaseR

/** The helpers of lib_base, through the screens that use them where there are any. */
@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due on the way.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun isPhoneTakesElevenDigitMobileNumbersOfTheListedPrefixes() {
        val yes = listOf("13800000001", "14512345678", "15312345678", "16612345678", "17012345678", "19912345678")
        val no = listOf("12800000001", "14612345678", "15412345678", "16512345678", "1380000000", "138000000011", "14,12345678")
        // One comparison of the whole list, so a failure shows every input at once.
        assertEquals(yes.map { true } + no.map { false }, (yes + no).map { it.isPhone() })
    }

    @Test
    fun showMaxMakesAMultiLineTextField() {
        val et = EditText(RuntimeEnvironment.getApplication()).apply { showMax() }
        // The class is masked out of inputType, because the flags share the same int.
        assertEquals(InputType.TYPE_CLASS_TEXT, et.inputType and InputType.TYPE_MASK_CLASS)
        assertTrue(et.inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0)
    }

    @Test
    fun singleClickDropsTapsWithinItsWindowWithoutMovingIt() {
        val m = AppRun.login("13610100011")
        idleFor(2000) // Robolectric's clock starts near 0; a device's counts from boot
        val sy = m.findViewById<View>(R.id.mainSyLayout)
        AppRun.tap(m, R.id.mMyLayoutBtn)
        // mSyBtn brings the home layout back.
        AppRun.tap(m, R.id.mSyBtn)
        assertEquals(View.VISIBLE, sy.visibility)
        idleFor(900)
        AppRun.tap(m, R.id.mMyLayoutBtn) // 900 ms after its last tap: dropped
        assertEquals(View.VISIBLE, sy.visibility)
        idleFor(200)
        // The 900 ms tap was dropped without restarting the window, so this tap, 1100 ms after the
        // last run, goes through. The window therefore lies between 900 and 1100 ms.
        AppRun.tap(m, R.id.mMyLayoutBtn) // 1100 ms after its last run
        assertEquals(View.GONE, sy.visibility)
        assertEquals(View.VISIBLE, m.findViewById<View>(R.id.mainWdLayout).visibility)
    }

    @Test
    fun startMyActivityStartsItsTypeWithTheBundle() {
        AppRun.login("13610100013")
        val a = AppRun.open(TheActiveActivity::class.java)
        // Drops the starts made while opening the screen, so nextStartedActivity reads only the
        // two below.
        AppRun.clearStarted()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        a.startMyActivity<BillActivity>()
        assertEquals(BillActivity::class.java.name, app.nextStartedActivity.component!!.className)
        a.startMyActivity<CancelActivity>(Bundle().apply { putString("zk", "0.8") })
        val second = app.nextStartedActivity
        // The extras of the bundle arrive on the started intent.
        assertEquals(CancelActivity::class.java.name to "0.8", second.component!!.className to second.getStringExtra("zk"))
    }

    @Test
    fun learnPagerAndItsTitlesAndSmileIndicatorStayInStep() {
        AppRun.login("13610100014")
        val c = AppRun.open(CancelActivity::class.java)
        val vp = c.findViewById<ViewPager>(R.id.boutique_class_orderVp)
        val bar = c.findViewById<ViewGroup>(R.id.boutique_class_tab_layout)
        // Gives the tab bar time to build its titles and indicator.
        idleFor(500)
        val titles = ScreenKit.all(bar).filterIsInstance<ScaleTransitionPagerTitleView>()
        val smile = ScreenKit.all(bar).filterIsInstance<SmileIndicator22>().single()
        val selected = ContextCompat.getColor(c, BaseR.color.T_shop222)
        assertEquals(listOf("已提交", "已发货", "已交付"), titles.map { it.text.toString() })
        fun inStep(page: Int) {
            idleFor(1000)
            vp.computeScroll() // Robolectric draws no frames, so the pager's scroll is stepped by hand
            vp.computeScroll()
            assertEquals(page, vp.currentItem)
            // The page's title shows in the selected colour, and the smile is drawn under it.
            assertEquals(titles.indices.map { it == page }, titles.map { it.currentTextColor == selected })
            val line = RectF()
            smile.draw(object : Canvas() {
                // This canvas only records the destination rectangle of the bitmap the smile
                // draws, which gives the indicator's position without rendering anything.
                override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) = line.set(dst)
            })
            val t = titles[page]
            // The smile must be centred under the selected title, within 1 px.
            assertEquals((t.left + t.right) / 2f, line.centerX(), 1f)
            assertTrue(line.width() > 0)
        }
        // The page is changed by a title click and by setting the pager directly, and both ways
        // must move the titles and the smile together.
        inStep(0)
        titles[2].performClick()
        inStep(2)
        vp.currentItem = 1
        inStep(1)
    }

    @Test
    fun imageLoadersShowThePlaceholderThenTheImage() {
        AppRun.login("13610100015")
        val a = AppRun.open(TheActiveActivity::class.java)
        val root = a.findViewById<LinearLayout>(R.id.main)
        val url = SimpleConstant.url("/img/card_qinglong.png")
        // The views get a 100 × 100 size in the layout before loading.
        val plain = ImageView(a).also { root.addView(it, 100, 100) }
        val circle = ImageView(a).also { root.addView(it, 100, 100) }
        val bg = LinearLayout(a).also { root.addView(it, 100, 100) }
        plain.loadImage(url)
        // The placeholder is set at once, before any image arrives.
        assertTrue(plain.drawable != null)
        circle.loadCircleImage(url)
        bg.loadViewBgImage(url)
        // The loaded forms: a crossfade for loadImage, a rounded bitmap for loadCircleImage and a
        // bitmap background for loadViewBgImage.
        assertTrue(AppRun.waitUntil { plain.drawable is TransitionDrawable && circle.drawable is RoundedBitmapDrawable && bg.background is BitmapDrawable })
        // Layer 1 of the crossfade is the loaded image.
        assertTrue((plain.drawable as TransitionDrawable).getDrawable(1) is BitmapDrawable)
        assertTrue((circle.drawable as RoundedBitmapDrawable).isCircular)
        assertFalse(bg.background === null)
    }
}
