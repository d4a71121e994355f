/*
 * Plain data holder for one blind box entry's fields, all nullable and defaulting to null.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

data class BlindBoxBean(
    var id: Int? = null,
    var age: Int? = null,
    var wx_id: String? = null,
    var city: String? = null,
    var content: String? = null,
    var sex: Int? = null,
    var created_at: String? = null
)
