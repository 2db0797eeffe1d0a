/*
 * Shows each goods line of an order as a row with its name, count, an x-prefixed count and price;
 * every row uses one layout, and the holder looks up its four text views on first use.
 */
package com.galraRex.kamengApp.adapter

import android.view.View
import android.widget.TextView
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.OrderListBean
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

class CancelChildAdapter : SimpleRecyclerAdapter<OrderListBean.DataBean.GoodsBean>() {

    override fun getItemViewType(
        position: Int,
        data: OrderListBean.DataBean.GoodsBean
    ): Int {
        return R.layout.cancel_child_adapter_items
    }

    override fun onCreateViewHolder(
        root: View,
        viewType: Int
    ): ViewHolder<OrderListBean.DataBean.GoodsBean> {
        return ViewHold(root)
    }
    class ViewHold(root:View):ViewHolder<OrderListBean.DataBean.GoodsBean>(root){
        val nameTv by lazy { root.findViewById<TextView>(R.id.nameTv) }
        val numberTv by lazy { root.findViewById<TextView>(R.id.numberTv) }
        val numberTv2 by lazy { root.findViewById<TextView>(R.id.numberTv2) }
        val priceTv by lazy { root.findViewById<TextView>(R.id.priceTv) }
        /**
         * Adding to an empty string turns any field into text, so a null value shows as the word
         * null; a count of 3 appears as 3 and as x3.
         */
        override fun onBind(data: OrderListBean.DataBean.GoodsBean) {
            nameTv.text=""+data.good_name
            numberTv.text=""+data.count
            numberTv2.text="x"+data.count
            priceTv.text="¥"+data.price
        }

    }
}
