/*
 * News page; image starts as an empty string, unlike the nullable title and address.
 */
package com.galraRex.kamengApp.bean

import com.google.gson.annotations.SerializedName

/** /api/getNewsList. isNews tells whether the list holds new items. */
class NewsListBeans {
    /**
     * The key isNews goes to isIsNews; without the annotation Gson would look for a key named
     * isIsNews.
     */
    @SerializedName("isNews")
    var isIsNews: Boolean = false
    var data: List<DataBean> = ArrayList()

    class DataBean {
        var id: Int = 0
        var title: String? = null
        var image: String = ""
        var address: String? = null
        var view_count: Int = 0
    }
}
