/*
 * Writes an integer under the given key into the wrapped PreferenceDataStore unchanged.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class IntSetter(private val preferences: PreferenceDataStore) : Function2<String, Int, Unit> {

    override fun invoke(key: String, value: Int) {
        preferences.putInt(key, value)
    }
}
