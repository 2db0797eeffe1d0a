package com.galraRex.kamengApp.main_util

import com.galrarex.lib_base.utils.AddressUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class TheStrUtilsTest {
    @Test
    fun takesTheRegionOutOfAPastedAddress() {
        val region = "浙江省杭州市西湖区"
        val detail = AddressUtils.extractDetailedAddress("张三 13800000000 浙江省杭州市西湖区示例路100号")
        // the save of AddAddressActivity: region + what is left of region + detail
        assertEquals("示例路100号", TheStrUtils.removeCommonCharacters(region, region + detail))
        // its edit mode: the street part of all_address
        assertEquals("建国路1号", TheStrUtils.removeCommonCharacters("北京市北京市朝阳区", "北京市北京市朝阳区建国路1号"))
        assertEquals("示例路100号", TheStrUtils.removeCommonCharacters(null, "示例路100号"))
    }
}
