/*
 * Shows a list of orders for the integer tag passed in the arguments (default 1), fetching it
 * through CancelVM and rendering it with CancelAdapter, with an empty-state layout when nothing
 * comes back. Each list emission replaces the adapter contents and sets isFist to false, after
 * which becoming visible again triggers a fresh fetch. Tapping confirm-receipt in the adapter
 * calls getDelivery with that row's id, and the success observer shows a toast and reloads the
 * list only when tag is 2.
 */
package com.galraRex.kamengApp.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.ht.mytest02.ui.fragment.BaseMVVMFragment
import com.example.lib_base.ext.loge
import com.example.lib_base.ext.setVisible
import com.example.lib_base.ext.toast
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.adapter.CancelAdapter
import com.galraRex.kamengApp.databinding.FragmentCancelBinding
import com.galraRex.kamengApp.vm.CancelVM

class CancelFragment : BaseMVVMFragment<CancelVM, FragmentCancelBinding>(),CancelAdapter.OnQRSHListener {
    override fun getContentLayoutId() = R.layout.fragment_cancel
    override fun bindViewModel() {
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser){
            loge("908290809182","onHiddenChanged999"+tag)
            // Skipped while isFist is still true, which lasts until the first list emission, so
            // becoming visible earlier does not send a second request alongside the one in
            // initData.
            if(!isFist){
                mViewModel.getOrderList("1","999",tag)
            }
        }else{
            loge("908290809182","onHiddenChanged999999"+tag)
        }
    }
    lateinit var mCancelAdapter:CancelAdapter
    var tag:Int = 1
    var isFist=true
    override fun initData() {
        super.initData()
        tag = arguments?.getInt("tag",1)!!
        // The adapter must exist before initRc attaches it to the RecyclerView, so this order is
        // required.
        mCancelAdapter= CancelAdapter(tag,this)
        initRc()
        mViewModel.getOrderList("1","999",tag)
        mViewModel.mOrderListLiveData.observe(this, Observer {
            mCancelAdapter.clear()
            mCancelAdapter.add(it.data)
            isFist=false
            if(mCancelAdapter.mDataList.size==0){
                mViewBinding.emptyLayout.setVisible(true)
            }else{
                mViewBinding.emptyLayout.setVisible(false)
            }
        })
        mViewModel.mDeliveryLiveData.observe(this, Observer {
            toast("确认收货成功")
            if(tag==2){
                mViewModel.getOrderList("1","999",tag)
            }

        })
    }
    fun initRc(){
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewBinding.recyclerView.adapter = mCancelAdapter
    }

    override fun onQRSH(position: Int) {
        mViewModel.getDelivery(""+mCancelAdapter.mDataList[position].id)
    }
}
