package com.evveza.meiyingbrowser

/**
 * A no-op callback that accepts any value and ignores it.
 */
internal object AddDisposable1 : (Any?) -> Unit{
    override fun invoke(p1: Any?) {
    }
}
