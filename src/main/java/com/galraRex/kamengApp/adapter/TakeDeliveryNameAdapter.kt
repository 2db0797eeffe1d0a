/*
 * Shows GoodsListBeans items as type-name rows. A row is styled as selected or unselected from the
 * item's isSelected flag. The adapter only reads that flag, so to change the highlight the caller
 * must update the flag and rebind the row.
 */
package com.galraRex.kamengApp.adapter

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.lib_base.ext.setVisible
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.GoodsListBeans
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

class TakeDeliveryNameAdapter :
    SimpleRecyclerAdapter<GoodsListBeans>() {

    override fun getItemViewType(position: Int, data: GoodsListBeans): Int =
        R.layout.take_delivery_name_adapter

    override fun onCreateViewHolder(root: View, viewType: Int): ViewHolder<GoodsListBeans> =
        ViewHold(root)


    class ViewHold(root: View) : ViewHolder<GoodsListBeans>(root) {
        val bg: RelativeLayout by lazy { root.findViewById(R.id.bg) }
        val tagBg: RelativeLayout by lazy { root.findViewById(R.id.tagBg) }
        val tv: TextView by lazy { root.findViewById(R.id.tv) }

        override fun onBind(data: GoodsListBeans) {
            // String concatenation turns type_name into text, whatever type it has.
            tv.text = "" + data.type_name
            // Both branches set the background, the tag visibility and the text color. A recycled
            // holder keeps the previous row's styling, so each bind must reset all three.
            if(data.isSelected){
                bg.setBackgroundResource(R.drawable.take_delivery_name_bg)
                tagBg.setVisible(true)
                tv.setTextColor(Color.parseColor("#000000"))
            }else{
                tagBg.setVisible(false)
                tv.setTextColor(Color.parseColor("#686868"))
                bg.setBackgroundResource(R.drawable.take_delivery_name_un_selected_bg)
            }

        }

    }

}
