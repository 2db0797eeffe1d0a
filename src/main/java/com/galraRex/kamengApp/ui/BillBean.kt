/*
 * Response model for the bill list, with every field kept as a nullable string.
 */
package com.galraRex.kamengApp.ui

/** /api/getBillList. */
class BillBean {
    var data: List<DataBean> = ArrayList()

    class DataBean {
        var desc: String? = null
        var create_time: String? = null
        var amount: String? = null
    }
}
