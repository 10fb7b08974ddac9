/*
 * Reads a boolean by key from the wrapped PreferenceDataStore, passing the caller's default
 * through to the store.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class BooleanGetter(private val preferences: PreferenceDataStore) :
    Function2<String, Boolean, Boolean> {

    override fun invoke(key: String, default: Boolean): Boolean {
        return preferences.getBoolean(key, default)
    }
}
