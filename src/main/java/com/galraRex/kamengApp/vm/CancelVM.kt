/*
 * Loads orders filtered by status and fetches delivery data for one order. Each call posts a Gson
 * JSON body and publishes the parsed result to its own LiveData, and a failure in either only
 * shows the error's msg as a toast.
 */
package com.galraRex.kamengApp.vm

import androidx.lifecycle.MutableLiveData
import com.example.lib_base.ext.toast
import com.example.lib_base.view_model.BaseViewModel
import com.example.lib_net.ext.doPostRequestBody
import com.example.lib_net.ext.doPostRequestBodyList
import com.google.gson.Gson
import com.galraRex.kamengApp.bean.OrderListBean
import com.galrarex.lib_net.bean.BaseBean
import java.util.WeakHashMap

class CancelVM : BaseViewModel() {
 var mOrderListLiveData: MutableLiveData<OrderListBean> = MutableLiveData()
 fun getOrderList(page: String, pageSize: String, status: Int) {
  val mapOf = WeakHashMap<String, Any>()
  mapOf["page"] = page
  mapOf["pageSize"] = pageSize
  // status is an Int and goes out as a JSON number, unlike the string page fields.
  mapOf["status"] = status
  val dataJsonString = Gson().toJson(mapOf)
  doPostRequestBody("/api/getOrderList", null, dataJsonString, OrderListBean::class.java, { mOrderListLiveData.postValue(it) }, { toast("${it.msg}") })
 }

 var mDeliveryLiveData: MutableLiveData<List<BaseBean>> = MutableLiveData()

 fun getDelivery(id: String) {
  val mapOf = WeakHashMap<String, Any>()
  mapOf["id"] = id
  val dataJsonString = Gson().toJson(mapOf)
  // This helper takes the result class before the body and delivers a list of BaseBean.
  doPostRequestBodyList("/api/getDelivery", BaseBean::class.java, dataJsonString, {
   mDeliveryLiveData.postValue(it)
  }, { toast("${it.msg}") })
 }

}
