/*
 * Lets the user rebind the account phone number. The send-code button checks for a number,
 * disables itself, starts a count-down handler and asks AccountVM for a verification code. The
 * submit button checks both fields before asking AccountVM to rebind. Results come back through
 * LiveData observed in initData: a success toasts and closes the screen, and an error toasts its
 * message.
 */
package com.galraRex.kamengApp.ui

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.example.lib_base.ext.toast
import com.example.lib_base.ui.BaseMVVMActivity
import com.example.model_login.ext.countDownHandler
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.databinding.ActivityChangePhoneBinding
import com.galraRex.kamengApp.vm.AccountVM

class ChangePhoneActivity : BaseMVVMActivity<AccountVM, ActivityChangePhoneBinding>(),
    View.OnClickListener {
    override fun initContentLayoutId(): Int {
        return R.layout.activity_change_phone
    }

    internal fun sendDelayed() {
        handler.sendEmptyMessageDelayed(1, 1000)
    }

    /**
     * Disables the button before the code request goes out, so repeated taps cannot start a second
     * count-down. The first message 1 is posted after 100 ms. The lambda given to countDownHandler
     * calls sendDelayed, which posts message 1 again after 1000 ms.
     */
    private fun beginCountDown(view: RelativeLayout) {

        view.isEnabled = false
        handler.sendEmptyMessageDelayed(1, 100)
    }

    fun sendCode() {
        val etLoginPhone = mViewBinding.phoneEt.text
        // Only null or empty text is rejected. A phone field holding only spaces passes this check
        // and is sent trimmed to an empty string.
        if (etLoginPhone == null || etLoginPhone.isEmpty()) {
            toast(this, "请先输入手机号")
        } else {
            mViewModel.sendTheMsg(etLoginPhone.toString().trim())
        }
    }

    /**
     * Built on first use, which must come after mViewBinding is ready, because it captures the
     * code text view and the send button.
     */
    private val handler: Handler by lazy {
        countDownHandler(mViewBinding.phoneCodeTv, mViewBinding.sendPhoneCodeBtn) {
            sendDelayed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending messages stops the count-down from touching the views of a destroyed
        // activity. removeCallbacksAndMessages(null) also clears anything else queued on this
        // handler.
        handler.removeMessages(1)
        handler.removeCallbacksAndMessages(null)
    }


    override fun initWidget() {
        super.initWidget()
        mViewBinding.backLayout.setOnClickListener(this)
        mViewBinding.submitBtn.setOnClickListener(this)
        mViewBinding.sendPhoneCodeBtn.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()

        mViewModel.sendCodeLiveData.observe(this, Observer {
        })

        //修改客户绑定手机号成功
        mViewModel.mChangeBindLiveData.observe(this, Observer {
            toast(this, "手机号换绑成功")
            finish()
        })

        //修改客户绑定手机号信息错误
        mViewModel.mChangeBindErrorLiveData.observe(this, Observer {
            toast(this, "" + it.msg)
        })
    }

    fun toChangePhone() {
        val etLoginPhone = mViewBinding.phoneEt.text
        val etCode = mViewBinding.passWordEt.text
        if (etLoginPhone == null || etLoginPhone.isEmpty()) {
            toast(this, "请先输入手机号")
            return
        }
        if (etCode == null || etCode.isEmpty()) {
            toast(this, "请先输入验证码")
            return
        }
        // Both values are trimmed only here, so the emptiness checks above run on the raw text.
        mViewModel.getChangeBind(etLoginPhone.toString().trim(), etCode.toString().trim())
    }

    override fun onClick(p0: View) {
        when (p0.id) {
            R.id.backLayout -> {
                finish()
            }
            R.id.submitBtn -> {
                toChangePhone()
            }
            R.id.sendPhoneCodeBtn -> {
                // This phone check repeats the one inside sendCode, so the button is disabled only
                // once a number has been typed.
                if (mViewBinding.phoneEt.text == null || mViewBinding.phoneEt.text.isEmpty()) {
                    toast(this, "请先输入手机号")
                    return
                }
                beginCountDown(mViewBinding.sendPhoneCodeBtn)
                sendCode()
            }
        }
    }
}
