/*
 * Guide entry with a string id, a name and an image.
 */
package com.galraRex.kamengApp.bean

class HomeGuideBeanss {
    var id: String? = null
    var name: String? = null
    var image: String? = null
}
