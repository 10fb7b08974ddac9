/*
 * Holds a lazily compiled pattern for ANSI color escape codes and a base type for instructions
 * that turn a Context into text spans.
 */
package com.evveza.meiyingbrowser.utils

import android.content.Context
import android.text.ParcelableSpan

object ColorUtils {
    /**
     * Matches ESC, then '[', then any digits or semicolons, then 'm'.
     */
    private val ansiRegex by lazy { Regex("\u001B\\[[;\\d]*m") }

    abstract class AnsiInstruction(context: Context) {

        // Spans are built once, on first access
        val spans: List<ParcelableSpan> by lazy { createSpans(context) }

        protected abstract fun createSpans(context: Context): List<ParcelableSpan>
    }

}
