/*
 * Two nullable fields that stay unset until the caller fills them.
 */
package com.galrarex.lib_wx_ability.beans

/** Body of the pay-order requests. */
class UpDataDataBean {
    var orderNum: String? = null
    var payTypeMark: String? = null
}
