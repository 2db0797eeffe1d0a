/*
 * Default delivery address; data is typed Any, so no shape is fixed for it.
 */
package com.galraRex.kamengApp.bean

/** /api/getDefaultAddress; also filled by hand from an AddressListBean. */
class DefaultAddressBeans {
    var id: Int = 0
    var name: String? = null
    var mobile: String? = null
    var all_address: String? = null
    var data: Any? = null
}
