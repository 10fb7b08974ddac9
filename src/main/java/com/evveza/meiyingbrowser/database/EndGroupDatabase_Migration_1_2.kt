/*
 * Upgrades endGroups from version 1 to 2 by adding a non-null endGroupId text column, with
 * existing rows getting its default.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object EndGroupDatabase_Migration_1_2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `endGroups` ADD `endGroupId` TEXT NOT NULL DEFAULT ''")
    }
}
