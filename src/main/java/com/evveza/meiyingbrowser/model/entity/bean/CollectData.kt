/*
 * Defines a Room entity for saved pages with a title, url, icon bytes and editing and selection
 * flags, plus a Dao for them. Rows are Parcelable so they can travel between Android components.
 * Inserts replace a row with the same id, and an id of 0 lets Room assign one. Update and delete
 * match rows by primary key and return how many rows changed.
 */
package com.evveza.meiyingbrowser.model.entity.bean

import android.os.Parcelable
import androidx.room.Delete
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Update
import kotlinx.parcelize.Parcelize

/**
 * Room row in table collect_data; icon is stored as raw bytes, and as a ByteArray it is compared by
 * reference in data-class equality.
 */
@Parcelize
@Entity(tableName = "collect_data")

data class CollectData (
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var title: String? = null,
    var url: String? = "",
    var icon: ByteArray? = null,
    var editor:Boolean = false,
    var selected:Boolean = false
) :Parcelable{

    @androidx.room.Dao
    interface Dao {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insert(data: CollectData): Long

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insert(list: List<CollectData>)

        @Update
        fun update(data: CollectData): Int

        @Update
        fun update(list: List<CollectData?>?): Int

        @Delete
        fun delete(data: CollectData): Int

        @Delete
        fun delete(list: List<CollectData?>?): Int

        @Query("delete from collectItem")
        fun clear()

        @Query("select * from collectItem where id = :id")
        operator fun get(id: Long): CollectData?

        @Query("select * from collectItem")
        fun getAll(): List<CollectData>


        /**
         * A single row is returned, so when several rows share a url only the first one yielded
         * comes back.
         */
        @Query("select * from collectItem where url=:key")
        fun find(key: String?): CollectData?
    }
}
