package com.dorvetec.mhqq.quaverix.mvvm.room

import androidx.room.RoomDatabase
import androidx.room.g
import androidx.room.h_2
import androidx.room.util.a_2
import kotlin.reflect.KClass
import l4.f_2
import q0.c_2

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
class AdDao_Impl(
  __db: RoomDatabase,
) : AdDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAdEntity: h_2<AdEntity>

  private val __deleteAdapterOfAdEntity: g<AdEntity>

  private val __updateAdapterOfAdEntity: g<AdEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAdEntity = object : h_2<AdEntity>() {
      public override fun createQuery(): String {
        // REPLACE overwrites an existing row with the same userId instead of failing, matching
        // BaseDao's OnConflictStrategy.REPLACE.
        return "INSERT OR REPLACE INTO `adEntity` (`userId`,`status`) VALUES (?,?)"
      }

      public override fun bind(statement: c_2, entity: AdEntity) {
        // Bind indexes are 1-based and follow the column list: userId, then status.
        statement.x(1, entity.userId)
        // status is bound widened to Long and narrowed back with toInt() on read.
        statement.b(2, entity.status.toLong())
      }
    }
    this.__deleteAdapterOfAdEntity = object : g<AdEntity>() {
      // Rows are matched by the userId key alone; status plays no part.
      public override fun createQuery(): String = "DELETE FROM `adEntity` WHERE `userId` = ?"

      public override fun bind(statement: c_2, entity: AdEntity) {
        statement.x(1, entity.userId)
      }
    }
    this.__updateAdapterOfAdEntity = object : g<AdEntity>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `adEntity` SET `userId` = ?,`status` = ? WHERE `userId` = ?"

      public override fun bind(statement: c_2, entity: AdEntity) {
        statement.x(1, entity.userId)
        statement.b(2, entity.status.toLong())
        statement.x(3, entity.userId)
      }
    }
  }

  public override fun insertAll(list: List<AdEntity>): Unit = a_2.b(__db, false, true) { _connection ->
    __insertAdapterOfAdEntity.insert(_connection, list)
  }

  public override fun delete(element: AdEntity): Unit = a_2.b(__db, false, true) { _connection ->
    __deleteAdapterOfAdEntity.handle(_connection, element)
  }

  public override fun deleteList(list: List<AdEntity>): Unit = a_2.b(__db, false, true) { _connection ->
    __deleteAdapterOfAdEntity.handleMultiple(_connection, list)
  }

  public override fun getAdStatusById(userId: String): AdEntity? {
    // The :userId parameter of the DAO query becomes this positional ? bound at index 1.
    val _sql: String = "select * from adEntity where userId = ?"
    return a_2.b(__db, true, false) { _connection ->
      val _stmt: c_2 = _connection.U(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.x(_argIndex, userId)
        val _cursorIndexOfUserId: Int = f_2.g(_stmt, "userId")
        val _cursorIndexOfStatus: Int = f_2.g(_stmt, "status")
        val _result: AdEntity?
        if (_stmt.S()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.L(_cursorIndexOfUserId)
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_cursorIndexOfStatus).toInt()
          _result = AdEntity(_tmpUserId, _tmpStatus)
        } else {
          // No match gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public override fun insert(element: AdEntity): Unit = a_2.b(__db, false, true) { _connection ->
    __insertAdapterOfAdEntity.insert(_connection, element)
  }

  public override fun update(element: AdEntity): Unit = a_2.b(__db, false, true) { _connection ->
    __updateAdapterOfAdEntity.handle(_connection, element)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
