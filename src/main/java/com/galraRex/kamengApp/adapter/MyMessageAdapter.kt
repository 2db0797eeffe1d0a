/*
 * Lists MessageBeans.DataBean entries, showing each message's creation time in one TextView and
 * its content in the other. All items share one layout, and there is no click handling.
 */
package com.galraRex.kamengApp.adapter

import android.view.View
import android.widget.TextView
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.MessageBeans
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

/**
 * @describe 我的信息
 */
class MyMessageAdapter : SimpleRecyclerAdapter<MessageBeans.DataBean>() {
    override fun getItemViewType(position: Int, data: MessageBeans.DataBean): Int {
        return R.layout.my_message_adapter_items11
    }
    override fun onCreateViewHolder(root: View?, viewType: Int): ViewHolder<MessageBeans.DataBean> = ViewHold(root!!)
    class ViewHold(root: View) : ViewHolder<MessageBeans.DataBean>(root) {
        val tv1: TextView by lazy { root.findViewById<TextView>(R.id.tv1)}
        val tv2: TextView by lazy { root.findViewById<TextView>(R.id.tv2)}


        override fun onBind(data: MessageBeans.DataBean) {
            // Both fields go through string templates, so a null value would appear as the text
            // "null".
            tv1.text="${data.create_time}"
            tv2.text="${data.content}"
        }
    }
}
