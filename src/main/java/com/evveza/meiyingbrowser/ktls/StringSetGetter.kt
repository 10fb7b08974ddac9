/*
 * Reads a string set by key from the wrapped PreferenceDataStore, and the result stays nullable as
 * getStringSet's does.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class StringSetGetter(private val preferences: PreferenceDataStore) : Function2<String, Set<String>, Set<String>?> {

    override fun invoke(key: String, default: Set<String>): Set<String>? {
        return preferences.getStringSet(key, default)
    }
}
