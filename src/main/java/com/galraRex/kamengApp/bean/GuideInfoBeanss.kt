/*
 * Card detail; id is a string here, while prev and next are integers.
 */
package com.galraRex.kamengApp.bean

import com.google.gson.annotations.SerializedName

/** One card of /api/getGuideInfo. prev and next are the neighbouring card ids, 0 for none. */
class GuideInfoBeanss {
    var id: String? = null
    var name: String? = null
    var image: String? = null
    var desc: String? = null
    /**
     * package is a Kotlin keyword, so the JSON key "package" maps to packageX.
     */
    @SerializedName("package")
    var packageX: String? = null
    var date: String? = null
    var chance: String? = null
    var type_name: String? = null
    var prev: Int = 0
    var next: Int = 0
}
