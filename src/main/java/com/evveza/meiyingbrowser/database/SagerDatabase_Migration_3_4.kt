/*
 * Migrates schema 3 to 4 by adding the nullable BLOB column snellBean to proxy_entities; existing
 * rows get NULL.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_3_4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `proxy_entities` ADD `snellBean` BLOB DEFAULT NULL")
    }
}
