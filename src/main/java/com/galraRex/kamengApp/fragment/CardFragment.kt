/*
 * Shows one card's details, decoded from a JSON string in the arguments, and lets the user share
 * it to WeChat. initData uses Gson to parse the data argument into GuideInfoBeanss, fills the text
 * and image views, and connects the share button to a bottom dialog that is created lazily. The
 * dialog calls back into onShareToWX or onShareToPYQ. Both dismiss the dialog, scale a bundled
 * drawable into a thumbnail and share a link built from the card id. The only difference is that
 * one shares to a friend and the other to the timeline.
 */
package com.galraRex.kamengApp.fragment

import android.graphics.BitmapFactory
import android.util.Log
import com.example.ht.mytest02.ui.fragment.BaseMVVMFragment
import com.example.lib_base.ext.loadImage99999
import com.google.gson.Gson
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.GuideInfoBeanss
import com.galraRex.kamengApp.databinding.FragmentCardBinding
import com.galraRex.kamengApp.dialog.ShareWXBottomDialog
import com.galraRex.kamengApp.vm.CardVM
import com.galrarex.lib_net.util.BitmapUtils22
import com.galrarex.lib_wx_ability.WeChatShareUtils

class CardFragment: BaseMVVMFragment<CardVM, FragmentCardBinding>(),ShareWXBottomDialog.OnShareListener {
    override fun getContentLayoutId()= R.layout.fragment_card
    var data:GuideInfoBeanss?=null
    var pos:String="0"
    override fun bindViewModel() {
    }

    /**
     * Built on first access, the first share tap, because requireContext needs the fragment to be
     * attached.
     */
    val mShareWXBottomDialog: ShareWXBottomDialog by lazy {
        ShareWXBottomDialog(requireContext(),this@CardFragment)
    }
    override fun initData() {
        super.initData()
        pos=arguments?.getString("id").toString()
        val str= arguments?.getString("data").toString()
        data= Gson().fromJson(str, GuideInfoBeanss::class.java)
        Log.e("21980739172309","initData: $str")
        mViewBinding.nameTv.text=data?.name
        mViewBinding.iv.loadImage99999(data?.image!!)
        mViewBinding.simpleTv.text=data?.desc+" | "+data?.packageX
        mViewBinding.timeTv.text=data?.date
        // The chance value sits between the label and a percent sign, so a chance of 30 is shown
        // as 概率：30%.
        mViewBinding.glTv.text="概率："+data?.chance+"%"
        mViewBinding.typeNameTv.text=""+data?.type_name
        mViewBinding.fxBtn.setOnClickListener {
            mShareWXBottomDialog.show()
        }
    }
    override fun onShareToWX() {
        mShareWXBottomDialog.dismiss()
        val bitmaptx= BitmapFactory.decodeResource(resources, R.drawable.kmkmkm)
        val bitmapd= BitmapUtils22.zoomImage(bitmaptx,300.0,240.0)
        WeChatShareUtils.initWxApi(requireContext())
        // The card id goes at the end of the query string, so id 5 gives a link ending in
        // cardLllu?id=5.
        val url="https://app.sample-host.example/home/index/cardLllu?id="+data?.id
        WeChatShareUtils.shareToFriend(requireContext(),data?.name,data?.desc,""+url,bitmapd)
    }

    override fun onShareToPYQ() {
        mShareWXBottomDialog.dismiss()
        val bitmaptx= BitmapFactory.decodeResource(resources, R.drawable.kmkmkm)
        val bitmapd= BitmapUtils22.zoomImage(bitmaptx, 300.0, 240.0)
        WeChatShareUtils.initWxApi(requireContext())
        val url="https://app.sample-host.example/home/index/cardLllu?id="+data?.id
        WeChatShareUtils.shareToTimeline(requireContext(),data?.name,data?.desc,""+url,bitmapd)
    }
}
