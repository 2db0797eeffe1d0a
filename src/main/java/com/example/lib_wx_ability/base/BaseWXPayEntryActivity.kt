/*
 * Routes WeChat payment results to three hooks. onResp keeps only pay-type responses and maps
 * errCode 0, -1 and -2 to onPaySuccess, onPayFail and onPayCancel.
 */
package com.example.lib_wx_ability.base

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

abstract class BaseWXPayEntryActivity : BaseWXActivity(){
    private var WX_PAY_SUCCESS:Int = 0

    private val WX_PAY_FAIL = -1

    private val WX_PAY_CANCEL = -2

   override fun onReq(p0: BaseReq?) {
        TODO("Not yet implemented")
    }

    override fun onResp(baseResp: BaseResp?) {
        if (baseResp!!.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any other errCode falls to the empty else branch, so no hook runs.
            when (baseResp.errCode) {
                WX_PAY_SUCCESS -> {
                    onPaySuccess()
                }
                WX_PAY_FAIL -> {
                    onPayFail()
                }
                WX_PAY_CANCEL -> {
                    onPayCancel()
                }
                else ->{}

            }
        }
    }

    protected abstract fun onPaySuccess()

    protected abstract fun onPayFail()

    protected abstract fun onPayCancel()
}
