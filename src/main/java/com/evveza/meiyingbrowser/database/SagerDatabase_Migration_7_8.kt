/*
 * Migrates schema 7 to 8 by adding the non-null text column appStatus to rules, filled with the
 * empty default.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_7_8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `rules` ADD `appStatus` TEXT NOT NULL DEFAULT ''")
    }
}
