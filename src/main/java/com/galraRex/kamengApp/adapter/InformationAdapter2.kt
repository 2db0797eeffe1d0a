/*
 * Binds NewsListBeans.DataBean items to rows of one layout in the same way as the HomeNewsBeans
 * adapter. It differs in the item type and in loading the picture through the loadImage extension
 * instead of calling Glide directly. Each holder keeps the constructor listener and reports row
 * clicks to it with the current position and the bound item.
 */
package com.galraRex.kamengApp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.lib_base.ext.loadImage
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.NewsListBeans
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

/**
 * @describe 信息2
 */
class InformationAdapter2(val mOnInformationListener:InformationAdapter2.OnInformationListener) : SimpleRecyclerAdapter<NewsListBeans.DataBean>() {
    override fun getItemViewType(position: Int, data: NewsListBeans.DataBean): Int {
        return R.layout.information_adapter_items2
    }
    /**
     * root must be non-null here, since the !! throws a NullPointerException otherwise.
     */
    override fun onCreateViewHolder(root: View?, viewType: Int): ViewHolder<NewsListBeans.DataBean> = ViewHold(root!!,mOnInformationListener)
    class ViewHold(root: View, val mOnInformationListener: OnInformationListener) : ViewHolder<NewsListBeans.DataBean>(root) {
        val tagIv: ImageView by lazy { root.findViewById<ImageView>(R.id.tagIv)}
        val informationLayout: RelativeLayout by lazy { root.findViewById<RelativeLayout>(R.id.informationLayout)}
        val titleTv: TextView by lazy { root.findViewById<TextView>(R.id.titleTv)}
        val addressTv: TextView by lazy { root.findViewById<TextView>(R.id.addressTv)}
        val numTv: TextView by lazy { root.findViewById<TextView>(R.id.numTv)}


        override fun onBind(data: NewsListBeans.DataBean) {
            informationLayout.setOnClickListener {
                // A new click listener replaces the old one on each bind, so a recycled row always
                // reports its latest item.
                mOnInformationListener.onInformationClick(layoutPosition,data)
            }
          tagIv.loadImage(data.image)
            titleTv.text="${data.title}"
            addressTv.text="${data.address}"
            // If view_count is null, the string template renders the literal text "null".
            numTv.text="${data.view_count}"
        }
    }


    interface OnInformationListener {
        fun onInformationClick(position: Int, data: NewsListBeans.DataBean)
    }
}
