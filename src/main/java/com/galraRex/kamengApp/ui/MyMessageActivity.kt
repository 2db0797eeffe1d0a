/*
 * Lists the user's messages in a RecyclerView and shows an empty-state layout when there are none.
 * initWidget sets up the list and back button. initData requests the messages and observes the
 * result.
 */
package com.galraRex.kamengApp.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.lib_base.ext.setVisible
import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.adapter.MyMessageAdapter
import com.galraRex.kamengApp.databinding.ActivityMyMessageBinding
import com.galraRex.kamengApp.vm.MainVM

class MyMessageActivity : BaseMVVMActivity<MainVM, ActivityMyMessageBinding>(), View.OnClickListener {
    override fun initContentLayoutId() = R.layout.activity_my_message

    /**
     * Created on first access. initRc attaches it to the RecyclerView, and the observer in
     * initData refills it.
     */
    val mMyMessageAdapter: MyMessageAdapter by lazy { MyMessageAdapter() }
    override fun initWidget() {
        super.initWidget()
        mViewBinding.backLayout11.setOnClickListener(this)
        initRc()
    }

    override fun initData() {
        super.initData()
        mViewModel.getMessage("1", "999")
        mViewModel.messageLiveData.observe(this@MyMessageActivity, Observer {
            // Clearing before adding makes each emission replace the whole list instead of
            // appending to it.
            mMyMessageAdapter.clear()
            mMyMessageAdapter.add(it.data)
            // The check reads the adapter's list after the refill, so an empty result shows
            // emptyLayout.
            if(mMyMessageAdapter.mDataList.size>0){

                mViewBinding.emptyLayout.setVisible(false)
            }else{
                mViewBinding.emptyLayout.setVisible(true)
            }
        })
    }

    fun initRc() {
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this@MyMessageActivity)
        mViewBinding.mRecyclerView.adapter = mMyMessageAdapter
    }

    override fun onClick(p0: View) {
        when(p0.id){
            R.id.back_layout11->{
                finish()
            }
        }
    }
}
