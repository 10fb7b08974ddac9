/*
 * Wraps an OkHttp response body so that reading its bytes reports download progress to an optional
 * listener. Content type and length pass straight through to the wrapped body. source() builds one
 * buffered source around a counting ForwardingSource and caches it, so every reader shares one
 * running byte total. Progress is reported only while the wrapped body declares a positive length.
 */
package com.evveza.meiyingbrowser.model.api

import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

//带进度的 Response
class ProgressResponseBody(
    private val responseBody: ResponseBody, private val listener: ProgressListener?
) :
    ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            // The wrapper is cached because building a new one on each call would restart
            // totalBytesRead at zero.
            bufferedSource = source(responseBody.source()).buffer()
        }
        return bufferedSource!!
    }

    private fun source(delegate: Source): Source {
        return object : ForwardingSource(delegate) {
            private var totalBytesRead = 0L
            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // A read of -1 marks the end of the stream and adds nothing to the total.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                // Percent is total times 100 over the content length, e.g. 512 of 2048 bytes gives
                // 25; it fires on every read, including the final -1 read, when the length is known.
                if (responseBody.contentLength() > 0) listener?.onProgress(
                    (totalBytesRead * 100 / responseBody.contentLength()).toInt(),
                    responseBody.contentLength()
                )
                return bytesRead
            }
        }
    }
}
