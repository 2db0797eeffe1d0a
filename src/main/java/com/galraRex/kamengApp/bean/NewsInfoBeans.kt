/*
 * Full news item; create_time is kept as a string and view_count as an integer.
 */
package com.galraRex.kamengApp.bean

/** /api/getNewsInfo; content is HTML. */
class NewsInfoBeans {
    var id: Int = 0
    var title: String? = null
    var create_time: String? = null
    var address: String? = null
    var view_count: Int = 0
    var content: String? = null
}
