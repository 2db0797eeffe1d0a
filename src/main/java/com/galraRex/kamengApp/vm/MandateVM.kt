/*
 * Loads the balance and delivery addresses with GET requests and exposes each result as LiveData
 * for observers. Failures of the balance and default-address requests are ignored, so observers
 * keep the previous value. Failures of the address-list request are reported on a separate
 * LiveData.
 */
package com.galraRex.kamengApp.vm

import androidx.lifecycle.MutableLiveData
import com.example.lib_base.view_model.BaseViewModel
import com.example.lib_net.ext.doGetRequest
import com.example.lib_net.ext.doGetRequestList
import com.galraRex.kamengApp.bean.AddressListBean
import com.galraRex.kamengApp.bean.BalanceBeans
import com.galraRex.kamengApp.bean.DefaultAddressBeans
import java.util.WeakHashMap

class MandateVM : BaseViewModel() {
     var mBalanceLiveData:MutableLiveData<BalanceBeans> = MutableLiveData()

    /**
     * 地址
     */
     var mDefaultAddressListLiveData:MutableLiveData<DefaultAddressBeans> = MutableLiveData()
     var mAddressListLiveData:MutableLiveData<List<AddressListBean>> = MutableLiveData()
     /**
      * Receives the string "1" whenever the address-list request fails, so observers can tell a
      * failure apart from a successful list.
      */
     var mAddressListErrorLiveData:MutableLiveData<String> = MutableLiveData()

    /**
     * 查询余额
     */
    fun getBalance(){
        // An empty map means the request carries no extra parameters.
        val map: WeakHashMap<String, String> = WeakHashMap<String, String>()
        doGetRequest("/api/getBalance",BalanceBeans::class.java,map,
            {mBalanceLiveData.postValue(it)},
            {})
    }

    /**
     * 查询默认地址
     */
    fun getDefaultAddress(){
        val map: WeakHashMap<String, String> = WeakHashMap<String, String>()
        doGetRequest("/api/getDefaultAddress",DefaultAddressBeans::class.java,map,
            {mDefaultAddressListLiveData.postValue(it)},
            {})
    }

    /**
     * 查询地址集合
     */
    fun getAddressListBean(){
        val map: WeakHashMap<String, String> = WeakHashMap<String, String>()
            map[""] = ""
            // doGetRequestList yields a list of AddressListBean, which is posted whole to
            // mAddressListLiveData.
            doGetRequestList("/api/getAddressList",
            AddressListBean::class.java, map,
            { mAddressListLiveData.postValue(it) },
            { mAddressListErrorLiveData.postValue("1")})
    }

}
