/*
 * Row with an id, a display name and the item type.
 */
package com.galraRex.kamengApp.bean

/** One row of the search screen, built from a HomeSearchBean item. */
class SearchEtBeans {
    var id: Int = 0
    var name: String? = null
    var type: Int = 0
}
