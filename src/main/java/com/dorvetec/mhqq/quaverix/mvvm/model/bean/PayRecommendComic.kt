/*
 * Carries a comic's book and chapter ids, title, thumbnail and optional details; idx defaults to 0
 * and categories to an empty list.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

data class PayRecommendComic(
    var bookId:String,
    var chapterId:String,

    var title:String,
    var idx:Int? = 0,
    var thumb:String,
    var desc:String? = null,

    var author:String? = null,
    var view:String? = null,
    var collect:String? = null,
    var categories:List<String> = emptyList()
)
