/*
 * Streams a file as an octet-stream request body without loading it into memory.
 */
package com.evveza.meiyingbrowser.model.api

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** Sends a file's bytes as the request body. */
class FileRequestBody(private val file: File) : RequestBody() {
    override fun contentType(): MediaType = "application/octet-stream".toMediaType()

    /**
     * Sent as the Content-Length; File.length gives 0 for a missing file.
     */
    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        file.source().use { sink.writeAll(it) }
    }
}
