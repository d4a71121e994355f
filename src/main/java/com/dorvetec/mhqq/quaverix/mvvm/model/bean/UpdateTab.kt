package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import com.google.gson.annotations.SerializedName

// 更新tab
data class UpdateTab(
    val weekNum: Int,
    val label: String,
    @SerializedName("isCurrentWeek")
    val isToday: Boolean
)
