/*
 * Declares the comic history queries on the comicHistory table: one lists a user's rows in one
 * language with the newest update first, and the other finds a single row by user and id; the user
 * defaults to UserSession.userId and the language to Const.appLanguage.
 */
package com.dorvetec.mhqq.quaverix.mvvm.room

import androidx.room.Dao
import androidx.room.Query
import com.melvitix.tools.Const
import session.UserSession

@Dao
interface ComicDao : BaseDao<ComicEntity> {
    @Query("select * from comicHistory where uid = :userId and language=:language order by updateTime desc")
    fun getComicHistory(
        userId: String = UserSession.userId,
        language: String = Const.appLanguage.toString()
    ): MutableList<ComicEntity>?

    @Query("select * from comicHistory where uid = :userId and id=:id order by updateTime desc")
    fun getComicHistoryById(userId: String = UserSession.userId, id: Int): ComicEntity?
}
