package com.melvitix.tools.bean

/**
 * The envelope of every API answer: code 200 is success, 401/402 mean the token is no longer
 * valid, msg carries the server's message and data the payload.
 */
class Bean<T>(var code: Int = 0, var data: T? = null, var msg: String? = null) {
    constructor(code: Int, msg: String?) : this(code, null, msg)

    /**
     * A new envelope with the same code, data and message; data is shared, not copied.
     */
    fun copy(): Bean<T> = Bean(code, data, msg)
}
