/*
 * Shows a placeholder screen with a back button. The intent extra "tag" (default 1) picks the
 * variant. Tag 99 retitles the screen, hides emptyLayout and shows tv2, while any other value
 * keeps the layout as declared.
 */
package com.galraRex.kamengApp.ui

import com.example.lib_base.ext.setVisible
import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.databinding.ActivityEmptyBinding
import com.galraRex.kamengApp.vm.MainVM

class EmptyActivity : BaseMVVMActivity<MainVM, ActivityEmptyBinding>() {
  var tag = 1
  override fun initContentLayoutId(): Int {
    return R.layout.activity_empty
  }

  override fun initData() {
    super.initData()
    tag = intent.getIntExtra("tag", 1)
    mViewBinding.backLayout.setOnClickListener {
      finish()
    }
    if (tag == 99) {
      mViewBinding.tv1.text = "账号注销"
      mViewBinding.emptyLayout.setVisible(false)
      mViewBinding.tv2.setVisible(true)
    }
  }
}
