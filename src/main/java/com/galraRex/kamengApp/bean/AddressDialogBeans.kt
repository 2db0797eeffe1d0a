/*
 * Three-level area tree of province, city and county; each node has an integer id and a name, and
 * children lists start empty.
 */
package com.galraRex.kamengApp.bean

/** One province of /api/getAreaList, with its cities and their counties. */
class AddressDialogBeans {
    var id: Int = 0
    var name: String = ""
    var children: List<CityBean> = ArrayList()

    class CityBean {
        var id: Int = 0
        var name: String = ""
        var children: List<CountyBean> = ArrayList()
    }

    class CountyBean {
        var id: Int = 0
        var name: String = ""
    }
}
