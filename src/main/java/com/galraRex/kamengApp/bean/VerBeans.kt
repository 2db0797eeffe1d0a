/*
 * Version check reply; link and content stay null when absent.
 */
package com.galraRex.kamengApp.bean

/** /api/getVer. status 1 is a forced update to link. */
class VerBeans {
    var status: Int = 0
    var link: String? = null
    var content: String? = null
}
