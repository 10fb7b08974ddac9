/*
 * Writes a string under the given key into the wrapped PreferenceDataStore, with no blank check.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class StringSetter(private val preferences: PreferenceDataStore) :
    Function2<String, String, Unit> {

    override fun invoke(key: String, value: String) {
        preferences.putString(key, value)
    }
}
