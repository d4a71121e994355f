/*
 * Holds one page of Comic results along with its paging counters.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

/**
 * 分页
 */
class Page {
    var page = 0
    var pageCount = 0
    var total: Long = 0
    var limit = 0
    var list: List<Comic>? = null
}
