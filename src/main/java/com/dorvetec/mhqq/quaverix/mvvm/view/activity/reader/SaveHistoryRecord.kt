/*
 * Inserts the history entity through the Room DAO, then stores the comic id and chapter id, joined
 * by a slash, as lastRead in shared preferences.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.mvvm.room.ComicEntity
import com.dorvetec.mhqq.quaverix.mvvm.room.DatabaseManager

suspend fun saveHistoryRecord(
    history: ComicEntity,
    activity: ComicReaderActivity,
) {
    DatabaseManager.DB.comicDao.insert(history)
    SharedPreferencesUtils.put("lastRead", "${activity.comic?.id}/${history.chapterId}")
}
