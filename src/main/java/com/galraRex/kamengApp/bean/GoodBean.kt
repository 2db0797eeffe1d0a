/*
 * A goods id with the count to order of it.
 */
package com.galraRex.kamengApp.bean

/** One goods line of an OrderBean. */
class GoodBean {
    var id: Int = 0
    var count: Int = 0
}
