/*
 * Plain holder for one mutable count that starts at zero.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean.message

class MyInfo {
    var messageCount = 0 //未读的消息数量
}
