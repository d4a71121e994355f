/*
 * Generic Room DAO operations shared by entity types T. Inserts replace any row with the same
 * primary key. Update and delete find rows by primary key.
 */
package com.dorvetec.mhqq.quaverix.mvvm.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(element: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<T>)

    /**
     * An element whose key has no row changes nothing.
     */
    @Update
    fun update(element: T)

    //删除指定数据
    @Delete
    fun delete(element: T)

    //删除指定列表
    @Delete
    fun deleteList(list: List<T>)
}
