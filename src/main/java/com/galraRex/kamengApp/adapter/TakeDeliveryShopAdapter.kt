/*
 * Shows goods rows in one item layout and reports each quantity change together with a computed
 * subtotal. The adapter gives every holder the same listener. onBind keeps the row's item in
 * datass, fills the views and sets up the amount view with stock and current quantity. It then
 * registers the holder to hear amount changes. onAmountChange depends on that stored item, so it
 * needs onBind to have run first.
 */
package com.galraRex.kamengApp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.lib_base.ext.loadImage
import com.example.lib_base.ext.setVisible
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.GoodsListBeans.GetHasManyGoodsBean
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter
import com.galrarex.lib_base.widget.SkuAmountView

class TakeDeliveryShopAdapter(val mOnShopChangeListener: OnShopChangeListener) : SimpleRecyclerAdapter<GetHasManyGoodsBean>() {

        interface OnShopChangeListener{
        fun onShopChange(position: Int, amount: Int, data: GetHasManyGoodsBean,price:String)
    }

    /**
     * Every item returns the same layout id, so all rows share one holder type.
     */
    override fun getItemViewType(position: Int, data: GetHasManyGoodsBean): Int {
        return R.layout.take_delivery_shop_adapter_items
    }

    override fun onCreateViewHolder(root: View?, viewType: Int): ViewHolder<GetHasManyGoodsBean> {
        // The root view is asserted non-null here.
        return ViewHold(root!!,mOnShopChangeListener)
    }
    class ViewHold(root: View, val mOnShopChangeListener: OnShopChangeListener) : SimpleRecyclerAdapter.ViewHolder<GetHasManyGoodsBean>(root), SkuAmountView.OnAmountChangeListener {
        val ysLayout: RelativeLayout by lazy { root.findViewById(R.id.ysLayout)}
        val tagTv: TextView by lazy { root.findViewById(R.id.tagTv)}//标签
        val shopNameTv: TextView by lazy { root.findViewById(R.id.shopNameTv)}
        val priceTv: TextView by lazy { root.findViewById(R.id.priceTv)}//金额
        val mSkuAmountView: SkuAmountView by lazy { root.findViewById(R.id.mSkuAmountView)}
        val fhfsTv: TextView by lazy { root.findViewById(R.id.fhfsTv)}
        val descTv: TextView by lazy { root.findViewById(R.id.descTv)}
        val ivs: ImageView by lazy { root.findViewById(R.id.ivs)}
        val tagLayout: RelativeLayout by lazy { root.findViewById(R.id.tagLayout)}//标签隐藏和显示区域

        /***绘制在界面上的单个item对象**/
        var datass:GetHasManyGoodsBean?=null
        override fun onBind(data: GetHasManyGoodsBean) {
            datass=data
          ivs.loadImage("${data.image}")

            // Only a presale value of exactly 1 shows ysLayout; any other value hides it.
            if(data.is_presale==1){
                ysLayout.visibility=    View.VISIBLE
            }else{
                ysLayout.visibility=   View.GONE
            }

            /*标签*/
            tagTv.text="${data.tag}"

            //名称
            shopNameTv.text="${data.name}"

             //描述
            descTv.text="${data.desc}"
            // String templates turn a null field into the text "null".
            fhfsTv.text="${data.shi_met}"

            //价格
            priceTv.text="¥" + "${data.price}"
            //修改商品数量购买
            mSkuAmountView.goods_storage=data.inventory
            mSkuAmountView.setAmount(data.buyNum)
            mSkuAmountView.setOnAmountChangeListener (this)
            // When tag is null, tagTv shows "null", but this branch hides the whole tag area.
            if(data.tag.isNullOrEmpty()){
                tagLayout.setVisible(false)
            } else {
                tagLayout.setVisible(true)
            }

        }

        override fun onAmountChange(view: View?, amount: Int, position:Int) {
                // For example, price "12.50" and amount 3 give 37.50. A null or non-numeric price
                // makes toBigDecimal throw NumberFormatException.
                var subtotal= "${datass!!.price}".toBigDecimal()* "${amount}".toBigDecimal()
                // Reports layoutPosition rather than the position argument passed to this
                // callback.
                mOnShopChangeListener.onShopChange(layoutPosition, amount,datass!!,subtotal.toString() )

        }
    }
}
