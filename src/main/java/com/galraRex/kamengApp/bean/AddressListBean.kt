/*
 * Saved delivery address: contact, phone, the three area ids and the street text; is_default is
 * kept as an integer.
 */
package com.galraRex.kamengApp.bean

/** One saved address of /api/getAddressList. */
class AddressListBean {
    var id: Int = 0
    var name: String? = null
    var mobile: String? = null
    var province_id: Int = 0
    var city_id: Int = 0
    var county_id: Int = 0
    var address: String? = null
    var all_address: String? = null
    var is_default: Int = 0
}
