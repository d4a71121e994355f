package com.dorvetec.mhqq.quaverix.mvvm.model.bean

// 书币抵扣信息
data class Deduct(val flag: Boolean)
