/*
 * Contract for passing a WeChat sign-in result on to the app.
 */
package com.example.lib_wx_ability.callbacks

/** Receives the WeChat user info (the JSON of /sns/userinfo) after a WeChat sign-in. */
interface IWeChatSignInCallback {
    fun onSignInSuccess(userInfo: String?)
}
