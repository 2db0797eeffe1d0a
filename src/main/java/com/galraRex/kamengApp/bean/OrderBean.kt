/*
 * Order request: recipient details plus a mutable goods list, which starts empty and which the app
 * fills.
 */
package com.galraRex.kamengApp.bean

/** Body of /api/getPlaceAnOrder. */
class OrderBean {
    var name: String? = null
    var mobile: String? = null
    var all_address: String? = null
    var goods: MutableList<GoodBean> = ArrayList()
}
