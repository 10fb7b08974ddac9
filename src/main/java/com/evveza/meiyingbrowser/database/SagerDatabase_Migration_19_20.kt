/*
 * Migrates schema 19 to 20 by adding the nullable text column emoji, with a fixed default, to
 * countryCode.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_19_20 : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE countryCode ADD COLUMN emoji TEXT DEFAULT 'defaultValue'")
    }
}
