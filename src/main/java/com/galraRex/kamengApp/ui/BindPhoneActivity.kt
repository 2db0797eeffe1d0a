/*
 * Either binds a phone number using an SMS code (type 0) or starts a switch to a new number (type
 * 1). The send-code button disables itself and runs a countdown on a Handler. The Handler gets its
 * first message after 100 ms, and the callback passed to countDownHandler re-posts message 1 every
 * second. For type 0, submit checks both fields and calls AccountVM.getBindMobile. The
 * bindMobileLiveData emission opens MainActivity and closes this screen. onDestroy clears the
 * Handler's queue.
 */
package com.galraRex.kamengApp.ui

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.example.lib_base.ext.toast
import com.example.lib_base.ui.BaseMVVMActivity
import com.example.model_login.ext.countDownHandler
import com.galraRex.kamengApp.MainActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.databinding.ActivityBindPhoneBinding
import com.galraRex.kamengApp.vm.AccountVM

class BindPhoneActivity : BaseMVVMActivity<AccountVM, ActivityBindPhoneBinding>(), View.OnClickListener {

    /**
     * Lazy, so the Handler is built only after the view binding exists. The lambda is how each
     * tick schedules the next one.
     */
    private val handler: Handler by lazy { countDownHandler(this, mViewBinding.phoneCodeTv, mViewBinding.sendPhoneCodeBtn) { sendDelayed() } }

    var type = 0 //0 绑定手机号 1 验证旧手机
    override fun initContentLayoutId(): Int = R.layout.activity_bind_phone

    internal fun sendDelayed() {
        // Each later tick comes 1000 ms after the previous one.
        handler.sendEmptyMessageDelayed(1, 1000)
    }

    private fun beginCountDown(view: RelativeLayout) {
        view.isEnabled = false
        // The first tick comes after only 100 ms, so the countdown display begins almost at once.
        handler.sendEmptyMessageDelayed(1, 100)
    }

    override fun initData() {
        super.initData()

        mViewModel.sendCodeLiveData.observe(this, Observer {
        })

        mViewModel.bindMobileLiveData.observe(this, Observer {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(1)
        // Passing null removes every pending message and callback, so no countdown tick runs after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    fun sendCode() {
        // The empty check uses the untrimmed text, but the trimmed text is what gets sent. Input
        // made only of spaces therefore sends an empty string.
        if (mViewBinding.accountEt.text.isNullOrEmpty()) {
            toast("请先输入手机号")
            return
        }
        mViewModel.sendTheMsg(mViewBinding.accountEt.text.toString().trim())
    }


    override fun initWidget() {
        super.initWidget()
        mViewBinding.backLayout.setOnClickListener(this)
        mViewBinding.sendPhoneCodeBtn.setOnClickListener(this)

        mViewBinding.submitBtn.setOnClickListener(this)
        // type 1 changes only the labels. What submit does for that type is decided in onClick.
        if (type == 1) {
            mViewBinding.tv.text = "验证手机号"
            mViewBinding.submitTv.text = "验证手机号"
            mViewBinding.submitBtn.setOnClickListener(this)
        }
    }

    fun toCodeLogin() {
        if (mViewBinding.accountEt.text.isNullOrEmpty()) {
            toast("请先输入手机号")
            return
        }
        if (mViewBinding.passWordEt.text.isNullOrEmpty()) {
            toast("请先输入验证码")
            return
        }
        mViewModel.getBindMobile(mViewBinding.accountEt.text.toString().trim(), mViewBinding.passWordEt.text.toString().trim())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backLayout -> {
                finish()
            }

            R.id.submitBtn -> {
                // Verifying the old phone opens ChangePhoneActivity without sending any code, and
                // this screen stays open.
                if (type == 1) {
                    startActivity(Intent(this, ChangePhoneActivity::class.java))
                } else {
                    toCodeLogin()
                }
            }

            R.id.sendPhoneCodeBtn -> {
                // This check runs before the countdown starts, so an empty field neither disables
                // the button nor sends a request.
                if (mViewBinding.accountEt.text.isNullOrEmpty()) {
                    toast("请先输入手机号")
                } else {
                    // The countdown starts before the request is made and does not depend on its
                    // result.
                    beginCountDown(mViewBinding.sendPhoneCodeBtn)
                    sendCode()
                }
            }

        }
    }

}
