/*
 * Every value is kept as a nullable string, even spend and discount.
 */
package com.galraRex.kamengApp.bean

/** /api/getBalance. discount is a fraction such as 0.8. */
class BalanceBeans {
    var spend: String? = null
    var amount: String? = null
    var address: String? = null
    var discount: String? = null
}
