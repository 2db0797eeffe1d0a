/*
 * Order list; each order holds its goods as nested entries with a name, a count and a price, and
 * prices stay strings throughout.
 */
package com.galraRex.kamengApp.bean

/** /api/getOrderList. on is the order number, tn the tracking number. */
class OrderListBean {
    var data: List<DataBean> = ArrayList()

    class DataBean {
        var id: Int = 0
        var on: String? = null
        var create_time: String? = null
        var price: String? = null
        var tn: String? = null
        var goods: List<GoodsBean> = ArrayList()

        class GoodsBean {
            var good_name: String? = null
            var count: Int = 0
            var price: String? = null
        }
    }
}
