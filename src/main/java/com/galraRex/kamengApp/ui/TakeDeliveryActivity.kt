/*
 * Shows goods grouped by category, lets the user set an amount per goods, keeps a running count
 * and discounted price, and on confirm passes the chosen goods to TakeDeliveryConfirmActivity.
 * initWidget sets up the category list and goods list and registers a local receiver; initData
 * reads the "zk" discount extra, requests the goods list and shows the first category's goods. The
 * goods adapter reports each amount change to onShopChange, which updates the id-keyed maps and
 * recomputes the totals, then allPrice sets the price shown. The local broadcast
 * "orderSuccessAction" closes the screen, and onDestroy removes the receiver that initWidget
 * registered.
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
import com.example.lib_base.ext.toast
import com.example.lib_base.ui.BaseMVVMActivity
import com.example.lib_net.ext.loge
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.adapter.TakeDeliveryNameAdapter
import com.galraRex.kamengApp.adapter.TakeDeliveryShopAdapter
import com.galraRex.kamengApp.bean.GoodsListBeans
import com.galraRex.kamengApp.databinding.ActivityTakeDeliveryBinding
import com.galraRex.kamengApp.vm.TakeDeliveryVM
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

class TakeDeliveryActivity : BaseMVVMActivity<TakeDeliveryVM, ActivityTakeDeliveryBinding>(),
    View.OnClickListener, SimpleRecyclerAdapter.AdapterListener<GoodsListBeans>,
    TakeDeliveryShopAdapter.OnShopChangeListener {
    var mTakeDeliveryShopAdapter: TakeDeliveryShopAdapter? = null
    /**
     * Scratch counter that onShopChange resets to 0 on each call.
     */
    var numbers = 0
    val mTakeDeliveryNameAdapter: TakeDeliveryNameAdapter by lazy {
        TakeDeliveryNameAdapter()
    }
    var zkStr: String = ""
    var datass: MutableList<GoodsListBeans> = mutableListOf()
    val mOrderSuccessBR: OrderSuccessBR by lazy { OrderSuccessBR() }

    /**
     * Goods id mapped to its latest amount; ids set back to 0 stay in the map and are filtered out
     * where the chosen goods are collected.
     */
    var upLoadShop: MutableMap<Int, Int> = mutableMapOf()
    /**
     * Goods id mapped to the price string the adapter reported, which must parse as a BigDecimal
     * because it is summed that way.
     */
    var upLoadShopPrice: MutableMap<Int, String> = mutableMapOf()
    var totalPrice = "0"
    /**
     * Running sum for allPrice, which sets it back to "0" when it finishes so that each call
     * starts from zero.
     */
    var totalPrice111 = "0"
    /**
     * Discounted total that is shown in priceTv and sent on as the "price" extra.
     */
    var zkOverPrice = "0.0"
    override fun initContentLayoutId(): Int {
        return R.layout.activity_take_delivery
    }

    override fun initWidget() {
        super.initWidget()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mOrderSuccessBR, IntentFilter("orderSuccessAction"))
        mViewBinding.backLayout.setOnClickListener(this)
        initNameRc()
        initRc()
        mViewBinding.qrBtn.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        zkStr = intent.getStringExtra("zk") ?: ""
        if (zkStr.isNotEmpty()) {
            // Shows the discount factor in tenths, so "0.8" is shown as "8.0折".
            mViewBinding.zkTv.text = (zkStr.toDouble() * 10).toString() + "折"
        }
        mViewModel.getGoodsList()
        // Each emission replaces datass, marks the first category as selected and loads its goods
        // into the goods list; the empty view shows when that category has no goods.
        mViewModel.mGoodsListLiveData.observe(this) {
            datass.clear()
            datass.addAll(it)
            if (datass.size > 0) {
                datass[0].isSelected = true
                mTakeDeliveryShopAdapter?.clear()
                mTakeDeliveryShopAdapter?.add(datass[0].get_has_many_goods)
                val size = mTakeDeliveryShopAdapter?.mDataList?.size!!
                if (size > 0) {
                    mViewBinding.emptyLayout.visibility = View.GONE
                } else {
                    mViewBinding.emptyLayout.visibility = View.VISIBLE
                }
            }
            mTakeDeliveryNameAdapter.add(datass)
        }


    }

    fun initNameRc() {
        mViewBinding.nameRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mViewBinding.nameRecyclerView.adapter = mTakeDeliveryNameAdapter
        mTakeDeliveryNameAdapter.setListener(this)
    }

    fun initRc() {
        mViewBinding.mRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mTakeDeliveryShopAdapter = TakeDeliveryShopAdapter(this)
        mViewBinding.mRecyclerView.adapter = mTakeDeliveryShopAdapter
    }


    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.back_layout -> {
                finish()
            }
            R.id.qrBtn -> {
                // Any goods with an amount above 0 lets the order go on.
                if (upLoadShop.values.sum() > 0) {
                    val b = Bundle()
                    var shopListId = mutableListOf<Int>()
                    var shopListBeans = mutableListOf<GoodsListBeans.GetHasManyGoodsBean>()

                    var realUpLoadShop = mutableMapOf<Int, Int>()

                    // Drops the ids whose amount was set back to 0, so only goods the user still
                    // wants are sent on.
                    for (syncUpLoadShop in upLoadShop) {
                        if (syncUpLoadShop.value != 0) {
                            realUpLoadShop[syncUpLoadShop.key] = syncUpLoadShop.value
                        }
                    }
                    for (realSyncUpLoadShop in realUpLoadShop) {
                        shopListId.add(realSyncUpLoadShop.key)

                    }
                    var totalNumber = 0
                    // Collects the goods beans whose ids were chosen and sums their buyNum, which
                    // onShopChange set; a goods that appears under more than one category is added
                    // and counted once for each appearance.
                    for (data in datass) {
                        for (shop in data.get_has_many_goods) {
                            for (shopId in shopListId) {
                                if (shop.id == shopId) {
                                    shopListBeans.add(shop)
                                    totalNumber += shop.buyNum
                                }
                            }
                        }
                    }
                    b.putInt("number", totalNumber)
                    // The factor is sent as a Double string, so "0.8" becomes "0.8".
                    b.putString("zk", "${zkStr.toDouble()}")
                    b.putString("price", "${zkOverPrice}")
                    b.putSerializable("realUpLoadShop", realUpLoadShop as Serializable)
                    b.putSerializable("items", shopListBeans as Serializable)
                    loge("2198076391028", "数据::$shopListBeans")

                    var intent = Intent(this, TakeDeliveryConfirmActivity::class.java)
                    intent.putExtras(b)
                    startActivity(intent)
                } else {
                    toast(this, "请选择商品")
                }

            }
        }
    }

    /**
     * Moves the selection to the tapped category and swaps in its goods; amounts already chosen
     * stay in upLoadShop because that map is keyed by goods id, not by category.
     */
    override fun onItemClick(holder: SimpleRecyclerAdapter.ViewHolder<*>?, data: GoodsListBeans) {
        for (dat in mTakeDeliveryNameAdapter.mDataList) {
            dat.isSelected = false
        }
        data.isSelected = true
        mTakeDeliveryNameAdapter.notifyDataSetChanged()
        mTakeDeliveryShopAdapter?.clear()
        mTakeDeliveryShopAdapter?.add(data.get_has_many_goods)
        val size = mTakeDeliveryShopAdapter?.mDataList?.size!!
        if (size > 0) {
            mViewBinding.emptyLayout.visibility = View.GONE
        } else {
            mViewBinding.emptyLayout.visibility = View.VISIBLE
        }
    }

    override fun onItemLongClick(
        holder: SimpleRecyclerAdapter.ViewHolder<*>?,
        data: GoodsListBeans
    ) {
    }


    /**
     * Returns the character three places after the first '.', for example "12.3456" gives "5";
     * values with fewer decimals, or with no '.', give "0".
     */
    fun getThirdDecimalDigit(value: String): String {
        val index = value.indexOf('.')

        if (index != -1 && index + 3 < value.length) {
            return "${value[index + 3]}"  // 第三位小数
        }

        return "0"  // 无第三位小数时返回 "0"
    }

    /**
     * Stores the new amount and price for this goods, then recomputes the item count and the
     * discounted total for every goods chosen so far.
     */
    override fun onShopChange(
        position: Int,
        amount: Int,
        data: GoodsListBeans.GetHasManyGoodsBean,
        price: String
    ) {
        loge("817263817", "amount=$amount:::::::$position:::::::${data.name}::${data.id}")
        data.shopAmount = amount
        upLoadShop[data.id] = amount
        upLoadShopPrice[data.id] = price
        numbers = 0
        totalPrice = "0"
        // Only the entry for this goods matches, so numbers ends up as this goods' amount and
        // becomes its buyNum.
        for (syncUpLoadShop in upLoadShop) {
            val key = syncUpLoadShop.key

            val value = syncUpLoadShop.value
            if (key == data.id) {
                numbers += value
                data.shopAmount = value
                data.buyNum = numbers
                loge("817263817", "numbers=$key" + "amount:$value")
            }

        }
        // Adds up every stored price string, including the prices of goods whose amount is now 0.
        for (syncUpLoadShopPrice in upLoadShopPrice) {
            val key = syncUpLoadShopPrice.key
            val value = syncUpLoadShopPrice.value
            totalPrice = (BigDecimal(totalPrice).add(BigDecimal(value))).toString()
            loge("09213789108327", "numbers=$key" + "price:$value" + "totalPrice:$totalPrice")
        }
        var realUpLoadShop = mutableMapOf<Int, Int>()
        var shopListId = mutableListOf<Int>()
        for (syncUpLoadShop in upLoadShop) {
            if (syncUpLoadShop.value != 0) {
                realUpLoadShop[syncUpLoadShop.key] = syncUpLoadShop.value
            }
        }
        for (realSyncUpLoadShop in realUpLoadShop) {
            shopListId.add(realSyncUpLoadShop.key)

        }
        // The count shown is the sum of buyNum over the goods with a non-zero amount.
        var totalNumber = 0
        for (category in datass) {
            for (shop in category.get_has_many_goods) {
                for (shopId in shopListId) {
                    if (shop.id == shopId) {
                        totalNumber += shop.buyNum
                    }
                }
            }
        }
        mViewBinding.numberTv.text = "$totalNumber"

        var num1 = BigDecimal(totalPrice)
        var num2 = BigDecimal("${zkStr.toDouble()}")
        loge("81726381726312893611", "num1=$totalPrice::num2=${zkStr.toDouble()}")
        // Discounts the whole total and truncates it to two places, for example 25.00 × 0.8 =
        // 20.000, which becomes 20.00.
        zkOverPrice = (num1.multiply(num2)).toString()
        zkOverPrice = BigDecimal(zkOverPrice).setScale(
            2,
            RoundingMode.DOWN
        ).toString()
        mViewBinding.priceTv.text = "¥$zkOverPrice"
        // allPrice then replaces this figure, so the value computed above is never the one left
        // showing.
        allPrice()
    }

    /**
     * Discounts and truncates each price on its own before adding them, which can differ from
     * discounting the total: prices 1.05 and 1.05 at factor 0.5 give 0.52 + 0.52 = 1.04, while
     * 2.10 × 0.5 gives 1.05.
     */
    fun allPrice() {
        for (syncUpLoadShopPrice in upLoadShopPrice) {
            val key = syncUpLoadShopPrice.key
            val value = syncUpLoadShopPrice.value
            totalPrice111 = (BigDecimal(totalPrice111).add(
                BigDecimal(value).multiply(
                    BigDecimal("${zkStr.toDouble()}")
                ).setScale(2, RoundingMode.DOWN)
            )).toString()
            loge("09213789108327", "numbers=$key" + "price:$value" + "totalPrice:$totalPrice")
        }
        zkOverPrice = totalPrice111
        mViewBinding.priceTv.text = "¥$zkOverPrice"
        // Resets the running sum, since it is a field and would otherwise carry over into the next
        // call.
        totalPrice111 = "0"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initWidget.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mOrderSuccessBR)

    }

    /**
     * Closes the screen when any local broadcast with the "orderSuccessAction" action arrives.
     */
    inner class OrderSuccessBR : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }
}
