/*
 * Supplies an empty string as the fixed default for the NotBlack getter and setter.
 */
package com.evveza.meiyingbrowser.ktls

public object StringNotBlackDefaultEmpty : Function0<String> {

    override fun invoke(): String {
        return ""
    }
}
