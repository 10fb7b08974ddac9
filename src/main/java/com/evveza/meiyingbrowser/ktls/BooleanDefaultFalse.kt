/*
 * Supplies false as a fixed default for boolean preference lookups.
 */
package com.evveza.meiyingbrowser.ktls

public object BooleanDefaultFalse : Function0<Boolean> {

    override fun invoke(): Boolean {
        return false
    }
}
