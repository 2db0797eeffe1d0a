/*
 * Shows a bill list in a vertical RecyclerView backed by BillAdapter. initWidget attaches the
 * adapter and the back-button listener. initData requests bills from BillVM and passes each
 * emission's data to the adapter. The only click handled is back, which closes the screen.
 */
package com.galraRex.kamengApp.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.adapter.BillAdapter
import com.galraRex.kamengApp.databinding.ActivityBillBinding
import com.galraRex.kamengApp.vm.BillVM

class BillActivity : BaseMVVMActivity<BillVM, ActivityBillBinding>(), View.OnClickListener {


    /**
     * Lazy, so the adapter is created on first access, which is in initRc.
     */
    val mBillAdapter by lazy { BillAdapter() }

    override fun initContentLayoutId(): Int = R.layout.activity_bill


    override fun initWidget() {
        super.initWidget()
        mViewBinding.backLayout.setOnClickListener(this)

        initRc()
    }

    override fun initData() {
        super.initData()
        // Both arguments are passed as strings and no other request is made from this screen.
        mViewModel.getBillList("1", "999")
        mViewModel.mBillListLiveData.observe(this, Observer {
            // Every emission is handed to add, not only the first.
            mBillAdapter.add(it.data)
        })
    }


    fun initRc() {
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mViewBinding.recyclerView.adapter = mBillAdapter
    }

    /**
     * A null view has no id, so it matches no branch and the click is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backLayout -> {
                finish()
            }
        }
    }
}
