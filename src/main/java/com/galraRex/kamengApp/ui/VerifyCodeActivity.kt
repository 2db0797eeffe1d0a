/*
 * Runs the screen where a user proves ownership of a phone number before changing it. Tapping the
 * send button checks the phone field, disables the button, starts a countdown and asks AccountVM
 * to send a code. Submitting checks both fields and asks AccountVM to verify them. When
 * mVerifyCodeLiveData emits, the screen opens ChangePhoneActivity and closes. The countdown
 * Handler, shared by the click path and onDestroy, repeats message 1 until onDestroy clears it.
 */
package com.galraRex.kamengApp.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import com.example.lib_base.ext.toast
import com.example.lib_base.ui.BaseMVVMActivity
import com.example.model_login.ext.countDownHandler
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.databinding.ActivityVerifyCodeBinding
import com.galraRex.kamengApp.vm.AccountVM

/**
 * 验证验证码界面
 */
@SuppressLint("SetTextI18n")
class VerifyCodeActivity : BaseMVVMActivity<AccountVM, ActivityVerifyCodeBinding>(),
    View.OnClickListener {

    override fun initContentLayoutId(): Int {
        return R.layout.activity_verify_code
    }

    /**
     * 倒计时处理
     */
    private val handler: Handler by lazy {
        // Built on first access, so mViewBinding is read when the countdown first runs, not when
        // the activity is constructed.
        countDownHandler(
            this@VerifyCodeActivity,
            mViewBinding.phoneCodeTv,
            mViewBinding.sendPhoneCodeBtn
        ) {
            // Each tick ends by scheduling the next one, giving one tick per second.
            sendDelayed()
        }
    }

    private fun sendDelayed() {
        // Posts message 1 again after 1000 ms.
        handler.sendEmptyMessageDelayed(1, 1000)
    }

    /**
     * 开启倒计时
     */
    @SuppressLint("SetTextI18n")
    private fun beginCountDown(view: RelativeLayout) {
        // A disabled button ignores clicks, so a second countdown cannot start while one is
        // running.
        view.isEnabled = false
        // The first tick arrives after 100 ms; later ticks are 1000 ms apart.
        handler.sendEmptyMessageDelayed(1, 100)
    }

    override fun initData() {
        super.initData()
        mViewModel.sendCodeLiveData.observe(this) {
            // 发送验证码返回数据
        }
        // Any emission counts as success and leaves this screen.
        mViewModel.mVerifyCodeLiveData.observe(this) {
            toast("验证成功")
            // 修改手机号页面
            startActivity(Intent(this, ChangePhoneActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        /**
         * 页面销毁，移除信息
         */
        handler.removeMessages(1)
        // A null token removes every pending message and callback, so no tick reaches views after
        // destruction.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 发送验证码
     */
    fun sendCode() {
        val userAccountEdit = mViewBinding.accountEt.text
        // 保证要求数据的准确性
        if (userAccountEdit.isNullOrEmpty()) {
            toast("请先输入手机号")
            return
        }
        mViewModel.sendTheMsg(userAccountEdit.toString().trim())
    }

    override fun initWidget() {
        super.initWidget()
        mViewBinding.backLayout.setOnClickListener(this)
        mViewBinding.sendPhoneCodeBtn.setOnClickListener(this)
        mViewBinding.submitBtn.setOnClickListener(this)
    }

    fun toVerify() {
        val userAccountEdit = mViewBinding.accountEt.text
        val verifyEdit = mViewBinding.passWordEt.text
        // 保证要求数据的准确性
        if (userAccountEdit.isNullOrEmpty()) {
            toast("请先输入手机号")
            return
        }
        if (verifyEdit.isNullOrEmpty()) {
            toast("请先输入验证码")
            return
        }
        // Both values are trimmed before they are sent.
        mViewModel.getVerifyCode(userAccountEdit.toString().trim(),verifyEdit.toString().trim())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backLayout -> {
                finish()
            }
            R.id.submitBtn -> {
                toVerify()
            }
            R.id.sendPhoneCodeBtn -> {
                // Checked before beginCountDown, so an empty phone field neither disables the
                // button nor starts the countdown.
                if (mViewBinding.accountEt.text.isNullOrEmpty()) {
                    toast("请先输入手机号")
                    return
                }
                // 开始倒计时
                beginCountDown(mViewBinding.sendPhoneCodeBtn)
                sendCode()
            }
        }
    }

}
