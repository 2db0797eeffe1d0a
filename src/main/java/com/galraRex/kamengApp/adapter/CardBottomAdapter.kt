/*
 * Binds guide-zone entries to card rows that each show an image and a name; every item returns the
 * same layout as its view type, and the holder made for that layout fills both views on bind.
 */
package com.galraRex.kamengApp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.lib_base.ext.loadImage
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.GuideZoneListBeans
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

class CardBottomAdapter : SimpleRecyclerAdapter<GuideZoneListBeans.DataBean>() {


    override fun getItemViewType(
        position: Int,
        data: GuideZoneListBeans.DataBean
    ): Int {
        return R.layout.card_bottom_adapter
    }

    override fun onCreateViewHolder(
        root: View,
        viewType: Int
    ): ViewHolder<GuideZoneListBeans.DataBean> {
        return ViewHold(root)
    }
    class ViewHold(root:View):ViewHolder<GuideZoneListBeans.DataBean>(root){
        /**
         * Views are found on first access and then kept for the holder's life, so rebinding a
         * recycled holder does no further lookups.
         */
        val ivss by lazy { root.findViewById<ImageView>(R.id.ivss) }
        val tv by lazy { root.findViewById<TextView>(R.id.tv) }
        override fun onBind(data: GuideZoneListBeans.DataBean) {
            ivss.loadImage(data.image)
            tv.text=data.name
        }

    }
}
