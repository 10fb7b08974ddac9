/*
 * Supplies zero as a fixed default for integers stored as text.
 */
package com.evveza.meiyingbrowser.ktls

public object StringToIntDefaultZero : Function0<Int> {

    override fun invoke(): Int {
        return 0
    }
}
