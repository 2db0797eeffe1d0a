/*
 * Shows a swipeable run of linked guide cards, starting on the guide whose id arrives in the
 * intent. initData asks the view model for full guide info and follows each guide's next link
 * until one has next 0. From there it asks for simple info and walks prev links back to a guide
 * with prev 0, collecting the results in dataList. Once the chain is complete, the pager is loaded
 * and moved to the starting card. The page callback and the previous/next buttons share pos, and
 * each move broadcasts a local "cardAction" intent tagged 0, 1 or 2 for first, middle or last, and
 * swaps the two arrow icons to match.
 */
package com.galraRex.kamengApp.ui

import android.content.Intent
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.example.lib_base.ext.loadViewPager
import com.example.lib_base.ext.loge
import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.adapter.TestResultsPageFistAdapter
import com.galraRex.kamengApp.bean.GuideInfoBeanss
import com.galraRex.kamengApp.databinding.ActivityCardBinding
import com.galraRex.kamengApp.vm.CardVM

class CardActivity : BaseMVVMActivity<CardVM, ActivityCardBinding>(), View.OnClickListener {
    /**
     * Created lazily, so the adapter is first built inside loadViewPager, after dataList holds the
     * whole chain.
     */
    val mTestResultsPageAdapter: TestResultsPageFistAdapter by lazy { TestResultsPageFistAdapter("",dataList,supportFragmentManager)}
    /**
     * Gets one empty title per simple-info result but none for lastData, so its size equals the
     * last index of dataList and serves throughout as the last-page test.
     */
    val listTitle2 = mutableListOf<String>()
    /**
     * Current page index, written by the pager callback and by the two buttons.
     */
    var pos = 0
    var id = ""
    var dataList = mutableListOf<GuideInfoBeanss>()
    /**
     * The guide whose next is 0, kept until the backward walk finishes and then appended at the
     * end.
     */
    var lastData: GuideInfoBeanss?=null
    /**
     * Index of the starting guide in dataList; stays 0 if no id matches.
     */
    var fistPos:Int=0
    override fun initContentLayoutId(): Int = R.layout.activity_card
    override fun initWidget() {
        super.initWidget()
        // A missing extra gives an empty id, which is still passed to getGuideInfo.
        id = intent.getStringExtra("id")?:""
        mViewBinding.backLayout.setOnClickListener(this)
        mViewBinding.sygBtn.setOnClickListener(this)
        mViewBinding.xiaBtn.setOnClickListener(this)
        listTitle2.clear()
    }
    override fun initData() {
        super.initData()
        mViewModel.getGuideInfo(id)
        // Follow "next" links to the last guide, then walk back through "prev" links
        mViewModel.mGuideInfoLiveData.observe(this,  {
            // Example: starting at B in the chain A, B, C, this requests C. C's next of 0 makes it
            // lastData and starts the backward walk at B.
            if (it.next==0)
            {
                lastData=it
                mViewModel.getSimpleGuideInfo(it.prev.toString())
            }else{
                mViewModel.getGuideInfo(it.next.toString())
            }
        })
        mViewModel.mSimpleGuideInfoLiveData.observe(this, {
            dataList.add(it)
            listTitle2.add("")
            if (it.prev==0)
            {
                // Reached the first guide: restore forward order and append the last one
                dataList.reverse()
                // Continuing the example: dataList goes [B, A], is reversed to [A, B], and C is
                // appended, giving [A, B, C] with listTitle2 size 2, the last index. B is then
                // found at fistPos 1. lastData is always set before the first simple-info request,
                // since only the forward walk starts that chain.
                dataList.add(lastData!!)
                for (i in dataList.indices) {
                    loge("9127390183","fistPos=="+id+":::"+dataList[i].id)
                    if (dataList[i].id.equals(id)) {
                        fistPos = i
                        break
                    }
                }
                // The last lambda receives the selected page index and mirrors the first, middle
                // or last state into pos, the broadcast and the icons.
                this@CardActivity.loadViewPager(
                    mViewBinding.simpleIndicator,
                    mViewBinding.simpleVp,
                    listTitle2,
                    mTestResultsPageAdapter,
                    true,
                    false,
                    { i ->
                        pos = i
                        if (pos == 0) {
                            val intent = Intent("cardAction")
                            intent.putExtra("tag", "0")
                            LocalBroadcastManager.getInstance(this@CardActivity).sendBroadcast(intent)
                            Glide.with(this@CardActivity).load(R.mipmap.ic_previous_002)
                                .into(mViewBinding.sygIv)
                            Glide.with(this@CardActivity).load(R.mipmap.you_001).into(mViewBinding.nextIv)
                        } else if(pos==listTitle2.size){
                            val intent = Intent("cardAction")
                            intent.putExtra("tag", "2")
                            LocalBroadcastManager.getInstance(this@CardActivity).sendBroadcast(intent)
                            Glide.with(this@CardActivity).load(R.mipmap.zuo_001).into(mViewBinding.sygIv)
                            Glide.with(this@CardActivity).load(R.mipmap.ic_next_001).into(mViewBinding.nextIv)
                        } else {
                            val intent = Intent("cardAction")
                            intent.putExtra("tag", "1")
                            LocalBroadcastManager.getInstance(this@CardActivity).sendBroadcast(intent)
                            Glide.with(this@CardActivity).load(R.mipmap.zuo_001).into(mViewBinding.sygIv)
                            Glide.with(this@CardActivity).load(R.mipmap.you_001).into(mViewBinding.nextIv)
                        }
                    }
                )
                // Jumps to the starting card and then sends the matching state directly for
                // fistPos; pos is not assigned here.
                mViewBinding.simpleVp.currentItem=fistPos
                if (fistPos==0){
                    val intent = Intent("cardAction")
                    intent.putExtra("tag", "0")
                    LocalBroadcastManager.getInstance(this@CardActivity).sendBroadcast(intent)
                    Glide.with(this@CardActivity).load(R.mipmap.ic_previous_002)
                        .into(mViewBinding.sygIv)
                    Glide.with(this@CardActivity).load(R.mipmap.you_001).into(mViewBinding.nextIv)
                }else if(fistPos==listTitle2.size){
                    val intent = Intent("cardAction")
                    intent.putExtra("tag", "2")
                    LocalBroadcastManager.getInstance(this@CardActivity).sendBroadcast(intent)
                    Glide.with(this@CardActivity).load(R.mipmap.zuo_001).into(mViewBinding.sygIv)
                    Glide.with(this@CardActivity).load(R.mipmap.ic_next_001).into(mViewBinding.nextIv)
                }else{
                    val intent = Intent("cardAction")
                    intent.putExtra("tag", "1")
                    LocalBroadcastManager.getInstance(this@CardActivity).sendBroadcast(intent)
                    Glide.with(this@CardActivity).load(R.mipmap.zuo_001).into(mViewBinding.sygIv)
                    Glide.with(this@CardActivity).load(R.mipmap.you_001).into(mViewBinding.nextIv)
                }
            }else{
                mViewModel.getSimpleGuideInfo(it.prev.toString())
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_layout -> {
                finish()
            }
            R.id.sygBtn -> {
                // Stops at 0, so a negative index is never set on the pager.
                if (pos > 0) {
                    pos--
                    mViewBinding.simpleVp.currentItem = pos
                }
                loge("29187391723192", "pos==$pos")
                // Only tags 0 and 1 are sent from this button.
                if (pos == 0) {
                    val intent = Intent("cardAction")
                    intent.putExtra("tag", "0")
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    Glide.with(this).load(R.mipmap.ic_previous_002).into(mViewBinding.sygIv)
                    Glide.with(this).load(R.mipmap.you_001).into(mViewBinding.nextIv)
                } else {
                    val intent = Intent("cardAction")
                    intent.putExtra("tag", "1")
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    Glide.with(this).load(R.mipmap.zuo_001).into(mViewBinding.sygIv)
                    Glide.with(this).load(R.mipmap.you_001).into(mViewBinding.nextIv)
                }
            }
            R.id.xiaBtn -> {
                try {
                    // This condition is the same as pos >= 0. On the last index the method returns
                    // before any broadcast or icon change; otherwise pos advances one page.
                    if (pos > 0 || pos == 0) {
                        if (pos == listTitle2.size) {
                            return
                        }
                        pos++
                        mViewBinding.simpleVp.currentItem = pos
                    }
                    // Example: with listTitle2 size 2 and pos 1, pos becomes 2, and tag 2 is sent
                    // with the last-page icons.
                    if (pos==listTitle2.size){
                        loge("29187391723192", "pos==!!!!!!")
                        val intent = Intent("cardAction")
                        intent.putExtra("tag", "2")
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                        Glide.with(this).load(R.mipmap.zuo_001).into(mViewBinding.sygIv)
                        Glide.with(this).load(R.mipmap.ic_next_001).into(mViewBinding.nextIv)
                    }else{
                        val intent = Intent("cardAction")
                        intent.putExtra("tag", "1")
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                        Glide.with(this).load(R.mipmap.zuo_001).into(mViewBinding.sygIv)
                        Glide.with(this).load(R.mipmap.you_001).into(mViewBinding.nextIv)
                    }
                    loge("29187391723192", "pos==$pos")
                } catch (e: Exception) {
                    // Any exception here is only printed, so a failed step leaves pos at whatever
                    // value it had reached.
                    e.printStackTrace()
                }
            }
        }
    }


}
