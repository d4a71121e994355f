/*
 * Passes true straight to the callback, with no thread switch or logging.
 */
package com.dorvetec.mhqq.quaverix.app.helper

private fun reportSeChannelTrue(callback: (Boolean) -> Unit) {
    callback.invoke(true)
}
