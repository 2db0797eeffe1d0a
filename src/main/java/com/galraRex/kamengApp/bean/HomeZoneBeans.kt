/*
 * A zone entry: an integer id and an image value.
 */
package com.galraRex.kamengApp.bean

class HomeZoneBeans {
    var id: Int = 0
    var image: String? = null
}
