/*
 * Writes a string by key, and replaces a blank value with the result of the injected defaultValue
 * function before storing it.
 */
package com.evveza.meiyingbrowser.ktls

import androidx.preference.PreferenceDataStore

public class StringNotBlackSetter(
    private val preferences: PreferenceDataStore,
    private val defaultValue: Function0<String>,
) :
    Function2<String, String, Unit> {

    override fun invoke(key: String, value: String) {
        // Putting "  " stores defaultValue.invoke() instead, and defaultValue is called only for
        // blank input.
        preferences.putString(key, value.takeUnless { it.isBlank() } ?: defaultValue.invoke())
    }
}
