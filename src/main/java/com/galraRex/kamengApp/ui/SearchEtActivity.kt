/*
 * Search screen where each edit of searchEt asks MainVM for results for the current text. Every
 * homeSearchLiveData emission replaces the shown results: entries from newX and then lllu are
 * copied into SearchEtBeans, kept in data and handed to mSearchEtAdapter. The empty layout is
 * shown when a response has no entries or the search fails. Tapping a row opens one of two detail
 * screens, chosen by the row's type.
 */
package com.galraRex.kamengApp.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.adapter.SearchEtAdapter
import com.galraRex.kamengApp.bean.SearchEtBeans
import com.galraRex.kamengApp.databinding.ActivitySearchEtBinding
import com.galraRex.kamengApp.vm.MainVM
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter

class SearchEtActivity : BaseMVVMActivity<MainVM, ActivitySearchEtBinding>(), TextWatcher, SimpleRecyclerAdapter.AdapterListener<SearchEtBeans> {

    /**
     * Holds only the rows of the latest response, because it is cleared at the start of every
     * emission before being refilled.
     */
    var data : MutableList<SearchEtBeans> = mutableListOf()
    val mSearchEtAdapter: SearchEtAdapter by lazy { SearchEtAdapter() }
    override fun initContentLayoutId(): Int = R.layout.activity_search_et

    override fun initWidget() {
        super.initWidget()
        initRc()
    }
    /**
     * Called from initWidget; setting the listener to this activity routes row taps to
     * onItemClick.
     */
    fun initRc(){
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        mViewBinding.recyclerView.adapter = mSearchEtAdapter
        mSearchEtAdapter.listener = this
    }

    override fun initData() {
        super.initData()
        mViewBinding.backLayout.setOnClickListener {
            finish()
        }
        mViewBinding.searchEt.addTextChangedListener(this)
        mViewModel.homeSearchLiveData.observe(this) {
            // Both the list and the adapter are cleared first, so a new search replaces the old
            // rows instead of appending to them.
            data.clear()
            mSearchEtAdapter.clear()
          it.newX.forEach {
              val bean = SearchEtBeans().apply {
                  name = it.title
                  id = it.id
                  type = it.type
              }
              data.add(bean)
          }

            // lllu entries are appended after the newX ones, so newX rows always come first in the
            // list.
            it.lllu.forEach {
                val bean = SearchEtBeans().apply {
                    name = it.title
                    id = it.id
                    type = it.type
                }
                data.add(bean)
            }

            mSearchEtAdapter.add(data)

            // Example: 0 newX and 0 lllu entries leave data empty, so the empty layout becomes
            // VISIBLE; any entry hides it.
            if(data.size > 0){
                mViewBinding.emptyLayout.visibility = View.GONE
            }else{
                mViewBinding.emptyLayout.visibility = View.VISIBLE
            }
        }
        // On failure only the empty layout is shown; rows from an earlier search stay in the
        // adapter.
        mViewModel.homeSearchErrorLiveData.observe(this){
            mViewBinding.emptyLayout.visibility = View.VISIBLE
        }



    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Each change, including deleting all text, sends a request; null or empty text is sent as an
     * empty query.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(s.isNullOrEmpty()){
            mViewModel.getHomeSearch("")
        }else{
            mViewModel.getHomeSearch(s.toString())
        }

    }

    override fun afterTextChanged(s: Editable?) {}
    override fun onItemClick(holder: SimpleRecyclerAdapter.ViewHolder<*>?, data: SearchEtBeans) {
        // Type 1 opens InformationActivity with the id as a string plus an extra type of 0; any
        // other type opens CardActivity2 with the id alone. Example: id 42 is passed as "42".
        if(data.type == 1){
            val id = "" + data.id
            val b = Bundle()
            b.putString("id",id)
            b.putInt("type",0)
            val intent = Intent(this, InformationActivity::class.java)
            intent.putExtras(b)
            startActivity(intent)
        }else{
            val id = data.id
            val b = Bundle()
            b.putString("id","$id")
            val intent = Intent(this, CardActivity2::class.java)
            intent.putExtras(b)
            startActivity(intent)
        }
    }

    override fun onItemLongClick(holder: SimpleRecyclerAdapter.ViewHolder<*>?, data: SearchEtBeans?) {}
}
