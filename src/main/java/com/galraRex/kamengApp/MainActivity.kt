/*
 * Runs the app's home screen: a bottom bar switches between a home panel and a profile panel, and
 * a third panel appears only when the agent check succeeds, with a two-sided card image flipping
 * to match. initWidget attaches the click listeners and two local broadcast receivers. initData
 * then starts the MainVM requests and observes their LiveData to fill the banner, the zone avatar
 * row, the guide grid, the news list, and the balance, address and account fields. onClick reads
 * and writes a few fields shared across screens: type for the news tab, mHomeZoneBeansPos for the
 * selected zone, zkStr for the discount and isWeChat for the binding state. Dialogs, adapters,
 * WeChat sign-in and the broadcasts all report back through the interfaces this class implements,
 * and onDestroy unregisters the receivers.
 */
package com.galraRex.kamengApp

import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.example.basesupport.utils.ShareUtils
import com.example.lib_base.ext.loadImage
import com.example.lib_base.ext.setOnSingleClickListener
import com.example.lib_base.ext.setVisible
import com.example.lib_base.ext.toast
import com.example.lib_base.ui.BaseMVVMActivity
import com.example.lib_net.ext.loge
import com.example.lib_wx_ability.callbacks.IWeChatSignInCallback
import com.example.lib_wx_ability.controller.WaChatController
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.galraRex.kamengApp.adapter.InformationAdapter
import com.galraRex.kamengApp.adapter.MainCardAdapter
import com.galraRex.kamengApp.adapter.NoticeAdapter
import com.galraRex.kamengApp.bean.BannerBean
import com.galraRex.kamengApp.bean.HomeGuideBeanss
import com.galraRex.kamengApp.bean.HomeNewsBeans
import com.galraRex.kamengApp.bean.HomeZoneBeans
import com.galraRex.kamengApp.bean.WXBeans
import com.galraRex.kamengApp.databinding.ActivityMainBinding
import com.galraRex.kamengApp.dialog.CardBottomDialog
import com.galraRex.kamengApp.dialog.LogoutDialog
import com.galraRex.kamengApp.dialog.QXSMDialog
import com.galraRex.kamengApp.dialog.ZhuXiaoDialog
import com.galraRex.kamengApp.main_util.ClipboardUtil
import com.galraRex.kamengApp.simple_util.GlideImageLoader
import com.galraRex.kamengApp.ui.AddressListActivity
import com.galraRex.kamengApp.ui.AgreementActivity
import com.galraRex.kamengApp.ui.BillActivity
import com.galraRex.kamengApp.ui.BulletinActivity
import com.galraRex.kamengApp.ui.CancelActivity
import com.galraRex.kamengApp.ui.CardActivity2
import com.galraRex.kamengApp.ui.CardShowListActivity
import com.galraRex.kamengApp.ui.CustomerServiceActivity
import com.galraRex.kamengApp.ui.DownloadActivity
import com.galraRex.kamengApp.ui.EmptyActivity
import com.galraRex.kamengApp.ui.InformationActivity
import com.galraRex.kamengApp.ui.LoginActivity
import com.galraRex.kamengApp.ui.MyMessageActivity
import com.galraRex.kamengApp.ui.SHJActivity
import com.galraRex.kamengApp.ui.SearchEtActivity
import com.galraRex.kamengApp.ui.TakeDeliveryActivity
import com.galraRex.kamengApp.ui.VerifyCodeActivity
import com.galraRex.kamengApp.vm.MainVM
import com.galrarex.lib_base.app.AppGlobals
import com.galrarex.lib_base.utils.AddressUtils
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter
import com.luck.picture.lib.utils.ToastUtils

/**
 * Implements each listener interface so that the adapters, dialogs and WeChat controller can take
 * this activity as their callback target. The callbacks are onInformationClick, onItemClick,
 * onLogOut, onXhuXiao, onShouQuan and onSignInSuccess.
 */
class MainActivity : BaseMVVMActivity<MainVM, ActivityMainBinding>(), View.OnClickListener,
    InformationAdapter.OnInformationListener, SimpleRecyclerAdapter.AdapterListener<HomeGuideBeanss>,LogoutDialog.OnGXListener,ZhuXiaoDialog.OnXXListener,
    QXSMDialog.OnShouQListener,IWeChatSignInCallback {


    /**
     * Built with this activity as its OnInformationListener, so row taps arrive at
     * onInformationClick. initInformationRc attaches it, and the news observer replaces its
     * mDataList.
     */
    val mInformationAdapter: InformationAdapter by lazy { InformationAdapter(this) }

    val mNoticeAdapter: NoticeAdapter by lazy {
        NoticeAdapter()
    }

    /**
     * Takes this activity twice, as context and as OnShouQListener, so the dialog's confirm action
     * runs onShouQuan. It is built lazily on the first lxkfBtn tap that finds isSQXJ unset.
     */
    val mQXSMDialog: QXSMDialog by lazy { QXSMDialog(
        this, this
    ) }

    /**
     * Its mGuideZoneListBeans is assigned by the mGuideZoneListLiveData observer just before each
     * show. The qbBtn request is the only path shown that opens it.
     */
    val mCardBottomDialog: CardBottomDialog by lazy { CardBottomDialog(
        this
    ) }

    override fun initContentLayoutId() = R.layout.activity_main


    /**
     * Wires listeners only; data requests and observers are set up in initData. isFistShow is
     * written as true every time this screen is built.
     */
    override fun initWidget() {
        super.initWidget()
        // Must be registered before bundWXBtn can call signIn. Without it, a successful sign-in
        // would never reach onSignInSuccess.
        WaChatController.getInstance().setSignInCallback(this)
        // Logs only whether a token is stored, never its value: an empty string when there is
        // none, a mask otherwise.
        loge("2198379013", if (ShareUtils.getString("token").isNullOrEmpty()) "" else "***")
        ShareUtils.putBoolean("isFistShow",true)

        // A local broadcast with action "loginOut" from anywhere in the app reaches
        // LogoutReceiver. The same lazy instance is passed to unregisterReceiver in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mLogoutReceiver, IntentFilter("loginOut")
        )

        // Broadcasts with action "BulletinActivity" switch the news tab through ZXReceiver, using
        // the "type" extra.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mZXReceiver, IntentFilter("BulletinActivity")
        )

        // The home tab ignores repeat taps within 1000 ms. It highlights its own icon and text,
        // greys the profile tab, shows only mainSyLayout, and turns the card back to its front
        // face if the agent panel had flipped it.
        mViewBinding.mSyBtn.setOnSingleClickListener(1000) {
            mViewBinding.syIv.loadImage(R.mipmap.sy_selected)
            mViewBinding.syTv.setTextColor(Color.parseColor("#8884FB"))
            mViewBinding.myIv.loadImage(R.mipmap.my_iv_01)
            mViewBinding.myTv.setTextColor(Color.parseColor("#C1CAD1"))
            mViewBinding.mainSyLayout.visibility = View.VISIBLE
            mViewBinding.mainWdLayout.visibility = View.GONE
            mViewBinding.sqsLayout.visibility = View.GONE
            // isFrontVisible is false only after a flip to the back face has finished. That
            // happens when the agent observer opened sqsLayout, so this flip returns the card to
            // its front face.
            if (!isFrontVisible){
                performCardFlipAnimation() // 执行翻转
            }
        }

        // Mirror of the home tab for the profile panel. It shows only mainWdLayout, swaps the
        // highlight, and also restores the card's front face.
        mViewBinding.mMyLayoutBtn.setOnSingleClickListener(1000) {
            mViewBinding.syIv.loadImage(R.mipmap.sy_un_selected)
            mViewBinding.syTv.setTextColor(Color.parseColor("#C1CAD1"))
            mViewBinding.myIv.loadImage(R.mipmap.my_iv_selected)
            mViewBinding.myTv.setTextColor(Color.parseColor("#8884FB"))
            mViewBinding.mainSyLayout.visibility = View.GONE
            mViewBinding.mainWdLayout.visibility = View.VISIBLE
            mViewBinding.sqsLayout.visibility = View.GONE
            if (!isFrontVisible){
                performCardFlipAnimation() // 执行翻转
            }
        }
        // Tapping the card asks the view model whether the user is an agent. The reply goes to the
        // mIsAgentLiveData observer, which opens sqsLayout only when the flag is true.
        mViewBinding.kaActivity.setOnSingleClickListener(1000) {
            mViewModel.getIsAgent()
        }

        // Every view passed this activity here is handled by the single onClick below, which
        // dispatches on view id.
        mViewBinding.hdzxBtn.setOnClickListener(this)
        mViewBinding.ggBtn.setOnClickListener(this)
        // An empty listener makes the panel clickable, so taps on its blank areas are consumed and
        // do not reach the views underneath. mainWdLayout below gets the same treatment.
        mViewBinding.sqsLayout.setOnClickListener {  }
        mViewBinding.addressManagerBtn.setOnClickListener(this)
        mViewBinding.lxkfBtn.setOnClickListener(this)
        mViewBinding.mddzBtn.setOnClickListener(this)
        mViewBinding.xyglBtn.setOnClickListener(this)
        mViewBinding.wdxxBtn.setOnClickListener(this)
        mViewBinding.shjBtn.setOnClickListener(this)
        mViewBinding.bdsjhBtn.setOnClickListener(this)
        mViewBinding.scBtn.setOnClickListener(this)
        mViewBinding.hdggBtn.setOnClickListener(this)
        mViewBinding.number1Iv.setOnClickListener(this)
        mViewBinding.number2Iv.setOnClickListener(this)
        mViewBinding.number3Iv.setOnClickListener(this)
        mViewBinding.number4Iv.setOnClickListener(this)
        mViewBinding.number5Iv.setOnClickListener(this)
        mViewBinding.jrzqBtn.setOnClickListener(this)
        mViewBinding.sss.setOnClickListener(this)
        mViewBinding.qbBtn.setOnClickListener(this)
        mViewBinding.searchEt.setOnClickListener(this)
        mViewBinding.ckgdBtn.setOnClickListener(this)
        mViewBinding.tcdlBtn.setOnClickListener(this)
        mViewBinding.mainWdLayout.setOnClickListener{}
        mViewBinding.hdggBtn.setOnClickListener(this)
        mViewBinding.bundWXBtn.setOnClickListener(this)
    }

    /**
     * The flip views are assigned in initData. Touching them before that throws
     * UninitializedPropertyAccessException, so performCardFlipAnimation needs initData to have
     * run.
     */
    private lateinit var cardContainer: RelativeLayout
    private lateinit var frontView: ImageView
    private lateinit var backView: ImageView
    /**
     * Changes only in the end listener of a flip's second half. During the 400 ms animation it
     * still describes the face shown before the flip.
     */
    private var isFrontVisible = true  // 当前显示的是否是正面
    /**
     * Set to true when a flip starts and back to false when its second half ends.
     */
    private var isAnimating = false

    /**
     * Order matters here. The flip views and RecyclerViews are set up first, then each request is
     * fired and its LiveData observed. Observers registered with this activity as owner stop
     * receiving once it is destroyed.
     */
    override fun initData() {
        super.initData()

        // kaActivity is both the card container and the view whose single-click listener starts
        // the agent check.
        frontView = findViewById(R.id.front_card_image)
        backView = findViewById(R.id.back_card_image)
        cardContainer = findViewById(R.id.kaActivity)

        // 设置相机距离，确保翻转时透视正常
        val cameraDistance = 16000 * resources.displayMetrics.density
        // The distance is in pixels, so it is scaled by density to keep the same perspective
        // across screens. For example, density 3.0 gives 16000 × 3 = 48000 px. Both faces use one
        // value so the two halves of a flip look alike.
        frontView.cameraDistance = cameraDistance
        backView.cameraDistance = cameraDistance

        // 默认将背面翻转90度
        backView.rotationY = -90f
        // The back face starts edge-on at -90° and GONE. The first flip's second half then rotates
        // it from -90° to 0° into view.
        backView.visibility = View.GONE

        // Both RecyclerViews get their adapters before any observer can deliver data.
        initInformationRc()
        initRc()
        mViewModel.getBanner()

        // Banner data has three lists. The first yz image goes into shjIvss, the first sc image
        // into scIvss, and every xc entry feeds the rotating banner. An empty yz or sc list leaves
        // its image view unchanged.
        mViewModel.mBinnerLiveData.observe(this) {
            if (it.yz.size > 0) {
                // Loads through the Application context, so Glide ties this request to the
                // application lifecycle rather than to the activity. ARGB_8888 decodes at full
                // color.
                Glide.with(AppGlobals.getApplication()).asBitmap().load(it.yz[0].image).format(
                    DecodeFormat.PREFER_ARGB_8888
                ).into(
                    mViewBinding.shjIvss
                )
            }

            if (it.sc.size > 0) {
                Glide.with(AppGlobals.getApplication()).asBitmap().load(it.sc[0].image).format(
                    DecodeFormat.PREFER_ARGB_8888
                ).into(
                    mViewBinding.scIvss
                )
            }
            // mBannerList and mImageUrlList are only ever appended to in this class. A second
            // emission adds its entries after those already held.
            mBannerList.addAll(it.xc)

            if (mBannerList.size > 0) {
                for (i in 0 until mBannerList.size) {
                    mImageUrlList.add(mBannerList[i].image)
                }
                // With two or more URLs the banner advances every 5000 ms. With exactly one, the
                // delay is 500000000 ms, about 5.8 days, so it effectively stays on that image.
                if (mImageUrlList.size > 1) {
                    for (bannerBean in mBannerList) {
                        loge("16267612", bannerBean.image)
                    }

                    //设置图片加载器
                    mViewBinding.banner.setImages(mImageUrlList)
                        .setImageLoader(GlideImageLoader()).setDelayTime(5000).start();
                } else {
                    //设置图片加载器
                    mViewBinding.banner.setImages(mImageUrlList)
                        .setImageLoader(GlideImageLoader()).setDelayTime(500000000).start();
                }
            }
        }

        // Only error code 401 is handled. It clears the stored token, opens LoginActivity and
        // finishes this screen. Any other code is ignored.
        mViewModel.mBinnerLiveErrorData.observe(this) {
            if (it == 401) {
                ShareUtils.putString("token", "")
                startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                finish()
            }
        }


        // Tab 0 is requested first, matching the default value of type.
        mViewModel.getHomeNews("0")

        // The adapter's list is replaced, not merged. A non-empty result shows the more link and
        // uuuu and hides emptyLayout; an empty result does the reverse. The two type branches
        // apply the same visibility.
        mViewModel.homeNewsBeansLiveData.observe(this) {
            mInformationAdapter.mDataList.clear()
            mInformationAdapter.mDataList.addAll(it)
            mInformationAdapter.notifyDataSetChanged()

            if (type == 0) {

                if (mInformationAdapter.mDataList.size > 0) {

                    mViewBinding.ckgdTv.text = "查看更多"
                    mViewBinding.emptyLayout.setVisible(false)
                    mViewBinding.ckgdTv.setVisible(true)
                    mViewBinding.uuuu.setVisible(true)
                } else {

                    mViewBinding.ckgdTv.text = "暂无内容"
                    mViewBinding.ckgdTv.setVisible(false)
                    mViewBinding.emptyLayout.setVisible(true)
                    mViewBinding.uuuu.setVisible(false)
                }

            } else {

                if (mInformationAdapter.mDataList.size > 0) {

                    mViewBinding.ckgdTv.text = "查看更多"
                    mViewBinding.ckgdTv.setVisible(true)
                    mViewBinding.emptyLayout.setVisible(false)
                    mViewBinding.uuuu.setVisible(true)
                } else {

                    mViewBinding.ckgdTv.text = "暂无内容"
                    mViewBinding.ckgdTv.setVisible(false)
                    mViewBinding.emptyLayout.setVisible(true)
                    mViewBinding.uuuu.setVisible(false)
                }
            }
        }

        mViewModel.getHomeZone()

        // Replaces mHomeZoneBeans and requests guides for the first zone. It then shows one avatar
        // slot per zone, up to five, and loads each avatar circle-cropped. An empty list changes
        // nothing. With more than five zones only the first five get slots.
        mViewModel.homeZoneLiveData.observe(this) {
            mHomeZoneBeans.clear()
            mHomeZoneBeans.addAll(it)
            if (it.size > 0) {
                // Stores the first zone's id in the field id. Inside initData, the local val id
                // declared later shadows this field.
                id = "" + (it[0].id)
                mViewModel.getHomeGuideList("" + (it[0].id))
            }
            // Unused slots are set INVISIBLE, not GONE, so they keep their space and the visible
            // avatars stay in place. With one zone, slot 1 and its tag are shown explicitly.
            if (it.size == 1) {
                loge("21973913", "${it[0].image}")
                mViewBinding.number2Layout.visibility = View.INVISIBLE
                mViewBinding.number3Layout.visibility = View.INVISIBLE
                mViewBinding.number4Layout.visibility = View.INVISIBLE
                mViewBinding.number5Layout.visibility = View.INVISIBLE

                mViewBinding.number2Iv.visibility = View.INVISIBLE
                mViewBinding.number3Iv.visibility = View.INVISIBLE
                mViewBinding.number4Iv.visibility = View.INVISIBLE
                mViewBinding.number5Iv.visibility = View.INVISIBLE
                Glide.with(this).load(it[0].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number1Iv);

                mViewBinding.number1Layout.setVisible(true)
                mViewBinding.number1LayoutTag1.setVisible(true)
            } else if (it.size == 2) {
                mViewBinding.number2Layout.visibility = View.VISIBLE
                mViewBinding.number3Layout.visibility = View.INVISIBLE
                mViewBinding.number4Layout.visibility = View.INVISIBLE
                mViewBinding.number5Layout.visibility = View.INVISIBLE

                mViewBinding.number2Iv.visibility = View.VISIBLE
                mViewBinding.number3Iv.visibility = View.INVISIBLE
                mViewBinding.number4Iv.visibility = View.INVISIBLE
                mViewBinding.number5Iv.visibility = View.INVISIBLE

                Glide.with(this).load(it[0].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number1Iv);

                Glide.with(this).load(it[1].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number2Iv);
            } else if (it.size == 3) {
                mViewBinding.number2Layout.visibility = View.VISIBLE
                mViewBinding.number3Layout.visibility = View.VISIBLE
                mViewBinding.number4Layout.visibility = View.INVISIBLE
                mViewBinding.number5Layout.visibility = View.INVISIBLE

                mViewBinding.number2Iv.visibility = View.VISIBLE
                mViewBinding.number3Iv.visibility = View.VISIBLE
                mViewBinding.number4Iv.visibility = View.INVISIBLE
                mViewBinding.number5Iv.visibility = View.INVISIBLE

                Glide.with(this).load(it[0].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number1Iv);

                Glide.with(this).load(it[1].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number2Iv);

                Glide.with(this).load(it[2].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number3Iv);

            } else if (it.size == 4) {
                mViewBinding.number2Layout.visibility = View.VISIBLE
                mViewBinding.number3Layout.visibility = View.VISIBLE
                mViewBinding.number4Layout.visibility = View.VISIBLE
                mViewBinding.number5Layout.visibility = View.INVISIBLE

                mViewBinding.number2Iv.visibility = View.VISIBLE
                mViewBinding.number3Iv.visibility = View.VISIBLE
                mViewBinding.number4Iv.visibility = View.VISIBLE
                mViewBinding.number5Iv.visibility = View.INVISIBLE

                Glide.with(this).load(it[0].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number1Iv);

                Glide.with(this).load(it[1].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number2Iv);

                Glide.with(this).load(it[2].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number3Iv);

                Glide.with(this).load(it[3].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number4Iv);


            } else if (it.size == 5) {
                mViewBinding.number2Layout.visibility = View.VISIBLE
                mViewBinding.number3Layout.visibility = View.VISIBLE
                mViewBinding.number4Layout.visibility = View.VISIBLE
                mViewBinding.number5Layout.visibility = View.VISIBLE

                mViewBinding.number2Iv.visibility = View.VISIBLE
                mViewBinding.number3Iv.visibility = View.VISIBLE
                mViewBinding.number4Iv.visibility = View.VISIBLE
                mViewBinding.number5Iv.visibility = View.VISIBLE

                Glide.with(this).load(it[0].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number1Iv);

                Glide.with(this).load(it[1].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number2Iv);

                Glide.with(this).load(it[2].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number3Iv);

                Glide.with(this).load(it[3].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number4Iv);

                Glide.with(this).load(it[4].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number5Iv);
            } else if (it.size > 5) {
                mViewBinding.number2Layout.visibility = View.VISIBLE
                mViewBinding.number3Layout.visibility = View.VISIBLE
                mViewBinding.number4Layout.visibility = View.VISIBLE
                mViewBinding.number5Layout.visibility = View.VISIBLE

                mViewBinding.number2Iv.visibility = View.VISIBLE
                mViewBinding.number3Iv.visibility = View.VISIBLE
                mViewBinding.number4Iv.visibility = View.VISIBLE
                mViewBinding.number5Iv.visibility = View.VISIBLE

                Glide.with(this).load(it[0].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number1Iv);

                Glide.with(this).load(it[1].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number2Iv);

                Glide.with(this).load(it[2].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number3Iv);

                Glide.with(this).load(it[3].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number4Iv);

                Glide.with(this).load(it[4].image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.number5Iv);
            }

        }

        // The grid never holds more than four guides. With five or more, items 0 to 3 are added
        // one by one; with one to four, the whole list is added. An empty list leaves the grid
        // cleared.
        mViewModel.homeGuideListLiveData.observe(this) {
            mMainCardAdapter.clear()

            if (it.size > 0) {
                if (it.size > 4) {
                    mMainCardAdapter.add(it[0])
                    mMainCardAdapter.add(it[1])
                    mMainCardAdapter.add(it[2])
                    mMainCardAdapter.add(it[3])
                } else {
                    mMainCardAdapter.add(it)
                }
            }
        }

        // Answers the qbBtn request. The dialog is given the fresh list before show, so each
        // opening reflects the latest response.
        mViewModel.mGuideZoneListLiveData.observe(this) {
            mCardBottomDialog.mGuideZoneListBeans = it
            mCardBottomDialog.show()
        }

        // Only a true agent flag acts. It refreshes the balance, shows sqsLayout alone, greys both
        // tab icons and flips the card to its back face if the front is showing. A false flag
        // leaves the screen unchanged.
        mViewModel.mIsAgentLiveData.observe(this) {
            if (it.isIs_agent) {
                mViewModel.getBalance()
                mViewBinding.mainSyLayout.visibility = View.GONE
                mViewBinding.mainWdLayout.visibility = View.GONE
                mViewBinding.sqsLayout.visibility = View.VISIBLE

                mViewBinding.syIv.loadImage(R.mipmap.sy_un_selected)
                mViewBinding.syTv.setTextColor(Color.parseColor("#C1CAD1"))
                mViewBinding.myIv.loadImage(R.mipmap.my_iv_01)
                mViewBinding.myTv.setTextColor(Color.parseColor("#C1CAD1"))
                if (isFrontVisible) {
                    performCardFlipAnimation() // 执行翻转
                }
            }
        }

        // The avatar URL cached in ShareUtils is shown circle-cropped. A null or empty value
        // leaves profileIv as the layout set it.
        val image = ShareUtils.getString("avatar")
        if (image != null) {
            if (image.isNullOrEmpty() || image.length == 0) {
            } else {
                Glide.with(this).load(image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.profileIv);
            }
        }

        val nickname = ShareUtils.getString("nickname")
        if (nickname != null) {
            if (nickname.isNullOrEmpty() || nickname.length == 0) {
            } else {
                mViewBinding.userNameTv.text = nickname
            }
        }

        // This local id shadows the field id for the rest of initData. A stored text value of
        // "null" shows a placeholder label instead of the raw word.
        val id = ShareUtils.getString("card_id")
        if (id != null) {
            if (id.isNullOrEmpty() || id.length == 0) {
            } else {

                if ("null" == id) {
                    mViewBinding.isNumberTv.text = "ID:暂无ID"
                } else {
                    mViewBinding.isNumberTv.text = "ID:" + id
                }
            }
        }


        // The lambda captures the card_id read once above, so later changes to the stored value
        // are not seen. Null or empty copies nothing, and the text "null" is copied as is.
        mViewBinding.isNumberTv.setOnClickListener {
            if (id != null) {
                if (id.isNullOrEmpty() || id.length == 0) {
                } else {
                    ClipboardUtil.copyToClipboard(this, "" + id)
                }
            }
        }

        // A default-address response with a non-empty all_address hides addressLayout. If
        // AddressUtils.extractBaseAddress returns null or empty for it, the full address list is
        // requested.
        mViewModel.getDefaultAddress()

        // This observer and the one registered further down both run on every emission. Only this
        // one hides addressLayout.
        mViewModel.mDefaultAddressListLiveData.observe(this) {
            var ss = "" + it.data
            if (it.all_address.isNullOrEmpty()) {

            } else {
                mViewBinding.addressLayout.setVisible(false)

                loge("12863182", "" + it.all_address)

                val extractBaseAddress1 = AddressUtils.extractBaseAddress(it.all_address.toString())
                if (extractBaseAddress1 == null) {

                    mViewModel.getAddressListBean()
                } else {
                    if (extractBaseAddress1.isEmpty() || extractBaseAddress1.length == 0) {
                        mViewModel.getAddressListBean()
                    } else {

                    }
                }
            }
        }

        mViewModel.mAddressListLiveData.observe(this) { }
        // After a successful WeChat binding it toasts and refetches the agent info. That refetch
        // makes the agent-address observer update isWeChat and the bdWXTv label.
        mViewModel.wchatBandLiveData.observe(this) {
            toast(this, "微信绑定成功")
            mViewModel.getMyAgentAddress()
        }

        mViewBinding.hxBtn.setOnClickListener(this)
        mViewBinding.zhangdanBtn.setOnClickListener(this)
        mViewBinding.thBtn.setOnClickListener(this)

        mViewModel.getBalance()

        // Fills the spend, balance and address fields and keeps the discount text in zkStr for
        // thBtn. it!! throws if the view model posts null.
        mViewModel.mBalanceLiveData.observe(this) {
            mViewBinding.addressLayout.setVisible(true)
            mViewBinding.hxTv.setText("" + it!!.spend)
            mViewBinding.yeTv.setText("" + it.amount)
            mViewBinding.addressTv11.setText("" + it.address)
            mViewBinding.addressLayout.setVisible(true)
            zkStr = "" + it.discount
        }

        // A balance failure hides addressLayout. It shares that view with the balance and
        // default-address observers, and whichever runs last decides its visibility.
        mViewModel.mBalanceErrorLiveData.observe(this) {
            mViewBinding.addressLayout.setVisible(false)
        }

        mViewModel.getDefaultAddress()

        mViewModel.mDefaultAddressListLiveData.observe(this) {
            var ss = "" + it.data
            if (it.all_address.isNullOrEmpty()) {

            } else {

                val extractBaseAddress1 = AddressUtils.extractBaseAddress(it.all_address.toString())
                if (extractBaseAddress1 == null) {

                    mViewModel.getAddressListBean()
                } else {
                    if (extractBaseAddress1.isEmpty() || extractBaseAddress1.length == 0) {
                        mViewModel.getAddressListBean()
                    } else {

                    }
                }
            }
        }

        // Every entry whose is_default is non-zero writes addressTv. If several are marked
        // default, the last one in the list wins.
        mViewModel.mAddressListLiveData.observe(this) {

                addressList->
            for (bean in addressList) {

                if (bean.is_default != 0) {

                    mViewBinding.addressTv.setText("" + bean.address)
                }
            }
        }


        // Writes addressTv as well, so whichever of this response and the address-list response
        // arrives later is what shows. It also caches isWeChat and isMobile; isWeChat gates
        // bundWXBtn.
        mViewModel.getMyAgentAddress()
        mViewModel.mGetMyAgentAddressLiveData.observe(this) {

            mViewBinding.addressTv.setText("" + it!!.address)

            isWeChat = it.isWeChat
            isMobile = it.isMobile

            if (isWeChat) {
                mViewBinding.bdWXTv.text = "已绑定微信"
            } else {
                mViewBinding.bdWXTv.text = "绑定微信"
            }

            if (isMobile) {
                mViewBinding.bdPhoneTv.text = "绑定手机号"
            } else {
                mViewBinding.bdPhoneTv.text = "绑定手机号"
            }
        }
    }

    /**
     * Coming back from another screen refreshes the balance and the news list for the currently
     * selected tab, so changes made elsewhere show up.
     */
    override fun onRestart() {
        super.onRestart()
        mViewModel.getBalance()
        mViewModel.getHomeNews("" + type)
    }

    fun initRc() {
        // Four columns match the four-item cap in the guide observer, so the grid fills at most
        // one row.
        mViewBinding.mCardRecyclerView.layoutManager = GridLayoutManager(this, 4)
        mViewBinding.mCardRecyclerView.adapter = mMainCardAdapter
        mMainCardAdapter.setListener(this)
    }

    var mBannerList: MutableList<BannerBean.XcBean> = ArrayList<BannerBean.XcBean>()
    var mImageUrlList: MutableList<String> = ArrayList<String>()

    val mMainCardAdapter: MainCardAdapter by lazy { MainCardAdapter() }

    val mHomeZoneBeans: MutableList<HomeZoneBeans> = ArrayList()

    /**
     * Index into mHomeZoneBeans, set from 0 to 4 by the avatar taps and read by jrzqBtn and sss.
     * It stays 0 until an avatar other than the first is tapped.
     */
    var mHomeZoneBeansPos = 0
    /**
     * Holds the first zone's id as text, assigned by the zone observer.
     */
    var id = ""
    /**
     * Selected news tab, 0 or 1. It is passed to getHomeNews on restart, to BulletinActivity from
     * ckgdBtn and to InformationActivity on a row tap.
     */
    var type = 0

    /**
     * Discount text from the last balance response. It stays empty until one arrives, and thBtn
     * sends whatever it holds.
     */
    var zkStr = ""

    /**
     * Each case either starts another screen with extras in a Bundle, or updates a shared field
     * and the matching views before issuing a view-model request.
     */
    override fun onClick(view: View) {


        when (view.id) {

            // Opens SHJActivity with type 2. shjBtn opens the same screen with no extras.
            R.id.hdggBtn -> {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                val intent = Intent(this, SHJActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            // Tab and card taps are handled by the single-click listeners set in initWidget; these
            // cases do nothing.
            R.id.mSyBtn -> {


            }

            R.id.mMyLayoutBtn -> {

            }

            R.id.kaActivity -> {

            }

            // Selects news tab 0: stores type, restyles both tab buttons, then requests that tab's
            // news. ZXReceiver repeats this when told by broadcast.
            R.id.hdzxBtn -> {
                type = 0
                mViewBinding.hdzxBtn.setBackgroundResource(R.drawable.zx_selected_bg)
                mViewBinding.zxTv.setTextColor(Color.parseColor("#ffffff"))
                mViewBinding.ggBtn.setBackgroundResource(R.drawable.zx_un_selected_bg)
                mViewBinding.ggTv.setTextColor(Color.parseColor("#909090"))
                mViewModel.getHomeNews("0")
            }

            R.id.ggBtn -> {
                type = 1
                mViewBinding.hdzxBtn.setBackgroundResource(R.drawable.zx_un_selected_bg)
                mViewBinding.zxTv.setTextColor(Color.parseColor("#909090"))
                mViewBinding.ggBtn.setBackgroundResource(R.drawable.zx_selected_bg)
                mViewBinding.ggTv.setTextColor(Color.parseColor("#ffffff"))
                mViewModel.getHomeNews("1")
            }

            R.id.addressManagerBtn -> {

                startActivity(Intent(this, AddressListActivity::class.java))
            }

            // With isSQXJ set, customer service opens directly. Otherwise the QXSM dialog is
            // shown, and its confirm action goes through the permission request in onShouQuan.
            R.id.lxkfBtn -> {

                if (ShareUtils.getBoolean("isSQXJ")) {
                    startActivity(Intent(this, CustomerServiceActivity::class.java))
                } else {

                    mQXSMDialog.show()
                }

            }

            // onXhuXiao sets isZX to true. After the first confirmation, later taps skip
            // ZhuXiaoDialog and open EmptyActivity with tag 99 directly.
            R.id.mddzBtn -> {

                if (ShareUtils.getBoolean("isZX")) {
                    val bundle = Bundle()
                    bundle.putInt("tag", 99)
                    val intent = Intent(this, EmptyActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    mZhuXiaoDialog.show()
                }
            }

            R.id.xyglBtn -> {

                startActivity(Intent(this, AgreementActivity::class.java))
            }

            R.id.bdsjhBtn -> {

                startActivity(Intent(this, VerifyCodeActivity::class.java))
            }

            R.id.wdxxBtn -> {

                startActivity(Intent(this, MyMessageActivity::class.java))
            }

            R.id.shjBtn -> {

                startActivity(Intent(this, SHJActivity::class.java))
            }


            R.id.scBtn -> {

                startActivity(Intent(this, DownloadActivity::class.java))
            }

            R.id.hdggBtn -> {

            }

            // Selects zone slot 1. It highlights its background, shows only its tags and hx1, and
            // uses card_bg1, which no other slot uses. number9LayoutTag9 is visible only while
            // this slot is selected.
            R.id.number1Iv -> {


                mViewBinding.number1Layout.setBackgroundResource(R.drawable.simple_bg009)
                mViewBinding.number2Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number3Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number4Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number5Layout.setBackgroundResource(R.drawable.simple_bg008)

                mViewBinding.number1LayoutTag1.setVisible(true)

                mViewBinding.number2LayoutTag1.setVisible(false)
                mViewBinding.number2LayoutTag2.setVisible(false)

                mViewBinding.number3LayoutTag1.setVisible(false)
                mViewBinding.number3LayoutTag2.setVisible(false)

                mViewBinding.number4LayoutTag1.setVisible(false)
                mViewBinding.number4LayoutTag2.setVisible(false)

                mViewBinding.number5LayoutTag1.setVisible(false)
                mViewBinding.number5LayoutTag2.setVisible(false)

                mViewBinding.number9LayoutTag9.visibility = View.VISIBLE

                mViewBinding.hx1.setVisible(true)

                mViewBinding.hx2.setVisible(false)
                mViewBinding.hx3.setVisible(false)
                mViewBinding.hx4.setVisible(false)
                mViewBinding.hx5.setVisible(false)

                mViewBinding.cardBg.setBackgroundResource(R.drawable.card_bg1)

                mHomeZoneBeansPos = 0
                // Each zone slot sets mHomeZoneBeansPos and fetches guides for that index; a slot
                // with no zone behind it (none loaded yet, or an empty list) fetches nothing. The
                // zone observer hides slots past the list size, which keeps their avatars untappable.
                mHomeZoneBeans.getOrNull(mHomeZoneBeansPos)?.let { mViewModel.getHomeGuideList("" + it.id) }

            }

            // Selects zone slot 2 with the same pattern: slot 2's background and tags highlighted,
            // hx2 shown, card_bg2 used.
            R.id.number2Iv -> {
                mViewBinding.number9LayoutTag9.visibility = View.INVISIBLE

                mViewBinding.number1Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number2Layout.setBackgroundResource(R.drawable.simple_bg009)
                mViewBinding.number3Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number4Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number5Layout.setBackgroundResource(R.drawable.simple_bg008)

                mViewBinding.number1LayoutTag1.setVisible(false)

                mViewBinding.number2LayoutTag1.setVisible(true)
                mViewBinding.number2LayoutTag2.setVisible(true)

                mViewBinding.number3LayoutTag1.setVisible(false)
                mViewBinding.number3LayoutTag2.setVisible(false)

                mViewBinding.number4LayoutTag1.setVisible(false)
                mViewBinding.number4LayoutTag2.setVisible(false)

                mViewBinding.number5LayoutTag1.setVisible(false)
                mViewBinding.number5LayoutTag2.setVisible(false)

                mViewBinding.hx1.setVisible(false)

                mViewBinding.hx2.setVisible(true)
                mViewBinding.hx3.setVisible(false)
                mViewBinding.hx4.setVisible(false)
                mViewBinding.hx5.setVisible(false)

                mViewBinding.cardBg.setBackgroundResource(R.drawable.card_bg2)
                mHomeZoneBeansPos = 1
                mViewBinding.number3Layout.setVisible(true)
                mViewBinding.number2LayoutTag2.setVisible(true)
                mHomeZoneBeans.getOrNull(mHomeZoneBeansPos)?.let { mViewModel.getHomeGuideList("" + it.id) }

            }

            // Selects zone slot 3. After clearing the other tags it forces number3Layout and
            // number4Layout visible and re-shows some tags.
            R.id.number3Iv -> {
                mViewBinding.number9LayoutTag9.visibility = View.INVISIBLE


                mViewBinding.number1Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number2Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number3Layout.setBackgroundResource(R.drawable.simple_bg009)
                mViewBinding.number4Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number5Layout.setBackgroundResource(R.drawable.simple_bg008)

                mViewBinding.number1LayoutTag1.setVisible(false)

                mViewBinding.number2LayoutTag1.setVisible(false)
                mViewBinding.number2LayoutTag2.setVisible(false)

                mViewBinding.number3LayoutTag1.setVisible(true)
                mViewBinding.number3LayoutTag2.setVisible(true)

                mViewBinding.number4LayoutTag1.setVisible(false)
                mViewBinding.number4LayoutTag2.setVisible(false)

                mViewBinding.number5LayoutTag1.setVisible(false)
                mViewBinding.number5LayoutTag2.setVisible(false)

                mViewBinding.hx1.setVisible(false)

                mViewBinding.hx2.setVisible(false)
                mViewBinding.hx3.setVisible(true)
                mViewBinding.hx4.setVisible(false)
                mViewBinding.hx5.setVisible(false)

                mViewBinding.cardBg.setBackgroundResource(R.drawable.card_bg2)
                mHomeZoneBeansPos = 2
                mViewBinding.number3Layout.setVisible(true)
                mViewBinding.number2LayoutTag2.setVisible(true)
                mViewBinding.number4Layout.setVisible(true)
                mViewBinding.number3LayoutTag2.setVisible(true)

                mHomeZoneBeans.getOrNull(mHomeZoneBeansPos)?.let { mViewModel.getHomeGuideList("" + it.id) }

            }

            // Selects zone slot 4: slot 4 highlighted, hx4 shown, card_bg2 used, then layouts 3 to
            // 5 forced visible.
            R.id.number4Iv -> {

                mViewBinding.number9LayoutTag9.visibility = View.INVISIBLE
                mViewBinding.number1Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number2Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number3Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number4Layout.setBackgroundResource(R.drawable.simple_bg009)
                mViewBinding.number5Layout.setBackgroundResource(R.drawable.simple_bg008)

                mViewBinding.number1LayoutTag1.setVisible(false)

                mViewBinding.number2LayoutTag1.setVisible(false)
                mViewBinding.number2LayoutTag2.setVisible(false)

                mViewBinding.number3LayoutTag1.setVisible(false)
                mViewBinding.number3LayoutTag2.setVisible(false)

                mViewBinding.number4LayoutTag1.setVisible(true)
                mViewBinding.number4LayoutTag2.setVisible(true)

                mViewBinding.number5LayoutTag1.setVisible(false)
                mViewBinding.number5LayoutTag2.setVisible(false)

                mViewBinding.hx1.setVisible(false)

                mViewBinding.hx2.setVisible(false)
                mViewBinding.hx3.setVisible(false)
                mViewBinding.hx4.setVisible(true)
                mViewBinding.hx5.setVisible(false)

                mViewBinding.cardBg.setBackgroundResource(R.drawable.card_bg2)
                mHomeZoneBeansPos = 3
                mViewBinding.number3Layout.setVisible(true)
                mViewBinding.number2LayoutTag2.setVisible(true)
                mViewBinding.number4Layout.setVisible(true)
                mViewBinding.number3LayoutTag2.setVisible(true)
                mViewBinding.number2LayoutTag2.setVisible(false)
                mViewBinding.number5Layout.setVisible(true)
                mViewBinding.number4LayoutTag2.setVisible(true)
                mHomeZoneBeans.getOrNull(mHomeZoneBeansPos)?.let { mViewModel.getHomeGuideList("" + it.id) }

            }

            // Selects zone slot 5: slot 5 highlighted, hx5 shown, card_bg2 used. The trailing
            // calls leave number5LayoutTag2 visible and hide the tag2 views of slots 2 and 3.
            R.id.number5Iv -> {

                mViewBinding.number9LayoutTag9.visibility = View.INVISIBLE
                mViewBinding.number1Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number2Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number3Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number4Layout.setBackgroundResource(R.drawable.simple_bg008)
                mViewBinding.number5Layout.setBackgroundResource(R.drawable.simple_bg009)

                mViewBinding.number1LayoutTag1.setVisible(false)

                mViewBinding.number2LayoutTag1.setVisible(false)
                mViewBinding.number2LayoutTag2.setVisible(false)

                mViewBinding.number3LayoutTag1.setVisible(false)
                mViewBinding.number3LayoutTag2.setVisible(false)

                mViewBinding.number4LayoutTag1.setVisible(false)
                mViewBinding.number4LayoutTag2.setVisible(false)

                mViewBinding.number5LayoutTag1.setVisible(true)
                mViewBinding.number5LayoutTag2.setVisible(true)

                mViewBinding.hx1.setVisible(false)

                mViewBinding.hx2.setVisible(false)
                mViewBinding.hx3.setVisible(false)
                mViewBinding.hx4.setVisible(false)
                mViewBinding.hx5.setVisible(true)
                mViewBinding.cardBg.setBackgroundResource(R.drawable.card_bg2)
                mHomeZoneBeansPos = 4
                mViewBinding.number3Layout.setVisible(true)
                mViewBinding.number2LayoutTag2.setVisible(true)
                mViewBinding.number4Layout.setVisible(true)
                mViewBinding.number3LayoutTag2.setVisible(true)
                mViewBinding.number2LayoutTag2.setVisible(false)
                mViewBinding.number5Layout.setVisible(true)
                mViewBinding.number4LayoutTag2.setVisible(true)
                mViewBinding.number3LayoutTag2.setVisible(false)
                mViewBinding.number5LayoutTag2.setVisible(true)
                mHomeZoneBeans.getOrNull(mHomeZoneBeansPos)?.let { mViewModel.getHomeGuideList("" + it.id) }
            }

            R.id.jrzqBtn -> {

                // Uses the last selected zone, index 0 unless a slot was tapped; with no zones
                // loaded the tap does nothing.
                val s = mHomeZoneBeans.getOrNull(mHomeZoneBeansPos)?.id ?: return
                val bundle = Bundle()
                bundle.putString("id", "" + (s))
                val intent = Intent(this, CardShowListActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            // Same lookup and navigation as jrzqBtn: it opens CardShowListActivity for the
            // selected zone, and does nothing with no zones loaded.
            R.id.sss -> {

                val s = mHomeZoneBeans.getOrNull(mHomeZoneBeansPos)?.id ?: return
                val bundle = Bundle()
                bundle.putString("id", "" + (s))
                val intent = Intent(this, CardShowListActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            // Only issues the request. The dialog is opened by the mGuideZoneListLiveData observer
            // once the list arrives.
            R.id.qbBtn -> {

                mViewModel.getGuideZoneList()
            }

            R.id.searchEt -> {

                val intent = Intent(this, SearchEtActivity::class.java)
                startActivity(intent)
            }

            // Opens the bulletin list on whichever news tab is currently selected.
            R.id.ckgdBtn -> {
                val bundle = Bundle()
                bundle.putInt("type", type)
                val intent = Intent(this, BulletinActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            // The logout dialog reports confirmation through onLogOut. The agent-info refetch runs
            // regardless of the user's choice.
            R.id.tcdlBtn -> {
                mLogoutDialog.show()
                mViewModel.getMyAgentAddress()
            }

            R.id.hxBtn -> {

                val intent = Intent(this, CancelActivity::class.java)
                startActivity(intent)
            }

            R.id.zhangdanBtn -> {
                val intent = Intent(this, BillActivity::class.java)
                startActivity(intent)
            }

            // Passes the discount text under key "zk". It is an empty string when no balance
            // response has arrived yet.
            R.id.thBtn -> {

                val bundle = Bundle()
                bundle.putString("zk", zkStr)
                val intent = Intent(this, TakeDeliveryActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            // isWeChat comes from the last agent-address response. Otherwise WeChat sign-in
            // starts, and its result returns through onSignInSuccess.
            R.id.bundWXBtn -> {
                if (isWeChat) {
                    toast(this, "您已经绑定微信")
                } else {

                    WaChatController.getInstance().signIn()
                }
            }

            else -> {

            }

        }

    }

    /**
     * Time in milliseconds of the last logout that LogoutReceiver acted on. Starting at 0 means
     * the first broadcast always acts.
     */
    var lastClickTime = 0L
    /**
     * 3 × 60 × 1000 = 180000 ms. LogoutReceiver ignores any further logout broadcasts for this
     * long after one it acted on.
     */
    val CLICK_INTERVAL = 3 * 60 * 1000L // 3分钟 = 180000 毫秒
    var isWeChat = false
    var isMobile = false

    /**
     * Vertical list for the news rows, attached before the first news response arrives.
     */
    fun initInformationRc() {
        mViewBinding.mRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mViewBinding.mRecyclerView.adapter = mInformationAdapter
    }

    fun noticeRc() {
        mViewBinding.mRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mViewBinding.mRecyclerView.adapter = mInformationAdapter

        mNoticeAdapter.add("1")
        mNoticeAdapter.add("1")
    }

    /**
     * Passes the item id as text together with the current tab, so InformationActivity knows which
     * list the item came from.
     */
    override fun onInformationClick(position: Int, data: HomeNewsBeans) {
        val s = data.id
        val bundle = Bundle()
        bundle.putString("id", "" + s)
        bundle.putInt("type", type)
        val intent = Intent(this, InformationActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Passes the guide's id string to CardActivity2.
     */
    override fun onItemClick(holder: SimpleRecyclerAdapter.ViewHolder<*>?, data: HomeGuideBeanss) {
        val s = data.id
        val bundle = Bundle()
        bundle.putString("id", s)
        val intent = Intent(this, CardActivity2::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onItemLongClick(holder: SimpleRecyclerAdapter.ViewHolder<*>?, data: HomeGuideBeanss?) {

    }

    /**
     * Plays a flip in two halves of 400 / 2 = 200 ms each. First the visible face turns from 0° to
     * 90°, edge-on. Its end listener then swaps visibility and turns the other face from -90° to
     * 0°, for 400 ms in total. isFrontVisible changes only when the second half ends.
     */
    private fun performCardFlipAnimation() {
        isAnimating = true

        if (isFrontVisible) {
            // 当前是正面，执行翻转到背面
            val frontFlip = ObjectAnimator.ofFloat(frontView, View.ROTATION_Y, 0f, 90f)
            frontFlip.duration = 400L / 2  // 动画时长
            frontFlip.interpolator = AccelerateDecelerateInterpolator()

            // Created now but started only from frontFlip's end listener, so the back face appears
            // just as the front becomes edge-on.
            val backFlipIn = ObjectAnimator.ofFloat(backView, View.ROTATION_Y, -90f, 0f)
            backFlipIn.duration = 400L / 2
            backFlipIn.interpolator = AccelerateDecelerateInterpolator()

            frontFlip.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    frontView.visibility = View.GONE
                    backView.visibility = View.VISIBLE
                    backFlipIn.start()
                }
            })

            backFlipIn.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    isFrontVisible = false
                    isAnimating = false
                }
            })

            frontFlip.start()

        } else {
            // 当前是背面，执行翻转回正面
            val backFlipOut = ObjectAnimator.ofFloat(backView, View.ROTATION_Y, 0f, 90f)
            backFlipOut.duration = 400L / 2
            backFlipOut.interpolator = AccelerateDecelerateInterpolator()

            val frontFlipIn = ObjectAnimator.ofFloat(frontView, View.ROTATION_Y, -90f, 0f)
            frontFlipIn.duration = 400L / 2
            frontFlipIn.interpolator = AccelerateDecelerateInterpolator()

            backFlipOut.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    backView.visibility = View.GONE
                    frontView.visibility = View.VISIBLE
                    frontFlipIn.start()
                }
            })

            frontFlipIn.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    isFrontVisible = true
                    isAnimating = false
                }
            })

            backFlipOut.start()
        }
    }

    /**
     * Lazy, so registration and unregistration use the same instance.
     * LocalBroadcastManager.unregisterReceiver matches receivers by instance.
     */
    val mLogoutReceiver: LogoutReceiver by lazy {
        LogoutReceiver()
    }
    val mZXReceiver: ZXReceiver by lazy {
        ZXReceiver()
    }

    /**
     * Acts at most once every CLICK_INTERVAL. It clears the token and starts LoginActivity in a
     * cleared task. Broadcasts inside the window are dropped. With a null context the token is
     * still cleared, but no screen opens.
     */
    inner class LogoutReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val currentTime = System.currentTimeMillis()

            // For example, a broadcast 60000 ms after the last one it acted on gives 60000, not
            // above 180000, so it is skipped. One 200000 ms later passes the check.
            if (currentTime - lastClickTime > CLICK_INTERVAL) {
                lastClickTime = currentTime
                ShareUtils.putString("token", "")
                loge("21987319032", "0000000000000000000000000")

                val i = Intent(context, LoginActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TASK requires FLAG_ACTIVITY_NEW_TASK. Together they finish
                // every activity in the task, this one included, before LoginActivity starts.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context?.startActivity(i)
            }
        }
    }

    inner class ZXReceiver : BroadcastReceiver() {
        /**
         * A missing "type" extra defaults to 0. Any non-zero value selects tab 1. Both branches
         * repeat the hdzxBtn and ggBtn handling in onClick.
         */
        override fun onReceive(context: Context, intent: Intent) {

            if (intent.getIntExtra("type", 0) == 0) {

                type = 0
                mViewBinding.hdzxBtn.setBackgroundResource(R.drawable.zx_selected_bg)
                mViewBinding.zxTv.setTextColor(Color.parseColor("#ffffff"))
                mViewBinding.ggBtn.setBackgroundResource(R.drawable.zx_un_selected_bg)
                mViewBinding.ggTv.setTextColor(Color.parseColor("#909090"))
                mViewModel.getHomeNews("0")
            } else {

                type = 1
                mViewBinding.hdzxBtn.setBackgroundResource(R.drawable.zx_un_selected_bg)
                mViewBinding.zxTv.setTextColor(Color.parseColor("#909090"))
                mViewBinding.ggBtn.setBackgroundResource(R.drawable.zx_selected_bg)
                mViewBinding.ggTv.setTextColor(Color.parseColor("#ffffff"))
                mViewModel.getHomeNews("1")
            }
        }
    }

    /**
     * Removes both receivers, so a later broadcast cannot reach views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLogoutReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mZXReceiver)
    }


    /**
     * Both dialogs take this activity as context and as listener, so their confirm actions call
     * onLogOut and onXhuXiao.
     */
    val mLogoutDialog: LogoutDialog by lazy { LogoutDialog(this, this) }
    val mZhuXiaoDialog: ZhuXiaoDialog by lazy { ZhuXiaoDialog(this, this) }

    /**
     * Clears the stored token, then opens LoginActivity and finishes this screen, so Back does not
     * return here.
     */
    override fun onLogOut() {
        if (mLogoutDialog.isShowing) {
            mLogoutDialog.dismiss()
        }
        ShareUtils.putString("token", "")
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * Setting isZX makes later mddzBtn taps go straight to EmptyActivity without the dialog.
     */
    override fun onXhuXiao() {
        val bundle = Bundle()
        bundle.putInt("tag", 99)
        val intent = Intent(this, EmptyActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        mZhuXiaoDialog.dismiss()
        ShareUtils.putBoolean("isZX", true)

    }

    /**
     * Asks for every permission in its set. Only when all are granted does it open customer
     * service and close the QXSM dialog. A refusal shows a toast and leaves the dialog up. If the
     * first request throws, the media-permission set is tried once more, and a second exception is
     * swallowed.
     */
    override fun onShouQuan() {

        try {
            // TIRAMISU is API 33, where the READ_MEDIA_* permissions apply. Earlier versions get
            // the external-storage permissions instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                XXPermissions.with(this)
                    .permission(android.Manifest.permission.READ_MEDIA_IMAGES)
                    .permission(android.Manifest.permission.READ_MEDIA_VIDEO)
                    .permission(android.Manifest.permission.READ_MEDIA_AUDIO)
                    .request { permissions: MutableList<String?>, all: Boolean ->
                        if (all) {
                            startActivity(
                                Intent(
                                    this,
                                    CustomerServiceActivity::class.java
                                )
                            )
                            mQXSMDialog.dismiss()
                        } else {
                            ToastUtils.showToast(this, "拒绝权限将无法提交图片")
                            return@request // 直接返回，不执行任何操作
                        }
                    }
            } else {
                XXPermissions.with(this)
                    .permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .permission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request { permissions: MutableList<String?>, all: Boolean ->
                        if (all) {
                            startActivity(
                                Intent(
                                    this,
                                    CustomerServiceActivity::class.java
                                )
                            )
                            mQXSMDialog.dismiss()
                        } else {
                            ToastUtils.showToast(this, "拒绝权限将无法提交图片")
                            return@request // 直接返回，不执行任何操作
                        }
                    }
            }
        } catch (e: Exception) {
            try {
                XXPermissions.with(this)
                    .permission(android.Manifest.permission.READ_MEDIA_IMAGES)
                    .permission(android.Manifest.permission.READ_MEDIA_VIDEO)
                    .permission(android.Manifest.permission.READ_MEDIA_AUDIO)
                    .request { permissions: MutableList<String?>, all: Boolean ->
                        if (all) {
                            startActivity(
                                Intent(
                                    this,
                                    CustomerServiceActivity::class.java
                                )
                            )
                            mQXSMDialog.dismiss()
                        } else {
                            ToastUtils.showToast(this, "拒绝权限将无法提交图片")
                            return@request // 直接返回，不执行任何操作
                        }
                    }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The sign-in result is a JSON string parsed into WXBeans. Its openid, nickname, unionid and
     * headimgurl go to toBandWchat, and the outcome returns through wchatBandLiveData.
     */
    override fun onSignInSuccess(userInfo: String?) {
        val gson = Gson()
        val wxUserInfo = gson.fromJson(userInfo, WXBeans::class.java)

        mViewModel.toBandWchat(
            wxUserInfo.openid,
            wxUserInfo.nickname,
            wxUserInfo.unionid,
            wxUserInfo.headimgurl
        )

    }


}
