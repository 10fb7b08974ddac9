/*
 * Drives downLoadApk against the local server that Host provides and records every listener
 * callback in a Recorder. download polls in up to 200 rounds of Host.run(50), stopping as soon as
 * success or failure arrives. A download that never ends therefore returns an unfinished recorder
 * instead of hanging the test. One test fetches a real file and checks its name, size and final
 * progress; the other asks for a path with no file and expects onFail.
 */
package com.evveza.meiyingbrowser.ktls

import android.net.Uri
import com.evveza.meiyingbrowser.model.entity.response.VersionData
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.Host

@RunWith(RobolectricTestRunner::class)
class UpdateDownloadTest {
    /**
     * Keeps each callback's arguments; done becomes true once onSuccess or onFail has run.
     */
    private class Recorder : ApkDownloadListener {
        var started = false
        val progress = mutableListOf<Int>()
        var file: File? = null
        var failure: String? = null
        override fun onStart() { started = true }
        override fun onProgress(progress: Int) { this.progress += progress }
        override fun onSuccess(file: File, uri: Uri) { this.file = file }
        /**
         * A null message is stored as "failed", so done still sees the failure.
         */
        override fun onFail(message: String?) { failure = message ?: "failed" }
        fun done() = file != null || failure != null
    }

    private fun download(website: String): Recorder {
        val recorder = Recorder()
        // The address is passed as VersionData's first argument. The "2.0.1" passed with it
        // reappears as the saved file's name, 2.0.1.apk.
        downLoadApk(RuntimeEnvironment.getApplication(), VersionData(website, false, "2.0.1", "new"), recorder)
        for (i in 0 until 200) {
            if (recorder.done()) break
            Host.run(50)
        }
        return recorder
    }

    @Test
    fun theUpdateIsWrittenToTheDownloadsFolderWithProgress() {
        val recorder = download("http://localhost:${Host.PORT}/download/2.0.1")
        // The failure text is the assertion message, so a failed download reports why.
        assertNotNull(recorder.failure, recorder.file)
        assertTrue(recorder.started)
        assertEquals("2.0.1.apk", recorder.file!!.name)
        assertTrue(recorder.file!!.length() > 0)
        // The last progress report must be 100, so progress ends at the full count.
        assertEquals(100, recorder.progress.last())
    }

    @Test
    fun aMissingFileReportsAFailure() {
        val recorder = download("http://localhost:${Host.PORT}/nothing-here")
        // A path the server has no file for must end in onFail.
        assertNotNull(recorder.failure)
    }
}
