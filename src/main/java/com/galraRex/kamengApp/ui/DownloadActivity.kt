/*
 * Lists downloadable materials in a three-column grid and downloads the tapped one after asking
 * for storage or media permissions. The view model fills the adapter through materialListLiveData.
 * A tap either opens the system downloads screen or calls DoPostFile.dowLoadPDF with this activity
 * as the OnDownListener. The loading dialog is shown before each download and dismissed in onDown,
 * which checks the returned uri, opens the downloads screen and refreshes the grid.
 */
package com.galraRex.kamengApp.ui

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

import com.example.lib_base.ext.loge
import com.example.lib_base.ext.setVisible
import com.example.lib_base.ui.BaseMVVMActivity
import com.hjq.permissions.XXPermissions
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.adapter.DownloadAdapter
import com.galraRex.kamengApp.bean.MaterialListBeans
import com.galraRex.kamengApp.databinding.ActivityDownloadBinding
import com.galraRex.kamengApp.dialog.LoadingDialog
import com.galraRex.kamengApp.main_util.DoPostFile
import com.galraRex.kamengApp.main_util.OnDownListener
import com.galraRex.kamengApp.vm.MainVM
import com.galrarex.lib_base.app.AppGlobals
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter
import com.luck.picture.lib.utils.ToastUtils

class DownloadActivity : BaseMVVMActivity<MainVM, ActivityDownloadBinding>(), View.OnClickListener,
    SimpleRecyclerAdapter.AdapterListener<MaterialListBeans.DataBean>,
    OnDownListener {
  /**
   * Created lazily and shared by the grid and the list observer, so both always refer to the same
   * adapter instance.
   */
  val mDownloadAdapter by lazy { DownloadAdapter() }
  var pos = 0
  /**
   * Created lazily with the activity as context and reused for every download.
   */
  val mLoadingDialog by lazy { LoadingDialog(this) }
  override fun initContentLayoutId(): Int {
    return R.layout.activity_download
  }

  override fun initWidget() {
    super.initWidget()
    mViewBinding.backLayout.setOnClickListener(this)

    initRc()
  }

  /**
   * The request goes out before the observer is attached. LiveData still delivers the latest value
   * once the observer becomes active, so a result is not lost.
   */
  override fun initData() {
    super.initData()
    mViewModel.getMaterialList("0")
    mViewModel.materialListLiveData.observe(this) {
      // Clearing before adding makes each emission replace the list instead of appending to it.
      mDownloadAdapter.clear()
      mDownloadAdapter.add(it.data);
      // The placeholder is decided from the adapter's list after the add, so any emission that
      // leaves it empty shows emptyUI.
      if (mDownloadAdapter.mDataList.size == 0) {
        mViewBinding.emptyUI.setVisible(true);
      } else {
        mViewBinding.emptyUI.setVisible(false);
      }
    }
  }


  fun initRc() {
    mViewBinding.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
    mViewBinding.mRecyclerView.adapter = (mDownloadAdapter)
    // Routes taps from the adapter to onItemClick below.
    mDownloadAdapter.setListener(this)
  }

  override fun onClick(v: View) {
    if (v.id == R.id.backLayout) {
      finish()
    }
  }

  override fun onItemClick(holder: SimpleRecyclerAdapter.ViewHolder<*>?, data: MaterialListBeans.DataBean) {
    pos = holder!!.layoutPosition
    // Only a tag of exactly 1 opens the downloads screen. A null tag, 0 or any other value takes
    // the download path.
    if (data.tag != null && data.tag == 1) {
      startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
    } else {
      loge("1203801", "Build.VERSION.SDK_INT:"+Build.VERSION.SDK_INT+"Build.VERSION_CODES.TIRAMISU"+Build.VERSION_CODES.TIRAMISU.toString())
      try {
        // On API 33 (TIRAMISU) and above, the three READ_MEDIA permissions are requested. Below
        // that, the legacy external storage read and write pair is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          XXPermissions.with(this@DownloadActivity)
            .permission(READ_MEDIA_IMAGES)
            .permission(READ_MEDIA_VIDEO)
            .permission(READ_MEDIA_AUDIO)
            .request { permissions, all ->
              if (all) {
                // The download starts only when every requested permission is granted. Any refusal
                // shows the toast instead. The loading dialog shows from here until onDown.
                mLoadingDialog.show()
                DoPostFile.dowLoadPDF(AppGlobals.getApplication(), data.file, data.name, this)
              }else{
                ToastUtils.showToast(this, "拒绝权限将无法下载")
              }
            }
        } else {
          // Legacy branch: the same grant check, then the same download call with this activity as
          // the listener.
          XXPermissions.with(this@DownloadActivity)
            .permission(WRITE_EXTERNAL_STORAGE)
            .permission(READ_EXTERNAL_STORAGE)
            .request { permissions, all ->
              if (all) {
                mLoadingDialog.show()
                DoPostFile.dowLoadPDF(
                  AppGlobals.getApplication(),
                  data.file,
                  data.name,
                  this@DownloadActivity
                )
              } else{
                ToastUtils.showToast(this, "拒绝权限将无法下载")
              }
            }
        }
      } catch (e:Exception){
        // Fall back to the media permissions if the first request fails
        try {
          XXPermissions.with(this@DownloadActivity)
            .permission(READ_MEDIA_IMAGES)
            .permission(READ_MEDIA_VIDEO)
            .permission(READ_MEDIA_AUDIO)
            .request { permissions, all ->
              if (all) {
                mLoadingDialog.show()
                DoPostFile.dowLoadPDF(AppGlobals.getApplication(), data.file, data.name, this)
              }else{
                ToastUtils.showToast(this, "拒绝权限将无法下载")
              }
            }
        }catch (e:Exception){
        }

      }
    }
  }

  /**
   * Long presses are ignored.
   */
  override fun onItemLongClick(holder: SimpleRecyclerAdapter.ViewHolder<*>?, data: MaterialListBeans.DataBean) {

  }

  /**
   * Called through OnDownListener when dowLoadPDF finishes. The dialog is dismissed first, then
   * the DATA column of the returned uri is queried.
   */
  override fun onDown(str: String?, uri: Uri?) {
    mLoadingDialog.dismiss()
    loge("1608", "下载完成路径111：$str")
    val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)

    // use closes the cursor after the block. A null cursor skips the block entirely.
    contentResolver.query(uri!!, projection, null, null, null)?.use { cursor ->
      if (cursor.moveToFirst()) {
        // The column value is read but discarded. Only the presence of a first row decides whether
        // the downloads screen opens.
        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
        startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
      }
    }
    // The refresh is posted to the main thread, so it works whichever thread invokes onDown.
    // notifyDataSetChanged rebinds every cell.
    runOnUiThread {
      mDownloadAdapter.notifyDataSetChanged()
    }
  }

}
