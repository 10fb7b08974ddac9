/*
 * Supplies 0L as a fixed default for longs stored as text.
 */
package com.evveza.meiyingbrowser.ktls

public object StringToLongDefaultZero : Function0<Long> {

    override fun invoke(): Long {
        return 0L
    }
}
