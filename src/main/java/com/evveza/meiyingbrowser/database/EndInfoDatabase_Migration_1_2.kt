/*
 * Moves endInfos to version 2 by copying its rows into a rebuilt table and renaming that table to
 * the old name.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object EndInfoDatabase_Migration_1_2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS 'endInfos_new' ('id' INTEGER PRIMARY KEY NOT NULL, 'app_id' TEXT DEFAULT NULL)")
        // SELECT * copies by column position, so the old table must hold exactly id, then app_id.
        database.execSQL("INSERT INTO 'endInfos_new' SELECT * FROM 'endInfos'")
        database.execSQL("DROP TABLE 'endInfos'")
        database.execSQL("ALTER TABLE 'endInfos_new' RENAME TO 'endInfos'")
    }
}
