/*
 * Writes a long under the given key into the wrapped PreferenceDataStore unchanged.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class LongSetter(private val preferences: PreferenceDataStore) : Function2<String, Long, Unit> {

    override fun invoke(key: String, value: Long) {
        preferences.putLong(key, value)
    }
}
