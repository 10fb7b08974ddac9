/*
 * Receives download progress as a percent, along with the total bytes.
 */
package com.evveza.meiyingbrowser.model.api

/** Download progress: percent of total bytes. */
interface ProgressListener {
    fun onProgress(percent: Int, total: Long)
}
