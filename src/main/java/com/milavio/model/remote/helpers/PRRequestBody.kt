package com.milavio.model.remote.helpers

import com.milavio.interfaces.OnNetworkProgressListener
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File

/** A file body that reports upload progress to the listener. */
class PRRequestBody(
    private val file: File,
    private val contentType: String,
    private val listener: OnNetworkProgressListener?,
) : RequestBody() {

    override fun contentType(): MediaType? = contentType.toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        file.source().use { source ->
            while (true) {
                val read = source.read(sink.buffer, CHUNK)
                if (read == -1L) break
                sink.flush()
                listener?.onBytesTransferred(read)
            }
        }
    }
}

internal const val CHUNK = 8192L
