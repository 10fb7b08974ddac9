/*
 * Supplies an empty set as a fixed default for string-set lookups.
 */
package com.evveza.meiyingbrowser.ktls

public object StringSetDefaultEmpty : Function0<Set<String>> {

    override fun invoke(): Set<String> {
        return emptySet<String>()
    }
}
