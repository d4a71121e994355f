/*
 * Implements the Room database that holds comic reading history and a per-user ad status.
 * createOpenDelegate tells Room how to create, drop and check the two tables, and how to clear out
 * old sync triggers before a migration. Room calls onOpen to start the invalidation tracker, which
 * then watches both tables so that observers hear about changes. The two DAOs are built on first
 * request, bound to this database, and reused after that.
 */
package com.dorvetec.mhqq.quaverix.mvvm.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

class ComicDataBase_Impl : ComicDataBase() {
  /**
   * Built once on first access and then reused. Kotlin's default lazy mode is synchronized, so
   * callers that race on first use still share one instance.
   */
  private val _comicDao: Lazy<ComicDao> = lazy {
    newComicDao()
  }

  private val _adDao: Lazy<AdDao> = lazy {
    newAdDao()
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 5 and two identity hashes. The first hash is also the one written into
    // room_master_table by createAllTables, so the two literals must stay equal.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(5,
        "0240cbf04d4fff9a80fde8e3890f9643", "5d53d6c351a6f8bf8687f9a0f67e0802") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Only id is NOT NULL; every other column may hold null, matching the nullable fields of
        // ComicEntity. AUTOINCREMENT means ids of deleted rows are never handed out again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `comicHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `cover` TEXT, `uid` TEXT, `chapterId` TEXT, `chapterName` TEXT, `chapterPosition` INTEGER, `chapterCount` INTEGER, `updateTime` INTEGER, `language` TEXT, `hThumb` TEXT, `cornerMark` TEXT)")
        // userId is the primary key, so each user has at most one status row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `adEntity` (`userId` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single row, so running this again overwrites the
        // hash rather than adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0240cbf04d4fff9a80fde8e3890f9643')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the two entity tables are dropped; room_master_table stays in place.
        connection.execSQL("DROP TABLE IF EXISTS `comicHistory`")
        connection.execSQL("DROP TABLE IF EXISTS `adEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Without this call, queries that watch comicHistory or adEntity would never be told that
        // their data changed.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Drop leftover FTS content sync triggers before migrating
        val existingTriggers = buildList {
          connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
            while (statement.step()) {
              add(statement.getText(0))
            }
          }
        }
        for (triggerName in existingTriggers) {
          // Only triggers with this prefix are dropped; any other trigger in the file is left as
          // it is.
          if (triggerName.startsWith("room_fts_content_sync_")) {
            connection.execSQL("DROP TRIGGER IF EXISTS $triggerName")
          }
        }
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected shape of each table, reads the live shape from the connection, and
      // compares the two with equals. The first table that differs ends the check with a message
      // listing both shapes.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsComicHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are the column name, the type, notNull (true here) and the primary key
        // position (1 here). Every other column passes false and 0.
        _columnsComicHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("cover", TableInfo.Column("cover", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("uid", TableInfo.Column("uid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("chapterId", TableInfo.Column("chapterId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("chapterName", TableInfo.Column("chapterName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("chapterPosition", TableInfo.Column("chapterPosition", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("chapterCount", TableInfo.Column("chapterCount", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("updateTime", TableInfo.Column("updateTime", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("language", TableInfo.Column("language", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("hThumb", TableInfo.Column("hThumb", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsComicHistory.put("cornerMark", TableInfo.Column("cornerMark", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysComicHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesComicHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoComicHistory: TableInfo = TableInfo("comicHistory", _columnsComicHistory,
            _foreignKeysComicHistory, _indicesComicHistory)
        val _existingComicHistory: TableInfo = TableInfo.read(connection, "comicHistory")
        // Returning here means adEntity is not checked when comicHistory already differs.
        if (!_infoComicHistory.equals(_existingComicHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |comicHistory(com.dorvetec.mhqq.quaverix.mvvm.room.ComicEntity).
              | Expected:
              |""".trimMargin() + _infoComicHistory + """
              |
              | Found:
              |""".trimMargin() + _existingComicHistory)
        }
        val _columnsAdEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Both columns are NOT NULL, and userId is the single key column at position 1.
        _columnsAdEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAdEntity.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAdEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAdEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAdEntity: TableInfo = TableInfo("adEntity", _columnsAdEntity,
            _foreignKeysAdEntity, _indicesAdEntity)
        val _existingAdEntity: TableInfo = TableInfo.read(connection, "adEntity")
        if (!_infoAdEntity.equals(_existingAdEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |adEntity(com.dorvetec.mhqq.quaverix.mvvm.room.AdEntity).
              | Expected:
              |""".trimMargin() + _infoAdEntity + """
              |
              | Found:
              |""".trimMargin() + _existingAdEntity)
        }
        // Both tables matched, so there is no error message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // There are no shadow tables or views, so only the two named tables are tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "comicHistory", "adEntity")
  }

  public override fun clearAllTables() {
    // The false matches the empty foreign-key sets that the schema check expects for both tables.
    super.performClear(false, "comicHistory", "adEntity")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO's converter list is registered under its interface class, so Room can find the
    // converters each DAO needs.
    _typeConvertersMap.put(ComicDao::class, ComicDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AdDao::class, AdDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // The set is empty, and so is the list below: no automatic migrations are defined, so any move
    // to a new version must use migrations supplied elsewhere.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Both create methods return the same cached instance on every call.
   */
  public override fun createComicDao(): ComicDao = _comicDao.value

  public override fun createAdDao(): AdDao = _adDao.value

  private fun newComicDao(): ComicDao_Impl = ComicDao_Impl(this)

  private fun newAdDao(): AdDao_Impl = AdDao_Impl(this)
}
