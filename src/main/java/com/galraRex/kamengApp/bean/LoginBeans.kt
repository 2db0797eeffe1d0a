/*
 * Sign-in result: token, nickname, avatar and card_id, all nullable strings.
 */
package com.galraRex.kamengApp.bean

class LoginBeans {
    var token: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var card_id: String? = null
}
