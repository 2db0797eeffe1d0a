/*
 * Wraps server HTML fragments in a complete page styled for a phone-width WebView.
 */
package com.galraRex.kamengApp.simple_util

/** Server rich text made ready for a WebView. */
object HtmlUtils {

    /**
     * Wraps [html] (a body fragment; null counts as empty) in a page laid out for the device width,
     * with images and tables scaled down to the screen width and long words wrapped.
     */
    @JvmStatic
    fun getNewContent(html: String?): String {
        // The fragment is inserted unescaped so its markup renders. The viewport fixes the scale
        // at 1, and the !important rules override inline sizes on the fragment's images and
        // tables.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">" +
                "<style>" +
                "body{margin:0;padding:8px;word-wrap:break-word;word-break:break-all;}" +
                "img{max-width:100% !important;height:auto !important;}" +
                "table{max-width:100% !important;}" +
                "</style></head><body>" + (html ?: "") + "</body></html>"
    }
}
