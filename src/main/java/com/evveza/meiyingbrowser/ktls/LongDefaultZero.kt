/*
 * Supplies 0L as a fixed default for long preference lookups.
 */
package com.evveza.meiyingbrowser.ktls

public object LongDefaultZero : Function0<Long> {

    override fun invoke(): Long {
        return 0L
    }
}
