/*
 * Titled leaderboard whose comics come from the JSON key list, empty by default.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import com.google.gson.annotations.SerializedName

data class HomeHotLeaderboard (
    val title:String ="",
    @SerializedName("list")
    val comics :List<BannerInfo> = emptyList()
)
