/*
 * Keeps one process-wide Room database of AddWebData rows, built on first use, plus a list of
 * no-argument listeners that are told about writes. Most writes call the DAO and then run every
 * listener on the calling thread inside finally, so listeners run before any exception propagates.
 * create runs them only after both its steps succeed, and the reads and deleteList notify nobody.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.Room
import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.model.entity.bean.AddWebData
import java.util.concurrent.Executor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AddWebDataManager {
    /**
     * Notifying walks a copy made by toList, so a listener that registers or unregisters during
     * notification does not break the loop.
     */
    private val callbacks = mutableListOf<() -> Unit>()
    private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val dbName = "add_web_data_database_path.db"
        // Creates the directory the database file will live in, in case it does not exist yet.
        MYApplication.application.getDatabasePath(dbName).parentFile?.mkdirs()
        Room.databaseBuilder(
            MYApplication.application,
            AddWebDatabase::class.java,
            dbName
        )
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .enableMultiInstanceInvalidation()
            .setQueryExecutor(Executor {
                // Room query work is launched as a GlobalScope coroutine on the default dispatcher
                // instead of on a dedicated executor thread.
                GlobalScope.launch {
                    it.run()
                }
            })
            .build()
    }

    @JvmName("database")
    private fun getInstance() = instance

    fun add(data: AddWebData): Long {
        try {
            return getInstance().addWebDataDao().insert(data)
        } finally {
            callbacks.toList().forEach { it() }
        }
    }

    fun create(datas: List<AddWebData>) {

        // Clearing first makes datas replace the whole table. If the insert throws, the table is
        // left empty and no listener runs.
        getInstance().addWebDataDao().clear()
        getInstance().addWebDataDao().insert(datas)
        callbacks.toList().forEach { it() }
    }

    fun delete(data: AddWebData): Int {
        try {
            return getInstance().addWebDataDao().delete(data)
        } finally {
            callbacks.toList().forEach { it() }
        }
    }

    fun delete(url: String): Int {
        try {
            // An unknown url returns 0 without deleting, and finally still notifies listeners on
            // that early return.
            val data = getInstance().addWebDataDao().find(url) ?: return 0
            return getInstance().addWebDataDao().delete(data)
        } finally {
            callbacks.toList().forEach { it() }
        }
    }

    fun delete(list: List<AddWebData>): Int {
        try {
            return getInstance().addWebDataDao().delete(list)
        } finally {
            callbacks.toList().forEach { it() }
        }
    }

    /**
     * Unlike delete(list), this does not notify listeners.
     */
    fun deleteList(list: List<AddWebData>) {
        getInstance().addWebDataDao().delete(list)
    }

    fun update(list: List<AddWebData>): Int {
        try {
            return getInstance().addWebDataDao().update(list)
        } finally {
            callbacks.toList().forEach { it() }
        }
    }

    fun update(data: AddWebData): Int {
        try {
            return getInstance().addWebDataDao().update(data)
        } finally {
            callbacks.toList().forEach { it() }
        }
    }

    fun get(id: Long): AddWebData? {
        return getInstance().addWebDataDao().get(id)
    }

    fun find(url: String): Boolean {
        return getInstance().addWebDataDao().find(url) != null
    }

    fun clear() {
        try {
            getInstance().addWebDataDao().clear()
        } finally {
            callbacks.toList().forEach { it() }
        }
    }

    fun getAll(): List<AddWebData> {
        return getInstance().addWebDataDao().getAll()
    }

    fun getByType(type: String): List<AddWebData> {
        return getInstance().addWebDataDao().getByType(type)
    }

    fun getAllAddData(): List<AddWebData> {
        return getInstance().addWebDataDao().getAllAddData()
    }

    /**
     * A callback can be added twice. unregisterCallback removes one occurrence matched by
     * equality, so pass the same lambda object that was registered.
     */
    fun registerCallback(callback: () -> Unit) {
        callbacks.add(callback)
    }

    fun unregisterCallback(callback: () -> Unit) {
        callbacks.remove(callback)
    }
}
