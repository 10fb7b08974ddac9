/*
 * Writes a boolean under the given key into the wrapped PreferenceDataStore, with no conversion.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class BooleanSetter(private val preferences: PreferenceDataStore) :
    Function2<String, Boolean, Unit> {

    override fun invoke(key: String, value: Boolean) {
        preferences.putBoolean(key, value)
    }
}
