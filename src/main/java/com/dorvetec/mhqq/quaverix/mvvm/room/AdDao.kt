/*
 * Room DAO for adEntity rows, adding a lookup by user id to the BaseDao operations.
 */
package com.dorvetec.mhqq.quaverix.mvvm.room

import androidx.room.Dao
import androidx.room.Query

@Dao
interface AdDao: BaseDao<AdEntity> {

    //按用户id查询广告状态
    @Query("select * from adEntity where userId = :userId")
    fun getAdStatusById(userId: String): AdEntity?

}
