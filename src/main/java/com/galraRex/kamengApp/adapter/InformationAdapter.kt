/*
 * Shows HomeNewsBeans news items in a list through SimpleRecyclerAdapter. The adapter passes its
 * constructor listener into each ViewHold it creates. onBind fills the image, title, address and
 * view count, then routes row clicks back to that listener with the position and the item.
 */
package com.galraRex.kamengApp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.HomeNewsBeans
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

/**
 * @describe 信息
 */
class InformationAdapter(val mOnInformationListener:InformationAdapter.OnInformationListener) : SimpleRecyclerAdapter<HomeNewsBeans>() {
    /**
     * Every item returns the same layout resource id, so all rows count as one view type.
     */
    override fun getItemViewType(position: Int, data: HomeNewsBeans): Int {
        return R.layout.information_adapter_items
    }
    override fun onCreateViewHolder(root: View?, viewType: Int): ViewHolder<HomeNewsBeans> = ViewHold(root!!,mOnInformationListener)
    class ViewHold(root: View, val mOnInformationListener: OnInformationListener) : ViewHolder<HomeNewsBeans>(root) {
        // Each view is looked up in the row on first access and then cached for the holder's
        // lifetime, so rebinding a recycled row skips the lookup.
        val tagIv: ImageView by lazy { root.findViewById<ImageView>(R.id.tagIv)}
        val informationLayout: RelativeLayout by lazy { root.findViewById<RelativeLayout>(R.id.informationLayout)}
        val titleTv: TextView by lazy { root.findViewById<TextView>(R.id.titleTv)}
        val addressTv: TextView by lazy { root.findViewById<TextView>(R.id.addressTv)}
        val numTv: TextView by lazy { root.findViewById<TextView>(R.id.numTv)}


        override fun onBind(data: HomeNewsBeans) {
            informationLayout.setOnClickListener {
                // layoutPosition is read when the click happens rather than at bind time, while
                // data is the item captured by this bind.
                mOnInformationListener.onInformationClick(layoutPosition,data)
            }
            Glide.with(tagIv.context).load("${data.image}").into(tagIv)
            titleTv.text="${data.title}"
            addressTv.text="${data.address}"
            numTv.text="${data.view_count}"
        }
    }


    interface OnInformationListener {
        fun onInformationClick(position: Int, data: HomeNewsBeans)
    }
}
