/*
 * Splits contact text into a name, a phone number and an address. parts normalises the text, and
 * extractName picks the name from it. extractDetailedAddress joins what remains, and
 * extractBaseAddress reads the region off that. Each public call parses the text afresh, so they
 * can be called in any order.
 */
package com.galrarex.lib_base.utils

/**
 * Reads a pasted contact block, labelled ("收货人：张三 手机号：138…") or not ("张三 13800000000
 * 浙江省杭州市西湖区示例路100号"), into a name, an 11-digit mobile number and an address.
 */
object AddressUtils {

    private val labelPattern = Regex(
        "(收货人|收件人|联系人|姓名|手机号码|手机号|手机|联系电话|电话|所在地区|地区|详细地址|收货地址|地址)\\s*[：:]"
    )
    /**
     * The lookarounds stop a match inside a longer digit run, so only a standalone 1, a digit from
     * 3 to 9 and nine more digits count.
     */
    private val phonePattern = Regex("(?<!\\d)1[3-9]\\d{9}(?!\\d)")
    /**
     * Drops spaces or dashes only between two digits, turning "138 0000-0000" into "13800000000".
     */
    private val digitGapPattern = Regex("(?<=\\d)[\\s-]+(?=\\d)")
    private val separatorPattern = Regex("[\\s,，;；|]+")
    private val namePattern = Regex("[\\u4e00-\\u9fa5·]{2,5}|[A-Za-z][A-Za-z .]{1,19}")
    /**
     * A name-shaped part holding any of these place characters, such as "西湖区", is not taken as a
     * name.
     */
    private val addressMarkPattern = Regex("[省市区县旗镇乡村路街道巷弄号楼栋室幢单元]")

    /** Province (or municipality), city, then district or county, from the start of the address. */
    private val regionPattern = Regex(
        "^((北京市|天津市|上海市|重庆市)|[\\u4e00-\\u9fa5]{2,7}?(省|自治区|特别行政区))?" +
                "([\\u4e00-\\u9fa5]{1,9}?(市|自治州|地区|盟))?" +
                "([\\u4e00-\\u9fa5]{1,9}?(区|县|市|旗))?"
    )

    /** The 11-digit mobile number (spaces or dashes inside it are dropped), or "" if there is none. */
    @JvmStatic
    fun extractPhoneNumber(text: String): String =
        phonePattern.find(text.replace(digitGapPattern, ""))?.value ?: ""

    /** The labelled name if there is one, otherwise a short name-like piece of the text, or "". */
    @JvmStatic
    fun extractName(text: String): String {
        val labelled = AddressParserUtil.parse(text).name
        // Only the text before the first separator is kept, so a labelled value of two
        // space-separated words gives just the first.
        if (labelled.isNotEmpty()) return labelled.split(separatorPattern)[0]
        val parts = parts(text)
        val candidates = parts.indices.filter { isName(parts[it]) }
        // A name is usually written first or last, around the address.
        val best = candidates.firstOrNull { it == 0 || it == parts.size - 1 } ?: candidates.firstOrNull()
        return if (best == null) "" else parts[best]
    }

    /**
     * The region part of the address (e.g. "浙江省杭州市西湖区"), or null when the text has no
     * recognisable province, city or district.
     */
    @JvmStatic
    fun extractBaseAddress(text: String): String? {
        val region = regionPattern.find(extractDetailedAddress(text))?.value
        // Every group is optional, so find can succeed with an empty match; that case means no
        // region.
        return if (region.isNullOrEmpty()) null else region
    }

    /**
     * The whole address with the name, phone number and labels taken out, region included
     * (e.g. "浙江省杭州市西湖区示例路100号"); "" for null or empty text.
     */
    @JvmStatic
    fun extractDetailedAddress(text: String?): String {
        if (text.isNullOrBlank()) return ""
        val parts = parts(text)
        val name = extractName(text)
        // indexOf gives -1 when the name is "" or is not one of the parts, and then nothing is
        // removed; only the first equal part is dropped.
        val nameIndex = parts.indexOf(name)
        return parts.filterIndexed { i, _ -> i != nameIndex }.joinToString("")
    }

    /** The text cut at separators, with labels and phone numbers removed. */
    private fun parts(text: String): List<String> =
        text.replace(labelPattern, " ")
            .replace(digitGapPattern, "")
            .replace(phonePattern, " ")
            .split(separatorPattern)
            .filter { it.isNotEmpty() }

    private fun isName(part: String): Boolean =
        namePattern.matches(part) && !addressMarkPattern.containsMatchIn(part)
}
