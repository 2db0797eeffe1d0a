/*
 * Wraps the app's HTTP endpoints for one view model: each public fetch method builds its request
 * parameters, calls a lib_net helper, and posts the decoded result into a LiveData field that
 * screens observe. Methods that send a body put their fields in a WeakHashMap and turn it into a
 * JSON object with Gson; the others pass the map as params to a GET or list helper. Nothing is
 * returned to the caller, so results only arrive through the paired LiveData, and a later call
 * replaces the value an earlier one posted. On error, each request does one of three things: shows
 * a toast with the error message, posts a marker value to a separate error LiveData, or does
 * nothing.
 */
package com.galraRex.kamengApp.vm

import androidx.lifecycle.MutableLiveData
import com.example.lib_base.ext.toast
import com.example.lib_base.view_model.BaseViewModel
import com.example.lib_net.ext.doGetRequest
import com.example.lib_net.ext.doGetRequestList
import com.example.lib_net.ext.doPostRequestBody
import com.example.lib_net.ext.doPostRequestList
import com.google.gson.Gson
import com.galraRex.kamengApp.bean.AddressListBean
import com.galraRex.kamengApp.bean.AgreementListBean
import com.galraRex.kamengApp.bean.BalanceBeans
import com.galraRex.kamengApp.bean.BannerBean
import com.galraRex.kamengApp.bean.ContactBeans
import com.galraRex.kamengApp.bean.DefaultAddressBeans
import com.galraRex.kamengApp.bean.GuideZoneListBeans
import com.galraRex.kamengApp.bean.HomeGuideBeanss
import com.galraRex.kamengApp.bean.HomeNewsBeans
import com.galraRex.kamengApp.bean.HomeSearchBean
import com.galraRex.kamengApp.bean.HomeZoneBeans
import com.galraRex.kamengApp.bean.IsAgentBeans
import com.galraRex.kamengApp.bean.MaterialListBeans
import com.galraRex.kamengApp.bean.MessageBeans
import com.galraRex.kamengApp.bean.MyAgentAddressBeans
import com.galraRex.kamengApp.bean.NewsInfoBeans
import com.galraRex.kamengApp.bean.NewsListBeans
import com.galraRex.kamengApp.bean.VerBeans
import com.galrarex.lib_net.bean.BaseBean
import java.util.WeakHashMap

/**
 * Holds no state besides the LiveData fields, and no method depends on another having been called
 * first.
 */
class MainVM : BaseViewModel() {
    fun getContactBean() {
        val param = WeakHashMap<String, Any>()

        // Sends a single entry with an empty key and value, unlike getBanner and the other GETs
        // that send an empty map.
        param[""] = ""

        // Errors are dropped here, so an observer of getContactLiveData gets no signal when the
        // request fails.
        doGetRequest(

            url = "/api/getContact",
            clazz = ContactBeans::class.java,
            params = param,
            success = {
                getContactLiveData.postValue(it)
            },
            error = {}
        )
    }

    var getContactLiveData: MutableLiveData<ContactBeans> = MutableLiveData()

    /**
     * The content string is sent unchanged as the request body, so the caller must pass an already
     * serialized body; only the body methods that build a map run Gson themselves.
     */
    fun addFeedback(content: String) {

        doPostRequestBody(
            "/api/getAddFeedback",
            null,
            clazz = BaseBean::class.java,
            paramsJson = content,
            success = {
                addFeedbackLiveData.postValue(it)
            },
            error = {
                toast(this, it.msg.toString())
            }
        )
    }

    var addFeedbackLiveData: MutableLiveData<BaseBean> = MutableLiveData()

    /**
     * Page and size are forwarded as strings, so they go out as JSON strings, not numbers.
     */
    fun getMessage(page: String, pageSize: String) {

        val map = WeakHashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = pageSize
        // For example, getMessage("2", "10") serializes to an object with page "2" and pageSize
        // "10". Because WeakHashMap has no set order, the key order in the JSON may vary.
        val json = Gson().toJson(map)

        doPostRequestBody(
            "/api/getMessage",
            null,
            clazz = MessageBeans::class.java,
            paramsJson = json,
            success = {
                messageLiveData.postValue(it)
            },
            error = {
                toast(this, it.msg.toString())
            }
        )
    }

    var messageLiveData: MutableLiveData<MessageBeans> = MutableLiveData()


    /**
     * Unlike most of the other GETs, a failure posts the error's code to mBinnerLiveErrorData
     * instead of showing a toast.
     */
    fun getBanner() {
        val map = WeakHashMap<String, Any>()
        doGetRequest(
            url = "/api/getBanner",
            clazz = BannerBean::class.java,
            params = map,
            success = {
                mBinnerLiveData.postValue(it);
            },
            error = {
                mBinnerLiveErrorData.postValue(it.code)
            }
        )
    }

    var mBinnerLiveData: MutableLiveData<BannerBean> = MutableLiveData()
    /**
     * Nullable because the posted code comes from the error object's code, which may be absent.
     */
    var mBinnerLiveErrorData: MutableLiveData<Int?> = MutableLiveData()


    fun getHomeNews(type_id: String) {
        val map = WeakHashMap<String, Any>()
        map["type_id"] = "$type_id"

        // The list helper delivers a List<HomeNewsBeans>, and the map is passed as params instead
        // of being serialized to a JSON body.
        doPostRequestList(
            url = "/api/getHomeNews",
            clazz = HomeNewsBeans::class.java,
            params = map,
            success = {
                homeNewsBeansLiveData.postValue(it)
            },
            error = {
                toast(this, it.msg.toString())
            }
        )

    }

    var homeNewsBeansLiveData: MutableLiveData<List<HomeNewsBeans>> = MutableLiveData()


    fun getNewsInfo(id: String) {
        val map = WeakHashMap<String, Any>()
        map["id"] = id

        val json = Gson().toJson(map)

        doPostRequestBody(
            "/api/getNewsInfo",
            null,
            clazz = NewsInfoBeans::class.java,
            paramsJson = json,
            success = {
                newsInfoLiveData.postValue(it)
            },
            error = {
                toast(this, it.msg.toString())
            }
        )
    }

    var newsInfoLiveData: MutableLiveData<NewsInfoBeans> = MutableLiveData()


    /**
     * Always asks for page 1 with a pageSize of 999, so a single request returns the list with no
     * paging. A failure shows a toast.
     */
    fun getNewsList(type_id: String) {

        val map = WeakHashMap<String, Any>()
        map["type_id"] = "$type_id"
        map["page"] = "1"
        // Sent as the string "999", not as a number.
        map["pageSize"] = "999"
        val json = Gson().toJson(map)

        doPostRequestBody(
            "/api/getNewsList",
            null,
            clazz = NewsListBeans::class.java,
            paramsJson = json,
            success = {
                newsListLiveData.postValue(it)
            },
            error = {
                toast(this, it.msg.toString())
            }
        )
    }

    var newsListLiveData: MutableLiveData<NewsListBeans> = MutableLiveData()

    /**
     * Sends the same endpoint and body as getNewsList and getNewsList3; only the target LiveData
     * differs and errors are dropped. This lets separate parts of a screen observe different
     * type_ids without overwriting one another.
     */
    fun getNewsList2(type_id: String) {

        val map = WeakHashMap<String, Any>()
        map["type_id"] = "$type_id"
        map["page"] = "1"
        map["pageSize"] = "999"
        val json = Gson().toJson(map)

        doPostRequestBody(
            "/api/getNewsList",
            null,
            clazz = NewsListBeans::class.java,
            paramsJson = json,
            success = {
                newsListLiveData2.postValue(it)
            },
            error = {}
        )
    }

    /**
     * Each of the three news list LiveData holds only the most recent response. Calling the same
     * method twice with different type_ids leaves whichever response was posted last.
     */
    var newsListLiveData2: MutableLiveData<NewsListBeans> = MutableLiveData()


    fun getHomeZone() {
        val map = WeakHashMap<String, Any>()

        map[""] = ""

        // Returns the zones as a list through the list GET helper, and failures are ignored.
        doGetRequestList(
            url = "/api/getHomeZone",
            clazz = HomeZoneBeans::class.java,
            params = map,
            success = {
                homeZoneLiveData.postValue(it)
            },
            error = {}
        )

    }

    var homeZoneLiveData: MutableLiveData<List<HomeZoneBeans>> = MutableLiveData()


    /**
     * The third copy of the getNewsList request. Its result goes only to newsListLiveData3, and
     * errors are dropped.
     */
    fun getNewsList3(type_id: String) {

        val map = WeakHashMap<String, Any>()
        map["type_id"] = "$type_id"
        map["page"] = "1"
        map["pageSize"] = "999"
        val json = Gson().toJson(map)

        doPostRequestBody(
            "/api/getNewsList",
            null,
            clazz = NewsListBeans::class.java,
            paramsJson = json,
            success = {
                newsListLiveData3.postValue(it)
            },
            error = {}
        )
    }

    var newsListLiveData3: MutableLiveData<NewsListBeans> = MutableLiveData()


    fun getHomeGuideList(id: String) {
        val map = WeakHashMap<String, Any>()

        map["id"] = "$id"

        // Posts the id as a param to a list helper instead of sending a JSON body like
        // getNewsInfo, which takes an id in the same way.
        doPostRequestList(
            url = "/api/getHomeGuideList",
            clazz = HomeGuideBeanss::class.java,
            params = map,
            success = {
                homeGuideListLiveData.postValue(it)
            },
            error = {
                toast(this, it.msg.toString())
            }
        )

    }

    /**
     * 首页引导列表
     */
    var homeGuideListLiveData: MutableLiveData<List<HomeGuideBeanss>> = MutableLiveData()


    /**
     * Like the news lists, this fetches page 1 with pageSize 999 in a single request.
     */
    fun getGuideZoneList() {

        val map = WeakHashMap<String, Any>()
        map["pageSize"] = "999"
        map["page"] = "1"
        val json = Gson().toJson(map)

        doPostRequestBody(
            "/api/getZoneList",
            null,
            clazz = GuideZoneListBeans::class.java,
            paramsJson = json,
            success = {
                mGuideZoneListLiveData.postValue(it)
            },
            error = {
                toast(this, it.msg.toString())
            }
        )
    }

    var mGuideZoneListLiveData: MutableLiveData<GuideZoneListBeans> = MutableLiveData()


    fun getMaterialList(type_id: String) {

        val map = WeakHashMap<String, Any>()

        // Unlike getNewsList, type_id is stored directly rather than through a string template.
        // For a String argument the value is the same.
        map["type_id"] = type_id
        map["page"] = "1"//page
        map["pageSize"] = "999"//pageSize

        val json = Gson().toJson(map)

        doPostRequestBody(
            "/api/getMaterialList",
            null,
            clazz = MaterialListBeans::class.java,
            paramsJson = json,
            success = {
                materialListLiveData.postValue(it)
            },
            error = {
                toast(this, it.msg.toString())
            }
        )
    }

    var materialListLiveData: MutableLiveData<MaterialListBeans> = MutableLiveData()


    /**
     * A failure posts the fixed string "error" to homeSearchErrorLiveData. The observer learns
     * that the search failed, but not why.
     */
    fun getHomeSearch(search: String) {

        val map = WeakHashMap<String, Any>()

        map["search"] = search
        val json = Gson().toJson(map)

        doPostRequestBody(
            "/api/getHomeSearch",
            null,
            clazz = HomeSearchBean::class.java,
            paramsJson = json,
            success = {
                homeSearchLiveData.postValue(it)
            },
            error = {
                homeSearchErrorLiveData.postValue("error")
            }
        )
    }

    var homeSearchLiveData: MutableLiveData<HomeSearchBean> = MutableLiveData()
    var homeSearchErrorLiveData: MutableLiveData<String> = MutableLiveData()


    /**
     * Sends an empty map. Errors are ignored, so mIsAgentLiveData stays unchanged on failure.
     */
    fun getIsAgent() {
        val map = WeakHashMap<String, Any>()

        doGetRequest(
            url = "/api/getIsAgent",
            clazz = IsAgentBeans::class.java,
            params = map,
            success = {
                mIsAgentLiveData.postValue(it)
            },
            error = {}
        )
    }

    var mIsAgentLiveData: MutableLiveData<IsAgentBeans> = MutableLiveData()

    /**
     * Returns the agreement entries as a list, and a failure posts nothing.
     */
    fun getAgreementList() {
        val map = WeakHashMap<String, Any>()

        map[""] = ""

        doGetRequestList(
            url = "/api/getAgreementList",
            clazz = AgreementListBean::class.java,
            params = map,
            success = {
                mAgreementListLiveData.postValue(it)
            },
            error = {}
        )
    }

    var mAgreementListLiveData: MutableLiveData<List<AgreementListBean>> = MutableLiveData()


    fun getAgreementInfo(id: String) {

        val map = WeakHashMap<String, Any>()
        map["id"] = id
        val json = Gson().toJson(map)

        // With String as the class, the success value is passed on as a String, and
        // mAgreementInfoLiveData is declared nullable to hold it.
        doPostRequestBody(
            "/api/getAgreementInfo",
            null,
            clazz = String::class.java,
            paramsJson = json,
            success = {
                mAgreementInfoLiveData.postValue(it)
            },
            error = {}
        )
    }

    var mAgreementInfoLiveData: MutableLiveData<String?> = MutableLiveData()



    /**
     * Sends the given ver together with a type field.
     */
    fun getVer1(ver: String) {

        val map = WeakHashMap<String, Any>()
        map["ver"] = ver
        // This value is an Int, not a String, so Gson writes type as the number 0 while ver is
        // written as a JSON string.
        map["type"] = 0
        val json = Gson().toJson(map)

        doPostRequestBody(
            "/api/getVer",
            null,
            clazz = VerBeans::class.java,
            paramsJson = json,
            success = {
                ver1LiveData.postValue(it)
            },
            error = {
                ver1LiveErrorData.postValue("error")
            }
        )
    }

    var ver1LiveData: MutableLiveData<VerBeans> = MutableLiveData()
    /**
     * Receives the fixed string "error" on any failure of getVer1. It is kept apart from
     * ver1LiveData so observers can tell a failure from a response.
     */
    var ver1LiveErrorData: MutableLiveData<String> = MutableLiveData()


    /**
     * Errors are ignored, so an observer of mDefaultAddressListLiveData sees nothing when the
     * request fails.
     */
    fun getDefaultAddress() {
        val map = WeakHashMap<String, Any>()

        doGetRequest(
            url = "/api/getDefaultAddress",
            clazz = DefaultAddressBeans::class.java,
            params = map,
            success = {
                mDefaultAddressListLiveData.postValue(it)
            },
            error = {}
        )
    }

    var mDefaultAddressListLiveData: MutableLiveData<DefaultAddressBeans> = MutableLiveData()


    /**
     * 获取地址列表
     */
    fun getAddressListBean() {

        // Like getContactBean, this sends one entry with an empty key and value.
        val map = WeakHashMap<String, Any>()
        map[""] = ""


        doGetRequestList(
            url = "/api/getAddressList",
            clazz = AddressListBean::class.java,
            params = map,
            success = {
                mAddressListLiveData.postValue(it)
            },
            error = {
                mAddressListErrorLiveData.postValue("1")
            }
        )

    }

    /**
     * 地址数据
     */
    var mAddressListLiveData: MutableLiveData<List<AddressListBean>> = MutableLiveData()
    /**
     * Set to the fixed string "1" when getAddressListBean fails. Only the arrival of a value
     * carries meaning, not its content.
     */
    var mAddressListErrorLiveData: MutableLiveData<String> = MutableLiveData()


    /**
     * A failure posts "error" to mBalanceErrorLiveData, and success posts the decoded
     * BalanceBeans.
     */
    fun getBalance() {

        val map = WeakHashMap<String, Any>()

        doGetRequest(
            url = "/api/getBalance",
            clazz = BalanceBeans::class.java,
            params = map,
            success = {
                mBalanceLiveData.postValue(it)
            },
            error = {
                mBalanceErrorLiveData.postValue("error")
            }
        )
    }

    var mBalanceLiveData: MutableLiveData<BalanceBeans?> = MutableLiveData()
    /**
     * Nullable like mBalanceLiveData, although getBalance only ever posts the string "error" into
     * it.
     */
    var mBalanceErrorLiveData: MutableLiveData<String?> = MutableLiveData()

    var wchatBandLiveData: MutableLiveData<BaseBean> = MutableLiveData()
    /**
     * Sends the four arguments as JSON string fields to a login path, unlike the api paths used by
     * the rest of this class. The response is posted as a BaseBean, and errors show a toast.
     */
    fun toBandWchat(openid:String,nickname:String,unionid:String,avatar:String) {

        val map = WeakHashMap<String, Any>()
        map["openid"] = openid
        map["nickname"] = nickname
        map["unionid"] = unionid
        map["avatar"] = avatar
        val json = Gson().toJson(map)

        doPostRequestBody(
            "/login/getBindWeChat",
            null,
            clazz = BaseBean::class.java,
            paramsJson = json,
            success = {
                wchatBandLiveData.postValue(it)
            },
            error = {
                toast(this,it.msg.toString())
            }
        )
    }


    /**
     * Declared nullable, although getMyAgentAddress posts only success values here. Failures are
     * ignored.
     */
    var mGetMyAgentAddressLiveData: MutableLiveData<MyAgentAddressBeans?> = MutableLiveData()
    fun getMyAgentAddress() {
        val map = WeakHashMap<String, Any>()

        doGetRequest(
            url = "/api/getMyAgentAddress",
            clazz = MyAgentAddressBeans::class.java,
            params = map,
            success = {
                mGetMyAgentAddressLiveData.postValue(it)
            },
            error = {
            }
        )
    }

}
