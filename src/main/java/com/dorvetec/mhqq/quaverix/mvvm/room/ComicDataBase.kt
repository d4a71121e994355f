/*
 * Declares the Room database for ComicEntity and AdEntity at schema version 5, exposing one lazily
 * created DAO of each kind per instance.
 */
package com.dorvetec.mhqq.quaverix.mvvm.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [ComicEntity::class, AdEntity::class],
    version = 5
)
abstract class ComicDataBase : RoomDatabase() {

    val comicDao by lazy { createComicDao() }

    abstract fun createComicDao(): ComicDao

    val adDao by lazy { createAdDao() }

    abstract fun createAdDao(): AdDao
}
