/*
 * Adapts a lambda to a LiveData Observer. Equality and hash come from the lambda, so two wrappers
 * of the same function instance compare equal.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import androidx.lifecycle.Observer

// LiveData观察者委托
internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
