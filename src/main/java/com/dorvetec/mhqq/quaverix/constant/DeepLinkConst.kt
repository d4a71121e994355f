/*
 * Holds deep-link targets as nullable in-memory strings, each null until some code assigns it.
 */
package com.dorvetec.mhqq.quaverix.constant

object DeepLinkConst {

    var video : String? = null
    var homeRank : String? = null
    var readRank : String? = null
    var homeUpdate : String? = null
    var deepLinkComicId : String? = null
    var deepLinkChapterId : String? = null

}
