/*
 * Supplies an empty string as a fixed default for string lookups.
 */
package com.evveza.meiyingbrowser.ktls

public object StringDefaultEmpty : Function0<String> {

    override fun invoke(): String {
        return ""
    }
}
