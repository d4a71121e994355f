/*
 * Holds a single mutable order status code that starts at 0.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

class PayResult {
    var orderStatus:Int = 0
}
