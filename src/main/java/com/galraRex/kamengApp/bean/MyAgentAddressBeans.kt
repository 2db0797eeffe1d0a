/*
 * Address with two booleans, isWeChat and isMobile, both starting false.
 */
package com.galraRex.kamengApp.bean

class MyAgentAddressBeans {
    var address: String? = null
    var isWeChat: Boolean = false
    var isMobile: Boolean = false
}
