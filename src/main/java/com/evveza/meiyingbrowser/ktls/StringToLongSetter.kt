/*
 * Writes a long as its decimal text under the given key, for StringToLongGetter to parse back.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class StringToLongSetter(private val preferences: PreferenceDataStore) :
    Function2<String, Long, Unit> {

    override fun invoke(key: String, value: Long) {
        preferences.putString(key, value.toString())
    }
}
