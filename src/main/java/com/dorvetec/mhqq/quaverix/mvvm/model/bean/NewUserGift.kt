package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 类描述: 新用户礼物
 */
data class NewUserGift(
        @SerializedName("gold")
        val goldNum: Int? = 0
)
