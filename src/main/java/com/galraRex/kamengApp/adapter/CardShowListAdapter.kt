/*
 * Fills card rows with an image, a name and the card_id, using one layout for every item and a
 * holder that resolves its three views lazily and refreshes them on each bind.
 */
package com.galraRex.kamengApp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.lib_base.ext.loadImage
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.GuideZoneListBeans2
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

class CardShowListAdapter : SimpleRecyclerAdapter<GuideZoneListBeans2.DataBean>() {

    override fun getItemViewType(
        position: Int,
        data: GuideZoneListBeans2.DataBean
    ): Int {
        return R.layout.card_show_list_adapter
    }

    override fun onCreateViewHolder(
        root: View,
        viewType: Int
    ): ViewHolder<GuideZoneListBeans2.DataBean> {
        return ViewHold(root)
    }
    class ViewHold(root:View):ViewHolder<GuideZoneListBeans2.DataBean>(root){
        val iv by lazy { root.findViewById<ImageView>(R.id.iv) }
        val nameTv by lazy { root.findViewById<TextView>(R.id.nameTv) }
        val ssa by lazy { root.findViewById<TextView>(R.id.ssa) }
        override fun onBind(data: GuideZoneListBeans2.DataBean) {
            // The empty-string prefix turns each value into a string, so loadImage always receives
            // text, and a null image, name or card_id becomes the text null.
            iv.loadImage(""+data.image)
            nameTv.text=""+data.name
            ssa.text=""+data.card_id
        }

    }
}
