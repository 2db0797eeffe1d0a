/*
 * Shows a two-tab bulletin list. The starting tab comes from the intent's "type" extra and can be
 * changed with the two buttons; the chosen tab sets the highlight, the background and the category
 * string sent to MainVM.getNewsList. Each list result refills the adapter, toggles the empty view
 * and re-requests both categories' new-item flags, which show or hide the two badge images. The
 * selected type is passed along when an item is tapped and broadcast locally on destroy.
 */
package com.galraRex.kamengApp.ui

import android.graphics.Color
import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_base.ext.setVisible
import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.adapter.InformationAdapter2
import com.galraRex.kamengApp.bean.NewsListBeans
import com.galraRex.kamengApp.databinding.ActivityBulletinBinding
import com.galraRex.kamengApp.vm.MainVM

/**
 * 公告信息
 */
class BulletinActivity : BaseMVVMActivity<MainVM, ActivityBulletinBinding>(), View.OnClickListener,
    InformationAdapter2.OnInformationListener {
    /**
     * Created on first use with this activity as its click listener, so item taps come back to
     * onInformationClick.
     */
    val mInformationAdapter2: InformationAdapter2 by lazy {
        InformationAdapter2(this)
    }
    var tagss = 0
    /**
     * Selected tab, 0 or 1, matching the category string sent to getNewsList; read when opening an
     * item and when broadcasting on destroy.
     */
    var type = 0
    override fun initContentLayoutId(): Int {
        return R.layout.activity_bulletin
    }

    override fun initWidget() {
        super.initWidget()
        // Any value other than 0 selects the second tab in initData; a missing extra defaults to
        // the first tab.
        type = intent.getIntExtra("type", 0)
        mViewBinding.backLayout.setOnClickListener(this)
        mViewBinding.gxBtn.setOnClickListener(this)
        mViewBinding.ggBtn.setOnClickListener(this)
        mViewBinding.iv1.setVisible(true)
        mViewBinding.tv1.setTextColor(Color.parseColor("#232323"))
        mViewBinding.iv2.setVisible(false)
        mViewBinding.tv2.setTextColor(Color.parseColor("#6C6B6B"))
        initRc()
    }

    override fun initData() {
        super.initData()
        // Example: type 3 from the intent falls to the else branch, is normalised to 1 and
        // requests category "1".
        if (type === 0) {
            mViewBinding.iv1.setVisible(true)
            mViewBinding.tv1.setTextColor(Color.parseColor("#232323"))
            mViewBinding.iv2.setVisible(false)
            mViewBinding.tv2.setTextColor(Color.parseColor("#6C6B6B"))
            mViewBinding.layout2.setBackgroundResource(R.mipmap.hdgg_iv)
            type = 0
            mViewModel.getNewsList("0")
        } else {
            mViewBinding.iv2.setVisible(true)
            mViewBinding.tv2.setTextColor(Color.parseColor("#232323"))
            mViewBinding.iv1.setVisible(false)
            mViewBinding.tv1.setTextColor(Color.parseColor("#6C6B6B"))
            mViewBinding.layout2.setBackgroundResource(R.mipmap.hdgg_iv2)
            type = 1
            mViewModel.getNewsList("1")
        }
        // Clearing before adding makes a tab switch replace the list instead of appending to the
        // previous category's items.
        mViewModel.newsListLiveData.observe(this) {
            mInformationAdapter2.clear()
            mInformationAdapter2.add(it.data)
            if (mInformationAdapter2.mDataList.size === 0) {
                mViewBinding.emptyLayout.setVisible(true)
            } else {
                mViewBinding.emptyLayout.setVisible(false)
            }
            // Each list result also refreshes both badges, so the badge state is checked again
            // after every tab switch.
            mViewModel.getNewsList2("1")
            mViewModel.getNewsList3("0")
        }
        // The category "1" flag drives the second tab's badge; newsListLiveData3, requested with
        // "0", drives the first tab's badge.
        mViewModel.newsListLiveData2.observe(this) {
            if (it.isIsNews) {
                mViewBinding.tagIv2.setVisible(true)
            } else {
                mViewBinding.tagIv2.setVisible(false)
            }
        }
        mViewModel.newsListLiveData3.observe(this) {
            if (it.isIsNews) {
                mViewBinding.tagIv1.setVisible(true)
            } else {
                mViewBinding.tagIv1.setVisible(false)
            }
        }
    }

    fun initRc() {
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mViewBinding.mRecyclerView.adapter = mInformationAdapter2

    }

    /**
     * The tab branches repeat initData's styling and request and reuse the observers it
     * registered; type is set after the request and only matters for later item taps and the
     * destroy broadcast.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.backLayout -> {
                finish()
            }
            R.id.gxBtn -> {
                mViewBinding.iv1.setVisible(true)
                mViewBinding.tv1.setTextColor(Color.parseColor("#232323"))
                mViewBinding.iv2.setVisible(false)
                mViewBinding.tv2.setTextColor(Color.parseColor("#6C6B6B"))
                mViewBinding.layout2.setBackgroundResource(R.mipmap.hdgg_iv);
                mViewModel.getNewsList("0")
                type = 0
            }
            R.id.ggBtn -> {
                mViewBinding.iv2.setVisible(true)
                mViewBinding.tv2.setTextColor(Color.parseColor("#232323"))
                mViewBinding.iv1.setVisible(false)
                mViewBinding.tv1.setTextColor(Color.parseColor("#6C6B6B"))
                mViewBinding.layout2.setBackgroundResource(R.mipmap.hdgg_iv2)
                mViewModel.getNewsList("1")
                type = 1
            }
        }
    }

    override fun onInformationClick(position: Int, data: NewsListBeans.DataBean) {
        // The id is sent as a String built by concatenation; type tells the detail screen which
        // category the item came from.
        val id = "" + data.id
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putInt("type", type)
        val intent = Intent(
            this,
            InformationActivity::class.java
        )
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Local broadcast with action "BulletinActivity" carries the last selected tab to
        // receivers in this app process, for example type 1 if the second tab was showing last.
        val intent = Intent("BulletinActivity")
        intent.putExtra("type", type)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
