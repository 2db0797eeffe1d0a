/*
 * Agent flag; the JSON key is_agent maps to isIs_agent and defaults to false.
 */
package com.galraRex.kamengApp.bean

import com.google.gson.annotations.SerializedName

class IsAgentBeans {
    @SerializedName("is_agent")
    var isIs_agent: Boolean = false
}
