/*
 * Parcelable group with a nullable id, style type, title and BannerInfo list, all defaulting to
 * null.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendChild(var id: Int? = null, var styleType: Int? = null, var title: String? = null,
                          var list: MutableList<BannerInfo>? = null) : Parcelable
