/*
 * Shows the entries of one guide zone, chosen by the intent's "id", in a three-column grid, and
 * lets the user filter them from the search box. CardVM loads the list, and each result it
 * publishes replaces the grid's contents. Tapping an entry opens CardActivity2 with that entry's
 * id.
 */
package com.galraRex.kamengApp.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.adapter.CardShowListAdapter
import com.galraRex.kamengApp.bean.GuideZoneListBeans2
import com.galraRex.kamengApp.databinding.ActivityCardShowListBinding
import com.galraRex.kamengApp.vm.CardVM
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

class CardShowListActivity :
    BaseMVVMActivity<CardVM, ActivityCardShowListBinding>(), View.OnClickListener,
    SimpleRecyclerAdapter.AdapterListener<GuideZoneListBeans2.DataBean>, TextView.OnEditorActionListener {
    val mCardShowListAdapter: CardShowListAdapter by lazy {
        CardShowListAdapter()
    }

    override fun initContentLayoutId(): Int =
        R.layout.activity_card_show_list
    var id: String = ""
    var searchStr: String = ""
    var input: String = ""
    override fun initWidget() {
        super.initWidget()
        id = intent.getStringExtra("id")?:""
        mViewBinding.backLayout.setOnClickListener(this)
        // Registering this listener lets the keyboard's search key trigger a new query.
        mViewBinding.searchEt.setOnEditorActionListener(this);
        initRc()
    }

    override fun initData() {
        super.initData()
        // The first load uses the empty input, and later searches reuse the same zone id.
        mViewModel.getGuideZoneList(id, input)
        mViewModel.mGuideZoneListLiveData.observe(this) {
            // The adapter is cleared before each add, so a new result replaces the old rows
            // instead of being appended.
            mCardShowListAdapter.clear()
            mCardShowListAdapter.add(it.data)
        }
    }

    fun initRc() {
        mViewBinding.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mViewBinding.mRecyclerView.adapter = mCardShowListAdapter
        mCardShowListAdapter.setListener(this)
    }


    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.backLayout -> finish()
        }
    }

    override fun onItemClick(holder: SimpleRecyclerAdapter.ViewHolder<*>?, data: GuideZoneListBeans2.DataBean) {
        val bundle = Bundle()
        // The numeric id is turned into a string because CardActivity2 reads the extra with
        // getStringExtra.
        bundle.putString("id", "" + data.id)
        startActivity(Intent(this, CardActivity2::class.java).apply {
            putExtras(bundle)
        })
    }

    override fun onItemLongClick(holder: SimpleRecyclerAdapter.ViewHolder<*>?, data: GuideZoneListBeans2.DataBean) {
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The trimmed text is read on every editor action, but only IME_ACTION_SEARCH sends a
        // query.
        searchStr = mViewBinding.searchEt.text.toString().trim()
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (searchStr.isEmpty()) {
                searchStr = ""
            }
            input = searchStr
            mViewModel.getGuideZoneList(id, input)
        }
        // The keyboard is hidden after any editor action, not only after a search.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(mViewBinding.searchEt.windowToken, 0)
        // Returning false leaves the action unconsumed, so the view's default handling still runs.
        return false
    }
}
