/*
 * Drives the home screen through one login. ScreenKit finds views by their shown text, taps them
 * and answers permission requests. EarlyZoneTaps is registered as lifecycle callbacks before login
 * and taps the zone buttons right after MainActivity is created. The test then waits on AppRun for
 * the server's answers to appear and checks the banner, zone, news and card texts. It switches the
 * announcement and zone tabs and ends on the My tab, checking the profile, the avatar load and the
 * ID copy. Every ScreenKit tap runs AppRun.idle, so the main looper has handled its effects before
 * the next assertion.
 */
package com.galraRex.kamengApp.jobs

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.Request
import com.galraRex.kamengApp.AppRun
import com.galraRex.kamengApp.MainActivity
import com.galraRex.kamengApp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What a user does on the home, card, content and service screens, as short calls. */
internal object ScreenKit {
    /**
     * Lists the view and then every descendant, depth first in child order, so a parent always
     * comes before its children; a leaf yields a one-element list.
     */
    fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** Taps the shown text; the tap reaches the nearest view that listens for it. */
    fun click(root: View, text: String) {
        // Picks the first shown TextView whose text equals this exactly; first throws
        // NoSuchElementException when none matches.
        var v: View = all(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs the parents until one has a click listener; if none has, the cast fails once the
        // parent is no longer a View, so the text must sit inside something clickable.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        AppRun.idle()
    }

    fun click(a: Activity, text: String) = click(a.window.decorView, text)

    /**
     * True only when every given text is among the texts AppRun collects; order and extra texts do
     * not matter.
     */
    fun shows(a: Activity, vararg t: String) = AppRun.texts(a).containsAll(t.toList())

    fun shows(d: Dialog, vararg t: String) = AppRun.texts(d.window!!.decorView).containsAll(t.toList())

    fun img(name: String) = "http://127.0.0.1:${AppRun.server.port()}/img/$name.png"

    /**
     * Reads the first item of the primary clip; the !! throws if nothing was copied.
     */
    fun clip(a: Activity) = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** The user answers the system's permission screen the app opened last, granting those [grant] accepts. */
    fun answer(a: Activity, grant: (String) -> Boolean) {
        // Idles first so the permission request the app queued has actually started.
        AppRun.idle()
        val app = shadowOf(a.application)
        val ask = app.nextStartedActivity
        // The activity started last must be the platform permission screen; any other start fails
        // here.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.action)
        val names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        val perms = ask.getStringArrayExtra(names)!!
        // Grants in the shadow application before sending the result, so checkSelfPermission
        // agrees with the results handed back.
        perms.filter(grant).forEach { app.grantPermissions(it) }
        // One result per requested name, in the same order as the names.
        val results = perms.map { if (grant(it)) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // Delivers the reply to the activity as the permission screen would, with the names and
        // results as extras.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, Intent().putExtra(names, perms)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results.toIntArray()))
        AppRun.idle()
    }
}

/** Taps 进入专区 and the first zone as soon as Main is created, before any answer (the zones too) has arrived. */
private object EarlyZoneTaps : Application.ActivityLifecycleCallbacks {
    override fun onActivityPostCreated(a: Activity, b: Bundle?) {
        // Runs after MainActivity.onCreate, so the views exist but no server answer has come yet;
        // the test later checks these taps started nothing.
        if (a is MainActivity) listOf(R.id.jrzqBtn, R.id.number1Iv).forEach { a.findViewById<View>(it).performClick() }
    }
    override fun onActivityCreated(a: Activity, b: Bundle?) {}
    override fun onActivityStarted(a: Activity) {}
    override fun onActivityResumed(a: Activity) {}
    override fun onActivityPaused(a: Activity) {}
    override fun onActivityStopped(a: Activity) {}
    override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
    override fun onActivityDestroyed(a: Activity) {}
}

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun homeShowsTheServersBannerZonesCardsNewsAndMyTab() {
        val phone = "13900080010"
        // Registered before login so the early taps fire on the Main that login creates.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(EarlyZoneTaps)
        val main = AppRun.login(phone) as MainActivity
        assertTrue(AppRun.startedNothing())
        assertTrue(AppRun.waitUntil { ScreenKit.shows(main, "青龙", "白虎", "朱雀", "春季集卡活动开启", "限定卡牌上线") })
        AppRun.tap(main, R.id.jrzqBtn)
        // With zones loaded, the zone button passes the first zone's id as a string extra.
        assertEquals("" + main.mHomeZoneBeans[0].id, AppRun.next().intent.getStringExtra("id"))
        assertEquals(listOf(ScreenKit.img("banner_xc1"), ScreenKit.img("banner_xc2")), main.mImageUrlList)
        // The banner's first child is its ViewPager, with two pages, one per banner URL.
        assertEquals(2, (main.findViewById<ViewGroup>(R.id.banner).getChildAt(0) as ViewPager).adapter!!.count)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.number2Iv).visibility)
        // The second zone button is shown and the third is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.number3Iv).visibility)

        AppRun.tap(main, R.id.ggBtn)
        // Announcements replace the news list: waits until the announcement shows and the news
        // title is gone.
        assertTrue(AppRun.waitUntil { ScreenKit.shows(main, "系统维护公告") && !ScreenKit.shows(main, "春季集卡活动开启") })
        AppRun.tap(main, R.id.number2Iv)
        assertTrue(AppRun.waitUntil { ScreenKit.shows(main, "玄武") && !ScreenKit.shows(main, "青龙") })

        AppRun.myTab(main)
        val me = AppRun.server.user(phone)!!
        val (name, id) = me["nickname"].asString to me["card_id"].asString
        // Nickname and ID come from the server's user record, and the zone name must no longer
        // show after switching tab.
        assertTrue(ScreenKit.shows(main, name, "ID:$id") && !ScreenKit.shows(main, "玄武"))
        val avatar = main.findViewById<ImageView>(R.id.profileIv)
        // Glide stores its Request in the view's tag under glide_custom_view_target_tag; waiting
        // until it is complete means the avatar load finished.
        assertTrue(AppRun.waitUntil { (avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true })
        AppRun.tap(main, R.id.isNumberTv)
        // Tapping the ID copies the bare card id, without the ID: prefix that is shown.
        assertEquals(id, ScreenKit.clip(main))
        assertEquals("复制成功", AppRun.toast())
    }
}
