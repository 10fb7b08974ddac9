/*
 * Adapts ProgressListener to ApkDownloadListener, forwarding only the percentage and dropping the
 * total.
 */
package com.evveza.meiyingbrowser.ktls

import com.evveza.meiyingbrowser.model.api.ProgressListener

class DownloadProgressListener(
    private val listener: ApkDownloadListener
) : ProgressListener {
    override fun onProgress(percent: Int, total: Long) {
        listener.onProgress(percent)

    }


}
