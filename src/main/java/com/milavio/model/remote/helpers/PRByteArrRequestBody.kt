package com.milavio.model.remote.helpers

import com.milavio.interfaces.OnNetworkProgressListener
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/** An in-memory body (e.g. a gzipped multipart form) that reports upload progress to the listener. */
class PRByteArrRequestBody(
    private val bytes: ByteArray,
    private val contentType: String,
    private val listener: OnNetworkProgressListener?,
) : RequestBody() {

    override fun contentType(): MediaType? = contentType.toMediaTypeOrNull()

    override fun contentLength(): Long = bytes.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        var offset = 0
        while (offset < bytes.size) {
            val count = minOf(CHUNK.toInt(), bytes.size - offset)
            sink.write(bytes, offset, count)
            sink.flush()
            offset += count
            listener?.onBytesTransferred(count.toLong())
        }
    }
}
