/*
 * Shows a tab layout backed by a view pager, with one page per status title in list, and a back
 * button that closes the screen.
 */
package com.galraRex.kamengApp.ui

import android.view.View
import com.example.lib_base.ext.loadLearnViewPager
import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.adapter.CancelVPAdapter
import com.galraRex.kamengApp.databinding.ActivityCancelBinding
import com.galraRex.kamengApp.vm.CancelVM

class CancelActivity : BaseMVVMActivity<CancelVM, ActivityCancelBinding>(), View.OnClickListener {
    /**
     * The same list goes to both CancelVPAdapter and loadLearnViewPager, which keeps page and tab
     * titles drawn from one source.
     */
    var list=mutableListOf("已提交","已发货","已交付")
    override fun initContentLayoutId(): Int {
       return R.layout.activity_cancel
    }

    override fun initWidget() {
        super.initWidget()
        mViewBinding.backLayout.setOnClickListener(this)
        initVp()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.back_layout->{
                finish()
            }

        }
    }

    fun initVp(){
        val adapter= CancelVPAdapter(list,supportFragmentManager)
        loadLearnViewPager(mViewBinding.boutiqueClassTabLayout,mViewBinding.boutiqueClassOrderVp,list,adapter,true)

    }
}
