/*
 * Migrates schema 9 to 10 by adding the nullable BLOB column wgBean to proxy_entities; existing
 * rows get NULL.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_9_10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `proxy_entities` ADD `wgBean` BLOB DEFAULT NULL")

    }
}
