/*
 * Error handler for Rx subscriptions that only prints the throwable's stack trace.
 */
package com.evveza.meiyingbrowser.base

import io.reactivex.rxjava3.functions.Consumer

object ThrowablePrinter : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
