/*
 * Reads a long kept as text, and returns default when the value is null or does not parse as a
 * Long.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class StringToLongGetter(private val preferences: PreferenceDataStore) :
    Function2<String, Long, Long> {

    override fun invoke(key: String, default: Long): Long {
        return preferences.getString(key, default.toString())?.toLongOrNull() ?: default
    }
}
