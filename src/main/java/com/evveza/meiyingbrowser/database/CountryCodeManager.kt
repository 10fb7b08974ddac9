/*
 * Stores country phone codes in a lazily built Room database, with create and update as suspend
 * calls and getAll as a blocking read. Only update notifies registered listeners; create does not.
 */
package com.evveza.meiyingbrowser.database

import androidx.room.Room
import com.evveza.meiyingbrowser.MYApplication
import com.evveza.meiyingbrowser.model.entity.response.CountryPhoneData
import java.util.concurrent.Executor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CountryCodeManager {
    private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val dbName = "country_code.db"
        MYApplication.application.getDatabasePath(dbName).parentFile?.mkdirs()
        Room.databaseBuilder(
            MYApplication.application,
            CountryCodeDatabase::class.java,
            dbName
        )
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .enableMultiInstanceInvalidation()
            .setQueryExecutor(Executor {
                GlobalScope.launch {
                    it.run()
                }
            })
            .build()
    }

    private val callbacks = mutableListOf<() -> Unit>()

    @JvmName("database")
    private fun getInstance() = instance

    /**
     * Writes the list without notifying listeners, so observers learn only of changes made through
     * update.
     */
    suspend fun create(list: List<CountryPhoneData>) {
        getInstance().countryPhoneDataDao().createCodes(list)
    }

    /**
     * Runs on the calling thread, which allowMainThreadQueries permits even on the main thread.
     */
    fun getAll(): List<CountryPhoneData> {
        return getInstance().countryPhoneDataDao().getAllCountryCode()
    }

    suspend fun update(list: List<CountryPhoneData>) {
        try {
            getInstance().countryPhoneDataDao().updateCodes(list)
        } finally {
            // Listeners run even when updateCodes throws.
            callbacks.toList().forEach { it() }
        }
    }

    /**
     * Listeners run in registration order, and a callback registered twice is called twice per
     * update.
     */
    fun registerCallback(callback: () -> Unit) {
        callbacks.add(callback)
    }

    fun unregisterCallback(callback: () -> Unit) {
        callbacks.remove(callback)
    }
}
