/*
 * Streams a file as an OkHttp request body in reads of up to 2048 bytes. After each chunk is
 * written and flushed, it passes the running byte total to the listener, or logs a percentage when
 * no listener is set. Set the listener before OkHttp calls writeTo, or early chunks will not be
 * reported.
 */
package com.oblazo.zenefleet.utils.network

import app.util.AppLog
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.buffer
import okio.source
import java.io.File
import java.io.IOException

class ProgressRequestBody(
    private val file: File,
    private val mediaType: MediaType
) : RequestBody() {

    companion object {
        private val TAG = AppLog.tagFor(ProgressRequestBody::class.java)
    }

    private var listener: ProgressListener? = null

    fun setListener(listener: ProgressListener?) {
        this.listener = listener
    }

    override fun contentLength(): Long = file.length()

    override fun contentType() = mediaType

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // `use` closes both the sink and the file source when the loop finishes or throws.
        sink.use { out ->
            file.source().buffer().use { source ->
                val buffer = Buffer()
                var totalRead = 0L
                AppLog.logIfInitialized("RequestBody", "ACTION: ENTERED")
                while (true) {
                    val read = source.read(buffer, 2048)
                    if (read == -1L) break
                    totalRead += read
                    out.write(buffer, read)
                    // Flushing each chunk before reporting keeps the reported total in step with
                    // what has actually been pushed to the sink.
                    out.flush()
                    // With no listener, a 4096-byte file logs 50% and then 100%. An empty file
                    // reads -1 at once, so the division never runs.
                    listener?.onProgress(totalRead) ?: AppLog.logDebug(
                        TAG, "uploadFile: progress ${totalRead * 100f / file.length()}%"
                    )
                }
                AppLog.logIfInitialized("RequestBody", "ACTION: EXITED")
            }
        }
    }
}
