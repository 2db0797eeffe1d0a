/*
 * Runs a customer-contact and feedback screen. It loads contact data (a QR image and a mobile
 * number) from MainVM and lets the user copy that number. It also submits feedback text with any
 * picked images. Each picked image is uploaded separately through ImageUploader with this activity
 * as the callback, and the returned references collect in listIv. Once their count equals allPos,
 * the text and references go to MainVM as JSON. Without images the text is sent at once. A
 * successful submit toasts, closes the loading dialog and finishes.
 */
package com.galraRex.kamengApp.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.example.basesupport.utils.ShareUtils
import com.example.lib_base.ext.loadImage
import com.example.lib_base.ext.loge
import com.example.lib_base.ext.toast
import com.example.lib_base.ui.BaseMVVMActivity
import com.google.gson.Gson
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.ImagesBeans
import com.galraRex.kamengApp.bean.UpLoadsBeans
import com.galraRex.kamengApp.databinding.ActivityCustomerServiceBinding
import com.galraRex.kamengApp.dialog.LoadingDialog
import com.galraRex.kamengApp.main_util.ClipboardUtil
import com.galraRex.kamengApp.vm.MainVM
import com.galrarex.lib_net.util.ImageUploader
import java.io.File

class CustomerServiceActivity : BaseMVVMActivity<MainVM, ActivityCustomerServiceBinding>(),
    View.OnClickListener,ImageUploader.UploadCallback {
    override fun initContentLayoutId(): Int {
        return R.layout.activity_customer_service
    }


    /**
     * Number of images expected in the current submit; onSuccess compares the collected references
     * against it.
     */
    var allPos=0
    /**
     * Uploaded image references for the current submit. It is cleared at the start of each submit
     * with images and appended in the order the uploads complete.
     */
    var listIv= mutableListOf<String>()
    /**
     * Filled from the contact response and copied by both the copy button and the QR long press;
     * it stays empty until that response arrives.
     */
    var phone=""

    val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun initData() {
        super.initData()

        ShareUtils.putBoolean("isSQXJ", true)

        mLoadingDialog.str = "正在提交..."
        mViewBinding.backLayout.setOnClickListener(this)
        mViewBinding.submitBtn.setOnClickListener(this)
        mViewBinding.selectedIv.setOnClickListener(this)
        mViewBinding.fzPhoneBtn.setOnClickListener(this)

        addWX()


        mViewModel.getContactBean()


        mViewModel.getContactLiveData.observe(this, Observer {

            // The empty-string prefix turns a null qrcode or mobile into the text "null" instead
            // of failing.
            mViewBinding.iv.loadImage(""+it.qrcode)
            mViewBinding.tv.text = ""+it.mobile
            phone=""+it.mobile

        })

        mViewModel.addFeedbackLiveData.observe(this, Observer {
            toast(this, "提交成功")
            if(mLoadingDialog.isShowing){
                mLoadingDialog.dismiss()
            }
            finish()
        })

    }


    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.backLayout -> {
                finish()
            }
            R.id.submitBtn -> {
                val contentStr= mViewBinding.etContent.text.toString()
                if(contentStr.isEmpty()){
                    toast(this,"请输入反馈内容")
                    return
                }

                // Example: with three picked images, allPos is 3 and three uploads are started in
                // this loop. Feedback is posted only when a success makes listIv.size reach 3.
                allPos=mViewBinding.mGalleryRecyclerView.mAdapter.data.size
                if(allPos>0){
                    listIv.clear()
                    mLoadingDialog.show()
                    mViewBinding.mGalleryRecyclerView.mAdapter.data.forEach { media ->
                        loge("812739172398",""+media.realPath)
                        upLoadImage(""+media.realPath)
                    }
                }else{
                    // With no images, the text goes straight to addFeedback and the loading dialog
                    // is never shown.
                    val content= UpLoadsBeans()
                    content.content=mViewBinding.etContent.text.toString()
                    val json = Gson().toJson(content)
                    mViewModel.addFeedback(json)
                }

            }
            R.id.selectedIv -> {
            }
            R.id.fzPhoneBtn -> {
                ClipboardUtil.copyToClipboard(this, ""+phone)
            }
        }
    }

    fun upLoadImage(path:String){

        val file = File(""+path)
        // Results come back through onSuccess or onFailure on this activity. The token is read
        // from ShareUtils on each call.
        ImageUploader.uploadImage(ShareUtils.getString("token"),file , "https://app.appserver.example//upload/getUploadFile", this);

    }

    override fun onSuccess(response: String?) {
        loge("812739172398","ok::"+response)
        response?.let {
            if(it.isNotEmpty()){
                // The body is parsed as ImagesBeans and its data field is kept as the image
                // reference. An empty or null body adds nothing, so listIv cannot reach allPos for
                // that submit.
                val bean = Gson().fromJson(response.toString(), ImagesBeans::class.java)
                listIv.add(""+bean.data)
            }
        }
        // Checked after every success callback, including ones that added nothing. The feedback is
        // posted when the count first equals allPos.
        if(listIv.size==allPos){
            val content= UpLoadsBeans()
            content.content=mViewBinding.etContent.text.toString()
            content.images.addAll(listIv)
            val json = Gson().toJson(content)
            mViewModel.addFeedback(json)
        }

    }

    /**
     * A failure adds nothing to listIv, so this submit sends no feedback: the loading dialog closes
     * and the reason shows, and the user can submit again.
     */
    override fun onFailure(errorMessage: String?) {
        loge("812739172398","no::"+errorMessage)
        if(mLoadingDialog.isShowing){
            mLoadingDialog.dismiss()
        }
        toast(this, ""+errorMessage)
    }

    fun addWX(){
        // A long press on the QR image copies phone to the clipboard and then tries to launch
        // another app through its explicit launcher component. If that app is absent,
        // startActivity throws ActivityNotFoundException and a toast asks the user to install it.
        mViewBinding.iv.setOnLongClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("微信号", ""+phone)
            clipboard.setPrimaryClip(clip)
            toast(this,"微信号已复制")
            val intent = Intent(Intent.ACTION_MAIN)
            try {
                // 微信app启动类名
                val componentName = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.component = componentName
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // NEW_TASK starts that app in its own task rather than stacking it on this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show()
            }
            // Returning true marks the long press as consumed, so no click follows it.
            true
        }
    }

}
