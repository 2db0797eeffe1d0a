/*
 * Fetches one page of bills by posting page and pageSize as a JSON body and publishing the parsed
 * BillBean to mBillListLiveData; a failure only shows the server message as a toast.
 */
package com.galraRex.kamengApp.vm

import androidx.lifecycle.MutableLiveData
import com.example.lib_base.ext.toast
import com.example.lib_base.view_model.BaseViewModel
import com.example.lib_net.ext.doPostRequestBody
import com.google.gson.Gson
import com.galraRex.kamengApp.ui.BillBean
import java.util.WeakHashMap

class BillVM : BaseViewModel() {
    var mBillListLiveData:MutableLiveData<BillBean>  = MutableLiveData()
  fun getBillList(page:String, pageSize:String){
      val mapOf = WeakHashMap<String, Any>()
      mapOf["page"] = page
      mapOf["pageSize"] = pageSize
      // Both values stay strings, so page "2" is sent as "page":"2" rather than as a number.
      val dataJsonString = Gson().toJson(mapOf)
      doPostRequestBody("/api/getBillList", null, dataJsonString, BillBean::class.java, { mBillListLiveData.postValue(it) }, { toast("${it.msg}") })
  }
}
