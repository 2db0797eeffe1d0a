/*
 * Search results in two lists of the same shape (id, title and type); newX reads the JSON key
 * "new", and lllu reads its own name.
 */
package com.galraRex.kamengApp.bean

import com.google.gson.annotations.SerializedName

/** /api/getHomeSearch. An item of type 1 is a news item, any other type a card. */
class HomeSearchBean {
    @SerializedName("new")
    var newX: List<NewBean> = ArrayList()
    var lllu: List<LlluBean> = ArrayList()

    class NewBean {
        var id: Int = 0
        var title: String? = null
        var type: Int = 0
    }

    class LlluBean {
        var id: Int = 0
        var title: String? = null
        var type: Int = 0
    }
}
