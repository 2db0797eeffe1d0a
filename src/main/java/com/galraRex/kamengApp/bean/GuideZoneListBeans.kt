/*
 * Zone list wrapper; image starts as an empty string, never null.
 */
package com.galraRex.kamengApp.bean

/** /api/getZoneList. */
class GuideZoneListBeans {
    var data: List<DataBean> = ArrayList()

    class DataBean {
        var id: Int = 0
        var name: String? = null
        var image: String = ""
    }
}
