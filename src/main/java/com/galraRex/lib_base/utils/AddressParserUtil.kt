/*
 * Pulls a name, phone, region and detailed address out of labelled Chinese delivery text by
 * running four independent regexes over the same input. Each pattern needs a label followed by a
 * half- or full-width colon and captures the rest of that line. A field whose label is absent
 * stays an empty string.
 */
package com.galrarex.lib_base.utils

object AddressParserUtil {

    // 定义解析结果的数据类
    data class DeliveryInfo(
        var name: String = "",
        var phone: String = "",
        var region: String = "",
        var detailAddress: String = ""
    ) {
        override fun toString(): String {
            return "姓名: $name\n电话: $phone\n地区: $region\n详细地址: $detailAddress"
        }
    }

    // 各字段的正则表达式
    private val namePattern = Regex("(?<=收货人|姓名)[：:]\\s*(.+)")
    private val phonePattern = Regex("(?<=手机号|联系电话|电话)[：:]\\s*(.+)")
    private val regionPattern = Regex("(?<=所在地区|地区)[：:]\\s*(.+)")
    /**
     * The shorter label also matches the end of longer ones, and find takes the first hit: with
     * 收货地址：A on a line before 详细地址：B, detailAddress becomes A.
     */
    private val addressPattern = Regex("(?<=详细地址|地址)[：:]\\s*(.+)")

    /**
     * 解析收货信息字符串
     * @param rawText 包含收货人信息的原始字符串
     * @return DeliveryInfo 包含解析结果的数据对象
     */
    fun parse(rawText: String?): DeliveryInfo {
        // 处理空字符串输入
        if (rawText.isNullOrBlank()) {
            return DeliveryInfo()
        }

        val deliveryInfo = DeliveryInfo()

        // 提取各个字段
        deliveryInfo.name = namePattern.find(rawText)?.groupValues?.get(1)?.trim() ?: ""
        deliveryInfo.phone = phonePattern.find(rawText)?.groupValues?.get(1)?.trim() ?: ""
        deliveryInfo.region = regionPattern.find(rawText)?.groupValues?.get(1)?.trim() ?: ""
        deliveryInfo.detailAddress = addressPattern.find(rawText)?.groupValues?.get(1)?.trim() ?: ""

        return deliveryInfo
    }
}
