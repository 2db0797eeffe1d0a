/*
 * One agreement entry of a list: an id and its title.
 */
package com.galraRex.kamengApp.bean

class AgreementListBean {
    var id: Int = 0
    var title: String? = null
}
