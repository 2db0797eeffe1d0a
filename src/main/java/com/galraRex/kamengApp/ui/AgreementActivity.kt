/*
 * Lists agreements from MainVM in a vertical RecyclerView and opens the chosen one in
 * AgreementInforActivity. initWidget wires the back button, five other buttons and the adapter.
 * initData requests the list, and each emission replaces the adapter's rows. A tapped row's id and
 * title are passed on as string extras.
 */
package com.galraRex.kamengApp.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.lib_base.ext.loge
import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.adapter.AgreementAdapter
import com.galraRex.kamengApp.bean.AgreementListBean
import com.galraRex.kamengApp.databinding.ActivityAgreementBinding
import com.galraRex.kamengApp.vm.MainVM
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

/**
 * 协议 AgreementActivity
 */
class AgreementActivity : BaseMVVMActivity<MainVM, ActivityAgreementBinding>(), View.OnClickListener,
    SimpleRecyclerAdapter.AdapterListener<AgreementListBean> {
    override fun initContentLayoutId(): Int {
        return R.layout.activity_agreement
    }

    override fun initWidget() {
        super.initWidget()
        mViewBinding.backLayout.setOnClickListener(this)
        mViewBinding.ysxyBtn.setOnClickListener(this)
        mViewBinding.etxxBtn.setOnClickListener(this)
        mViewBinding.kmzcBtn.setOnClickListener(this)
        mViewBinding.kmzcxxBtn.setOnClickListener(this)
        mViewBinding.kmzxBtn.setOnClickListener(this)
        initRc()
    }

    override fun initData() {
        super.initData()
        // The request goes out before observe is attached; LiveData delivers its latest value once
        // the observer is active, so an early result is kept.
        mViewModel.getAgreementList()

        mViewModel.mAgreementListLiveData.observe(this, Observer {
            // Clearing before adding makes each emission replace the rows instead of appending a
            // second copy.
            mAgreementAdapter.clear()
            mAgreementAdapter.add(it)
        })
    }

    fun initRc() {
        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AgreementActivity, LinearLayoutManager.VERTICAL, false)
            adapter = mAgreementAdapter
        }
        // Routes row taps to onItemClick below.
        mAgreementAdapter.setListener(this)
    }

    /**
     * Declared below initRc but lazy, so it is created on its first use inside initRc.
     */
    val mAgreementAdapter: AgreementAdapter by lazy { AgreementAdapter() }

    override fun onClick(v: View?) {
        // Click sources are matched by view identity against the binding, not by id.
        if (v == mViewBinding.backLayout) {
            finish()
        } else if (v == mViewBinding.ysxyBtn

        ) {
        } else if (v == mViewBinding.etxxBtn

        ) {
        } else if (v == mViewBinding.kmzcBtn

        ) {
        } else if (v == mViewBinding.kmzcxxBtn

        ) {
        } else if (v == mViewBinding.kmzxBtn

        ) {
        }
    }

    override fun onItemClick(holder: SimpleRecyclerAdapter.ViewHolder<*>, data: AgreementListBean) {
        val bundle = Bundle()
        // Prefixing with "" turns id and title into Strings; a null value becomes the text "null"
        // rather than a missing extra.
        bundle.putString("id", "" + data.id)
        bundle.putString("title", "" + data.title)
        val intentActivity = Intent(this, AgreementInforActivity::class.java)
        intentActivity.putExtras(bundle)
        startActivity(intentActivity)
        // Logs the id and title that were passed, after the new activity has been started.
        loge("12876381", "id::" + data.id + "title：：" + data.title)
    }

    override fun onItemLongClick(holder: SimpleRecyclerAdapter.ViewHolder<*>, data: AgreementListBean) {
    }
}
