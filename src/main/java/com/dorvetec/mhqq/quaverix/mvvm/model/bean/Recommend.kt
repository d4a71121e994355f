/*
 * Parcelable container of three nullable lists: BannerInfo banners plus two lists of
 * RecommendChild groups, each defaulting to null.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Recommend(var banner: MutableList<BannerInfo>? = null, var hotList: MutableList<RecommendChild>? = null,
                     var recommendList: MutableList<RecommendChild>? = null) : Parcelable
