/*
 * Saves reading history through the database DAO, then stores "comicId/chapterId" under lastRead.
 * If the activity's comic is null, "null" is written in place of the id.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.mvvm.room.ComicEntity
import com.dorvetec.mhqq.quaverix.mvvm.room.DatabaseManager

internal suspend fun saveComicHistory(comicEntity: ComicEntity, activity: ComicReaderActivity) {
    DatabaseManager.DB.comicDao.insert(comicEntity)
    SharedPreferencesUtils.put("lastRead", "${activity.comic?.id}/${comicEntity.chapterId}")
}
