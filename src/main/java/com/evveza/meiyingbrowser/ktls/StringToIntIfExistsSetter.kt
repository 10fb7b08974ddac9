/*
 * Stores an integer as text only when it is positive, and stores zero or negative values as an
 * empty string.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class StringToIntIfExistsSetter(private val preferences: PreferenceDataStore) :
    Function2<String, Int, Unit> {

    override fun invoke(key: String, value: Int) {
        // For example, 5 stores "5", while 0 or -3 stores "", which StringToIntIfExistsGetter
        // cannot parse and so answers with its default.
        preferences.putString(key, value.takeIf { it > 0 }?.toString() ?: "")
    }
}
