/*
 * Lists agreement entries as plain text rows that all share one layout, each row showing only the
 * entry's title.
 */
package com.galraRex.kamengApp.adapter

import android.view.View
import android.widget.TextView
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.AgreementListBean
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

class AgreementAdapter : SimpleRecyclerAdapter<AgreementListBean>() {
    override fun getItemViewType(position: Int, data: AgreementListBean): Int {
        return R.layout.agreement_adapter_items
    }

    override fun onCreateViewHolder(root: View?, viewType: Int): ViewHolder<AgreementListBean> {
        // A null root fails here with NullPointerException.
        return ViewHold(root!!)
    }

    class ViewHold(root: View) : ViewHolder<AgreementListBean>(root) {

        val tv by lazy { root.findViewById<TextView>(R.id.tv) }

        override fun onBind(data: AgreementListBean) = data.run {
            // If title is null, the template shows the word null instead of leaving the label
            // empty.
            tv.text = ("${title}")
        }

    }
}
