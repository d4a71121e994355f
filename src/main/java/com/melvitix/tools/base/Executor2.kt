package com.melvitix.tools.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// The function is parcelled as a Serializable.
@Parcelize
data class Executor2<T1,T2,TResult>(var execute: (T1,T2) -> TResult) : Parcelable
