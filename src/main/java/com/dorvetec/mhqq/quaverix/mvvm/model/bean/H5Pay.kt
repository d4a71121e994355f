/*
 * Payment URL and referer, whose getters return "" instead of null.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

class H5Pay {
        var payUrl : String?=null
            get()=field?:""
        var referer : String?=null
            get()=field?:""
}
