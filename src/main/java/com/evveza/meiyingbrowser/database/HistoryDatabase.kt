/*
 * Room database for HistoryData rows, schema version 1.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evveza.meiyingbrowser.model.entity.bean.HistoryData
import com.evveza.meiyingbrowser.model.entity.bean.HistoryData_Dao_Impl

@Database(entities = [HistoryData::class], version = 1, exportSchema = false)
abstract class HistoryDatabase : RoomDatabase() {
    /**
     * Built on first access and kept, so historyDao always returns the same DAO on this database.
     */
    private val historyDao: HistoryData.Dao by lazy { HistoryData_Dao_Impl(this) }

    fun historyDao() = historyDao
}
