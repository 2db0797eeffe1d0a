/*
 * Shows each address as a list row with name, phone, full address and a default-marker icon, and
 * passes edit, default-toggle and delete taps to the listener given to the adapter. The adapter
 * hands that one listener to every row holder it creates. Each holder wires its buttons in onBind
 * and reports the row's layoutPosition, read when the tap happens. The default toggle flips only
 * the holder's own flag and icon and leaves the bound bean unchanged, so the listener must update
 * the data itself.
 */
package com.galraRex.kamengApp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.lib_base.ext.loadImage
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.AddressListBean
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

class AddressListAdapter(val mOnAddressChangeListener: OnAddressChangeListener) :
    SimpleRecyclerAdapter<AddressListBean>() {

    /**
     * Every row uses the same layout, so its resource id is returned as the view type whatever the
     * position or data.
     */
    override fun getItemViewType(position: Int, data: AddressListBean): Int {
        return R.layout.address_list_adapter_items
    }

    override fun onCreateViewHolder(root: View?, viewType: Int): ViewHolder<AddressListBean> {
        // root is asserted non-null, so a null root throws NullPointerException here.
        return ViewHold(root!!, mOnAddressChangeListener)
    }

    class ViewHold(root: View, val mOnAddressChangeListener: OnAddressChangeListener) :
        ViewHolder<AddressListBean>(root) {

        /**
         * Each view is looked up on first access and then reused for the rest of the holder's
         * life.
         */
        val nameTv by lazy { root.findViewById<TextView>(R.id.nameTv) }
        val tagIv by lazy { root.findViewById<ImageView>(R.id.tagIv) }
        val changeDefaultBtn by lazy { root.findViewById<LinearLayout>(R.id.changeDefaultBtn) }
        val editBtn by lazy { root.findViewById<RelativeLayout>(R.id.editBtn) }
        val deleteBtn by lazy { root.findViewById<RelativeLayout>(R.id.deleteBtn) }
        val addressTv by lazy { root.findViewById<TextView>(R.id.addressTv) }

        /**
         * The starting value is replaced on every bind by the value derived from is_default.
         */
        var isDefaultAddress: Boolean = true;

        /**
         * This runs again each time a holder is rebound, so the click listeners set here replace
         * the ones left from the previous row.
         */
        override fun onBind(data: AddressListBean)=data.run {
            nameTv.text = ("${name}  ${mobile}")
            addressTv.text = ("${all_address}")

            editBtn.setOnClickListener {
                mOnAddressChangeListener.onAddressEdit(layoutPosition)
            }

            // Only 0 means not default; any other value, such as 1 or 2, counts as default.
            isDefaultAddress = if (is_default == 0) {
                false
            } else {
                true
            }

            if (isDefaultAddress) {
                tagIv.loadImage(R.mipmap.address_selected)
            } else {
                tagIv.loadImage(R.drawable.default_address_un_selected)
            }

            // The flag and icon change at once on tap, but a later rebind resets both from
            // is_default.
            changeDefaultBtn.setOnClickListener {
                if (isDefaultAddress) {
                    isDefaultAddress = false
                    tagIv.loadImage(R.drawable.default_address_un_selected)
                } else {
                    isDefaultAddress = true
                    tagIv.loadImage(R.mipmap.address_selected)
                }
                // 透传切换
                mOnAddressChangeListener.onAddressChange(layoutPosition)
            }

            deleteBtn.setOnClickListener {
                mOnAddressChangeListener.onAddressDelete(layoutPosition)
            }
        }

    }

    interface OnAddressChangeListener {
        // 编辑地址
        fun onAddressEdit(position: Int)

        // 地址切换
        fun onAddressChange(position: Int)

        // 地址删除
        fun onAddressDelete(position: Int)
    }

}
