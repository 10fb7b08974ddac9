/*
 * Reads a string by key from the wrapped PreferenceDataStore, and the result stays nullable as
 * getString's does.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class StringGetter(private val preferences: PreferenceDataStore) :
    Function2<String, String, String?> {

    override fun invoke(key: String, default: String): String? {
        return preferences.getString(key, default)
    }
}
