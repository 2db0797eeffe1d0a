/*
 * Runs the four AddressUtils extractors on one text and compares their results as one list, in the
 * order name, phone, region, detailed address.
 */
package com.galrarex.lib_base.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class AddressUtilsTest {
    private fun read(text: String) = listOf(AddressUtils.extractName(text), AddressUtils.extractPhoneNumber(text),
        AddressUtils.extractBaseAddress(text), AddressUtils.extractDetailedAddress(text))

    /** The unlabelled form (AddressTest pastes a labelled one): the name written last, a phone with dashes; no name or region at all. */
    @Test
    fun readsNamePhoneRegionAndAddressFromUnlabelledText() {
        // The phone comes back with its dashes removed, and the detailed address still begins with
        // the region instead of losing it.
        assertEquals(listOf("李四", "13800000000", "浙江省杭州市西湖区", "浙江省杭州市西湖区示例路100号"),
            read("浙江省杭州市西湖区示例路100号，李四，138-0000-0000"))
        // A missing name or phone reads as an empty string, but a missing region reads as null, so
        // callers must handle both kinds of miss.
        assertEquals(listOf("", "", null, "示例路100号"), read("示例路100号"))
    }
}
