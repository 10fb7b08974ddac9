/*
 * Reads a string by key and falls back to the caller's default whenever the stored value is null
 * or blank.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class StringNotBlackGetter(private val preferences: PreferenceDataStore) :
    Function2<String, String, String> {

    override fun invoke(key: String, default: String): String {
        // For example, a stored value of three spaces yields default rather than the spaces.
        return preferences.getString(key, default)?.takeUnless {
            it.isBlank()
        } ?: default
    }
}
