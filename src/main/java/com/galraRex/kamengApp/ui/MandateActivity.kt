/*
 * Shows the user's spend, balance and address, and opens the cancel, bill and take-delivery
 * screens. initData requests the balance and default address from MandateVM and observes the
 * LiveData that carry the results. If no base address can be taken from the default address, the
 * address list is loaded and its observer sets the text instead. The discount from the balance
 * result is kept for the take-delivery screen.
 */
package com.galraRex.kamengApp.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.databinding.ActivityMandateBinding
import com.galraRex.kamengApp.vm.MandateVM
import com.galrarex.lib_base.utils.AddressUtils

class MandateActivity : BaseMVVMActivity<MandateVM, ActivityMandateBinding>(),
    View.OnClickListener {
    override fun initContentLayoutId() = R.layout.activity_mandate


    /**
     * Discount from the latest balance result. It stays empty until the first result arrives, so
     * tapping thBtn before then passes an empty "zk" extra.
     */
    var zkStr="";
    override fun initData() {
        super.initData()
        mViewBinding.hxBtn.setOnClickListener(this)
        mViewBinding.zhangdanBtn.setOnClickListener(this)
        mViewBinding.thBtn.setOnClickListener(this)
        mViewModel.getBalance()
        mViewModel.mBalanceLiveData.observe(this@MandateActivity, Observer {
            mViewBinding.hxTv.setText(it.spend.toString())
            mViewBinding.yeTv.setText(it.amount.toString())
            zkStr=it.discount.toString()
        })
        mViewModel.getDefaultAddress()
        mViewModel.mDefaultAddressListLiveData.observe(this@MandateActivity, Observer { beans ->
            if (beans.all_address?.isNotEmpty() == true) {
                val extractBaseAddress = AddressUtils.extractBaseAddress(beans.all_address.toString())
                // no base address could be extracted: load the address list instead
                if(extractBaseAddress.isNullOrEmpty()){

                    mViewModel.getAddressListBean()
                }
                mViewBinding.addressTv.setText(extractBaseAddress.toString())
            }
        })
        mViewModel.mAddressListLiveData.observe(this@MandateActivity, Observer {
            it.forEach {
                // Every entry with a nonzero is_default writes the text, so if several entries
                // qualify, the last one in the list is shown.
                if(it.is_default!=0){
                    mViewBinding.addressTv.setText(it.address.toString())
                }
            }

        })
    }

    override fun onRestart() {
        super.onRestart()

        // Runs when the screen returns from the stopped state, for example back from one of the
        // opened screens. The observer from initData redraws the views, so no new one is added.
        mViewModel.getBalance()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.hxBtn -> {
                startActivity(Intent(this@MandateActivity, CancelActivity::class.java))
            }

            R.id.zhangdanBtn -> {

                startActivity(Intent(this@MandateActivity, BillActivity::class.java))
            }
            R.id.thBtn -> {
                val bundle = Bundle()
                bundle.putString("zk",zkStr)
                val intent = Intent(this@MandateActivity, TakeDeliveryActivity::class.java)
                intent.putExtras(bundle);
                startActivity(intent)
            }
        }
    }
}
