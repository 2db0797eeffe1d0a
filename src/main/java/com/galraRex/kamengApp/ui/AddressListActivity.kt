/*
 * Shows the user's saved addresses in a vertical list fed by AddressVM's live data, and lets each
 * row be edited, deleted, switched to or from default, or picked. initWidget reads simpleTag and
 * wires the clicks and the adapter. initData then registers a local "refreshAddressList" receiver,
 * asks the view model to load, and attaches the observers that rebuild the list. New and edited
 * addresses go through AddAddressActivity, and the list reloads on the broadcast or after
 * addAddressLiveData emits. In selection mode a tapped row is sent back as Gson JSON on a local
 * broadcast, and the receiver registered in initData is unregistered in onDestroy.
 */
package com.galraRex.kamengApp.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.lib_base.ext.setVisible
import com.example.lib_base.ext.toast
import com.example.lib_base.ui.BaseMVVMActivity
import com.google.gson.Gson
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.adapter.AddressListAdapter
import com.galraRex.kamengApp.bean.AddressListBean
import com.galraRex.kamengApp.databinding.ActivityAddressListBinding
import com.galraRex.kamengApp.vm.AddressVM
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

/**
 * 我的地址 AddressListActivity
 */
class AddressListActivity : BaseMVVMActivity<AddressVM, ActivityAddressListBinding>(),
    View.OnClickListener,
    AddressListAdapter.OnAddressChangeListener,
    SimpleRecyclerAdapter.AdapterListener<AddressListBean> {
    /**
     * Created on first use; it receives this activity, which implements the adapter's
     * OnAddressChangeListener callbacks below.
     */
    val mAddressListAdapter: AddressListAdapter by lazy { AddressListAdapter(this) }
    /**
     * Lazy so the same receiver instance is registered in initData and unregistered in onDestroy.
     */
    val mAddressBR: AddressBR by lazy { AddressBR() }

    /**
     * 0-展示 1-选择
     */
    var simpleTag = 0

    override fun initContentLayoutId(): Int {
        return R.layout.activity_address_list
    }

    override fun initWidget() {
        super.initWidget()
        // A missing extra defaults to 0, the display mode; only 1 turns on selection in
        // onItemClick.
        simpleTag = intent.getIntExtra("simpleTag", 0);
        mViewBinding.backLayout.setOnClickListener(this)
        mViewBinding.addBtn.setOnClickListener(this)
        mViewBinding.addAddressBtn.setOnClickListener(this)
        initRc()
    }

    override fun initData() {
        super.initData()
        LocalBroadcastManager
            .getInstance(this)
            .registerReceiver(mAddressBR, IntentFilter("refreshAddressList"))

        // The load is requested before the observers attach; LiveData hands its latest value to an
        // observer once it becomes active, so an early result still reaches it.
        mViewModel.getAddressListBean()
        mViewModel.mAddressListLiveData.observe(this, Observer {
            // A result replaces the adapter contents completely, so reloads never duplicate rows
            // and an empty one leaves no old rows beside the empty view.
            if (it.size > 0) {
                mViewBinding.emptyUI.setVisible(false)
                mAddressListAdapter.clear()
                mAddressListAdapter.add(it)
                mAddressListAdapter.notifyDataSetChanged()
            } else {
                mViewBinding.emptyUI.setVisible(true)
                mAddressListAdapter.clear()
            }
        })
        // On error only the empty view is shown; rows from an earlier load stay in the adapter.
        mViewModel.mAddressListErrorLiveData.observe(this, Observer {
            mViewBinding.emptyUI.setVisible(true)
        })
        // Only a toast here, because onAddressDelete has already removed the row locally.
        mViewModel.delAddressLiveData.observe(this, Observer {
            toast("删除成功")
        })
        // After a save, for example the default toggle from onAddressChange, the whole list is
        // fetched again so the new default state shows.
        mViewModel.addAddressLiveData.observe(this, Observer {
            mViewModel.getAddressListBean()
        })
    }

    fun initRc() {
        mViewBinding.addressListRc.apply {
            layoutManager = LinearLayoutManager(this@AddressListActivity, LinearLayoutManager.VERTICAL, false)
            adapter = mAddressListAdapter
        }
        // Routes onItemClick and onItemLongClick to this activity.
        mAddressListAdapter.setListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_layout -> {
                this.finish()
            }
            // Both add buttons open AddAddressActivity with no extras, so it starts without an
            // existing address.
            R.id.addBtn -> {
                startActivity(Intent(this, AddAddressActivity::class.java))
            }
            R.id.addAddressBtn -> {
                startActivity(Intent(this, AddAddressActivity::class.java))
            }
        }
    }

    /**
     * Sends the whole row as Gson JSON under "addressData", plus "tagEdit" set to 9, so the form
     * opens with the current values; position must be a valid index into mDataList.
     */
    override fun onAddressEdit(position: Int) {
        val gson = Gson()
        val json = gson.toJson(mAddressListAdapter.mDataList[position])
        val bundle = Bundle()
        bundle.putString("addressData", json)
        bundle.putInt("tagEdit", 9)
        val intentActivity = Intent(this, AddAddressActivity::class.java)
        intentActivity.putExtras(bundle)
        startActivity(intentActivity)
    }

    /**
     * Saves the row again with is_default flipped: 0 becomes 1, and any other value becomes 0. The
     * other fields are sent unchanged, and a null name, mobile, address or all_address makes !!
     * throw a NullPointerException.
     */
    override fun onAddressChange(position: Int) {
        val id = mAddressListAdapter.mDataList[position].id
        val name = mAddressListAdapter.mDataList[position].name
        val mobile = mAddressListAdapter.mDataList[position].mobile
        val province_id = mAddressListAdapter.mDataList[position].province_id
        val city_id = mAddressListAdapter.mDataList[position].city_id
        val county_id = mAddressListAdapter.mDataList[position].county_id
        val address = mAddressListAdapter.mDataList[position].address
        val all_address = mAddressListAdapter.mDataList[position].all_address
        var is_default = mAddressListAdapter.mDataList[position].is_default
        if (is_default == 0) {
            is_default = 1
        } else {
            is_default = 0
        }
        mViewModel.addAddressEdit(
            id,
            name!!,
            mobile!!,
            province_id,
            city_id,
            county_id,
            address!!,
            all_address!!,
            is_default
        )
    }

    /**
     * The id is read before removeAt, so the intended address is deleted. The row then leaves the
     * list right away, without waiting for delAddressLiveData, and notifyItemRemoved updates only
     * that position.
     */
    override fun onAddressDelete(position: Int) {
        mViewModel.delAddress(mAddressListAdapter.mDataList[position].id)
        mAddressListAdapter.mDataList.removeAt(position)
        mAddressListAdapter.notifyItemRemoved(position)
    }

    /**
     * Any broadcast matching the "refreshAddressList" filter triggers a full reload, and the
     * intent contents are ignored.
     */
    inner class AddressBR : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            mViewModel.getAddressListBean()
        }

    }

    /**
     * Unregisters the receiver so broadcasts no longer call into this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager
            .getInstance(this)
            .unregisterReceiver(mAddressBR)
    }

    /**
     * In display mode (simpleTag 0) taps do nothing. With simpleTag 1, tapping a row broadcasts
     * its JSON under "addressData" on the "selectAddressAction" action and closes the list.
     */
    override fun onItemClick(holder: SimpleRecyclerAdapter.ViewHolder<*>, data: AddressListBean) {
        if (simpleTag == 1) {
            val gson = Gson()
            val json = gson.toJson(data)
            val messageItem = Intent("selectAddressAction")
            messageItem.putExtra("addressData", json)
            LocalBroadcastManager
                .getInstance(this@AddressListActivity)
                .sendBroadcast(messageItem)
            finish()
        }
    }

    override fun onItemLongClick(holder: SimpleRecyclerAdapter.ViewHolder<*>, data: AddressListBean) {
    }
}
