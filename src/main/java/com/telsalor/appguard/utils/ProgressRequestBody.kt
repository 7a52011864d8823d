/*
 * Wraps an OkHttp request body so that each chunk written during upload reports the running byte
 * count and the total to a callback. writeTo sends the wrapped body's output through a counting
 * sink with its own buffer and then flushes it.
 */
package com.telsalor.appguard.utils

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val progressListener: (uploaded: Long, total: Long) -> Unit
) : RequestBody() {

    override fun contentLength(): Long = requestBody.contentLength()
    override fun contentType(): MediaType? = requestBody.contentType()

    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink, contentLength(), progressListener)
        val bufferedSink = countingSink.buffer()
        requestBody.writeTo(bufferedSink)
        // The flush pushes bytes still held in the extra buffer down to the real sink, where the
        // counting sink counts them.
        bufferedSink.flush()
    }

    class CountingSink(
        delegate: Sink,
        private val totalBytes: Long,
        private val progressListener: (uploaded: Long, total: Long) -> Unit
    ) : ForwardingSink(delegate) {

        var bytesWritten: Long = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            // The count is cumulative. For example, writes of 8192 and 1808 bytes report 8192 and
            // then 10000 against the same total.
            bytesWritten += byteCount
            progressListener(bytesWritten, totalBytes)
        }
    }
}
