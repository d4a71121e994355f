package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * vip权益
 */
@Parcelize
data class VipRightItem(
    // 图标地址
    var icon: String? = null,
    // 编号
    var id: Int,
    // 标签
    var tag: String? = null,
    // 标题
    var title: String? = null,
    // 文字颜色
    var textColor: Int? = null,
) : Parcelable
