package com.dorvetec.mhqq.quaverix.mvvm.model.bean

/**
 * 漫画信息
 * chapterId is the last read chapter, else the first; foldingNum counts the early-access chapters.
 * nowChapter (the chapter read up to) and followTime are the shelf rows' second line.
 */
data class Comic(
    var id: String = "",
    var title: String? = null,
    var describe: String? = null,
    var author: String? = null,
    var vThumb: String? = null,
    var hThumb: String? = null,
    var categories: List<String>? = null,
    var isFollow: Int = 0,
    var isLike: Int = 0,
    var isEnd: Int = 0,
    var isNew: Int = 0,
    var isNewestComic: Int = 0,
    var vipComic: Int = 0,
    var isSvipRead: Int = 0,
    var foldingNum: Int = 0,
    var firstChapterId: String? = null,
    var chapterId: String? = null,
    var chapterNum: Int = 0,
    var chapterName: String? = null,
    var updateTime: Long = 0,
    var weeklyUpdateTime: String? = null,
    var view: Long = 0,
    var followNum: Int = 0,
    var nowChapter: String? = null,
    var followTime: String? = null
)
