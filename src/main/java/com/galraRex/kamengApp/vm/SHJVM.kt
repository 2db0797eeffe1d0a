/*
 * Fetches the material collection for one type with a JSON POST and publishes the parsed bean
 * through materialListLiveData. A failure shows a toast instead.
 */
package com.galraRex.kamengApp.vm

import androidx.lifecycle.MutableLiveData
import com.example.lib_base.ext.toast
import com.example.lib_base.view_model.BaseViewModel
import com.example.lib_net.ext.doPostRequestBody
import com.google.gson.Gson
import com.galraRex.kamengApp.bean.MaterialListBeans
import java.util.WeakHashMap

class SHJVM :BaseViewModel() {
    var materialListLiveData:MutableLiveData<MaterialListBeans> = MutableLiveData()

    /**
     * 查询素材合集
     */
    fun getMaterialList(type_id: String){
        val map = WeakHashMap<String, String>()
        map["type_id"] = type_id
        // Page 1 with size 999 requests the whole collection for type_id as a single page, for
        // example {"type_id":"3","page":"1","pageSize":"999"}, with key order not fixed.
        map["page"] = "1"
        map["pageSize"] = "999"
        val json = Gson().toJson(map)
        doPostRequestBody(
            "/api/getMaterialList", null, json, MaterialListBeans::class.java,
            { materialListLiveData.postValue(it) },
            { toast(it?.msg.toString()) }
        )
    }
}
