/*
 * Checks that AddressParserUtil.parse takes the name, phone, region and detail from labelled
 * lines. A label may end in a full-width or an ASCII colon, and the space after the colon and the
 * trailing newline are dropped. Spaces inside a value are kept, and blank input gives a
 * DeliveryInfo with all four fields empty.
 */
package com.galrarex.lib_base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AddressParserUtilTest {
    @Test
    public void parsesAPastedLabelledAddress() {
        AddressParserUtil.DeliveryInfo info = AddressParserUtil.INSTANCE.parse(
                "收货人：张三\n手机号：13800138000\n所在地区：广东省 深圳市 南山区\n详细地址: 科技园路1号 2栋\n");
        assertEquals("张三", info.getName());
        assertEquals("13800138000", info.getPhone());
        assertEquals("广东省 深圳市 南山区", info.getRegion());
        assertEquals("科技园路1号 2栋", info.getDetailAddress());
        assertEquals(new AddressParserUtil.DeliveryInfo("", "", "", ""), AddressParserUtil.INSTANCE.parse("  "));
    }
}
