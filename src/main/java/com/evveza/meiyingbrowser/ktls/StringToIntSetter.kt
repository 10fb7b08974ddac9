/*
 * Writes an integer as its decimal text under the given key, for StringToIntGetter to parse back.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class StringToIntSetter(private val preferences: PreferenceDataStore) :
    Function2<String, Int, Unit> {

    override fun invoke(key: String, value: Int) {
        preferences.putString(key, value.toString())
    }
}
