/*
 * Opens one app-wide Room database file and upgrades older on-disk schemas step by step to version
 * 5. initDB must run before anything reads DB, because the lateinit property throws until it is
 * assigned. Each migration object covers a single version step, and Room chains them, so a version
 * 2 file runs MR_2_3, MR_3_4 and MR_4_5 in that order.
 */
package com.dorvetec.mhqq.quaverix.mvvm.room

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseManager {
    lateinit var DB: ComicDataBase

    private const val DBName = "mh.db"

    fun initDB(application: Context) {
        // The application context is passed so the database keeps no reference to whichever
        // activity or other context called initDB.
        DB = Room.databaseBuilder(application.applicationContext, ComicDataBase::class.java, DBName)
            .addMigrations(MR_1_2, MR_2_3, MR_3_4, MR_4_5)
            .build()
    }

    private val MR_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE `adEntity` (`userId` TEXT NOT NULL, " +
                "`status` INTEGER NOT NULL, PRIMARY KEY(`userId`))"
            )
        }
    }

    private val MR_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `comicHistory` ADD COLUMN language TEXT DEFAULT 'in'")
        }
    }

    private val MR_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `comicHistory` ADD COLUMN hThumb TEXT DEFAULT ''")
        }
    }

    /**
     * The column is looked up first because ALTER TABLE ADD COLUMN fails when cornerMark already
     * exists in comicHistory.
     */
    private val MR_4_5 = object : Migration(4, 5) {
        override fun migrate(
            database: SupportSQLiteDatabase
        ) {
            // Query the table information to check if the column exists
            val cursor = database.query("PRAGMA table_info(comicHistory)")
            var columnExists = false

            // Iterate through the columns to check if cornerMark exists
            while (cursor.moveToNext()) {
                val columnNameIndex = cursor.getColumnIndex("name")
                if (columnNameIndex >= 0) {
                    val columnName = cursor.getString(columnNameIndex)
                    if (columnName == "cornerMark") {
                        columnExists = true
                        break
                    }
                }
            }
            cursor.close()

            // Add the column only if it does not exist
            if (!columnExists) {
                database.execSQL("ALTER TABLE `comicHistory` ADD COLUMN cornerMark TEXT DEFAULT ''")
            }
        }
    }
}
