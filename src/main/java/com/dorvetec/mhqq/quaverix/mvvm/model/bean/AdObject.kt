/*
 * Holds an ad of type T, an optional close Callback and a destroy action; destroyAd runs that
 * action, if set, and returns the same wrapper.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

data class AdObject<T>(
    var adObject: T? = null,
    var listener: Callback? = null,
    var destroy: (() -> Unit)? = null
) {
    interface Callback {
        fun onClose() {
            //nothing
        }
    }

    inline fun <reified T> getAd(): T {
        return adObject as T
    }

    fun destroyAd(): AdObject<T> {
        destroy?.invoke()
        return this
    }
}
