/*
 * Wraps a one-argument Kotlin function as a LiveData Observer. Each changed value goes straight to
 * the function. Equality and hashCode follow the wrapped function, so two wrappers around the same
 * function are equal, for example when passed to removeObserver.
 */
package com.quaverix.mvvm.view.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver2(
    @JvmField val mode: Int,
    @JvmField val function: Function1<Any?, *>,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if ((other is Observer<*> && other is FunctionAdapter)) {
            // Comparing against the other adapter's delegate keeps equals consistent with
            // hashCode, which also comes only from the function.
            function == other.getFunctionDelegate()
        }
        else false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
