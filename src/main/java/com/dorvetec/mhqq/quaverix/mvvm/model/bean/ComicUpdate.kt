package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import com.google.gson.annotations.SerializedName

// 更新的章节信息
data class ComicUpdate(val id: Int, @SerializedName("book_thumb") val image: String, @SerializedName("book_name") val name: String,
                       @SerializedName("book_desc") val desc: String, @SerializedName("cid") val chapterId: Int,
                       @SerializedName("chapter_num") val chapterNum: Int, @SerializedName("unlock_time") val unlockTime: Long,
                       @SerializedName("is_new") var isNew: Int, val title: String, val aheadChapterNum: Int? = null)
