/*
 * Sends JSON POST requests for guide card data and hands each parsed bean to its own LiveData,
 * which screens observe. Each method fills a string map, serializes it with Gson and sends it
 * through doPostRequestBody. On success it posts the bean to its LiveData; on failure it shows a
 * toast of the error message and leaves the LiveData unchanged.
 */
package com.galraRex.kamengApp.vm

import androidx.lifecycle.MutableLiveData
import com.example.lib_base.ext.toast
import com.example.lib_base.view_model.BaseViewModel
import com.example.lib_net.ext.doPostRequestBody
import com.google.gson.Gson
import com.galraRex.kamengApp.bean.GuideInfoBeanss
import com.galraRex.kamengApp.bean.GuideZoneListBeans2
import java.util.WeakHashMap

class CardVM : BaseViewModel() {

    /**
     * 卡片
     */
    var mGuideInfoLiveData: MutableLiveData<GuideInfoBeanss> = MutableLiveData()
    /**
     * 卡片的简单信息
     */
     var mSimpleGuideInfoLiveData: MutableLiveData<GuideInfoBeanss> = MutableLiveData()
    /**
     * 热点集合
     */
    var mGuideZoneListLiveData: MutableLiveData<GuideZoneListBeans2> = MutableLiveData()


    /**
     * 查询卡片信息
     */
    fun getGuideInfo(id: String){
        val map = WeakHashMap<String, String>()
        map["id"] = id
        // Produces a one-field object body, for example id "42" becomes {"id":"42"}.
        val json = Gson().toJson(map)
        doPostRequestBody(
            "/api/getGuideInfo", null, json, GuideInfoBeanss::class.java,
            { mGuideInfoLiveData.postValue(it) },
            { toast(it?.msg.toString()) }
        )
    }

    /**
     * 获取卡片简单信息
     */
    fun getSimpleGuideInfo(id: String){
        // Sends the same request to the same endpoint as getGuideInfo. Only the receiving LiveData
        // differs, so two observers can load the card independently without overwriting each
        // other's value.
        val map = WeakHashMap<String, String>()
        map["id"] = id
        val json = Gson().toJson(map)
        doPostRequestBody(
            "/api/getGuideInfo", null, json, GuideInfoBeanss::class.java,
            { mSimpleGuideInfoLiveData.postValue(it) },
            { toast(it?.msg.toString()) }
        )
    }

    /**
     * 查询卡片热点集合
     */
    fun getGuideZoneList(id: String, input: String){
        val map = WeakHashMap<String, String>()
        // Page 1 with size 999 asks for the zone list as a single page, and input is sent as given
        // alongside the card id.
        map["pageSize"] = "999"
        map["page"] = "1"
        map["input"] = input
        map["id"] = id
        val json = Gson().toJson(map)
        doPostRequestBody(
            "/api/getGuideZoneList", null, json, GuideZoneListBeans2::class.java,
            { mGuideZoneListLiveData.postValue(it) },
            { toast(it?.msg.toString()) }
        )
    }

}
