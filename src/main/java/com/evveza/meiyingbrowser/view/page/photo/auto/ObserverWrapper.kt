package com.evveza.meiyingbrowser.view.page.photo.auto

import androidx.lifecycle.Observer

// Adapts a lambda to a LiveData observer; equality follows the wrapped function.
class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ObserverWrapper<*>) {
            return false
        }
        // Two wrappers are equal only when they hold the same function object, so removing an
        // observer works through a wrapper around that same function.
        return function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
