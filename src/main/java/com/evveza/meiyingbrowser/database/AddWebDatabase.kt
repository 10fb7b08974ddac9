/*
 * Room database for the AddWebData table at schema version 1, with no exported schema file.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evveza.meiyingbrowser.model.entity.bean.AddWebData

@Database(entities = [AddWebData::class], version = 1, exportSchema = false)
abstract class AddWebDatabase : RoomDatabase() {
    abstract fun addWebDataDao(): AddWebData.Dao
}
