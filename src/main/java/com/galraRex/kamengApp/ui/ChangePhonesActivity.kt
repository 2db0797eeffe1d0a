/*
 * Shows the activity_change_phones layout with an AccountVM view model and adds no behaviour
 * beyond the base activity.
 */
package com.galraRex.kamengApp.ui

import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.databinding.ActivityChangePhonesBinding
import com.galraRex.kamengApp.vm.AccountVM

class ChangePhonesActivity : BaseMVVMActivity<AccountVM, ActivityChangePhonesBinding>() {

    override fun initContentLayoutId(): Int {
        return R.layout.activity_change_phones
    }
}
