/*
 * Cards of one zone; unlike the zone list, image here is nullable, and card_id is a string.
 */
package com.galraRex.kamengApp.bean

/** /api/getGuideZoneList: the cards of one zone. */
class GuideZoneListBeans2 {
    var data: List<DataBean> = ArrayList()

    class DataBean {
        var id: Int = 0
        var name: String? = null
        var image: String? = null
        var card_id: String? = null
    }
}
