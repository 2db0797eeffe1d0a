/*
 * Backs the address screens with network calls: each method fills a WeakHashMap of parameters,
 * sends it to one endpoint and posts the parsed result into a LiveData that the UI observes. The
 * two list reads pass the map to doGetRequestList. The three writes turn the map into a JSON body
 * with Gson and send it with doPostRequestBody. Add and edit both report through
 * addAddressLiveData, so one observer sees both results.
 */
package com.galraRex.kamengApp.vm

import androidx.lifecycle.MutableLiveData
import com.example.lib_base.ext.toast
import com.example.lib_base.view_model.BaseViewModel
import com.example.lib_net.ext.doGetRequestList
import com.example.lib_net.ext.doPostRequestBody
import com.google.gson.Gson
import com.galraRex.kamengApp.bean.AddressDialogBeans
import com.galraRex.kamengApp.bean.AddressListBean
import com.galrarex.lib_net.bean.BaseBean
import java.util.WeakHashMap

class AddressVM : BaseViewModel() {
    /**
     * Receives the parsed address list; postValue lets the network callback run off the main
     * thread, and several posts made before delivery may leave only the last one.
     */
    var mAddressListLiveData: MutableLiveData<List<AddressListBean>> = MutableLiveData()
    var mAddressListErrorLiveData: MutableLiveData<String> = MutableLiveData()

    fun getAddressListBean() {
        val mapOf = WeakHashMap<String, Any>()
        mapOf[""] = ""
        // On failure the error object is dropped and a constant string is posted instead, so
        // observers learn only that the load failed.
        doGetRequestList("/api/getAddressList", AddressListBean::class.java, mapOf, { mAddressListLiveData.postValue(it) }, { mAddressListErrorLiveData.postValue("1") })
    }

    var addressDialogLiveData: MutableLiveData<List<AddressDialogBeans>> = MutableLiveData()
    fun getAddressDialogData() {
        val mapOf = WeakHashMap<String, Any>()
        mapOf[""] = ""
        // The failure callback is empty, so a failed area-list request posts nothing and
        // addressDialogLiveData keeps its previous value.
        doGetRequestList("/api/getAreaList", AddressDialogBeans::class.java, mapOf, { addressDialogLiveData.postValue(it) }, {})
    }

    var addAddressLiveData: MutableLiveData<BaseBean> = MutableLiveData()
    fun addAddress(name: String, mobile: String, province_id: Int, city_id: Int, county_id: Int, address: String, all_address: String, is_default: Int) {
        val mapOf = WeakHashMap<String, Any>()
        mapOf["name"] = name
        mapOf["mobile"] = mobile
        mapOf["province_id"] = province_id
        mapOf["city_id"] = city_id
        mapOf["county_id"] = county_id
        mapOf["address"] = address
        mapOf["all_address"] = all_address
        mapOf["is_default"] = is_default
        // Gson writes the map as a flat JSON object, with ints as numbers and strings quoted, e.g.
        // is_default 1 becomes "is_default":1; key order follows the map's iteration, not the
        // order of insertion.
        val dataJsonString = Gson().toJson(mapOf)
        doPostRequestBody("/api/getAddAddress", null, dataJsonString, BaseBean::class.java, { addAddressLiveData.postValue(it) }, { toast("${it.msg}") })
    }

    fun addAddressEdit(id: Int, name: String, mobile: String, province_id: Int, city_id: Int, county_id: Int, address: String, all_address: String, is_default: Int) {
        val mapOf = WeakHashMap<String, Any>()
        mapOf["id"] = id
        mapOf["name"] = name
        mapOf["mobile"] = mobile
        mapOf["province_id"] = province_id
        mapOf["city_id"] = city_id
        mapOf["county_id"] = county_id
        mapOf["address"] = address
        mapOf["all_address"] = all_address
        mapOf["is_default"] = is_default
        val dataJsonString = Gson().toJson(mapOf)
        doPostRequestBody("/api/getEditAddress", null, dataJsonString, BaseBean::class.java, { addAddressLiveData.postValue(it) }, { toast("${it.msg}") })
    }

    var delAddressLiveData: MutableLiveData<BaseBean> = MutableLiveData()
    fun delAddress(id: Int) {
        val mapOf = WeakHashMap<String, Any>()
        mapOf["id"] = id
        val dataJsonString = Gson().toJson(mapOf)
        doPostRequestBody("/api/getDelAddress", null, dataJsonString, BaseBean::class.java, { delAddressLiveData.postValue(it) }, { toast("${it.msg}") })
    }
}
