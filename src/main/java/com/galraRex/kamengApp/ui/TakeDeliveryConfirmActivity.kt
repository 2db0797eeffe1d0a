/*
 * Shows a pickup order for confirmation and submits it. initData reads the item count, discount,
 * price, goods-id-to-quantity map and goods list from the launching intent, shows them, and asks
 * TakeDeliveryVM for the default address. The user can pick another address in
 * AddressListActivity, which answers through the local broadcast "selectAddressAction". The
 * confirm button turns the chosen address and goods into JSON for the view model. A successful
 * order sends "orderSuccessAction" and closes the screen. The receiver is registered in initData
 * and unregistered in onDestroy.
 */
package com.galraRex.kamengApp.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_base.ext.loge
import com.example.lib_base.ext.toast
import com.example.lib_base.ui.BaseMVVMActivity
import com.google.gson.Gson
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.adapter.TakeDeliveryShopAdapter2
import com.galraRex.kamengApp.bean.AddressListBean
import com.galraRex.kamengApp.bean.DefaultAddressBeans
import com.galraRex.kamengApp.bean.GoodBean
import com.galraRex.kamengApp.bean.GoodsListBeans
import com.galraRex.kamengApp.bean.OrderBean
import com.galraRex.kamengApp.databinding.ActivityTakeDeliveryConfirmBinding
import com.galraRex.kamengApp.vm.TakeDeliveryVM

class TakeDeliveryConfirmActivity :
    BaseMVVMActivity<TakeDeliveryVM, ActivityTakeDeliveryConfirmBinding>(), View.OnClickListener {

    /**
     * The address that will be sent with the order. It stays null until a default address with a
     * non-empty all_address arrives or the broadcast delivers one, and qrBtn refuses to order
     * while it is null.
     */
    var addressData: DefaultAddressBeans? = null
    var data: AddressListBean?= null

    var number = 0
    val mTakeDeliveryShopAdapter2: TakeDeliveryShopAdapter2 by lazy { TakeDeliveryShopAdapter2() }

    /**
     * Maps each goods id to its quantity. initData turns every entry into a GoodBean in
     * mGoodBeans.
     */
    var realUpLoadShop: MutableMap<Int, Int> = mutableMapOf()

    var items: MutableList<GoodsListBeans.GetHasManyGoodsBean> = mutableListOf()

    /**
     * The discount as a decimal fraction string. It is shown multiplied by ten.
     */
    var zk = "0"
    var price = "0"

    val mSelectAddressBR:SelectAddressBR by lazy { SelectAddressBR() }
    override fun initContentLayoutId(): Int {
        return R.layout.activity_take_delivery_confirm
    }

    override fun initWidget() {
        super.initWidget()
        mViewBinding.backLayout.setOnClickListener(this)
        mViewBinding.toAddressBtns.setOnClickListener(this)
        mViewBinding.qrBtn.setOnClickListener(this)
        initRc()
    }

    override fun initData() {
        super.initData()
        // Registered here so a selection made in AddressListActivity reaches this screen while it
        // stays open. onDestroy removes the same receiver instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(mSelectAddressBR, IntentFilter("selectAddressAction"))
        number = intent.getIntExtra("number", 0)
        zk = intent.getStringExtra("zk")?:"0.0"
        price = intent.getStringExtra("price")?:"0.0"

        val realUpLoadShop = intent.getSerializableExtra("realUpLoadShop") as? Map<Int, Int>
        val items = intent.getSerializableExtra("items") as? ArrayList<GoodsListBeans.GetHasManyGoodsBean>
        this.items.clear()
        items?.let { this.items.addAll(it) }
        this.realUpLoadShop = realUpLoadShop as MutableMap<Int, Int>
        // Each entry becomes one GoodBean, so {12=3} yields id 12 and count 3. The beans are
        // appended to mGoodBeans without clearing it first.
        for ((key, value) in this.realUpLoadShop) {
            // key 是 Int 类型的键值
            // value 是 Int 类型的键值
            val mGoodBean = GoodBean()
            mGoodBean.id = key
            mGoodBean.count = value
            mGoodBeans.add(mGoodBean)
            loge("16666", "Key: $key, Value: $value")
        }
        mViewBinding.numberTv.text = "$number"
        // For example, zk "0.85" gives 8.5 and shows "8.5折".
        mViewBinding.zkTv.text = "${zk.toDouble()*10}折"
        mViewBinding.priceTv.text = "¥$price"

        if(this.items.size>0){
            mTakeDeliveryShopAdapter2.add(items)
        }
        mViewModel.getDefaultAddress()
        // An empty or missing all_address shows the "no default address" prompt and leaves
        // addressData unchanged.
        mViewModel.mDefaultAddressListLiveData.observe(this){
            val name = "" + it.data
            val all_address = it.all_address
            if(!all_address.isNullOrEmpty()){
                addressData = it
                mViewBinding.tv1.text = "" + it.all_address
                mViewBinding.addressTv2.text = "${it.name}    ${it.mobile}"
            }else{
                mViewBinding.tv1.text = "暂无默认地址，请前往添加地址"
                mViewBinding.addressTv2.text = ""
            }

        }

        // A successful order notifies listeners through a local broadcast, then closes this
        // screen.
        mViewModel.placeAnOrderLiveData.observe(this){
            toast("下单成功")
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("orderSuccessAction"))
            finish()
        }
    }

    fun initRc() {
        mViewBinding.mRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mViewBinding.mRecyclerView.adapter = mTakeDeliveryShopAdapter2
    }

    /**
     * Built once in initData and added to every OrderBean created on confirm.
     */
    var mGoodBeans:MutableList<GoodBean> = mutableListOf()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_layout -> this.finish()
            R.id.toAddressBtn -> {}
            // Opens the address list with simpleTag 1. The chosen address comes back through
            // SelectAddressBR, not through an activity result.
            R.id.toAddressBtns -> {
                val bundle = Bundle()
                bundle.putInt("simpleTag", 1)
                val intent = Intent(this, AddressListActivity::class.java)
                intent.putExtras(bundle)
                this.startActivity(intent)
            }
            R.id.qrBtn -> {
                if(addressData == null){
                    toast("请先选择地址")
                }else{
                    val mOrderBean = OrderBean()
                    mOrderBean.name = addressData?.name
                    mOrderBean.mobile = addressData?.mobile
                    mOrderBean.all_address = addressData?.all_address
                    mOrderBean.goods.addAll(mGoodBeans)
                    // The order body holds the name, mobile, full address and the id and count of
                    // each good.
                    val toJson = Gson().toJson(mOrderBean)
                    mViewModel.getPlaceAnOrder(toJson)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mSelectAddressBR)
    }
    /**
     * Reads the "addressData" JSON extra as an AddressListBean and copies id, name, mobile and
     * all_address into a new DefaultAddressBeans. This replaces any default address, and the text
     * views are filled in the same format the default-address observer uses.
     */
    inner class SelectAddressBR : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            data = Gson().fromJson(intent.getStringExtra("addressData"), AddressListBean::class.java)
            addressData = DefaultAddressBeans()

            addressData?.id = data!!.id
            addressData?.name = data!!.name
            addressData?.mobile = data!!.mobile
            addressData?.all_address = data!!.all_address

            loge("08309810", "onReceive: ${addressData?.name}")
            mViewBinding.tv1.text = "" + addressData?.all_address
            mViewBinding.addressTv2.text = "${addressData?.name}    ${addressData?.mobile}"
        }

    }
}
