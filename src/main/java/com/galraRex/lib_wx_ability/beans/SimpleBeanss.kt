package com.galrarex.lib_wx_ability.beans

/** Reply of the pay-order endpoints: data is the WeChat pay order (WaChatPayBean) as a JSON string. */
data class SimpleBeanss(var data: String? = null)
