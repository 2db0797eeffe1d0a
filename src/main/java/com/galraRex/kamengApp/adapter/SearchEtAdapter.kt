/*
 * Shows SearchEtBeans items as single-text rows. All rows share one layout, and each holder writes
 * the item's name into its TextView.
 */
package com.galraRex.kamengApp.adapter

import android.view.View
import android.widget.TextView
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.SearchEtBeans
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

class SearchEtAdapter :
    SimpleRecyclerAdapter<SearchEtBeans>() {

    override fun getItemViewType(position: Int, data: SearchEtBeans): Int =
      R.layout.search_et_adapter_items

    override fun onCreateViewHolder(root: View, viewType: Int): ViewHolder<SearchEtBeans> =
        ViewHold(root)


    class ViewHold(root: View) : ViewHolder<SearchEtBeans>(root) {

        // The lazy delegate runs findViewById only on first access. Later binds on this holder
        // reuse the cached view.
        val tv: TextView by lazy { root.findViewById(R.id.tv) }

        override fun onBind(data: SearchEtBeans) {
            // Each bind replaces the text, so a recycled row never keeps the previous item's name.
            tv.text = data.name

        }

    }

}
