/*
 * Image lists for the banner areas; each list starts empty, and only the carousel image starts as
 * an empty string instead of null.
 */
package com.galraRex.kamengApp.bean

/** /api/getBanner: xc is the carousel, yz and sc the two single images. */
class BannerBean {
    var yz: List<YzBean> = ArrayList()
    var sc: List<ScBean> = ArrayList()
    var xc: List<XcBean> = ArrayList()

    class YzBean {
        var image: String? = null
    }

    class ScBean {
        var image: String? = null
    }

    class XcBean {
        var image: String = ""
    }
}
