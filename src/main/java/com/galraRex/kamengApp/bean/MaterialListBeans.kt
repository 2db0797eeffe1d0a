/*
 * Materials, each with a name and a file; tag starts null until the app sets it.
 */
package com.galraRex.kamengApp.bean

/** /api/getMaterialList. tag is kept by the app: 1 downloaded, 2 not yet. */
class MaterialListBeans {
    var data: List<DataBean> = ArrayList()

    class DataBean {
        var name: String = ""
        var file: String = ""
        var tag: Int? = null
    }
}
