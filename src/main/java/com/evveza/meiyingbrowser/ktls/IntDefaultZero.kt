/*
 * Supplies zero as a fixed default for integer preference lookups.
 */
package com.evveza.meiyingbrowser.ktls

public object IntDefaultZero : Function0<Int> {

    override fun invoke(): Int {
        return 0
    }
}
