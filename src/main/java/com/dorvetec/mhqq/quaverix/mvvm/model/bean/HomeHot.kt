package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 首页热门数据
 */
data class HomeHot(
    /**
     * banner
     */
    val banner: List<BannerInfo> = emptyList(), // banner

    /**
     * module list
     */
    val items: List<HomeHotModule> = emptyList(), // module list
) {
    /**
     * module list item
     */
    data class HomeHotModule(
        val label: String = "", // 标签
        val styleType: Int = 0, // 样式
        val num: Int = 2, // 数量
        val column: Int = 2, // 列数
        val id: Int = 0, // id
        val order: Int = 0, // order
        @SerializedName("list")
        val content: List<Any> = emptyList(), // 内容
    )
}
