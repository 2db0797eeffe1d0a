/*
 * Shows one news item, fetched by the intent's "id" through the view model. The title, time,
 * address and view count go to text views, and the HTML body goes to a WebView. The share button
 * sends a link and a scaled thumbnail to a friend through WeChatShareUtils. Intent "type" 1
 * relabels the header and hides sharing.
 */
package com.galraRex.kamengApp.ui

import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient

import com.example.lib_base.ext.loge
import com.example.lib_base.ext.setVisible
import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.NewsInfoBeans
import com.galraRex.kamengApp.databinding.ActivityInformationBinding
import com.galraRex.kamengApp.simple_util.HtmlUtils
import com.galraRex.kamengApp.vm.MainVM
import com.galrarex.lib_net.util.BitmapUtils22
import com.galrarex.lib_wx_ability.WeChatShareUtils

class InformationActivity : BaseMVVMActivity<MainVM, ActivityInformationBinding>(), View.OnClickListener {
  var id = ""
  /**
   * Stays null until the first newsInfoLiveData emission, and the share handler returns early
   * while it is null.
   */
  var data: NewsInfoBeans? = null
  var type = 0
  override fun initContentLayoutId(): Int {
    return R.layout.activity_information
  }

  override fun initWidget() {
    super.initWidget()
    mViewBinding.backLayout.setOnClickListener(this)
    // Read in initWidget, before initData runs, so the header and share visibility are set before
    // any content arrives.
    type = intent.getIntExtra("type", 0)
    if (type == 1) {
      mViewBinding.tv11.text = "公告"
      mViewBinding.shareLayout.setVisible(false)
    }
    mViewBinding.shareLayout.setOnClickListener {
      // Nothing to share until the details have arrived.
      if (data == null) return@setOnClickListener
      // Decodes a bundled drawable and scales it to 300 by 240 with BitmapUtils22.zoomImage for
      // the share thumbnail.
      var bitmap = BitmapFactory.decodeResource(resources, R.drawable.kmkmkm)
      bitmap = BitmapUtils22.zoomImage(bitmap!!, 300.00, 240.00)
      // The API is initialised right before each share call.
      WeChatShareUtils.initWxApi(this)
      val webpageUrl = "https://news.example/home/index/newInfo?id=" + data?.id.toString()
      loge("2197391283", "" + webpageUrl)
      WeChatShareUtils.shareToFriend(this, data?.title, data?.address, "" + webpageUrl, bitmap)
    }
  }

  override fun initData() {
    super.initData()
    id = intent.getStringExtra("id") ?: ""
    // A missing or empty id returns before both the request and the observer registration, so the
    // page stays blank.
    if (id.isNullOrEmpty()) {
      return
    } else {
      mViewModel.getNewsInfo(id)
    }
    // Each emission overwrites data and reapplies the WebView settings and content.
    mViewModel.newsInfoLiveData.observe(this) {
      data = it
      mViewBinding.nameTv.text = "" + it.title
      mViewBinding.timeTv.text = "" + it.create_time
      mViewBinding.addressTv.text = "" + it.address
      mViewBinding.numTv.text = "" + it.view_count
      val mSettings = mViewBinding.webView.settings
      mSettings.javaScriptEnabled = true // 允许webView对JavaScript的支持
      mSettings.useWideViewPort = true // 设置此属性，可任意比例缩放。
      mSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
      mSettings.builtInZoomControls = false // 设置内置的缩放控件，若为false，则该WebView不可缩放
      mSettings.displayZoomControls = false // 设置原生的缩放控件
      mSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
      // textZoom is a percentage, so 200 renders text at twice the default size of 100.
      mSettings.textZoom = 200
      mViewBinding.webView.setBackgroundColor(0); // 设置背景色，透明
      mViewBinding.webView.webViewClient = WebViewClient()
      // The raw content goes through HtmlUtils.getNewContent before display.
      val content = HtmlUtils.getNewContent(it.content)
      // With a null base URL and history URL, the string is loaded as UTF-8 HTML with no origin
      // for relative links.
      mViewBinding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.backLayout -> {
        finish()
      }
    }
  }

}
