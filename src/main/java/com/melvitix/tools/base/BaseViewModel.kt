/*
 * Ties a ViewModel to its screen and its model. build must run first: it stores the passed object
 * as both lifecycle owner and view, then calls init for the model. observe needs that owner, so
 * calling it earlier makes the lateinit access throw. launcher wraps a suspend flow producer in a
 * FlowLauncher bound to viewModelScope.
 */
package com.melvitix.tools.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow

abstract class BaseViewModel<V : Any, M : Any> : ViewModel() {
    lateinit var view :  V

    lateinit var model :  M


    val isViewInitialized : Boolean
        get() = this::view.isInitialized

    val isModelInitialized :Boolean
        get() = this::model.isInitialized

    private lateinit var owner: LifecycleOwner
    val isOwnerInitialized : Boolean
        get() = this::owner.isInitialized

    abstract fun init() : BaseModel<*>

    // The given object serves both as lifecycle owner and as the view.
    @Suppress("UNCHECKED_CAST")
    fun build(any: Any) {
        // Throws ClassCastException if the object is not a LifecycleOwner.
        owner = any as LifecycleOwner
        view = any as V
        model = init() as M
    }

    fun <T> launcher(flow: ( suspend () -> Flow<T>) ) : FlowLauncher<T>{
        return FlowLauncher<T>(viewModelScope, flow)
    }

    fun <T> observe(liveData: BaseLiveData<T>, observer: Observer<in T>)  {
        liveData.observe(owner, observer)
    }

}
