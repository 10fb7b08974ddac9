/*
 * Room schema for a single key-value table: one row per key, with values stored as nullable text;
 * putting an existing key replaces its row.
 */
package com.lorlario.lamaiads.database.preference

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.RoomDatabase

/** One setting: its key and its value as text. */
@Entity(tableName = "key_value_pair")
data class KeyValuePair(@PrimaryKey val key: String, val value: String?)

@Dao
interface KeyValuePairDao {
    /**
     * key is backquoted because KEY is an SQL keyword; null means either no row or a null value.
     */
    @Query("SELECT value FROM key_value_pair WHERE `key` = :key")
    fun get(key: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(pair: KeyValuePair)
}

@Database(entities = [KeyValuePair::class], version = 1, exportSchema = false)
abstract class KeyValueDatabase : RoomDatabase() {
    abstract fun keyValuePairDao(): KeyValuePairDao
}
