/*
 * Shows a bottom dialog that lists the entries of a GuideZoneListBeans in a grid and opens
 * CardShowListActivity for the tapped one. initView wires the grid through initRc, start copies
 * the data into the adapter, and the dialog acts as the adapter's click listener.
 */
package com.galraRex.kamengApp.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.lib_base.widget.SimpleBottomDialog
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.adapter.CardBottomAdapter
import com.galraRex.kamengApp.bean.GuideZoneListBeans
import com.galraRex.kamengApp.ui.CardShowListActivity
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

class CardBottomDialog (context: Context) : SimpleBottomDialog(context), SimpleRecyclerAdapter.AdapterListener<GuideZoneListBeans.DataBean> {
    val mRecyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    val mCardBottomAdapter by lazy { CardBottomAdapter() }
    /**
     * Set by the caller; while it is null, start leaves the adapter's current items untouched.
     */
    var mGuideZoneListBeans : GuideZoneListBeans ? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
    }
    override fun initView() {
        initRc()
    }

    override fun dialogLayout(): Int {
        return R.layout.card_bottom_dialog
    }

    override fun start() {
        if (mGuideZoneListBeans != null){
            // Clearing first keeps a repeated start from appending the same list twice.
            mCardBottomAdapter.clear()
            mCardBottomAdapter.add(mGuideZoneListBeans!!.data)
        }

    }


    fun initRc() {
        // Four items per row, so a list of 10 fills rows of 4, 4 and 2.
        mRecyclerView.layoutManager = GridLayoutManager(context, 4)
        mRecyclerView.adapter = mCardBottomAdapter
        mCardBottomAdapter.setListener(this)
    }

    override fun onItemClick(holder: SimpleRecyclerAdapter.ViewHolder<*>?, data: GuideZoneListBeans.DataBean) {
        val intent = Intent(context, CardShowListActivity::class.java)
        // The id is sent as a string built from data.id, so the receiving screen reads a string
        // extra named "id".
        intent.putExtra("id","${data.id}")
        ContextCompat.startActivity(context, intent, null)
    }

    override fun onItemLongClick(holder: SimpleRecyclerAdapter.ViewHolder<*>?, data: GuideZoneListBeans.DataBean) {
    }

}
