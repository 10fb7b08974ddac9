/*
 * Defines a Room table addWeb of shortcuts, each with a title, url, icon resource id, editing and
 * added flags and a type string, plus the Dao that reads and writes it. Rows are Parcelable so
 * they can travel between Android components. Inserts replace a row whose primary key already
 * exists, and an id of 0 lets Room assign a new one. getAllAddData keeps only rows whose isAdd is
 * stored as 1.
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

@Parcelize
@Entity(tableName = "addWeb")
data class AddWebData (
    @PrimaryKey (autoGenerate = true)
    var id: Long = 0,
    var title: String,
    var url: String,
    var iconResourceId:Int,
    var editor:Boolean = false,
    var isAdd:Boolean = false,
    var type: String = ""
):Parcelable{
    @androidx.room.Dao
    interface Dao {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insert(data: AddWebData): Long

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insert(list: List<AddWebData>)

        @Update
        fun update(data: AddWebData): Int

        @Update
        fun update(list: List<AddWebData>): Int

        @Delete
        fun delete(data: AddWebData): Int

        @Delete
        fun delete(list: List<AddWebData>): Int

        @Query("delete from addWeb")
        fun clear()

        @Query("select * from addWeb where id = :id")
        operator fun get(id: Long): AddWebData?

        @Query("select * from addWeb")
        fun getAll(): List<AddWebData>

        @Query("select * from addWeb where type =:type")
        fun getByType(type: String?): List<AddWebData>

        @Query("select * from addWeb where isAdd=1")
        fun getAllAddData(): List<AddWebData>

        /**
         * A single row is returned, so when several rows share a url only the first one the query
         * yields comes back.
         */
        @Query("select * from addWeb where url=:key")
        fun find(key: String?): AddWebData?
    }
}
