/*
 * Reads an integer kept as text by passing the default as text, and returns default for null or
 * unparsable values.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class StringToIntGetter(private val preferences: PreferenceDataStore) :
    Function2<String, Int, Int> {

    override fun invoke(key: String, default: Int): Int {
        // For example, a stored "12" gives 12, while "abc" gives default.
        return preferences.getString(key, default.toString())?.toIntOrNull() ?: default
    }
}
