/*
 * Binds a list of orders into rows that each show the order number, creation time, total price,
 * courier number and a nested list of that order's goods. One status tag, fixed when the adapter
 * is built, picks the label, colour, background and which controls appear, so every row in one
 * adapter shows the same status. Each holder keeps the current courier number so its copy button
 * puts it on the clipboard. The qrshBtn hands the row's position to the listener given at
 * construction.
 */
package com.galraRex.kamengApp.adapter

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_base.ext.loge
import com.example.lib_base.ext.setVisible
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.OrderListBean
import com.galraRex.kamengApp.main_util.ClipboardUtil
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

class CancelAdapter(var tag:Int,var mOnQRSHListener:OnQRSHListener) :
    SimpleRecyclerAdapter<OrderListBean.DataBean>() {


    override fun onCreateViewHolder(root: View?, viewType: Int): ViewHolder<OrderListBean.DataBean> {
        // root is forced non-null, so a null view here throws; tag and listener are passed down so
        // every holder shares them.
        return ViewHold(root!!,tag,mOnQRSHListener)
    }

    /**
     * Every item returns the same layout resource, so all rows use one view type.
     */
    override fun getItemViewType(position: Int, data: OrderListBean.DataBean): Int {
        return R.layout.cancel_adapter_items
    }

    class ViewHold(root:View,var tag:Int,var mOnQRSHListener:OnQRSHListener):ViewHolder<OrderListBean.DataBean>(root){

        val orderNumberTv by lazy { root.findViewById<TextView>(R.id.orderNumberTv) }
        val tagTv by lazy { root.findViewById<TextView>(R.id.tagTv) }
        val tagLayout by lazy { root.findViewById<RelativeLayout>(R.id.tagLayout) }
        val layout9 by lazy { root.findViewById<RelativeLayout>(R.id.layout9) }
        val qrshBtn by lazy { root.findViewById<RelativeLayout>(R.id.qrshBtn) }
        val mRecyclerView by lazy { root.findViewById<RecyclerView>(R.id.mRecyclerView) }
        /**
         * Each holder owns its own child adapter, created on first use and reused when the holder
         * is recycled.
         */
        val mCancelChildAdapter by lazy { CancelChildAdapter() }
        val timeTv by lazy { root.findViewById<TextView>(R.id.timeTv) }
        val totalPriceTv by lazy { root.findViewById<TextView>(R.id.totalPriceTv) }
        val wdTv by lazy { root.findViewById<TextView>(R.id.wdTv) }
        val fzBtn by lazy { root.findViewById<RelativeLayout>(R.id.fzBtn) }

        /**
         * Holds the courier number of the row last bound, read when fzBtn is clicked.
         */
        var ddStr:String = "";

        override fun onBind(data: OrderListBean.DataBean) {
            orderNumberTv.text="订单编号："+data.on
            mRecyclerView.layoutManager= LinearLayoutManager(mRecyclerView.context,LinearLayoutManager.VERTICAL,false)
            mRecyclerView.adapter=mCancelChildAdapter
            // Clearing before adding keeps a recycled holder from showing the previous order's
            // goods along with this one's.
            mCancelChildAdapter.clear()
            mCancelChildAdapter.add(data.goods)
            loge("2109873912837","data.goods.size="+data.goods.size)
            timeTv.text=""+data.create_time
            totalPriceTv.text="¥"+data.price;
            if (!data.tn.isNullOrEmpty()){
                wdTv.text="快递编号："+data.tn
                ddStr=""+data.tn
            }else{
                wdTv.text=""
                ddStr=""
            }
           // tag 1 hides all three controls, tag 2 shows them, and any other value shows layout9
           // and fzBtn but hides qrshBtn.
           if (tag==1){
               //已提交
                tagTv.text="已提交"
                tagTv.setTextColor(Color.parseColor("#FF9501"))
                tagLayout.setBackgroundResource(R.drawable.hxzd_bg01)
                setVisible(layout9,false)
                setVisible(qrshBtn,false)
                setVisible(fzBtn,false)
            }else if (tag==2){
               //已发货
                tagTv.text="已发货"
                tagTv.setTextColor(Color.parseColor("#0D9EFF"))
                tagLayout.setBackgroundResource(R.drawable.hxzd_bg)
                setVisible(layout9,true)
                setVisible(qrshBtn,true)
                setVisible(fzBtn,true)
            }else{
               //已交付
                tagTv.text="已交付"
                tagTv.setTextColor(Color.parseColor("#2DCFB4"))
                tagLayout.setBackgroundResource(R.drawable.hxzd_bg02)
                setVisible(fzBtn,true)
                setVisible(layout9,true)
                setVisible(qrshBtn,false)
            }
            fzBtn.setOnClickListener{
                ClipboardUtil.copyToClipboard(fzBtn.context,""+ddStr)
            }
            qrshBtn.setOnClickListener{
                // layoutPosition is read at click time, not bind time, so the listener gets the
                // row's current position.
                mOnQRSHListener.onQRSH(layoutPosition)
            }

        }
    }

    /**
     * Implemented by the adapter's creator to react when the qrshBtn of the row at the given
     * position is clicked.
     */
    interface OnQRSHListener{
        fun onQRSH(position: Int)
    }
}
