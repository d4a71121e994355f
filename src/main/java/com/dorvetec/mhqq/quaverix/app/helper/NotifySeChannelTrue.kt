/*
 * Reports success by invoking the callback synchronously on the caller's thread.
 */
package com.dorvetec.mhqq.quaverix.app.helper

fun notifySeChannelTrue(callback: (success: Boolean) -> Unit) {
    callback.invoke(true)
}
