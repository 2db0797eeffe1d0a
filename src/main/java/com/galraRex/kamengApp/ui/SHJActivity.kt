/*
 * Shows a material list in one of two modes chosen by the "type" intent extra. Mode 2 uses
 * SHJAdapter(2), requests materials with "2" and changes the title. Any other value, or a missing
 * extra, falls back to mode 1. The adapter is replaced on each result, and emptyLayout shows when
 * the list is empty.
 */
package com.galraRex.kamengApp.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.lib_base.ext.setVisible
import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.adapter.SHJAdapter
import com.galraRex.kamengApp.databinding.ActivityShjactivityBinding
import com.galraRex.kamengApp.vm.SHJVM

class SHJActivity : BaseMVVMActivity<SHJVM, ActivityShjactivityBinding>(), View.OnClickListener {
    override fun initContentLayoutId() = R.layout.activity_shjactivity
    var mSHJAdapter: SHJAdapter? = null
    /**
     * Read from the intent in initWidget before initRc runs. Both initRc and initData branch on
     * it, so only 2 selects the second mode.
     */
    var type=1;
    override fun initWidget() {
        super.initWidget()
        type=intent.getIntExtra("type",1)
        initRc()
        mViewBinding.backLayout.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        if(type==2){
            mViewModel.getMaterialList("2")
            mViewBinding.tv.setText("活动与公告")
        }else{
            mViewModel.getMaterialList("1")
        }
        mViewModel.materialListLiveData.observe(this@SHJActivity, Observer {
            // Clear then add, so each result replaces the list instead of appending to it.
            mSHJAdapter?.clear()
            mSHJAdapter?.add(it.data)
            if(mSHJAdapter?.mDataList!!.size==0){
                mViewBinding.emptyLayout.setVisible(true)

            }else{
                mViewBinding.emptyLayout.setVisible(false)

            }
        })
    }

    fun initRc() {
        if(type==2){
            mSHJAdapter = SHJAdapter(2)

        }else{
            mSHJAdapter = SHJAdapter()

        }

        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this@SHJActivity, LinearLayoutManager.VERTICAL, false)
        mViewBinding.mRecyclerView.adapter = mSHJAdapter

        // Keeps up to 20 off-screen item views cached before they are recycled.
        mViewBinding.mRecyclerView.setItemViewCacheSize(20)
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.backLayout -> {
                finish()
            }
        }
    }
}
