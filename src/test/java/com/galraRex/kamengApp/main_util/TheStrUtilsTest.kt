/*
 * Checks TheStrUtils.removeCommonCharacters on pasted addresses: both copies of the region at the
 * front of the text are removed, leaving only the street part, and a null region leaves the text
 * as it is.
 */
package com.galraRex.kamengApp.main_util

import org.junit.Assert.assertEquals
import org.junit.Test

class TheStrUtilsTest {
    /** What AddressTest's saves and edits do not reach: a detail that repeats the region, and no region. */
    @Test
    fun takesTheRegionOutOfAPastedAddress() {
        val region = "浙江省杭州市西湖区"
        // the save of AddAddressActivity: region + what is left of region + detail
        assertEquals("示例路100号", TheStrUtils.removeCommonCharacters(region, region + region + "示例路100号"))
        assertEquals("示例路100号", TheStrUtils.removeCommonCharacters(null, "示例路100号"))
    }
}
