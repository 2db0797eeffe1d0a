package com.galrarex.lib_net.bean

/**
 * The server's status pair: code (200 = success) and msg. Also a Gson target for replies whose
 * payload is not read.
 */
class BaseBean(var code: Int = 0, var msg: String? = null)
