/*
 * Shows the activity_the_active layout and closes itself when the back layout is tapped. MainVM is
 * bound through the base class but not used here.
 */
package com.galraRex.kamengApp.ui

import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.databinding.ActivityTheActiveBinding
import com.galraRex.kamengApp.vm.MainVM

class TheActiveActivity : BaseMVVMActivity<MainVM, ActivityTheActiveBinding>() {
    override fun initContentLayoutId(): Int {
        return R.layout.activity_the_active
    }

    override fun initWidget() {
        super.initWidget()
        mViewBinding.backLayout.setOnClickListener {
            finish()
        }
    }
}
