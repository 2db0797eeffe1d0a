/*
 * Shows the privacy agreement in a WebView that the user must answer through its buttons.
 * Accepting stores two ShareUtils flags, refusing calls the PrivacyAgreementClickListener, and the
 * close button only dismisses. Two text links, both handled by this dialog's onClick, open
 * AgreementInforActivity with a fixed id and title.
 */
package com.galraRex.kamengApp.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.basesupport.utils.ShareUtils
import com.example.lib_base.widget.SimpleDialog
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.ui.AgreementInforActivity
import com.galrarex.lib_net.SimpleConstant

class PrivacyAgreementDialog(context: Context, val mPrivacyAgreementClickListener: PrivacyAgreementClickListener) : SimpleDialog(context),
    View.OnClickListener {
    // 拒绝时交给外部处理的回调
    interface PrivacyAgreementClickListener {
        fun privacyAgreementClick()
    }

    val closeBtn: RelativeLayout by lazy { findViewById(R.id.closeBtn) }
    val noBtn: RelativeLayout by lazy { findViewById(R.id.noBtn) }
    val yesBtn: RelativeLayout by lazy { findViewById(R.id.yesBtn) }
    val xiBtn: TextView by lazy { findViewById(R.id.xiBtn) }
    val xiBtn4: TextView by lazy { findViewById(R.id.xiBtn4) }
    val webView: WebView by lazy { findViewById(R.id.mWebView) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With both settings off, back presses and taps outside leave the dialog open, so only
        // closeBtn, noBtn or yesBtn can end it.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
    }

    override fun initView() {
        xiBtn.setOnClickListener(this)
        xiBtn4.setOnClickListener(this)
        closeBtn.setOnClickListener { dismiss() }
        noBtn.setOnClickListener {
            // The listener runs before dismiss, so the dialog is still showing when it is called.
            mPrivacyAgreementClickListener.privacyAgreementClick()
            dismiss()
        }

        yesBtn.setOnClickListener {
            // Both flags are written as true on accept; neither the refuse path nor the close path
            // writes them.
            ShareUtils.putBoolean("isFistLoad", true)
            ShareUtils.putBoolean("isFistShow", true)
            dismiss()
        }
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true   //支持js
        webSettings.useWideViewPort = true  //将图片调整到适合webview的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.builtInZoomControls = false   //设置内置的缩放控件。
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN   //支持内容重新布局
        webSettings.displayZoomControls = false //隐藏原生的缩放控件
        webSettings.textSize= WebSettings.TextSize.LARGEST;
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app.
        webView.webViewClient = WebViewClient()
        // The address is BASE_URL with a fixed path appended, so the page follows whatever server
        // SimpleConstant points at.
        webView.loadUrl(SimpleConstant.BASE_URL + "/home/index/agreement")
    }

     override fun dialogLayout(): Int {
        return R.layout.ysxx_laiout_xxx
    }

    override fun start() {
    }
    override fun onClick(v: View) {
        // Any other view id is ignored; only the two link views are registered with this listener.
        when (v.id){
            R.id.xiBtn -> {
                val intent = Intent(context, AgreementInforActivity::class.java)
                intent.putExtra("id","47")
                intent.putExtra("title","用户协议")
                context.startActivity(intent)
            }
            R.id.xiBtn4 -> {
                val intent = Intent(context, AgreementInforActivity::class.java)
                intent.putExtra("id","41")
                intent.putExtra("title","卡盟隐私协议")
                context.startActivity(intent)
            }

        }
    }
}
