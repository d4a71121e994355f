/*
 * Holds two account records: the bound one and the current one.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

class BindingInfo {
    var bindingAccount: Item? = null
    var currentAccount: Item? = null

    /**
     * Because Item is an inner class, it can only be created from a BindingInfo instance.
     */
    inner class Item{
        var id: Int? = 0
        var nickName: String? = null
        var mobile: String? = null
        var avatar : String? = null
        var vipStatus: Int? = 0
        var vipstime: String? = null
        var vipetime: String? = null
    }
}
