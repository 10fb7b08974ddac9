/*
 * Starts coroutines in GlobalScope on the Default, IO or immediate Main dispatcher and returns the
 * Job. They are bound to no lifecycle, so they outlive the caller unless the Job is cancelled.
 */
package com.evveza.meiyingbrowser.ktls

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchDefault(block: suspend CoroutineScope.() -> Unit): Job {
    return GlobalScope.launch(Dispatchers.Default, block = block)
}

fun launchIo(block: suspend CoroutineScope.() -> Unit): Job {
    return GlobalScope.launch(Dispatchers.IO, block = block)
}

/**
 * Main.immediate runs the block at once, without redispatching, when the caller is already on the
 * main thread.
 */
fun launchMainImmediate(block: suspend CoroutineScope.() -> Unit): Job {
    return GlobalScope.launch(Dispatchers.Main.immediate, block = block)
}

/**
 * Runs onSubscription, then block, on the IO dispatcher.
 */
fun launchIoWithStart(onSubscription: () -> Unit, block: () -> Unit): Job {
    // Both callbacks run in order on one IO coroutine, so block starts only after onSubscription
    // returns.
    return launchIo {
        onSubscription()
        block()
    }
}
