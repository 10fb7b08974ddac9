/*
 * Migrates schema 5 to 6 by creating a stats table keyed by packageName, with connection counts
 * and uplink and downlink integers. IF NOT EXISTS tolerates an existing table.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SagerDatabase_Migration_5_6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `stats` (`packageName` TEXT NOT NULL, `tcpConnections` INTEGER NOT NULL, `udpConnections` INTEGER NOT NULL, `uplink` INTEGER NOT NULL, `downlink` INTEGER NOT NULL, PRIMARY KEY(`packageName`))")
    }
}
