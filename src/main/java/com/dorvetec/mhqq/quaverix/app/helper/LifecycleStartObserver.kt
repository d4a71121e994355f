/*
 * Reacts to lifecycle events given as strings: on "onStart" it launches DeepLinkManager.initialize
 * in the given scope, and it ignores every other event.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LifecycleStartObserver(
    private val scope: CoroutineScope,
) : (LifecycleOwner, String) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: String) {
        if (event == "onStart") {
            scope.launch {
                DeepLinkManager.initialize(scope)
            }
        }
    }
}
