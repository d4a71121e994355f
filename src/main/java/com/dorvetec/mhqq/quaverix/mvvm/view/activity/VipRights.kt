package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * vip权益列表
 */
@Parcelize
data class VipRights(
    // 首页权益
    var homeRights: List<VipRightItem>,
    // vip权益
    var vipRights: List<VipRightItem>,
    // 特殊权益
    var specialRights: List<VipRightItem>,
    // 钱包权益
    var walletRights: List<VipRightItem>,
) : Parcelable
