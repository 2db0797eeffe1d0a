package com.galrarex.lib_base.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class AddressUtilsTest {
    private fun read(text: String) = listOf(AddressUtils.extractName(text), AddressUtils.extractPhoneNumber(text),
        AddressUtils.extractBaseAddress(text), AddressUtils.extractDetailedAddress(text))

    @Test
    fun readsNamePhoneRegionAndAddressFromPastedText() {
        assertEquals(listOf("张三", "13800000000", "浙江省杭州市西湖区", "浙江省杭州市西湖区示例路100号"),
            read("张三 13800000000 浙江省杭州市西湖区示例路100号"))
        assertEquals(listOf("李四", "13800000000", "浙江省杭州市西湖区", "浙江省杭州市西湖区示例路100号"),
            read("浙江省杭州市西湖区示例路100号，李四，138-0000-0000"))
        assertEquals(listOf("王五", "13800000000", "北京市北京市朝阳区", "北京市北京市朝阳区建国路1号"),
            read("收货人：王五 手机号：138 0000 0000 地址：北京市北京市朝阳区建国路1号"))
        assertEquals(listOf("", "", null, "示例路100号"), read("示例路100号"))
        assertEquals("", AddressUtils.extractDetailedAddress(null))
    }
}
