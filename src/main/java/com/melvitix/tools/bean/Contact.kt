package com.melvitix.tools.bean

/**
 * One phone contact as AppUtils.getContact reads it.
 */
class Contact {
    var name: String? = null
    var phone: String? = null
}
