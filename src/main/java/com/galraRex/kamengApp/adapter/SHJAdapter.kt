/*
 * Shows MaterialListBeans.DataBean items as image rows. The types value picks which of two row
 * layouts each item uses, and each holder loads the item's file into its ImageView with Glide.
 */
package com.galraRex.kamengApp.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.MaterialListBeans
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

/**
 * types set to 1 chooses shj_adapter_items, and any other value chooses shj_adapter_items2. It is
 * a var read each time getItemViewType runs, so later reads see a changed value.
 */
class SHJAdapter(var types: Int = 1) :
    SimpleRecyclerAdapter<MaterialListBeans.DataBean>() {
    override fun getItemViewType(position: Int, data: MaterialListBeans.DataBean): Int =

      if(types==1){
           R.layout.shj_adapter_items
       }else{
           R.layout.shj_adapter_items2
       }



    override fun onCreateViewHolder(root: View, viewType: Int): ViewHolder<MaterialListBeans.DataBean> =
        ViewHold(root)


    class ViewHold(root: View) : ViewHolder<MaterialListBeans.DataBean>(root) {
        // Looked up once, on first use, then reused for every item bound to this holder.
        val iv: ImageView by lazy { root.findViewById(R.id.iv) }


        override fun onBind(data: MaterialListBeans.DataBean) {
            // Glide is scoped to the ImageView's context, and it loads whatever data.file holds.
            Glide.with(iv.context)
                .load(data.file).into(iv)

        }

    }

}
