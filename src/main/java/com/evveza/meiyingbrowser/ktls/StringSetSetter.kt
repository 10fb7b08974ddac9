/*
 * Writes a string set under the given key into the wrapped PreferenceDataStore unchanged.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class StringSetSetter(private val preferences: PreferenceDataStore) :
    Function2<String, Set<String>, Unit> {

    override fun invoke(key: String, value: Set<String>) {
        preferences.putStringSet(key, value)
    }
}
