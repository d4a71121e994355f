package com.melvitix.tools.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// The function is parcelled as a Serializable.
@Parcelize
data class Executor1<T1,TResult>(var execute: (T1) -> TResult) : Parcelable
