/*
 * Parcelable pair of a nullable SERecommendList list and an integer type, both required.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SERecommend(var list: MutableList<SERecommendList>?, var type: Int) : Parcelable
