package com.dorvetec.mhqq.quaverix.mvvm.model.bean

/*
*
* @description：VIP特权bean
*
*/
data class VipPrivilege(
    var title: String? = "",
    var icon: Int? = null,
    var showVipTag: Boolean = false
)
