/*
 * Holds one page number together with that page's Reply items, and the list may be null.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean.comment

class ReplyList {
    var page = 0
    var list: List<Reply>? = null
}
