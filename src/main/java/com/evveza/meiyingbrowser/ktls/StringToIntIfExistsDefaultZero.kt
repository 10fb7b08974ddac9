/*
 * Supplies zero as a fixed default for the IfExists integer-as-text getter.
 */
package com.evveza.meiyingbrowser.ktls

public object StringToIntIfExistsDefaultZero : Function0<Int> {

    override fun invoke(): Int {
        return 0
    }
}
