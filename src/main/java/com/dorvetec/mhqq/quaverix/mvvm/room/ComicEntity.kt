/*
 * Holds one row of comicHistory, recording the chapter last reached in a comic together with
 * display data such as the cover and the name. It is Parcelable so that a row can be passed
 * between Android components.
 */
package com.dorvetec.mhqq.quaverix.mvvm.room

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Room fills in id on insert, because autoGenerate treats an id of 0 as unset. Every other field
 * defaults to null, so a row can be built from id alone.
 */
@Parcelize
@Entity(tableName = "comicHistory")
data class ComicEntity(
    /*自增ID，主键*/
    @PrimaryKey(autoGenerate = true)
    var id:Int,

    /*漫画名称*/
    var name:String?=null,

    /*漫画封面*/
    var cover:String?=null,

    /*原始uid*/
    var uid:String?=null,

    /*章节的地址id*/
    var chapterId:String?=null,

    /*章节名，1-1、第1话等*/
    var chapterName:String?=null,

    /*章节位置*/
    var chapterPosition:Int?=null,

    /*章节总数*/
    var chapterCount:Int?=null,

    /*更新时间*/
    var updateTime: Long?=null,

    /*漫画语言*/
    var language:String?=null,

    /*横版封面图*/
    var hThumb: String?=null,

    /*封面角标*/
    var cornerMark: String?=null
):Parcelable
