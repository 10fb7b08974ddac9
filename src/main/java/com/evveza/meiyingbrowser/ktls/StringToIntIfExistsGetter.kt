/*
 * Reads an integer stored as text, and returns default when the value is null or does not parse as
 * an Int.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class StringToIntIfExistsGetter(private val preferences: PreferenceDataStore) :
    Function2<String, Int, Int> {

    override fun invoke(key: String, default: Int): Int {
        return preferences.getString(key, default.toString())?.toIntOrNull() ?: default
    }
}
