package com.dorvetec.mhqq.quaverix.mvvm.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import l4.f_2
import q0.c_2
import kotlin.reflect.KClass

/**
 * Implements ComicDao on the comicHistory table. Every write runs inside a transaction, and both
 * reads run read-only outside one.
 */
@Suppress("unchecked_cast", "LocalVariableName")
public class ComicDao_Impl(
  __db: RoomDatabase,
) : ComicDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfComicEntity: EntityInsertAdapter<ComicEntity>

  private val __deleteAdapterOfComicEntity: EntityDeleteOrUpdateAdapter<ComicEntity>

  private val __updateAdapterOfComicEntity: EntityDeleteOrUpdateAdapter<ComicEntity>
  init {
    this.__db = __db
    // INSERT OR REPLACE means saving an entity whose id already has a row overwrites the whole
    // row. Any field left null in the entity is cleared, not kept.
    this.__insertAdapterOfComicEntity = object : EntityInsertAdapter<ComicEntity>() {
      // an id of 0 is stored as NULL so that SQLite assigns a new row id
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `comicHistory` (`id`,`name`,`cover`,`uid`,`chapterId`,`chapterName`,`chapterPosition`,`chapterCount`,`updateTime`,`language`,`hThumb`,`cornerMark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 12 follow the column list of the INSERT text. Reordering either side stores
      // values in the wrong columns rather than failing, since both sides carry the same types in
      // several places.
      override fun bind(statement: c_2, entity: ComicEntity) {
        statement.b(1, entity.id.toLong())
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.c(2)
        } else {
          statement.x(2, _tmpName)
        }
        val _tmpCover: String? = entity.cover
        if (_tmpCover == null) {
          statement.c(3)
        } else {
          statement.x(3, _tmpCover)
        }
        val _tmpUid: String? = entity.uid
        if (_tmpUid == null) {
          statement.c(4)
        } else {
          statement.x(4, _tmpUid)
        }
        val _tmpChapterId: String? = entity.chapterId
        if (_tmpChapterId == null) {
          statement.c(5)
        } else {
          statement.x(5, _tmpChapterId)
        }
        val _tmpChapterName: String? = entity.chapterName
        if (_tmpChapterName == null) {
          statement.c(6)
        } else {
          statement.x(6, _tmpChapterName)
        }
        val _tmpChapterPosition: Int? = entity.chapterPosition
        if (_tmpChapterPosition == null) {
          statement.c(7)
        } else {
          statement.b(7, _tmpChapterPosition.toLong())
        }
        val _tmpChapterCount: Int? = entity.chapterCount
        if (_tmpChapterCount == null) {
          statement.c(8)
        } else {
          statement.b(8, _tmpChapterCount.toLong())
        }
        val _tmpUpdateTime: Long? = entity.updateTime
        if (_tmpUpdateTime == null) {
          statement.c(9)
        } else {
          statement.b(9, _tmpUpdateTime)
        }
        val _tmpLanguage: String? = entity.language
        if (_tmpLanguage == null) {
          statement.c(10)
        } else {
          statement.x(10, _tmpLanguage)
        }
        val _tmpHThumb: String? = entity.hThumb
        if (_tmpHThumb == null) {
          statement.c(11)
        } else {
          statement.x(11, _tmpHThumb)
        }
        val _tmpCornerMark: String? = entity.cornerMark
        if (_tmpCornerMark == null) {
          statement.c(12)
        } else {
          statement.x(12, _tmpCornerMark)
        }
      }
    }
    // Rows are matched on id alone, so the row is removed whatever its uid or language.
    this.__deleteAdapterOfComicEntity = object : EntityDeleteOrUpdateAdapter<ComicEntity>() {
      override fun createQuery(): String = "DELETE FROM `comicHistory` WHERE `id` = ?"

      override fun bind(statement: c_2, entity: ComicEntity) {
        statement.b(1, entity.id.toLong())
      }
    }
    // UPDATE OR ABORT: an entity whose id has no row changes nothing, and a constraint conflict
    // aborts this statement.
    this.__updateAdapterOfComicEntity = object : EntityDeleteOrUpdateAdapter<ComicEntity>() {
      override fun createQuery(): String =
          "UPDATE OR ABORT `comicHistory` SET `id` = ?,`name` = ?,`cover` = ?,`uid` = ?,`chapterId` = ?,`chapterName` = ?,`chapterPosition` = ?,`chapterCount` = ?,`updateTime` = ?,`language` = ?,`hThumb` = ?,`cornerMark` = ? WHERE `id` = ?"

      // Positions follow the SET list. A column added or moved must be changed here and in the
      // insert adapter alike.
      override fun bind(statement: c_2, entity: ComicEntity) {
        statement.b(1, entity.id.toLong())
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.c(2)
        } else {
          statement.x(2, _tmpName)
        }
        val _tmpCover: String? = entity.cover
        if (_tmpCover == null) {
          statement.c(3)
        } else {
          statement.x(3, _tmpCover)
        }
        val _tmpUid: String? = entity.uid
        if (_tmpUid == null) {
          statement.c(4)
        } else {
          statement.x(4, _tmpUid)
        }
        val _tmpChapterId: String? = entity.chapterId
        if (_tmpChapterId == null) {
          statement.c(5)
        } else {
          statement.x(5, _tmpChapterId)
        }
        val _tmpChapterName: String? = entity.chapterName
        if (_tmpChapterName == null) {
          statement.c(6)
        } else {
          statement.x(6, _tmpChapterName)
        }
        val _tmpChapterPosition: Int? = entity.chapterPosition
        if (_tmpChapterPosition == null) {
          statement.c(7)
        } else {
          statement.b(7, _tmpChapterPosition.toLong())
        }
        val _tmpChapterCount: Int? = entity.chapterCount
        if (_tmpChapterCount == null) {
          statement.c(8)
        } else {
          statement.b(8, _tmpChapterCount.toLong())
        }
        val _tmpUpdateTime: Long? = entity.updateTime
        if (_tmpUpdateTime == null) {
          statement.c(9)
        } else {
          statement.b(9, _tmpUpdateTime)
        }
        val _tmpLanguage: String? = entity.language
        if (_tmpLanguage == null) {
          statement.c(10)
        } else {
          statement.x(10, _tmpLanguage)
        }
        val _tmpHThumb: String? = entity.hThumb
        if (_tmpHThumb == null) {
          statement.c(11)
        } else {
          statement.x(11, _tmpHThumb)
        }
        val _tmpCornerMark: String? = entity.cornerMark
        if (_tmpCornerMark == null) {
          statement.c(12)
        } else {
          statement.x(12, _tmpCornerMark)
        }
        // The 13th placeholder is the WHERE id. Both it and position 1 take entity.id, so a row is
        // rewritten in place and never moved to another id.
        statement.b(13, entity.id.toLong())
      }
    }
  }

  public override fun insert(element: ComicEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfComicEntity.insert(_connection, element)
  }

  /**
   * The whole list goes in one transaction. If any item fails, none of the list stays written, and
   * an empty list writes nothing.
   */
  public override fun insertAll(list: MutableList<ComicEntity>): Unit {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfComicEntity.insert(_connection, list)
    }
  }

  public override fun update(element: ComicEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfComicEntity.handle(_connection, element)
  }

  public override fun delete(element: ComicEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfComicEntity.handle(_connection, element)
  }

  /**
   * One transaction for the whole list. Entities whose id has no row are passed over without
   * error.
   */
  public override fun deleteList(list: MutableList<ComicEntity>): Unit {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfComicEntity.handleMultiple(_connection, list)
    }
  }

  /**
   * Builds a fresh list that is empty when nothing matches, so null is never returned here. SQLite
   * orders NULL lowest, so rows with a null updateTime come after all others.
   */
  public override fun getComicHistory(userId: String, language: String): MutableList<ComicEntity>? = performBlocking(__db, true, false, { _connection ->
        val _sql: String = "select * from comicHistory where uid = ? and language=? order by updateTime desc"
        val _stmt: c_2 = _connection.U(_sql)
        try {
          // Argument positions follow the two placeholders in the SQL text: uid first, then
          // language.
          var _argIndex: Int = 1
          _stmt.x(_argIndex, userId)
          _argIndex = 2
          _stmt.x(_argIndex, language)
          // Columns are looked up by name once, before reading any row, so the table's physical
          // column order does not matter to select *.
          val _columnIndexOfId: Int = f_2.g(_stmt, "id")
          val _columnIndexOfName: Int = f_2.g(_stmt, "name")
          val _columnIndexOfCover: Int = f_2.g(_stmt, "cover")
          val _columnIndexOfUid: Int = f_2.g(_stmt, "uid")
          val _columnIndexOfChapterId: Int = f_2.g(_stmt, "chapterId")
          val _columnIndexOfChapterName: Int = f_2.g(_stmt, "chapterName")
          val _columnIndexOfChapterPosition: Int = f_2.g(_stmt, "chapterPosition")
          val _columnIndexOfChapterCount: Int = f_2.g(_stmt, "chapterCount")
          val _columnIndexOfUpdateTime: Int = f_2.g(_stmt, "updateTime")
          val _columnIndexOfLanguage: Int = f_2.g(_stmt, "language")
          val _columnIndexOfHThumb: Int = f_2.g(_stmt, "hThumb")
          val _columnIndexOfCornerMark: Int = f_2.g(_stmt, "cornerMark")
          val _result: MutableList<ComicEntity> = mutableListOf<ComicEntity>()
          while (_stmt.S()) {
            val _tmpId: Int
            // The id is read as 64-bit and narrowed to Int, so a stored value outside Int range
            // would wrap.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.L(_columnIndexOfName)
            }
            val _tmpCover: String?
            if (_stmt.isNull(_columnIndexOfCover)) {
              _tmpCover = null
            } else {
              _tmpCover = _stmt.L(_columnIndexOfCover)
            }
            val _tmpUid: String?
            if (_stmt.isNull(_columnIndexOfUid)) {
              _tmpUid = null
            } else {
              _tmpUid = _stmt.L(_columnIndexOfUid)
            }
            val _tmpChapterId: String?
            if (_stmt.isNull(_columnIndexOfChapterId)) {
              _tmpChapterId = null
            } else {
              _tmpChapterId = _stmt.L(_columnIndexOfChapterId)
            }
            val _tmpChapterName: String?
            if (_stmt.isNull(_columnIndexOfChapterName)) {
              _tmpChapterName = null
            } else {
              _tmpChapterName = _stmt.L(_columnIndexOfChapterName)
            }
            val _tmpChapterPosition: Int?
            if (_stmt.isNull(_columnIndexOfChapterPosition)) {
              _tmpChapterPosition = null
            } else {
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
              _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
            }
            val _tmpLanguage: String?
            if (_stmt.isNull(_columnIndexOfLanguage)) {
              _tmpLanguage = null
            } else {
              _tmpLanguage = _stmt.L(_columnIndexOfLanguage)
            }
            val _tmpHThumb: String?
            if (_stmt.isNull(_columnIndexOfHThumb)) {
              _tmpHThumb = null
            } else {
              _tmpHThumb = _stmt.L(_columnIndexOfHThumb)
            }
            val _tmpCornerMark: String?
            if (_stmt.isNull(_columnIndexOfCornerMark)) {
              _tmpCornerMark = null
            } else {
              _tmpCornerMark = _stmt.L(_columnIndexOfCornerMark)
            }
            // Arguments must follow ComicEntity's parameter order. Swapping two of the String
            // fields still compiles but mixes up the data.
            _result.add(ComicEntity(_tmpId,_tmpName,_tmpCover,_tmpUid,_tmpChapterId,_tmpChapterName,_tmpChapterPosition,_tmpChapterCount,_tmpUpdateTime,_tmpLanguage,_tmpHThumb,_tmpCornerMark))
          }
          _result
        } finally {
          _stmt.close()
        }
      }
  )

  /**
   * A row with this id but another uid gives null. If several rows match, only the first, the
   * newest by updateTime, is returned.
   */
  public override fun getComicHistoryById(userId: String, id: Int): ComicEntity? = performBlocking(__db, true, false, { _connection->
        val _sql = "select * from comicHistory where uid = ? and id=? order by updateTime desc"
        val _stmt: c_2 = _connection.U(_sql)
        try {
          var _argIndex = 1
          _stmt.x(_argIndex, userId)
          _argIndex = 2
          _stmt.b(_argIndex, id.toLong())
          val _columnIndexOfId = f_2.g(_stmt, "id")
          val _columnIndexOfName = f_2.g(_stmt, "name")
          val _columnIndexOfCover = f_2.g(_stmt, "cover")
          val _columnIndexOfUid = f_2.g(_stmt, "uid")
          val _columnIndexOfChapterId = f_2.g(_stmt, "chapterId")
          val _columnIndexOfChapterName = f_2.g(_stmt, "chapterName")
          val _columnIndexOfChapterPosition = f_2.g(_stmt, "chapterPosition")
          val _columnIndexOfChapterCount = f_2.g(_stmt, "chapterCount")
          val _columnIndexOfUpdateTime = f_2.g(_stmt, "updateTime")
          val _columnIndexOfLanguage = f_2.g(_stmt, "language")
          val _columnIndexOfHThumb = f_2.g(_stmt, "hThumb")
          val _columnIndexOfCornerMark = f_2.g(_stmt, "cornerMark")
          var _result: ComicEntity? = null
          // A single step only, so when nothing matches _result stays null.
          if (_stmt.S()) {
            val _tmpId: Int
            _tmpId = (_stmt.getLong(_columnIndexOfId)).toInt()
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.L(_columnIndexOfName)
            }
            val _tmpCover: String?
            if (_stmt.isNull(_columnIndexOfCover)) {
              _tmpCover = null
            } else {
              _tmpCover = _stmt.L(_columnIndexOfCover)
            }
            val _tmpUid: String?
            if (_stmt.isNull(_columnIndexOfUid)) {
              _tmpUid = null
            } else {
              _tmpUid = _stmt.L(_columnIndexOfUid)
            }
            val _tmpChapterId: String?
            if (_stmt.isNull(_columnIndexOfChapterId)) {
              _tmpChapterId = null
            } else {
              _tmpChapterId = _stmt.L(_columnIndexOfChapterId)
            }
            val _tmpChapterName: String?
            if (_stmt.isNull(_columnIndexOfChapterName)) {
              _tmpChapterName = null
            } else {
              _tmpChapterName = _stmt.L(_columnIndexOfChapterName)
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
              _tmpLanguage = _stmt.L(_columnIndexOfLanguage)
            }
            val _tmpHThumb: String?
            if (_stmt.isNull(_columnIndexOfHThumb)) {
              _tmpHThumb = null
            } else {
              _tmpHThumb = _stmt.L(_columnIndexOfHThumb)
            }
            val _tmpCornerMark: String?
            if (_stmt.isNull(_columnIndexOfCornerMark)) {
              _tmpCornerMark = null
            } else {
              _tmpCornerMark = _stmt.L(_columnIndexOfCornerMark)
            }
            _result = ComicEntity(_tmpId,_tmpName,_tmpCover,_tmpUid,_tmpChapterId,_tmpChapterName,_tmpChapterPosition,_tmpChapterCount,_tmpUpdateTime,_tmpLanguage,_tmpHThumb,_tmpCornerMark)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
  )

  public companion object {
    // No type converters are needed, because every ComicEntity field maps straight to an SQLite
    // integer or text column.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
