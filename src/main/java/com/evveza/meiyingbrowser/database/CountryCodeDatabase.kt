/*
 * Room database for the CountryPhoneData table, schema version 1, without an exported schema.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evveza.meiyingbrowser.model.entity.response.CountryPhoneData
import com.evveza.meiyingbrowser.model.entity.response.CountryPhoneData_Dao_Impl

@Database(entities = [CountryPhoneData::class], version = 1, exportSchema = false)
abstract class CountryCodeDatabase : RoomDatabase() {
    /**
     * Built on first access and kept, so countryPhoneDataDao always returns one DAO bound here.
     */
    private val countryPhoneDataDao: CountryPhoneData.Dao by lazy { CountryPhoneData_Dao_Impl(this) }

    fun countryPhoneDataDao() = countryPhoneDataDao
}
