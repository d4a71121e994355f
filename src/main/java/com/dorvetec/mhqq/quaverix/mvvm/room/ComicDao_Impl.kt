/*
 * Implements ComicDao over the comicHistory table, and runs every call through performBlocking on
 * the database passed to the constructor. Writes go through three statement adapters that init
 * builds once: insert replaces conflicting rows, while update and delete match on id. Each write
 * runs on a writable connection inside a transaction. The two reads prepare their SQL on a
 * read-only connection, bind the user id first, look up every column index once, and then map each
 * row into a ComicEntity, with SQL NULL becoming Kotlin null. In each adapter, the order of the
 * bind calls must match the placeholder order of its query.
 */
package com.dorvetec.mhqq.quaverix.mvvm.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("unchecked_cast", "LocalVariableName")
public class ComicDao_Impl(
  __db: RoomDatabase,
) : ComicDao {
  /**
   * The database that every DAO call runs against; init sets it once from the constructor
   * argument.
   */
  private val __db: RoomDatabase

  /**
   * Built once and shared by insert and insertAll, so the SQL text and binding logic are defined
   * in a single place.
   */
  private val __insertAdapterOfComicEntity: EntityInsertAdapter<ComicEntity>

  /**
   * Shared by delete and deleteList.
   */
  private val __deleteAdapterOfComicEntity: EntityDeleteOrUpdateAdapter<ComicEntity>

  /**
   * Used only by update.
   */
  private val __updateAdapterOfComicEntity: EntityDeleteOrUpdateAdapter<ComicEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfComicEntity = object : EntityInsertAdapter<ComicEntity>() {
      // an id of 0 is stored as NULL so that SQLite assigns a new row id
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `comicHistory` (`id`,`name`,`cover`,`uid`,`chapterId`,`chapterName`,`chapterPosition`,`chapterCount`,`updateTime`,`language`,`hThumb`,`cornerMark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      // Binds placeholders 1 to 12 in the same order as the column list above. A nullable field
      // that is null binds SQL NULL, so the stored column is NULL rather than a default value.
      override fun bind(statement: SQLiteStatement, entity: ComicEntity) {
        // id is non-null and is always bound; with an id of 7, any existing row that conflicts on
        // the key is removed and this row is written in its place.
        statement.bindLong(1, entity.id.toLong())
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpCover: String? = entity.cover
        if (_tmpCover == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCover)
        }
        val _tmpUid: String? = entity.uid
        if (_tmpUid == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUid)
        }
        val _tmpChapterId: String? = entity.chapterId
        if (_tmpChapterId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpChapterId)
        }
        val _tmpChapterName: String? = entity.chapterName
        if (_tmpChapterName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpChapterName)
        }
        // Int fields widen to Long without loss here; the reads narrow them back with toInt.
        val _tmpChapterPosition: Int? = entity.chapterPosition
        if (_tmpChapterPosition == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpChapterPosition.toLong())
        }
        val _tmpChapterCount: Int? = entity.chapterCount
        if (_tmpChapterCount == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpChapterCount.toLong())
        }
        // updateTime is bound unchanged as a Long, and it is the sort key of both reads.
        val _tmpUpdateTime: Long? = entity.updateTime
        if (_tmpUpdateTime == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpUpdateTime)
        }
        val _tmpLanguage: String? = entity.language
        if (_tmpLanguage == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLanguage)
        }
        val _tmpHThumb: String? = entity.hThumb
        if (_tmpHThumb == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpHThumb)
        }
        val _tmpCornerMark: String? = entity.cornerMark
        if (_tmpCornerMark == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpCornerMark)
        }
      }
    }
    // Deletes by id alone and ignores every other field of the entity; an id with no matching row
    // deletes nothing and raises no error.
    this.__deleteAdapterOfComicEntity = object : EntityDeleteOrUpdateAdapter<ComicEntity>() {
      override fun createQuery(): String = "DELETE FROM `comicHistory` WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: ComicEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfComicEntity = object : EntityDeleteOrUpdateAdapter<ComicEntity>() {
      // OR ABORT makes a constraint violation fail this statement with an exception instead of
      // replacing rows, which differs from the insert path.
      override fun createQuery(): String =
          "UPDATE OR ABORT `comicHistory` SET `id` = ?,`name` = ?,`cover` = ?,`uid` = ?,`chapterId` = ?,`chapterName` = ?,`chapterPosition` = ?,`chapterCount` = ?,`updateTime` = ?,`language` = ?,`hThumb` = ?,`cornerMark` = ? WHERE `id` = ?"

      // Binds the same 12 values as the insert adapter, then binds the id again for the WHERE
      // clause.
      override fun bind(statement: SQLiteStatement, entity: ComicEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpCover: String? = entity.cover
        if (_tmpCover == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCover)
        }
        val _tmpUid: String? = entity.uid
        if (_tmpUid == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUid)
        }
        val _tmpChapterId: String? = entity.chapterId
        if (_tmpChapterId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpChapterId)
        }
        val _tmpChapterName: String? = entity.chapterName
        if (_tmpChapterName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpChapterName)
        }
        val _tmpChapterPosition: Int? = entity.chapterPosition
        if (_tmpChapterPosition == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpChapterPosition.toLong())
        }
        val _tmpChapterCount: Int? = entity.chapterCount
        if (_tmpChapterCount == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpChapterCount.toLong())
        }
        val _tmpUpdateTime: Long? = entity.updateTime
        if (_tmpUpdateTime == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpUpdateTime)
        }
        val _tmpLanguage: String? = entity.language
        if (_tmpLanguage == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLanguage)
        }
        val _tmpHThumb: String? = entity.hThumb
        if (_tmpHThumb == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpHThumb)
        }
        val _tmpCornerMark: String? = entity.cornerMark
        if (_tmpCornerMark == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpCornerMark)
        }
        // Because SET id writes back the same id that WHERE matches, the row keeps its key; if no
        // row has this id, nothing is updated.
        statement.bindLong(13, entity.id.toLong())
      }
    }
  }

  /**
   * The flags passed to performBlocking are isReadOnly = false and inTransaction = true, so the
   * write holds a writable connection inside a transaction.
   */
  public override fun insert(element: ComicEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfComicEntity.insert(_connection, element)
  }

  /**
   * Every element of the list is inserted within one transaction, so if one element throws, the
   * exception propagates and the earlier rows in the list are rolled back along with it.
   */
  public override fun insertAll(list: List<ComicEntity>): Unit {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfComicEntity.insert(_connection, list)
    }
  }

  /**
   * The update matches on id only; any other field of the entity may change.
   */
  public override fun update(element: ComicEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfComicEntity.handle(_connection, element)
  }

  public override fun delete(element: ComicEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfComicEntity.handle(_connection, element)
  }

  /**
   * Deletes each element by its id within one transaction, so the list is removed as a unit.
   */
  public override fun deleteList(list: List<ComicEntity>): Unit {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfComicEntity.handleMultiple(_connection, list)
    }
  }

  public override fun getComicHistory(userId: String, language: String): MutableList<ComicEntity>? = performBlocking(__db, true, false, { _connection ->
        val _sql: String = "select * from comicHistory where uid = ? and language=? order by updateTime desc"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Arguments bind in the order they appear in the SQL: userId at position 1 and language
          // at position 2.
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, userId)
          _argIndex = 2
          _stmt.bindText(_argIndex, language)
          // Each column index is looked up by name once, before the loop, so the column order of
          // select * does not matter; if a column is missing from the result, this lookup throws
          // before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
          val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
          val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapterId")
          val _columnIndexOfChapterName: Int = getColumnIndexOrThrow(_stmt, "chapterName")
          val _columnIndexOfChapterPosition: Int = getColumnIndexOrThrow(_stmt, "chapterPosition")
          val _columnIndexOfChapterCount: Int = getColumnIndexOrThrow(_stmt, "chapterCount")
          val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
          val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
          val _columnIndexOfHThumb: Int = getColumnIndexOrThrow(_stmt, "hThumb")
          val _columnIndexOfCornerMark: Int = getColumnIndexOrThrow(_stmt, "cornerMark")
          val _result: MutableList<ComicEntity> = mutableListOf<ComicEntity>()
          // step returns false once the rows run out. When nothing matches, the loop body never
          // runs and the method returns an empty list, not null.
          while (_stmt.step()) {
            val _tmpId: Int
            // The id is read as a Long and narrowed to Int; a stored value outside the Int range
            // wraps, so 4294967297 becomes 1.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            // Each nullable column is checked with isNull first, so a SQL NULL becomes Kotlin null
            // instead of being read as a value.
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            val _tmpCover: String?
            if (_stmt.isNull(_columnIndexOfCover)) {
              _tmpCover = null
            } else {
              _tmpCover = _stmt.getText(_columnIndexOfCover)
            }
            val _tmpUid: String?
            if (_stmt.isNull(_columnIndexOfUid)) {
              _tmpUid = null
            } else {
              _tmpUid = _stmt.getText(_columnIndexOfUid)
            }
            val _tmpChapterId: String?
            if (_stmt.isNull(_columnIndexOfChapterId)) {
              _tmpChapterId = null
            } else {
              _tmpChapterId = _stmt.getText(_columnIndexOfChapterId)
            }
            val _tmpChapterName: String?
            if (_stmt.isNull(_columnIndexOfChapterName)) {
              _tmpChapterName = null
            } else {
              _tmpChapterName = _stmt.getText(_columnIndexOfChapterName)
            }
            val _tmpChapterPosition: Int?
            if (_stmt.isNull(_columnIndexOfChapterPosition)) {
              _tmpChapterPosition = null
            } else {
              // The same narrowing applies here as for id; chapterCount below is handled the same
              // way.
              _tmpChapterPosition = _stmt.getLong(_columnIndexOfChapterPosition).toInt()
            }
            val _tmpChapterCount: Int?
            if (_stmt.isNull(_columnIndexOfChapterCount)) {
              _tmpChapterCount = null
            } else {
              _tmpChapterCount = _stmt.getLong(_columnIndexOfChapterCount).toInt()
            }
            val _tmpUpdateTime: Long?
            if (_stmt.isNull(_columnIndexOfUpdateTime)) {
              _tmpUpdateTime = null
            } else {
              // updateTime is read as a Long without narrowing, which matches how it was bound.
              _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
            }
            val _tmpLanguage: String?
            if (_stmt.isNull(_columnIndexOfLanguage)) {
              _tmpLanguage = null
            } else {
              _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
            }
            val _tmpHThumb: String?
            if (_stmt.isNull(_columnIndexOfHThumb)) {
              _tmpHThumb = null
            } else {
              _tmpHThumb = _stmt.getText(_columnIndexOfHThumb)
            }
            val _tmpCornerMark: String?
            if (_stmt.isNull(_columnIndexOfCornerMark)) {
              _tmpCornerMark = null
            } else {
              _tmpCornerMark = _stmt.getText(_columnIndexOfCornerMark)
            }
            // The constructor arguments are positional, so their order must match ComicEntity's
            // constructor and not the column order of the table.
            _result.add(ComicEntity(_tmpId,_tmpName,_tmpCover,_tmpUid,_tmpChapterId,_tmpChapterName,_tmpChapterPosition,_tmpChapterCount,_tmpUpdateTime,_tmpLanguage,_tmpHThumb,_tmpCornerMark))
          }
          // The value of the block becomes the return value of performBlocking.
          _result
        } finally {
          // Closing the statement in finally releases it even when a column lookup or a read
          // throws.
          _stmt.close()
        }
      }
  )

  /**
   * Looks up a single row and returns null when no row has this id for this user, for example when
   * the id belongs to a different uid.
   */
  public override fun getComicHistoryById(userId: String, id: Int): ComicEntity? = performBlocking(__db, true, false, { _connection->
        val _sql = "select * from comicHistory where uid = ? and id=? order by updateTime desc"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          _stmt.bindText(_argIndex, userId)
          _argIndex = 2
          // The id is bound as an integer, which matches the integer binding used by the write
          // adapters.
          _stmt.bindLong(_argIndex, id.toLong())
          val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfCover = getColumnIndexOrThrow(_stmt, "cover")
          val _columnIndexOfUid = getColumnIndexOrThrow(_stmt, "uid")
          val _columnIndexOfChapterId = getColumnIndexOrThrow(_stmt, "chapterId")
          val _columnIndexOfChapterName = getColumnIndexOrThrow(_stmt, "chapterName")
          val _columnIndexOfChapterPosition = getColumnIndexOrThrow(_stmt, "chapterPosition")
          val _columnIndexOfChapterCount = getColumnIndexOrThrow(_stmt, "chapterCount")
          val _columnIndexOfUpdateTime = getColumnIndexOrThrow(_stmt, "updateTime")
          val _columnIndexOfLanguage = getColumnIndexOrThrow(_stmt, "language")
          val _columnIndexOfHThumb = getColumnIndexOrThrow(_stmt, "hThumb")
          val _columnIndexOfCornerMark = getColumnIndexOrThrow(_stmt, "cornerMark")
          var _result: ComicEntity? = null
          // This is an if rather than a loop, so only the first row is read; because of the
          // descending updateTime order, that is the most recently updated row if several match.
          if (_stmt.step()) {
            val _tmpId: Int
            _tmpId = (_stmt.getLong(_columnIndexOfId)).toInt()
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            val _tmpCover: String?
            if (_stmt.isNull(_columnIndexOfCover)) {
              _tmpCover = null
            } else {
              _tmpCover = _stmt.getText(_columnIndexOfCover)
            }
            val _tmpUid: String?
            if (_stmt.isNull(_columnIndexOfUid)) {
              _tmpUid = null
            } else {
              _tmpUid = _stmt.getText(_columnIndexOfUid)
            }
            val _tmpChapterId: String?
            if (_stmt.isNull(_columnIndexOfChapterId)) {
              _tmpChapterId = null
            } else {
              _tmpChapterId = _stmt.getText(_columnIndexOfChapterId)
            }
            val _tmpChapterName: String?
            if (_stmt.isNull(_columnIndexOfChapterName)) {
              _tmpChapterName = null
            } else {
              _tmpChapterName = _stmt.getText(_columnIndexOfChapterName)
            }
            val _tmpChapterPosition: Int?
            if (_stmt.isNull(_columnIndexOfChapterPosition)) {
              _tmpChapterPosition = null
            } else {
              _tmpChapterPosition = (_stmt.getLong(_columnIndexOfChapterPosition)).toInt()
            }
            val _tmpChapterCount: Int?
            if (_stmt.isNull(_columnIndexOfChapterCount)) {
              _tmpChapterCount = null
            } else {
              _tmpChapterCount = (_stmt.getLong(_columnIndexOfChapterCount)).toInt()
            }
            val _tmpUpdateTime: Long?
            if (_stmt.isNull(_columnIndexOfUpdateTime)) {
              _tmpUpdateTime = null
            } else {
              _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
            }
            val _tmpLanguage: String?
            if (_stmt.isNull(_columnIndexOfLanguage)) {
              _tmpLanguage = null
            } else {
              _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
            }
            val _tmpHThumb: String?
            if (_stmt.isNull(_columnIndexOfHThumb)) {
              _tmpHThumb = null
            } else {
              _tmpHThumb = _stmt.getText(_columnIndexOfHThumb)
            }
            val _tmpCornerMark: String?
            if (_stmt.isNull(_columnIndexOfCornerMark)) {
              _tmpCornerMark = null
            } else {
              _tmpCornerMark = _stmt.getText(_columnIndexOfCornerMark)
            }
            // Built with the same positional argument order as the list query.
            _result = ComicEntity(_tmpId,_tmpName,_tmpCover,_tmpUid,_tmpChapterId,_tmpChapterName,_tmpChapterPosition,_tmpChapterCount,_tmpUpdateTime,_tmpLanguage,_tmpHThumb,_tmpCornerMark)
          }
          _result
        } finally {
          // The statement is closed here whether or not a row was found.
          _stmt.close()
        }
      }
  )

  public companion object {
    // No type converters are needed, since every column maps directly to a String, Int or Long.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
