/*
 * One nullable data string; it stays null if the reply has none.
 */
package com.galraRex.kamengApp.bean

/** Upload reply; data is the URL of the uploaded file. */
class ImagesBeans {
    var data: String? = null
}
