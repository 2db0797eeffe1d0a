/*
 * Holds the app's account requests: password or code login, sending a code, Wchat login, binding
 * and rebinding a phone number, fetching a verify code, and loading the agreement list. Each POST
 * method puts its arguments into a string map, turns it into a flat JSON object with Gson, and
 * sends it to one server path through doPostRequestBody. A success is posted into that call's own
 * MutableLiveData, which screens observe. Most failures become a toast; getChangeBind posts its
 * error into a separate LiveData, and getAgreementList ignores errors.
 */
package com.galraRex.kamengApp.vm

import androidx.lifecycle.MutableLiveData
import com.example.lib_base.ext.toast
import com.example.lib_base.view_model.BaseViewModel
import com.example.lib_net.ext.doGetRequestList
import com.example.lib_net.ext.doPostRequestBody
import com.google.gson.Gson
import com.galraRex.kamengApp.bean.AgreementListBean
import com.galraRex.kamengApp.bean.BaseBeansss
import com.galraRex.kamengApp.bean.LoginBeans
import com.galraRex.kamengApp.bean.WchatLoginBeans
import com.galrarex.lib_net.bean.BaseBean
import java.util.WeakHashMap

class AccountVM : BaseViewModel() {

    /**
     * Filled only by toLoginPassword with the parsed LoginBeans response.
     */
    var loginLiveData = MutableLiveData<LoginBeans>()

    /**
     * Receives a fixed confirmation text on success rather than server data, because sendTheMsg
     * discards the BaseBeansss body.
     */
    var sendCodeLiveData = MutableLiveData<String>()

    var wchatLoginLiveData = MutableLiveData<WchatLoginBeans>()

    var bindMobileLiveData = MutableLiveData<BaseBean>()

    var mVerifyCodeLiveData = MutableLiveData<BaseBean>()

    /**
     * Paired with mChangeBindErrorLiveData, so observers of getChangeBind can tell success from
     * failure by which LiveData fires.
     */
    var mChangeBindLiveData = MutableLiveData<BaseBean>()

    var mChangeBindErrorLiveData = MutableLiveData<BaseBean>()

    /**
     * Receives the whole parsed list from getAgreementList at once; nothing is posted when that
     * request fails.
     */
    var mAgreementListLiveData = MutableLiveData<List<AgreementListBean>>()

    /**
     * 密码登录给服务器的参数
     */
    fun toLoginPassword(account: String, passWord: String) {
        val map = WeakHashMap<String, String?>()
        map["mobile"] = account
        // The passWord argument goes out under the "code" key, so the body is {"mobile": account,
        // "code": passWord}.
        map["code"] = passWord
        val toJson = Gson().toJson(map)
        // postValue in the callbacks hands the value to the main thread; if several values are
        // posted before it runs, observers see only the last one.
        this.doPostRequestBody(
            url = "/login/getMobileLogin",
            context = null,
            paramsJson = toJson,
            clazz = LoginBeans::class.java,
            success = {
                loginLiveData.postValue(it)
            },
            error = {
                toast(this@AccountVM, it.msg.toString())
            }
        )
    }

    /**
     * 发送验证码给服务器的参数
     */
    fun sendTheMsg(account: String) {
        val map = WeakHashMap<String, String?>()
        map["mobile"] = account
        val toJson = Gson().toJson(map)
        // The response is parsed as BaseBeansss only to detect success; its content is never read.
        this.doPostRequestBody(
            url = "/login/getSendCode",
            context = null,
            paramsJson = toJson,
            clazz = BaseBeansss::class.java,
            success = {
                sendCodeLiveData.postValue("验证码已发送 请查收")
            },
            error = {
                toast(this@AccountVM, it.msg.toString())
            }
        )
    }

    /**
     *  微信登录
     */
    fun toWchatLogin(openid: String, nickname: String, unionid: String, avatar: String) {
        // Values are non-null here, unlike the other maps, because all four parameters are
        // non-null Strings.
        val map = WeakHashMap<String, String>()
        map["openid"] = openid
        map["nickname"] = nickname
        map["unionid"] = unionid
        map["avatar"] = avatar
        val toJson = Gson().toJson(map)
        this.doPostRequestBody(
            url = "/login/getWchatLogin",
            context = null,
            paramsJson = toJson,
            clazz = WchatLoginBeans::class.java,
            success = {
                wchatLoginLiveData.postValue(it)
            },
            error = {
                toast(this@AccountVM, it.msg.toString())

            }
        )

    }

    /**
     * 绑定手机号
     */
    fun getBindMobile(account: String, passWord: String) {
        // Sends the same mobile and code body as toLoginPassword, but to the bind path, and parses
        // the reply only as a BaseBean.
        val map = WeakHashMap<String, String?>()
        map["mobile"] = account
        map["code"] = passWord
        val toJson = Gson().toJson(map)
        this.doPostRequestBody(
            url = "/login/getBindMobile",
            context = null,
            paramsJson = toJson,
            clazz = BaseBean::class.java,
            success = {
                bindMobileLiveData.postValue(it)
            },
            error = {
                toast(this@AccountVM, it.msg.toString())
            }
        )
    }


    /**
     * 获取短信验证码
     */
    fun getVerifyCode(account: String, passWord: String) {
        val map = WeakHashMap<String, String?>()
        map["mobile"] = account
        map["code"] = passWord
        val toJson = Gson().toJson(map)
        // Both the mobile number and the code argument go into the body, even though this call
        // fetches a code.
        this.doPostRequestBody(
            url = "/api/getVerifyCode",
            context = null,
            paramsJson = toJson,
            clazz = BaseBean::class.java,
            success = {
                mVerifyCodeLiveData.postValue(it)
            },
            error = {
                toast(this@AccountVM, it.msg.toString())
            }
        )
    }

    /**
     * 手机验证码换绑
     */
    fun getChangeBind(account: String, passWord: String) {
        val map = WeakHashMap<String, String?>()
        map["mobile"] = account
        map["code"] = passWord
        val toJson = Gson().toJson(map)
        // The only POST here whose failure reaches observers as data: the error is posted to
        // mChangeBindErrorLiveData and no toast is shown.
        this.doPostRequestBody(
            url = "/api/getChangeBind",
            context = null,
            paramsJson = toJson,
            clazz = BaseBean::class.java,
            success = {
                mChangeBindLiveData.postValue(it)

            },
            error = {
                mChangeBindErrorLiveData.postValue(it)
            }
        )
    }

    /**
     * 获取用户协议列表
     */
    fun getAgreementList() {
        // The map is passed as params to the GET request instead of being turned into JSON.
        val map = WeakHashMap<String, String>()
        map[""] = ""
        // A GET request, so parameters go through params rather than a JSON body.
        this.doGetRequestList(
            url = "/api/getAgreementList",
            clazz = AgreementListBean::class.java,
            params = map,
            success = {
                mAgreementListLiveData.postValue(it)
            },
            error = {

            }
        )
    }

}
