package com.melvitix.tools.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// The function is parcelled as a Serializable.
@Parcelize
data class Executor<TResult>(var execute: () -> TResult) : Parcelable
