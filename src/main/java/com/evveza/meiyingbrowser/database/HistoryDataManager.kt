/*
 * Keeps browsing history in a lazily built Room database and tells registered listeners after
 * writes. Most write methods call the DAO and then, in a finally block, run every callback over a
 * snapshot of the list, so listeners are notified even when the DAO call throws. The read methods
 * find, get and getAll call the DAO directly and notify no one. A listener is removed only by
 * passing the same lambda instance it was registered with.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.Room
import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.model.entity.bean.HistoryData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object HistoryDataManager {

    /**
     * Built on first access. The parent directory of the database file is created before Room
     * opens that file. A schema mismatch drops the data instead of migrating it, and main-thread
     * queries are allowed.
     */
    private val instance by lazy {
        MYApplication.application.getDatabasePath("history_data.db").also {
            it.parentFile?.mkdirs()
        }
        Room.databaseBuilder(MYApplication.application, HistoryDatabase::class.java, "history_data.db")
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .enableMultiInstanceInvalidation()
            .setQueryExecutor { GlobalScope.launch { it.run() } }
            .build()
    }

    private val callbacks = mutableListOf<() -> Unit>()

    fun create(infoList: MutableList<HistoryData>) {
        // Replaces the whole table, so the stored history ends up equal to infoList.
        instance.historyDao().clear()
        instance.historyDao().insert(infoList)

        // A copy is iterated so that a callback can register or unregister itself without altering
        // the list being walked.
        callbacks.toList().forEach { it() }
    }

    fun delete(history: HistoryData) = try {
        instance.historyDao().delete(history)
    } finally {
        callbacks.toList().forEach { it() }
    }

    fun update(histories: List<HistoryData>) = try {
        instance.historyDao().update(histories)
    } finally {
        callbacks.toList().forEach { it() }
    }

    fun update(history: HistoryData) = try {
        instance.historyDao().update(history)
    } finally {
        callbacks.toList().forEach { it() }
    }

    fun deleteList(list: MutableList<HistoryData>) {
        instance.historyDao().delete(list)
    }

    fun delete(url: String): Int {
        try {
            // Returns 0 when no row matches the url; the callbacks still run through finally.
            val entity = instance.historyDao().find(url) ?: return 0
            return instance.historyDao().delete(entity)
        } finally {
            callbacks.toList().forEach { it() }
        }
    }

    fun find(url: String): Boolean {
        return instance.historyDao().find(url) != null
    }

    fun delete(histories: List<HistoryData>) = try {
        instance.historyDao().delete(histories)
    } finally {
        callbacks.toList().forEach { it() }
    }

    fun add(history: HistoryData) = try {
        instance.historyDao().insert(history)
    } finally {
        callbacks.toList().forEach { it() }
    }

    fun clear() = try {
        instance.historyDao().clear()
    } finally {
        callbacks.toList().forEach { it() }
    }

    fun get(id: Long) = instance.historyDao().get(id)

    fun getAll(): List<HistoryData> {
        return instance.historyDao().getAll()
    }


    /**
     * 注册订阅更新回调
     */
    fun registerCallback(callback: () -> Unit) {
        callbacks.add(callback)
    }


    /**
     * 取消注册订阅更新回调
     */
    fun unregisterCallback(callback: () -> Unit) {
        // The list removes by equality, so a new lambda with the same body is not removed.
        callbacks.remove(callback)
    }


}
