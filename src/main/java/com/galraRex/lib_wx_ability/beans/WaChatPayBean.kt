package com.galrarex.lib_wx_ability.beans

/** WeChat pay order made by the server; its fields fill the SDK's PayReq. */
data class WaChatPayBean(
    var appid: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    var noncestr: String? = null,
    var timestamp: String? = null,
    var sign: String? = null
)
