/*
 * Like LoginBeans, but the field is cardId, not card_id, and isBindMobile starts false.
 */
package com.galraRex.kamengApp.bean

/** /login/getWchatLogin. isBindMobile true means the phone still has to be bound. */
class WchatLoginBeans {
    var token: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var cardId: String? = null
    var isBindMobile: Boolean = false
}
