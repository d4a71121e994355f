/*
 * Converts an ApiResponse's code and msg into PayResult details.
 */
@file:JvmName("PayResultKt")

package com.synovo.pay.bean

import network.ApiResponse

fun ApiResponse.getAsPayResultDetails(): PayResult.Details {
    return PayResult.Details(code, msg)
}
