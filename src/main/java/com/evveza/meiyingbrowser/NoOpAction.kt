/*
 * Shared do-nothing () -> Unit for callers that need a callback.
 */
package com.evveza.meiyingbrowser

/**
 * A no-op callback that takes no arguments and does nothing.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
