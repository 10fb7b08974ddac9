/*
 * Callbacks for an APK download: start, progress, the saved file with its Uri, or failure.
 */
package com.evveza.meiyingbrowser.ktls

import android.net.Uri
import java.io.File

/** What downLoadApk reports, on the main thread. */
interface ApkDownloadListener {
    fun onStart()
    fun onProgress(progress: Int)
    fun onSuccess(file: File, uri: Uri)
    fun onFail(message: String?)
}
