/*
 * Runs the screen for adding a new delivery address or editing an existing one, and sends the
 * result to AddressVM. It fills the form in one of three ways: from JSON passed in the intent in
 * edit mode, from a three-level region picker, or from text pasted from the clipboard. The region
 * tree arrives through addressDialogLiveData. It is stored as-is for id lookups and flattened into
 * parallel name lists for the picker. province_id, city_id and county_id are shared by every path
 * and overwritten by whichever ran last; addressBtn sends them with the form text.
 */
package com.galraRex.kamengApp.ui

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.lib_base.ext.loadImage
import com.example.lib_base.ext.loge
import com.example.lib_base.ext.toast
import com.example.lib_base.ui.BaseMVVMActivity
import com.google.gson.Gson
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.AddressDialogBeans
import com.galraRex.kamengApp.bean.AddressListBean
import com.galraRex.kamengApp.databinding.ActivityAddAddressBinding
import com.galraRex.kamengApp.dialog.LoadingDialog
import com.galraRex.kamengApp.main_util.PickerUtils
import com.galraRex.kamengApp.main_util.TheStrUtils
import com.galraRex.kamengApp.vm.AddressVM
import com.galrarex.lib_base.utils.AddressParserUtil
import com.galrarex.lib_base.utils.AddressUtils

/**
 * Acts as its own click listener and picker callback, so every button and every picker selection
 * comes back into this class.
 */
class AddAddressActivity : BaseMVVMActivity<AddressVM, ActivityAddAddressBinding>(),
    View.OnClickListener, PickerUtils.AddressSelectChangeListener {

    /**
     * Holds the record parsed from the intent in edit mode; it stays null when adding.
     */
    var mAddressListBean: AddressListBean? = null
    /**
     * The record id sent with addAddressEdit; it is only set in edit mode.
     */
    var id = 0
    var mLoadingDialog: LoadingDialog? = null
    /**
     * A value of 9 means edit mode. It sets the title, triggers the prefill and the region
     * re-matching, and picks which view-model call and success toast are used.
     */
    var tagEdit = 0
    /**
     * Kept in step with tag: the boolean drives the toggle, and tag is the int sent on save.
     */
    var isDefaultAddress = false

    // tag 0:不是默认地址  1：默认地址
    var tag = 0
    /**
     * Region tree as delivered; the picker's selected positions are looked up here to get ids.
     */
    private var options1Items: List<AddressDialogBeans> = ArrayList()
    /**
     * For each province index, the names of its cities, so options2Items[i][c] is the name of
     * options1Items[i].children[c].
     */
    private val options2Items: ArrayList<java.util.ArrayList<String>> = ArrayList()
    /**
     * For each province and city index, the names of that city's counties; the list is empty when
     * the city has none.
     */
    private val options3Items: ArrayList<java.util.ArrayList<java.util.ArrayList<String>>> = ArrayList()

    /**
     * Raw JSON from the "addressData" extra, kept for parsing and logging.
     */
    var needEditData = ""
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
            }
        }
    }

    override fun initContentLayoutId(): Int {
        return R.layout.activity_add_address
    }

    /**
     * Region ids sent on save; they start at these values and are replaced by edit data, picker
     * choices or name matching.
     */
    var province_id = 1
    var city_id = 3
    var county_id = 0

    /**
     * Turns picker positions into ids by indexing the tree. For example, pos1=2, pos2=0, pos3=5
     * gives options1Items[2].id, then children[0].id, then children[0].children[5].id. If that
     * city has no counties, county_id becomes 0 and pos3 is ignored. tx is the picker's display
     * text and goes into etAddress.
     */
    override fun AddressSelectChangeListener(
        pos1: Int,
        pos2: Int,
        pos3: Int,
        tx: String
    ) {
        province_id = options1Items.get(pos1).id
        city_id = options1Items.get(pos1).children.get(pos2).id
        if (options1Items.get(pos1).children.get(pos2).children.size > 0) {
            county_id = options1Items.get(pos1).children.get(pos2).children.get(pos3).id
        } else {
            county_id = 0
        }
        mViewBinding.etAddress.setText("$tx")

        loge("2198731298", "$province_id:::$city_id::::$county_id")

    }

    /**
     * Routes all six views to onClick and creates the loading dialog that onShowAddress later
     * dismisses.
     */
    override fun initWidget() {
        super.initWidget()

        mViewBinding.backLayout.setOnClickListener(this)

        mViewBinding.ztBtn.setOnClickListener(this)

        mViewBinding.changeDefaultBtn.setOnClickListener(this)

        mViewBinding.etAddress.setOnClickListener(this)

        mViewBinding.addressBtn.setOnClickListener(this)

        mViewBinding.etAddress2.setOnClickListener(this)

        mLoadingDialog = LoadingDialog(this)
    }

    /**
     * Prefills the form first in edit mode, then requests the region tree; initJsonData can then
     * match names against the region text already set here.
     */
    override fun initData() {
        super.initData()
        // A missing extra gives 0, which means add mode.
        tagEdit = intent.getIntExtra("tagEdit", 0)
        if (tagEdit == 9) {
//  编辑页面显示的是前个界面传递过来的数据
            mViewBinding.simpleTv.text = "编辑地址"
            needEditData = "${intent.getStringExtra("addressData")}"
            loge("908798719823", "json:::" + needEditData)
            mAddressListBean = Gson().fromJson(needEditData, AddressListBean::class.java)
            // The JSON must carry id, province_id, city_id and county_id; a missing one throws on
            // these !! reads.
            id = mAddressListBean?.id!!

            mViewBinding.etName.setText("${mAddressListBean?.name}")
            mViewBinding.etPhone.setText("${mAddressListBean?.mobile}")
            var fullAddress: String? = mAddressListBean?.address
            mViewBinding.etAddress.setText("$fullAddress")
            province_id = mAddressListBean?.province_id!!
            city_id = mAddressListBean?.city_id!!
            county_id = mAddressListBean?.county_id!!
            AddressUtils.extractDetailedAddress(mAddressListBean?.all_address)
            var addressAllInfo = "${mAddressListBean?.all_address}"

            loge("9218073912739012", addressAllInfo)

            // The detail field is filled by passing the region text and all_address to
            // TheStrUtils.removeCommonCharacters.
            var etAddress = TheStrUtils.removeCommonCharacters(fullAddress, addressAllInfo).toString()
            loge("9218073912739012", "$etAddress:::${mAddressListBean?.all_address}::::${fullAddress}")
            mViewBinding.etAddressInfor.setText("$etAddress")

            // Only is_default == 0 counts as not default; any other value shows the address as
            // default.
            if (mAddressListBean?.is_default == 0) {
                isDefaultAddress = false
                tag = 0
                mViewBinding.tagIv.loadImage(R.drawable.default_address_un_selected)
                mViewBinding.tv.setTextColor(Color.parseColor("#707070"))
                // 不是默认地址
            } else {
                // 是默认地址
                isDefaultAddress = true
                tag = 1
                mViewBinding.tagIv.loadImage(R.mipmap.address_selected)
                mViewBinding.tv.setTextColor(Color.parseColor("#4B77F2"))
            }


        }


        // The observers are attached right after the request, and LiveData hands its latest value
        // to an observer once it becomes active, so a reply is still received.
        mViewModel.getAddressDialogData()

        mViewModel.addressDialogLiveData.observe(this) {
            initJsonData(it)
        }
        // Both outcomes finish the screen after a local broadcast with action
        // "refreshAddressList", so a receiver for that action in this process can reload its list;
        // only the toast differs.
        mViewModel.addAddressLiveData.observe(this) {
            if (tagEdit == 9) {
                toast(this, "修改成功")
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent("refreshAddressList"))
                finish()
            } else {
                toast(this, "添加成功")
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent("refreshAddressList"))
                finish()
            }
        }


    }

    /**
     * Flattens the tree into the picker's name lists by walking province, then city, then county.
     * For example, a province with two cities, the first with three counties and the second with
     * none, adds two names to options2Items and [[c1,c2,c3],[]] to options3Items.
     */
    private fun initJsonData(bean: List<AddressDialogBeans>) {//解析数据

        options1Items = bean

        for (i in bean.indices) {//遍历省份
            val cityList: ArrayList<String> = ArrayList() //该省的城市列表（第二级）
            val province_AreaList = java.util.ArrayList<java.util.ArrayList<String>>()

            for (c in bean[i].children.indices) {//遍历该省份的所有城市
                val cityName = bean[i].children[c].name
                cityList.add(cityName) //添加城市

                val city_AreaList = java.util.ArrayList<String>()

                val countyList = bean[i].children[c].children
                for (county in countyList) {
                    city_AreaList.add(county.name + "")
                }
                province_AreaList.add(city_AreaList)
            }
            options2Items.add(cityList)
            options3Items.add(province_AreaList)
        }
        // In edit mode, the ids are derived again by checking whether the region text contains
        // each name. The loops never break, so at each level the last matching name in list order
        // wins. Counties are only checked under cities that matched, and cities only under
        // provinces that matched.
        if (tagEdit == 9) {
            var strText = mViewBinding.etAddress.text.toString()

            if (options1Items.size > 0) {
                for (item in options1Items) {
                    val ksText = item.name
                    if (strText.contains(ksText)) {
                        province_id = item.id
                        if (item.children.size > 0) {
                            for (itemC in item.children) {
                                val zItemName = itemC.name
                                if (strText.contains(zItemName)) {
                                    city_id = itemC.id

                                    if (itemC.children.size > 0) {
                                        for (xj in itemC.children) {
                                            val xjName = xj.name
                                            if (strText.contains(xjName)) {
                                                county_id = xj.id
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            loge("2198731298", "$province_id:::$city_id::::$county_id")

        }

    }

    fun testParse() {
        val text1 =
            "收货人：张三\n手机号：13800000000\n所在地区：浙江杭州市西湖区\n详细地址：示例路100号示例大厦三楼301"
        val info = AddressParserUtil.parse(text1)
        println("提取到的姓名是：" + info.name)
        println("提取到的手机是：" + info.phone)
        println("提取到的地区是：" + info.region)
        println("提取到的详细地址：" + info.detailAddress)
    }

    /**
     * Dispatches on the clicked view's id; clicks from any other view do nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {

            R.id.back_layout -> {
                finish()
            }

            // Fills the form from the first clipboard item, coerced to text. AddressUtils fills
            // the fields first, then AddressParserUtil's results overwrite them. The ids are
            // matched against the AddressUtils detail string, not against the region now shown.
            // Any exception ends the paste silently and leaves the fields already set.
            R.id.ztBtn -> {
                try {
                    val clipboard =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    if (clipboard.hasPrimaryClip()) {
                        // 获取剪贴板内容
                        val clipData = clipboard.primaryClip!!

                        var contentStr = clipData.getItemAt(0).coerceToText(this).toString()

                        // An empty clip only clears the paste box and leaves the other fields and
                        // the ids as they were.
                        if (contentStr.isNotEmpty()) {
                            mViewBinding.etContent.setText("$contentStr")

                            val name = AddressUtils.extractName(contentStr)
                            mViewBinding.etName.setText("$name")

                            val phone = AddressUtils.extractPhoneNumber(contentStr)
                            mViewBinding.etPhone.setText("$phone")

                            val baseAddrss = AddressUtils.extractBaseAddress(contentStr)
                            mViewBinding.etAddress.setText("$baseAddrss")

                            val detailAddrss = AddressUtils.extractDetailedAddress(contentStr)
                            mViewBinding.etAddressInfor.setText("$detailAddrss")

                            val result = AddressParserUtil.parse("$contentStr")

                            mViewBinding.etName.setText("${result.name}")
                            mViewBinding.etPhone.setText("${result.phone}")
                            mViewBinding.etAddress.setText("${result.region}")
                            mViewBinding.etAddressInfor.setText("${result.detailAddress}")
                            // This uses the same containment matching as initJsonData: the last
                            // match wins at each level. If the region tree has not arrived yet,
                            // the ids stay unchanged.
                            if (options1Items.size > 0) {
                                for (item in options1Items) {
                                    val ksText = item.name
                                    if (detailAddrss.contains(ksText)) {
                                        province_id = item.id

                                        if (item.children.size > 0) {
                                            for (itemC in item.children) {
                                                val zItemName = itemC.name
                                                if (detailAddrss.contains(zItemName)) {
                                                    city_id = itemC.id

                                                    if (itemC.children.size > 0) {
                                                        for (xj in itemC.children) {
                                                            val xjName = xj.name
                                                            if (detailAddrss.contains(xjName)) {
                                                                county_id = xj.id
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            loge(
                                "9821731983",
                                "$province_id:::$city_id::::$county_id"
                            )
                        } else {
                            mViewBinding.etContent.setText("")
                        }
                    }
                } catch (e: Exception) {

                }
            }
            // Flips the default flag and keeps the icon, text colour and tag consistent with it.
            R.id.changeDefaultBtn -> {
                if (isDefaultAddress) {
                    // 不是默认地址，
                    isDefaultAddress = false
                    mViewBinding.tagIv.loadImage(R.drawable.default_address_un_selected)
                    mViewBinding.tv.setTextColor(Color.parseColor("#707070"))
                    tag = 0

                } else {
                    // 是默认地址
                    isDefaultAddress = true
                    mViewBinding.tagIv.loadImage(R.mipmap.address_selected)
                    mViewBinding.tv.setTextColor(Color.parseColor("#4B77F2"))
                    tag = 1

                }

            }
            // Opens the picker only after the region tree has loaded, and the selection returns
            // through AddressSelectChangeListener.
            R.id.et_address -> {
                if (options1Items.size > 0) PickerUtils().showPickerView(
                    this,
                    options1Items,
                    options2Items,
                    options3Items,
                    this
                )
                else toast(this, "未获得地区数据")
            }
            // This second address field opens the same picker with the same lists.
            R.id.et_address2 -> {
                if (options1Items.size > 0) PickerUtils().showPickerView(
                    this,
                    options1Items,
                    options2Items,
                    options3Items,
                    this
                )
                else toast(this, "未获得地区数据")
            }
            // Checks the fields in order: name, phone, region, detail. It stops at the first
            // failure with a toast, so no request is sent until all four pass.
            R.id.addressBtn -> {
                var nameStr = mViewBinding.etName.text.toString()

                if (nameStr.isEmpty()) {
                    toast(this, "请输入姓名")
                    return
                }

                var phoneStr = mViewBinding.etPhone.text.toString()
                if (phoneStr.isEmpty()) {
                    toast(this, "请输入手机号")
                    return
                }

                // 所在地区
                var addressS = mViewBinding.etAddress.text.toString()
                // A region that still contains the placeholder text counts as unselected.
                if (addressS.contains("请选择所在地区") || addressS.isEmpty()) {
                    toast(this, "请选择所在地区")
                    return
                }

                var addressInfoStr = mViewBinding.etAddressInfor.text.toString()

                // 详细地址
                if (addressInfoStr.contains("请输入详细地址") || addressInfoStr.isEmpty()) {
                    toast(this, "请输入详细地址")
                    return
                }


                // 详细地址
                var detailStr = addressInfoStr

                // The full address is the region text followed by the result of
                // TheStrUtils.removeCommonCharacters, given the region and the region plus detail.
                var noRepeatStr: String =
                    TheStrUtils.removeCommonCharacters(addressS, (addressS + detailStr)).toString()
                var allDetailAddress = addressS + noRepeatStr

                // 编辑的时候
                if (tagEdit == 9) {
                    mViewModel.addAddressEdit(
                        id,
                        nameStr,
                        phoneStr,
                        province_id,
                        city_id,
                        county_id,
                        addressS,
                        allDetailAddress,
                        tag
                    )

                    // 添加地址的时候
                } else {
                    mViewModel.addAddress(
                        nameStr,
                        phoneStr,
                        province_id,
                        city_id,
                        county_id,
                        addressS,
                        allDetailAddress,
                        tag
                    )
                }


            }
        }

    }

    /**
     * Hides the loading dialog when the base class calls this hook; it relies on initWidget having
     * already created the dialog.
     */
    override fun onShowAddress() {
        if (mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.dismiss()
        }
    }
}
