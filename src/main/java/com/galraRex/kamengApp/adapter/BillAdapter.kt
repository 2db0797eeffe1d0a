/*
 * Lists bill records, one row per BillBean.DataBean, showing the description, creation time and
 * amount as plain text in one shared layout.
 */
package com.galraRex.kamengApp.adapter

import android.view.View
import android.widget.TextView
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.ui.BillBean
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

class BillAdapter : SimpleRecyclerAdapter<BillBean.DataBean>() {

    override fun getItemViewType(position: Int, data: BillBean.DataBean): Int {
        return R.layout.bill_adapter_items
    }

    override fun onCreateViewHolder(root: View?, viewType: Int): ViewHolder<BillBean.DataBean> {
        // root is asserted non-null, so a null root throws NullPointerException.
        return ViewHold(root!!)
    }

    class ViewHold(root: View) : ViewHolder<BillBean.DataBean>(root) {

        val tv1 by lazy { root.findViewById<TextView>(R.id.tv1) }
        val tvTime by lazy { root.findViewById<TextView>(R.id.tvTime) }
        val tvMoney by lazy { root.findViewById<TextView>(R.id.tvMoney) }

        /**
         * Each field goes through a string template, so values appear in their toString form with
         * no formatting, and a null shows as the word null.
         */
        override fun onBind(data: BillBean.DataBean) = data.run {
            tv1.text = ("$desc")
            tvTime.text = ("$create_time")
            tvMoney.text = ("$amount")
        }

    }
}
