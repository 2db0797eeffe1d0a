/*
 * Runs a login screen where the user signs in either with a phone number and SMS code or through
 * WeChat, and both paths are blocked until the agreement checkbox sets isSelected. Clicks go
 * through onClick to sendCode, toCodeLogin or the WeChat controller. The ViewModel posts results
 * to LiveData observed in initData, which saves the session fields with ShareUtils and opens
 * MainActivity or BindPhoneActivity. A local broadcast receiver for "wxLogin" is registered in
 * initWidget and unregistered in onDestroy.
 */
package com.galraRex.kamengApp.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.basesupport.utils.ShareUtils
import com.example.lib_base.ext.toast
import com.example.lib_base.ui.BaseMVVMActivity
import com.example.lib_wx_ability.callbacks.IWeChatSignInCallback
import com.example.lib_wx_ability.controller.WaChatController
import com.example.model_login.ext.countDownHandler
import com.google.gson.Gson
import com.galraRex.kamengApp.MainActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.AgreementListBean
import com.galraRex.kamengApp.bean.WXBeans
import com.galraRex.kamengApp.databinding.ActivityLoginBinding
import com.galraRex.kamengApp.dialog.PrivacyAgreementDialog
import com.galraRex.kamengApp.vm.AccountVM
import com.galrarex.lib_net.app.AppGlobals

class LoginActivity : BaseMVVMActivity<AccountVM, ActivityLoginBinding>(), View.OnClickListener,
    IWeChatSignInCallback, PrivacyAgreementDialog.PrivacyAgreementClickListener {

    /**
     * Mirrors the agreement checkbox, which the bgs click toggles. Both login branches in onClick
     * show a toast instead of proceeding while it is false.
     */
    var isSelected = false

    /**
     * Created lazily on first use, so mViewBinding must already be bound. The callback given to
     * countDownHandler calls sendDelayed, so each handled tick schedules the next one.
     */
    private val handler by lazy {
        countDownHandler(this, mViewBinding.phoneCodeTv, mViewBinding.sendPhoneCodeBtn) {
            sendDelayed()
        }
    }

    private fun sendDelayed() {
        // Message code 1 is the only code this activity posts, which is why onDestroy removes it
        // by that code.
        handler.sendEmptyMessageDelayed(1, 1000L)
    }

    /**
     * Disables the button at once, then posts the first tick after 100 ms rather than a full
     * second, so the countdown shows almost immediately.
     */
    private fun beginCountDown(view: RelativeLayout) {
        view.isEnabled = false
        handler.sendEmptyMessageDelayed(1, 100L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending ticks so the handler stops touching views of a destroyed activity. The
        // null argument also removes any remaining callbacks and messages.
        handler.removeMessages(1)
        handler.removeCallbacksAndMessages(null)
        // 注销广播接收器
        LocalBroadcastManager.getInstance(AppGlobals.getApplication())
            .unregisterReceiver(mWXLoginBroadcastReceiver)
    }

    /**发送验证码**/
    fun sendCode() {
        val phoneNumber = mViewBinding.phoneEt.text.toString()
        // onClick already rejects an empty field, so this check only matters when sendCode is
        // called from elsewhere.
        if (phoneNumber.isEmpty()) {
            toast("请先输入手机号")
            return
        }
        mViewModel.sendTheMsg(phoneNumber)
    }

    /*验证码登陆*/

    fun toCodeLogin() {
        val phoneNumber = mViewBinding.phoneEt.text
        val passWord = mViewBinding.passWordEt.text
        // The values are trimmed only after the emptiness checks. Input made only of spaces passes
        // them and reaches the ViewModel as an empty string.
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            toast("请先输入手机号")
            return
        }
        if (passWord == null || passWord.isEmpty()) {
            toast("请先输入验证码")
            return
        }
        mViewModel.toLoginPassword(phoneNumber.toString().trim(), passWord.toString().trim())
    }

    override fun initContentLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initWidget() {
        super.initWidget()
        // The privacy dialog appears whenever ShareUtils does not hold true for "isFistShow".
        if (!ShareUtils.getBoolean("isFistShow")){
            mPrivacyAgreementDialog.show()
        }
        mViewBinding.sendPhoneCodeBtn.setOnClickListener(this)
        mViewBinding.loginBtn.setOnClickListener(this)
        mViewBinding.xiBtn.setOnClickListener(this)
        mViewBinding.xiBtn4.setOnClickListener(this)
        mViewBinding.bgs.setOnClickListener(this)
        mViewBinding.wxLoginBtn.setOnClickListener(this)
        // Makes this activity the sign-in callback, so the result of signIn() arrives in
        // onSignInSuccess.
        WaChatController.getInstance().setSignInCallback(this)
        // 注册广播接收器
        LocalBroadcastManager.getInstance(AppGlobals.getApplication())
            .registerReceiver(mWXLoginBroadcastReceiver, IntentFilter("wxLogin"))
    }
    inner class WXLoginBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            intent.getStringExtra("wx")
        }
    }
    //创建广播接收器
    val mWXLoginBroadcastReceiver by lazy { WXLoginBroadcastReceiver() }

    override fun initData() {
        super.initData()
        mViewModel.sendCodeLiveData.observe(this) {
        }
        // The string templates turn a null field into the text "null" before storing it. finish()
        // removes this screen so Back does not return to it.
        mViewModel.loginLiveData.observe(this) {
            ShareUtils.putString("token", "${it.token}")
            ShareUtils.putString("nickname", "${it.nickname}")
            ShareUtils.putString("avatar", "${it.avatar}")
            ShareUtils.putString("card_id", "${it.card_id}")
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        mViewModel.wchatLoginLiveData.observe(this) {
            ShareUtils.putString("token", "${it.token}")
            ShareUtils.putString("nickname", "${it.nickname}")
            ShareUtils.putString("avatar", "${it.avatar}")
            ShareUtils.putString("card_id", "${it.cardId}")
            // When isBindMobile is true, this activity stays on the back stack under
            // BindPhoneActivity. Otherwise MainActivity replaces it.
            if (it.isBindMobile){
                startActivity(Intent(this, BindPhoneActivity::class.java))
            }else{
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }

        }
        mViewModel.getAgreementList()
        // The list is replaced wholesale on each update. The !! throws if the ViewModel posts
        // null. The request above runs before the observer is attached, but LiveData still
        // delivers the latest value once the activity is started.
        mViewModel.mAgreementListLiveData.observe(this,{it->
            data.clear()
            data.addAll(it!!)
        })

    }
    var data:MutableList<AgreementListBean> = mutableListOf()


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.wxLoginBtn -> {
                if (isSelected){
                    WaChatController.getInstance().signIn()
                } else{
                    toast("您需要同意用户协议和隐私协议")
                }


            }

            R.id.loginBtn -> {//登陆
                if (isSelected){
                    toCodeLogin()
                } else{
                    toast("您需要同意用户协议和隐私协议")
                }

            }

            R.id.sendPhoneCodeBtn -> {//发送验证码
                // beginCountDown runs before sendCode, so the button is disabled even if the
                // request later fails.
                if (mViewBinding.phoneEt.text.isNullOrEmpty()) {
                    toast("请先输入手机号")
                } else {
                    beginCountDown(mViewBinding.sendPhoneCodeBtn)
                    sendCode()
                }
            }
            R.id.xiBtn -> {//用户协议
                val bundle = Bundle()
                // AgreementInforActivity receives the document id and title as string extras. The
                // two agreement branches differ only in these values.
                bundle.putString("id", "47")
                bundle.putString("title", "用户协议")
                val intent: Intent = Intent(this, AgreementInforActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)

            }
            R.id.xiBtn4 -> {//隐私政策
                val bundle = Bundle()
                bundle.putString("id", "41")
                bundle.putString("title", "隐私协议")
                val intent: Intent = Intent(this, AgreementInforActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            // The background image is the only visible sign of the checkbox state.
            R.id.bgs -> {//勾选
                if (isSelected){
                    isSelected = false
                    mViewBinding.selectedLayout.setBackgroundResource(R.mipmap.selected_01)
                }else{
                    isSelected = true
                    mViewBinding.selectedLayout.setBackgroundResource(R.mipmap.selected_02)
                }
            }

        }
    }

    override fun onSignInSuccess(userInfo: String?) {
        // Parses the WeChat user JSON into WXBeans and forwards openid, nickname, unionid and
        // headimgurl to the ViewModel. The result then arrives through wchatLoginLiveData.
        val wXBeans = Gson().fromJson<WXBeans>(userInfo, WXBeans::class.java)
        mViewModel.toWchatLogin(wXBeans.openid, wXBeans.nickname, wXBeans.unionid, wXBeans.headimgurl)
    }

    val mPrivacyAgreementDialog by lazy {
        // This activity serves as both the context and the click listener, so the dialog's button
        // calls privacyAgreementClick.
        PrivacyAgreementDialog(this,this)
    }
    override fun privacyAgreementClick() {
        // finish() only schedules destruction, so the dismiss that follows still runs on the live
        // dialog.
        finish()
        mPrivacyAgreementDialog.dismiss()
    }

}
