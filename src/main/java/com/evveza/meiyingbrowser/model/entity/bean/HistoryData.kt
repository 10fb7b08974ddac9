/*
 * Defines a browsing-history record that Room stores as a table row and that can also be sent
 * through a Parcel, with its DAO interface nested inside. Callers read and write rows through Dao,
 * while writeToParcel and CREATOR copy the same six fields in the same order.
 */
package com.evveza.meiyingbrowser.model.entity.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Delete
import androidx.room.Entity
import androidx.room.Index
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Update

@Entity(tableName = "history_data", indices = [Index(value = ["id"])])
data class HistoryData(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Long = 0,

    var title: String? = null,

    var url: String? = "",

    var icon: ByteArray? = null,

    var editor: Boolean = false,

    var selected: Boolean = false

) : Parcelable {

    @androidx.room.Dao
    interface Dao {
        /**
         * Largest id first.
         */
        @Query("SELECT * from HistoryData order by id desc")
        fun getAll(): List<HistoryData>

        /**
         * Returns null when no row has this id.
         */
        @Query("SELECT * from HistoryData WHERE id = :id")
        operator fun get(id: Long): HistoryData?

        @Query("SELECT * from HistoryData WHERE url = :key")
        fun find(key: String): HistoryData?


        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insert(data: List<HistoryData>)

        /**
         * Returns the row id of the inserted or replaced row.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insert(historyData: HistoryData): Long

        /**
         * Updates match rows by primary key and return how many were changed; the delete methods
         * likewise return the number of rows removed.
         */
        @Update
        fun update(data: List<HistoryData>): Int

        @Update
        fun update(historyData: HistoryData): Int

        @Delete
        fun delete(entity: List<HistoryData>): Int

        @Delete
        fun delete(entity: HistoryData): Int

        // add the func to 'clear' the table
        @Query("DELETE FROM HistoryData")
        fun clear()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeByteArray(icon)
        // Booleans travel as 1 or 0 ints, and createFromParcel turns any nonzero value back into
        // true.
        dest.writeInt(if (editor) 1 else 0)
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HistoryData> {
        override fun createFromParcel(parcel: Parcel): HistoryData {
            return HistoryData(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.createByteArray(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HistoryData?> {
            return arrayOfNulls(size)
        }
    }
}
