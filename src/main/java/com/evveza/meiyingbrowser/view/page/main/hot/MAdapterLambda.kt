/*
 * A zero-argument function object that holds a HotFragment reference.
 */
package com.evveza.meiyingbrowser.view.page.main.hot

internal class MAdapterLambda(private val fragment: HotFragment) :
    () -> Any {
    override fun invoke(): Any {
        throw NullPointerException()
    }
}
