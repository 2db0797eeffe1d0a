/*
 * Shows one card at a time in a ViewPager and steps backwards and forwards through a chain of
 * cards. Each card holds the ids of its neighbours. The id comes in through the intent; initData
 * asks CardVM for that card and registers the observer. Each card that arrives replaces the
 * pager's contents with one CardFragment and sets the first/last flags. The prev/next buttons then
 * ask for the neighbouring id, and the observer handles the reply.
 */
package com.galraRex.kamengApp.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.example.lib_base.ext.loge
import com.example.lib_base.ext.toast
import com.example.lib_base.ui.BaseMVVMActivity
import com.google.gson.Gson
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.GuideInfoBeanss
import com.galraRex.kamengApp.databinding.ActivityCard2Binding
import com.galraRex.kamengApp.fragment.CardFragment
import com.galraRex.kamengApp.vm.CardVM
import com.galraRex.kamengApp.vp.MyFragmentStatePagerAdapter

class CardActivity2 :
    BaseMVVMActivity<CardVM, ActivityCard2Binding>(),
    View.OnClickListener
{
    // The last card received from the observer; it stays null until the first reply, so the
    // prev/next buttons do nothing before then.
    var currentData: GuideInfoBeanss?=null
    var id: String = ""
    var isFistData = false//是否是第一个，没有上一个了
    var isLastData = false//是否最后一个，没有下一个了

    override fun initContentLayoutId(): Int =
        R.layout.activity_card2

    override fun initWidget() {
        super.initWidget()
        // A missing "id" extra becomes an empty string, which is still passed to getGuideInfo.
        id = intent.getStringExtra("id")?:""
        mViewBinding.backLayout.setOnClickListener(this)
        mViewBinding.sygBtn.setOnClickListener(this)
        mViewBinding.xiaBtn.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        mViewModel.getGuideInfo(id)

        viewPager = mViewBinding.simpleVp

        // The adapter gets the same fragmentList that the observer clears and refills on every
        // reply.
        adapter = MyFragmentStatePagerAdapter(supportFragmentManager, fragmentList)


        mViewModel.mGuideInfoLiveData.observe(this) {
            // Both lists are emptied first, so each reply leaves exactly one fragment in
            // fragmentList.
            dataList.clear()
            fragmentList.clear()
            currentData = it
            // A card whose prev and next are both 0 is both the first and the last.
            if (it.prev==0){
                isFistData = true
                isLastData = it.next==0
                Glide.with(this).load(R.mipmap.ic_previous_002).into(mViewBinding.sygIv)
                Glide.with(this).load(R.mipmap.you_001).into(mViewBinding.nextIv)
            }else if (it.next==0){
                isFistData = false
                isLastData = true
                Glide.with(this).load(R.mipmap.zuo_001).into(mViewBinding.sygIv)
                Glide.with(this).load(R.mipmap.ic_next_001).into(mViewBinding.nextIv)
            }else{
                isFistData = false
                isLastData = false
                Glide.with(this).load(R.mipmap.zuo_001).into(mViewBinding.sygIv)
                Glide.with(this).load(R.mipmap.you_001).into(mViewBinding.nextIv)
            }
            //初始时只有一个数据
            val cardFragment = CardFragment()

            // 数据以json形式传给Fragment
            val json = Gson().toJson(it)

            // 创建Bundle对象，并将id添加为参数
            val args = Bundle()
            // The fragment always gets "id" set to "0"; the card itself travels as JSON under
            // "data".
            args.putString("id","0")
            args.putString("data",json)

            // 将Bundle对象作为参数设置给Fragment
            cardFragment.arguments = args
            fragmentList.add(
                cardFragment
            )

            // The adapter is set again on every reply so that the pager lays out its pages again
            // from the refilled fragmentList.
            viewPager?.adapter = adapter

            //多于一个fragment时移除第一个
            if (fragmentList.size>1){
                loge("83861283","fragmentList.size=="+fragmentList.size)
                removeFragmentAtPosition(0)
                fragmentList.removeAt(0)
            }
            loge("83861283","fragmentList.size999999999=="+fragmentList.size)
        }
    }

    private var adapter: MyFragmentStatePagerAdapter? = null

    private var viewPager: ViewPager? = null

    private val fragmentList = mutableListOf<Fragment>()
    var dataList= mutableListOf<GuideInfoBeanss>()

    override fun onClick(p0: View) {

        when(p0.id){
            R.id.back_layout->finish()
            R.id.sygBtn->{//上一个
                // The flag is checked first, so a card with prev 0 only shows a toast and never
                // asks for card "0".
                if (isFistData){
                    toast("这是第一个卡牌")
                    return
                }
                currentData?.let {
                    // Only the request is sent here; the pager and flags change later, when
                    // mGuideInfoLiveData delivers the new card.
                    mViewModel.getGuideInfo(it.prev.toString())
                }
            }
            R.id.xiaBtn->{//下一个
                if (isLastData){
                    toast("这是最后一个卡牌")
                    return
                }
                currentData?.let {
                    mViewModel.getGuideInfo(it.next.toString())
                }
            }
        }
    }
    fun addNewFragment(data: GuideInfoBeanss) {

        // 数据以json形式传给Fragment
        val json = Gson().toJson(data)

        val fragment = CardFragment()
        val args = Bundle()
        args.putString("id", "0")
        args.putString("data",json)

        // 将Bundle对象作为参数设置给Fragment
        fragment.arguments = args

        fragmentList.add(fragment)
    }
    // Uses adapter!!, so calling this before initData has assigned the adapter throws a
    // NullPointerException.
    fun removeFragmentAtPosition(position: Int) {
        adapter!!.removeFragment(position)
    }
}
