/*
 * Reads an integer by key from the wrapped PreferenceDataStore, handing the caller's default to
 * the store.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class IntGetter(private val preferences: PreferenceDataStore) : Function2<String, Int, Int> {

    override fun invoke(key: String, default: Int): Int {
        return preferences.getInt(key, default)
    }
}
