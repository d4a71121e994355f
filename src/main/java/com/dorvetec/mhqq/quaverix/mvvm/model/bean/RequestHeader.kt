/*
 * Header subclass that adds age and casualToken fields to each request.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import com.melvitix.tools.bean.Header

/**
 * 请求头实体类
 */
class RequestHeader : Header() {
    var age = 0
    var casualToken: String? = null
}
