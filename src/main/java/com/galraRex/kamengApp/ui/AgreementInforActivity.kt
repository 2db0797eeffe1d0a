/*
 * Displays a text document fetched by id, with its title, in a WebView. The id and title arrive as
 * Intent extras. initData sends the id to MainVM.getAgreementInfo. When mAgreementInfoLiveData
 * emits, the observer configures the WebView and loads the emitted content after
 * HtmlUtils.getNewContent processes it.
 */
package com.galraRex.kamengApp.ui

import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.databinding.ActivityAgreementInforBinding
import com.galraRex.kamengApp.simple_util.HtmlUtils
import com.galraRex.kamengApp.vm.MainVM

class AgreementInforActivity : BaseMVVMActivity<MainVM, ActivityAgreementInforBinding>() {

    var id = ""
    /**
     * Exposes the setter to Java as setTitle(String), a separate overload from Activity's
     * setTitle(CharSequence).
     */
    @set:JvmName("setTitle")
    var pageTitle = ""


    override fun initContentLayoutId(): Int = R.layout.activity_agreement_infor

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty id, which is still passed to getAgreementInfo.
        id = intent.getStringExtra("id") ?: ""
        pageTitle = intent.getStringExtra("title") ?: "协议"
        mViewBinding.backLayout.setOnClickListener {
            finish()
        }
        mViewBinding.titleTv.text = "$pageTitle"
        mViewModel.getAgreementInfo("$id")
        mViewModel.mAgreementInfoLiveData.observe(this, Observer {
            // The settings are reapplied on every emission, before each load.
            val settings: WebSettings = mViewBinding.webView.settings
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.builtInZoomControls = false
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.displayZoomControls = false
            // Renders text at 300% of the WebView's default size.
            settings.textZoom = 300
            // A color int of 0 is fully transparent, so the layout behind shows through.
            mViewBinding.webView.setBackgroundColor(0)
            // A plain WebViewClient makes link navigation load inside this WebView.
            mViewBinding.webView.webViewClient = WebViewClient()

            kotlin.run {
                // A null base URL gives the page no origin for relative links. Because of the
                // string template, a null result would load the literal text "null".
                val data = HtmlUtils.getNewContent(it)

                //加载数据
                mViewBinding.webView.loadDataWithBaseURL(null, "$data", "text/html", "UTF-8", null);
            }
        })
    }

}
