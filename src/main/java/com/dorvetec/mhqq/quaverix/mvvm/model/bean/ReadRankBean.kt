/*
 * Gson fills this from JSON: book_thumb, chapter_id, book_name and book_desc map onto the renamed
 * properties, while id, rank and view match by name.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import com.google.gson.annotations.SerializedName

data class ReadRankBean(
    val id: Int,
    @SerializedName("book_thumb")
    val thumb: String,
    @SerializedName("chapter_id")
    val chapterId: Int,
    @SerializedName("book_name")
    val name: String,
    @SerializedName("book_desc")
    val desc: String,
    val rank: Int,
    val view: Long)
