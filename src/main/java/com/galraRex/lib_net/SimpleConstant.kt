/*
 * Builds every server address from BASE_URL. BASE_URL re-reads the system property on each access,
 * so a change takes effect on the next request.
 */
package com.galrarex.lib_net

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The server address is this one setting: the system property kameng.server, read on every use,
 * default the stand-in server on this machine.
 */
object SimpleConstant {
    @JvmStatic
    val BASE_URL: String
        get() = System.getProperty("kameng.server", "http://127.0.0.1:8090").trimEnd('/')

    /** The WeChat sign-in service (BaseWXEntryActivity): its stand-in is the same server. */
    @JvmStatic
    val WX_API: String
        get() = BASE_URL

    /** WeChat pay order (WaChatPayController.beginWXPay). */
    @JvmStatic
    val BASE_PAY_URL: String
        get() = "$BASE_URL/pay/getWxPayOrder"

    /** WeChat pay order with a pay type mark (WaChatPayController.beginWXPayJf). */
    @JvmStatic
    val BASE_PAY_URLJF: String
        get() = "$BASE_URL/pay/getWxPayOrderJf"

    /**
     * The address of [path] on the server. A full URL (the code's own server host) keeps only its
     * path and query.
     */
    @JvmStatic
    fun url(path: String): String {
        val full = path.toHttpUrlOrNull()
        val p = if (full == null) path else full.encodedPath + (full.encodedQuery?.let { "?$it" } ?: "")
        return BASE_URL + if (p.startsWith("/")) p else "/$p"
    }
}
