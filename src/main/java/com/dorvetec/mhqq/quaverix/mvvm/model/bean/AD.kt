package com.dorvetec.mhqq.quaverix.mvvm.model.bean

/**
 * 广告位
 * loginType: 1 logged in only, 2 logged out only, 3 anyone.
 */
data class AD(
    var adId: Int = 0,
    var name: String? = null,
    var icon: String? = null,
    var loginType: Int = 0,
    var dumpType: Int = 0,
    var bookId: String? = null,
    var chapterId: String? = null,
    var h5: String? = null
)
