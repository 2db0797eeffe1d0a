/*
 * Binds each goods item into a single row layout showing its image, presale banner, tag, name,
 * description, shipping text, price, stock limit and quantity. The adapter gives every item the
 * same layout and wraps each inflated row in ViewHold. ViewHold looks up its views lazily on first
 * use and fills them in onBind, keeping the last bound item in datass.
 */
package com.galraRex.kamengApp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.lib_base.ext.loadImage
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.GoodsListBeans
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter
import com.galrarex.lib_base.widget.SkuAmountView

class TakeDeliveryShopAdapter2 : SimpleRecyclerAdapter<GoodsListBeans.GetHasManyGoodsBean>() {

    /**
     * Every item maps to the same layout id, so the view type only selects that layout.
     */
    override fun getItemViewType(position: Int, data: GoodsListBeans.GetHasManyGoodsBean): Int {
        return R.layout.take_delivery_shop_adapter_items2
    }

    override fun onCreateViewHolder(root: View?, viewType: Int): ViewHolder<GoodsListBeans.GetHasManyGoodsBean> {
        // root is forced non-null here, so a null root throws at this point.
        return ViewHold(root!!)
    }

    class ViewHold(root: View) : ViewHolder<GoodsListBeans.GetHasManyGoodsBean>(root) {
        /**
         * Each lazy lookup runs findViewById once, on first access, and later binds of this holder
         * reuse the found view.
         */
        val ysLayout by lazy { root.findViewById<RelativeLayout>(R.id.ysLayout) }
        val tagTv by lazy { root.findViewById<TextView>(R.id.tagTv) }
        val shopNameTv by lazy { root.findViewById<TextView>(R.id.shopNameTv) }
        val priceTv by lazy { root.findViewById<TextView>(R.id.priceTv) }
        val mSkuAmountView by lazy { root.findViewById<SkuAmountView>(R.id.mSkuAmountView) }
        val fhfsTv by lazy { root.findViewById<TextView>(R.id.fhfsTv) }
        val descTv by lazy { root.findViewById<TextView>(R.id.descTv) }
        val ivs by lazy { root.findViewById<ImageView>(R.id.ivs) }
        val numTv by lazy { root.findViewById<TextView>(R.id.numTv) }

        var datass: GoodsListBeans.GetHasManyGoodsBean? = null
        override fun onBind(data: GoodsListBeans.GetHasManyGoodsBean) {
            datass = data
            // Concatenating with "" passes the text "null" rather than null when image is missing.
            ivs.loadImage("" + data.image)
            // Only is_presale equal to 1 shows the presale layout; any other value uses GONE, so
            // the hidden layout takes no space.
            if (data.is_presale == 1) {
                ysLayout.visibility = View.VISIBLE
            } else {
                ysLayout.visibility = View.GONE
            }
            tagTv.text = "" + data.tag
            shopNameTv.text = "          " + data.name
            descTv.text = data.desc
            fhfsTv.text = data.shi_met
            priceTv.text = "¥" + data.price
            mSkuAmountView.goods_storage = data.inventory
            // For example, a shopAmount of 3 is shown as "x3".
            numTv.text = "x" + data.shopAmount
        }
    }
}
