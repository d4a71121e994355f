/*
 * Fetches or creates the T ViewModel from the given owner and calls build on it every time.
 */
@file:JvmName("BaseViewModelKt")

package com.melvitix.tools.base

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

inline fun <reified T : BaseViewModel<*,*>> createViewModel(any : Any) : T{
    return ViewModelProvider(any as ViewModelStoreOwner)[T::class.java].apply { build(any) }
}
