/*
 * Reads a long by key from the wrapped PreferenceDataStore, handing the caller's default to the
 * store.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class LongGetter(private val preferences: PreferenceDataStore) : Function2<String, Long, Long> {

    override fun invoke(key: String, default: Long): Long {
        return preferences.getLong(key, default)
    }
}
