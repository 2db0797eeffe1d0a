/*
 * Address-string helper: removeCommonCharacters cuts a shared region prefix, then any repeat of
 * it, out of a full address.
 */
package com.galraRex.kamengApp.main_util

/** Text helpers for the address screens. */
object TheStrUtils {

    /**
     * Returns [target] without the text it repeats from [common]: first the leading characters the
     * two share, then any further copy of [common] itself. Used to take the region ("浙江省杭州市西湖区")
     * out of a full address so that only the street part is left. A null or empty [common] leaves
     * [target] as it is.
     */
    @JvmStatic
    fun removeCommonCharacters(common: String?, target: String): String {
        if (common.isNullOrEmpty()) return target
        // Example: common "ab" and target "abxab" share the prefix "ab", which leaves "xab"; the
        // replace then drops "ab" to give "x".
        val rest = target.substring(target.commonPrefixWith(common).length)
        return rest.replace(common, "")
    }
}
