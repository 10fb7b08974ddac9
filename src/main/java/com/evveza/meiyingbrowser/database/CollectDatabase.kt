/*
 * Room database for CollectData rows, schema version 1.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evveza.meiyingbrowser.model.entity.bean.CollectData
import com.evveza.meiyingbrowser.model.entity.bean.CollectData_Dao_Impl

@Database(entities = [CollectData::class], version = 1, exportSchema = false)
abstract class CollectDatabase : RoomDatabase() {
    /**
     * Created on first access and then reused, so every collectDataDao call returns the same DAO
     * on this database.
     */
    private val collectDataDao: CollectData.Dao by lazy { CollectData_Dao_Impl(this) }

    fun collectDataDao() = collectDataDao
}
