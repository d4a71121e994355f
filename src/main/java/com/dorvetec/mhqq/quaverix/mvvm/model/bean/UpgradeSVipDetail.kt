/*
 * Holds one product that Gson fills, mapping the JSON keys id and img to productId and image.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import com.google.gson.annotations.SerializedName

data class UpgradeSVipDetail(
    @SerializedName("id")
    var productId: String = "",
    var title: String = "",
    var price: String = "",
    @SerializedName("img")
    var image: String = ""
)
