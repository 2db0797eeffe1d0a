/*
 * Goods grouped by category. Only the inner goods class is Serializable, so a single item can
 * travel in an Intent or Bundle but the category holder cannot.
 */
package com.galraRex.kamengApp.bean

import java.io.Serializable

/** One category of /api/getGoodsList. isSelected, buyNum and shopAmount are kept by the app. */
class GoodsListBeans {
    var type_name: String? = null
    var isSelected: Boolean = false
    var get_has_many_goods: List<GetHasManyGoodsBean> = ArrayList()

    class GetHasManyGoodsBean : Serializable {
        var id: Int = 0
        var name: String? = null
        var image: String? = null
        var desc: String? = null
        var price: String? = null
        var tag: String? = null
        var is_presale: Int = 0
        var shi_met: String? = null
        var inventory: Int = 0
        var buyNum: Int = 0
        var shopAmount: Int = 0
    }
}
