/*
 * openid, nickname, unionid and headimgurl all start as empty strings.
 */
package com.galraRex.kamengApp.bean

/** WeChat user info of /sns/userinfo. */
class WXBeans {
    var openid: String = ""
    var nickname: String = ""
    var unionid: String = ""
    var headimgurl: String = ""
}
