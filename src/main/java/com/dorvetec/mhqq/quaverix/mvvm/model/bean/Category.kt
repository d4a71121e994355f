/*
 * Comic category with a numeric id; its name reads back as an empty string instead of null.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

/**
 * 漫画类型
 */
class Category {
    var id = 0
    var name: String? = null
        get() = if (field == null) "" else field
}
