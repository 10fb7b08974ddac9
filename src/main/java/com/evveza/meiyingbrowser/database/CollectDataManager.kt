/*
 * Manages a lazily opened Room database of CollectData rows shared across the process, plus
 * listeners called with no arguments after writes. Insert, update, delete and clear notify
 * listeners from finally, so a failed write still triggers them. create notifies only if clearing
 * and inserting both succeed, and deleteList and the reads never notify.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.Room
import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.model.entity.bean.CollectData
import java.util.concurrent.Executor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CollectDataManager {
    /**
     * Listeners run synchronously, in registration order, on whichever thread made the write.
     */
    private val callbacks = mutableListOf<() -> Unit>()
    /**
     * The synchronized lazy makes threads that race on first use share one database, which is
     * built only once.
     */
    private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val dbName = "collect_data.db"
        MYApplication.application.getDatabasePath(dbName).parentFile?.mkdirs()
        Room.databaseBuilder(
            MYApplication.application,
            CollectDatabase::class.java,
            dbName
        )
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .enableMultiInstanceInvalidation()
            .setQueryExecutor(Executor {
                // Queries that Room hands to this executor run as coroutines on GlobalScope, so
                // they are not bound to any lifecycle.
                GlobalScope.launch {
                    it.run()
                }
            })
            .build()
    }

    @JvmName("database")
    private fun getInstance() = instance

    fun add(data: CollectData): Long {
        try {
            return getInstance().collectDataDao().insert(data)
        } finally {
            callbacks.toList().forEach { it() }
        }
    }

    fun create(infoList: List<CollectData>) {

        // If the insert fails after the clear, the table stays empty and listeners are not told.
        getInstance().collectDataDao().clear()
        getInstance().collectDataDao().insert(infoList)
        callbacks.toList().forEach { it() }
    }

    fun delete(data: CollectData): Int {
        try {
            return getInstance().collectDataDao().delete(data)
        } finally {
            callbacks.toList().forEach { it() }
        }
    }

    fun delete(url: String): Int {
        try {
            // Looks the row up by url first, since the DAO delete here takes an entity. A miss
            // returns 0.
            val data = getInstance().collectDataDao().find(url) ?: return 0
            return getInstance().collectDataDao().delete(data)
        } finally {
            callbacks.toList().forEach { it() }
        }
    }

    fun delete(list: List<CollectData>): Int {
        try {
            return getInstance().collectDataDao().delete(list)
        } finally {
            callbacks.toList().forEach { it() }
        }
    }

    /**
     * Deletes without running listeners, unlike delete(list).
     */
    fun deleteList(list: List<CollectData>) {
        getInstance().collectDataDao().delete(list)
    }

    fun update(list: List<CollectData>): Int {
        try {
            return getInstance().collectDataDao().update(list)
        } finally {
            callbacks.toList().forEach { it() }
        }
    }

    fun update(data: CollectData): Int {
        try {
            return getInstance().collectDataDao().update(data)
        } finally {
            callbacks.toList().forEach { it() }
        }
    }

    fun get(id: Long): CollectData? {
        return getInstance().collectDataDao().get(id)
    }

    fun find(url: String): Boolean {
        return getInstance().collectDataDao().find(url) != null
    }

    fun clear() {
        try {
            getInstance().collectDataDao().clear()
        } finally {
            callbacks.toList().forEach { it() }
        }
    }

    fun getAll(): List<CollectData> {
        return getInstance().collectDataDao().getAll()
    }

    fun registerCallback(callback: () -> Unit) {
        callbacks.add(callback)
    }

    /**
     * Removes only the first matching entry, so a callback registered twice stays registered once.
     */
    fun unregisterCallback(callback: () -> Unit) {
        callbacks.remove(callback)
    }
}
