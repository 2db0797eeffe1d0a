/*
 * Message list; each entry has a content string and a creation time.
 */
package com.galraRex.kamengApp.bean

class MessageBeans {
    var data: List<DataBean> = ArrayList()

    class DataBean {
        var content: String? = null
        var create_time: String? = null
    }
}
