/*
 * Catalog entry read by Gson; the JSON key categoryId fills id, whose default is -1.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import com.google.gson.annotations.SerializedName

data class HomeHotCatalog (
    @SerializedName("categoryId")
    val id: Int =-1,
    val title: String= "",
    val thumb:String = ""
)
