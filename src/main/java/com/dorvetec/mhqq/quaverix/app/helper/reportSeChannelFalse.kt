/*
 * Passes false straight to the callback on the calling thread.
 */
package com.dorvetec.mhqq.quaverix.app.helper

internal fun reportSeChannelFalse(callback: (Boolean) -> Unit) {
    callback.invoke(false)
}
