/*
 * Wraps a one-argument function as a LiveData Observer that passes each changed value to it.
 */
package com.quaverix.mvvm.view.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
        private val function: Function1<Any?, Unit?>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hashing follow the wrapped function, so two wrappers of the same function
        // count as the same observer.
        return (other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
