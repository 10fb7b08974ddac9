/*
 * Shared do-nothing (Any?) -> Unit; every value, null included, is ignored.
 */
package com.evveza.meiyingbrowser

/**
 * A no-op callback that accepts any value and ignores it.
 */
internal object NoOpConsumer : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
