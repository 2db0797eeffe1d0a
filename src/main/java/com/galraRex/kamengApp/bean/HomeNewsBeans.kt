/*
 * News preview with title, image, address and view count.
 */
package com.galraRex.kamengApp.bean

class HomeNewsBeans {
    var id: Int = 0
    var title: String? = null
    var image: String? = null
    var address: String? = null
    var view_count: Int = 0
}
