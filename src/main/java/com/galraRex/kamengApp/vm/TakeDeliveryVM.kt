/*
 * Loads the goods list and the default address with GET requests and submits an order as a POST
 * body, posting each parsed result into its own LiveData for the screen to observe. The three
 * calls share no state and can be made in any order. Only the order request reports a failure, as
 * a toast.
 */
package com.galraRex.kamengApp.vm

import androidx.lifecycle.MutableLiveData
import com.example.lib_base.ext.toast
import com.example.lib_base.view_model.BaseViewModel
import com.example.lib_net.ext.doGetRequest
import com.example.lib_net.ext.doGetRequestList
import com.example.lib_net.ext.doPostRequestBody
import com.google.gson.Gson
import com.galraRex.kamengApp.bean.DefaultAddressBeans
import com.galraRex.kamengApp.bean.GoodsListBeans
import com.galrarex.lib_net.bean.BaseBean
import java.util.WeakHashMap

class TakeDeliveryVM : BaseViewModel() {

    var mGoodsListLiveData = MutableLiveData<List<GoodsListBeans>>()
    var mDefaultAddressListLiveData = MutableLiveData<DefaultAddressBeans>()
    var placeAnOrderLiveData = MutableLiveData<BaseBean>()

    fun getGoodsList() {
        // The map is left empty, so no parameters are added to this request.
        val params = WeakHashMap<Any, Any>()
        doGetRequestList(
            "/api/getGoodsList",
            GoodsListBeans::class.java,
            params,
            {
                // postValue can be called off the main thread. If several values arrive before it
                // runs, observers see only the last one.
                mGoodsListLiveData.postValue(it)
            },
            {})
    }

    fun getDefaultAddress() {
        val params = WeakHashMap<Any, Any>()
        doGetRequest(
            "/api/getDefaultAddress",
            DefaultAddressBeans::class.java,
            params,
            {
                mDefaultAddressListLiveData.postValue(it)
            },
            {})
    }

    fun getPlaceAnOrder(str: String) {
        val params = WeakHashMap<Any, Any>()
        Gson().toJson(params)
        // The request body is the caller-supplied str.
        doPostRequestBody(
            "/api/getPlaceAnOrder",
            null,
            str,
            BaseBean::class.java,
            {
                placeAnOrderLiveData.postValue(it)
            },
            {
                toast(it.msg.toString())
            })
    }

}
