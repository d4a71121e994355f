/*
 * Holds one VIP used-time string, empty until assigned.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

class VipUseBean {
    var vipUsedTime: String = ""
}
