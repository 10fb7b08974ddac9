/*
 * Migrates schema 18 to 19 by adding the nullable text column appId, with a fixed default, to
 * proxy_entities.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_18_19 : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE proxy_entities ADD COLUMN appId TEXT DEFAULT 'defaultValue'")
    }
}
