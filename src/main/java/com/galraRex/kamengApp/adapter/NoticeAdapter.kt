/*
 * Supplies string items to the shared SimpleRecyclerAdapter base. Every position reports one row
 * layout id as its view type, and each row gets a ViewHold.
 */
package com.galraRex.kamengApp.adapter

import android.view.View
import com.galraRex.kamengApp.R
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

class NoticeAdapter :
    SimpleRecyclerAdapter<String>() {

    /**
     * The data is ignored, so this adapter always has exactly one view type.
     */
    override fun getItemViewType(position: Int, data: String): Int =
        R.layout.notice_adapter_items

    override fun onCreateViewHolder(root: View, viewType: Int): ViewHolder<String> =
        ViewHold(root)


    class ViewHold(root: View) : ViewHolder<String>(root) {


        override fun onBind(data: String) {

        }

    }

}
