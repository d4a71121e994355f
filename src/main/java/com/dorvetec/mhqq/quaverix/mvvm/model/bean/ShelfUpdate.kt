/*
 * Plain holder of an integer haveUpdate and an optional Comic list; not Parcelable.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

data class ShelfUpdate(
    var haveUpdate: Int = 0,
    var list: List<Comic>? = null
)
