/*
 * Exercises the customer service screen reached from the My tab. It covers the permission notice
 * dialog, the system permission answer given through ScreenKit.answer, and the feedback form with
 * and without pictures. feedbackOf reads what the server stored for one phone, so each test counts
 * only its own submissions. The picture path feeds two generated PNGs back as a picked result and
 * empties one copy to make the upload fail. It then restores that copy and checks the server
 * received both images byte for byte.
 */
package com.galraRex.kamengApp.jobs

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galraRex.kamengApp.AppRun
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.ui.CustomerServiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ServiceTest {
    /**
     * Filters by mobile, since the server's list holds every test's feedback.
     */
    private fun feedbackOf(phone: String) =
        AppRun.server.feedback().map { it.asJsonObject }.filter { it["mobile"].asString == phone }

    @Test
    fun customerServiceCopiesThePhoneAndSendsFeedbackWithTextAndWithPictures() {
        val phone = "13900080018"
        val main = AppRun.login(phone)
        AppRun.myTab(main)
        AppRun.tap(main, R.id.lxkfBtn)
        val notice = AppRun.dialog()!!
        assertTrue(ScreenKit.shows(notice, "权限告知说明"))
        // Tapping OK asks for the permissions; answer then grants them all.
        notice.findViewById<View>(R.id.okBtn).performClick()
        ScreenKit.answer(main) { true }
        // The notice closes once the permissions are granted, and the service screen starts.
        assertFalse(notice.isShowing)
        val service = AppRun.next()
        // Waits for the service phone sent by the server to show; the copy button puts the same
        // text on the clipboard.
        assertTrue(AppRun.waitUntil { ScreenKit.shows(service, "service_0571") })
        AppRun.tap(service, R.id.fzPhoneBtn)
        assertEquals("service_0571", ScreenKit.clip(service))
        AppRun.type(service, R.id.et_content, "只有文字")
        AppRun.tap(service, R.id.submitBtn)
        // Text-only feedback is sent, then the screen finishes with the toast.
        assertTrue(AppRun.waitUntil { service.isFinishing })
        assertEquals("提交成功", AppRun.toast())
        assertEquals(listOf("只有文字"), feedbackOf(phone).map { it["content"].asString })

        AppRun.tap(main, R.id.lxkfBtn)
        val again = AppRun.next()
        // Tapping the first gallery cell must start a GET_CONTENT picker for result.
        again.findViewById<RecyclerView>(R.id.mGalleryRecyclerView).getChildAt(0).performClick()
        AppRun.idle()
        val pick = shadowOf(again).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Two PNGs of different widths (8 and 16 px), so their bytes differ and the final set
        // comparison sees two images.
        val files = (1..2).map { n ->
            File(again.cacheDir, "photo$n.png").also { ImageIO.write(BufferedImage(8 * n, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        }
        // Both URIs are returned as ClipData, as a picker returns several picks.
        val picked = ClipData.newRawUri("", Uri.fromFile(files[0])).apply { addItem(ClipData.Item(Uri.fromFile(files[1]))) }
        shadowOf(again).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        AppRun.type(again, R.id.et_content, "带图片")
        // One picture the server refuses (its copy emptied): nothing is sent, the dialog closes and says why.
        val form = again as CustomerServiceActivity
        // The adapter keeps a copy of each picked file at realPath; emptying it changes what is
        // uploaded.
        val copy = File(form.mViewBinding.mGalleryRecyclerView.mAdapter.data[1].realPath)
        val kept = copy.readBytes()
        // An empty file makes the server refuse the upload.
        copy.writeBytes(ByteArray(0))
        AppRun.tap(again, R.id.submitBtn)
        // Waits for the toast and for every call to end, so no late request can still send the
        // feedback.
        assertTrue(AppRun.waitUntil { AppRun.toast() == "请选择要上传的文件" && AppRun.noCallsRunning() })
        AppRun.idle()
        assertFalse(again.isFinishing || form.mLoadingDialog.isShowing)
        // Still only the earlier text-only feedback.
        assertEquals(1, feedbackOf(phone).size)
        // With the bytes restored, the same submit goes through.
        copy.writeBytes(kept)
        AppRun.tap(again, R.id.submitBtn)
        assertTrue(AppRun.waitUntil { again.isFinishing })
        val sent = feedbackOf(phone).last()
        assertEquals("带图片", sent["content"].asString)
        // Compared as sets of byte lists, so the order the server stored the images in does not
        // matter.
        assertEquals(files.map { it.readBytes().toList() }.toSet(), sent["images"].asJsonArray.map { URL(it.asString).readBytes().toList() }.toSet())
    }

    /** A refusal leaves the notice up (a full refusal says nothing, a partial one says why); empty feedback is not sent. */
    @Test
    fun refusedPermissionAndEmptyFeedback() {
        val phone = "13900080019"
        val main = AppRun.login(phone)
        AppRun.myTab(main)
        AppRun.tap(main, R.id.lxkfBtn)
        val notice = AppRun.dialog()!!
        val ok = notice.findViewById<View>(R.id.okBtn)
        ok.performClick()
        // Refusing everything keeps the notice up, starts nothing and shows no partial-refusal
        // toast.
        ScreenKit.answer(main) { false }
        assertTrue(notice.isShowing && AppRun.startedNothing())
        assertNotEquals("拒绝权限将无法提交图片", AppRun.toast())
        ok.performClick()
        // Granting only READ_MEDIA_IMAGES is a partial refusal, which does show the toast.
        ScreenKit.answer(main) { it == Manifest.permission.READ_MEDIA_IMAGES }
        assertTrue(notice.isShowing && AppRun.startedNothing())
        assertEquals("拒绝权限将无法提交图片", AppRun.toast())

        ok.performClick()
        ScreenKit.answer(main) { true }
        val service = AppRun.next()
        // Submitting with no text shows the prompt, keeps the screen open and sends nothing.
        AppRun.tap(service, R.id.submitBtn)
        assertEquals("请输入反馈内容", AppRun.toast())
        assertFalse(service.isFinishing)
        assertEquals(0, feedbackOf(phone).size)
    }
}
