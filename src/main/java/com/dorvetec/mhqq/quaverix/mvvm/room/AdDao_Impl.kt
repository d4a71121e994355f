/*
 * Room's generated implementation of AdDao, where every method runs its SQL through
 * performBlocking on the given database. Three adapters built once in init hold the insert, delete
 * and update SQL and bind AdEntity fields to the placeholders. Writes pass isReadOnly false and
 * inTransaction true. The single query passes read-only without a transaction and maps a row by
 * hand.
 */
package com.dorvetec.mhqq.quaverix.mvvm.room

import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.performBlocking
import kotlin.reflect.KClass
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
class AdDao_Impl(
  __db: RoomDatabase,
) : AdDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAdEntity: EntityInsertAdapter<AdEntity>

  private val __deleteAdapterOfAdEntity: EntityDeleteOrUpdateAdapter<AdEntity>

  private val __updateAdapterOfAdEntity: EntityDeleteOrUpdateAdapter<AdEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAdEntity = object : EntityInsertAdapter<AdEntity>() {
      public override fun createQuery(): String {
        // OR REPLACE matches the REPLACE conflict strategy, so inserting an existing userId
        // overwrites that row's status.
        return "INSERT OR REPLACE INTO `adEntity` (`userId`,`status`) VALUES (?,?)"
      }

      public override fun bind(statement: SQLiteStatement, entity: AdEntity) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.status.toLong())
      }
    }
    this.__deleteAdapterOfAdEntity = object : EntityDeleteOrUpdateAdapter<AdEntity>() {
      // Rows are matched on the primary key only, so the entity's status plays no part in
      // deletion.
      public override fun createQuery(): String = "DELETE FROM `adEntity` WHERE `userId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: AdEntity) {
        statement.bindText(1, entity.userId)
      }
    }
    this.__updateAdapterOfAdEntity = object : EntityDeleteOrUpdateAdapter<AdEntity>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `adEntity` SET `userId` = ?,`status` = ? WHERE `userId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: AdEntity) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.status.toLong())
        statement.bindText(3, entity.userId)
      }
    }
  }

  public override fun insertAll(list: List<AdEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfAdEntity.insert(_connection, list)
  }

  public override fun delete(element: AdEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfAdEntity.handle(_connection, element)
  }

  public override fun deleteList(list: List<AdEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfAdEntity.handleMultiple(_connection, list)
  }

  public override fun getAdStatusById(userId: String): AdEntity? {
    val _sql: String = "select * from adEntity where userId = ?"
    // Runs on a read-only connection with no transaction, since the statement only selects.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Indexes are looked up by name because of select *, and the lookup throws if a column is
        // missing.
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: AdEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
          val _tmpStatus: Int
          // status comes back as a 64-bit integer and is narrowed to Int to fit the entity.
          _tmpStatus = _stmt.getLong(_cursorIndexOfStatus).toInt()
          _result = AdEntity(_tmpUserId, _tmpStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        // The finally block closes the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public override fun insert(element: AdEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfAdEntity.insert(_connection, element)
  }

  public override fun update(element: AdEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfAdEntity.handle(_connection, element)
  }

  public companion object {
    /**
     * No type converters are needed because the entity's columns are only String and Int.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
