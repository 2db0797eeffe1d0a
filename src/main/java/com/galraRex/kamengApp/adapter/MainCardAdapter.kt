/*
 * Fills card rows with a HomeGuideBeanss image and name. Every item uses the same layout, and each
 * holder looks up its two views lazily. No click handling is attached, so the cards are display
 * only.
 */
package com.galraRex.kamengApp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.example.lib_base.ext.loge
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.HomeGuideBeanss
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

/**
 * @describe cardAdapter
 */
class MainCardAdapter : SimpleRecyclerAdapter<HomeGuideBeanss>() {
    override fun getItemViewType(position: Int, data: HomeGuideBeanss): Int {
        return R.layout.main_card_adapter_items
    }
    override fun onCreateViewHolder(root: View?, viewType: Int): ViewHolder<HomeGuideBeanss> = ViewHold(root!!)
    class ViewHold(root: View) : ViewHolder<HomeGuideBeanss>(root) {
        val msimpleIv: ImageView by lazy { root.findViewById<ImageView>(R.id.simpleIv)}
        val tv: TextView by lazy { root.findViewById<TextView>(R.id.tv)}


        override fun onBind(data: HomeGuideBeanss) {
            // Writes the image value to the log through loge on every bind, before Glide loads
            // that same value into the ImageView.
            loge("21907329183","${data.image}")
            Glide.with(msimpleIv.context).load("${data.image}").into(msimpleIv)
            tv.setText("${data.name}")
        }
    }
}
