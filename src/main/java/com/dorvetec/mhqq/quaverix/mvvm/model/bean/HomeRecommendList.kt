/*
 * Gson-mapped recommendation payload: banner entries plus sections, each with layout numbers and
 * an untyped content list taken from the JSON key list.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import com.google.gson.annotations.SerializedName

data class HomeRecommendList (
    val banner:List<BannerInfo> = emptyList(),
    val items:List<HomeRecommend> = emptyList()
){
    data class HomeRecommend (
        val label:String ="",
        val styleType:Int=0,
        val num:Int=2,
        val column:Int=2,
        val id :Int=0,
        val order:Int = 0,
        @SerializedName("list")
        val content:List<Any> = emptyList()
    )
}
