/*
 * Contact details with a qrcode value and a mobile number, both nullable.
 */
package com.galraRex.kamengApp.bean

class ContactBeans {
    var qrcode: String? = null
    var mobile: String? = null
}
