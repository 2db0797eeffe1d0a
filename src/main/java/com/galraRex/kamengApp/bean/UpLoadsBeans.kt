/*
 * Feedback text plus a mutable list of image strings, which starts empty.
 */
package com.galraRex.kamengApp.bean

/** Body of /api/getAddFeedback. */
class UpLoadsBeans {
    var content: String = ""
    var images: MutableList<String> = ArrayList()
}
