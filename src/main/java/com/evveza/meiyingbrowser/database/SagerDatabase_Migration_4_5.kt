/*
 * Migrates schema 4 to 5 by adding a non-null integer order column to proxy_groups, set to 0 on
 * existing rows.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_4_5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The backticks are required because order is an SQL keyword.
        database.execSQL("ALTER TABLE `proxy_groups` ADD `order` INTEGER NOT NULL DEFAULT 0")
    }
}
