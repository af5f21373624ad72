package com.milavio.data.backup;

import com.milavio.interfaces.OnNetworkProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A download body that reports its size, then each chunk read, to the listener (if any).
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final OnNetworkProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, OnNetworkProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            if (listener != null) listener.setTotalSize(body.contentLength());
            source = Okio.buffer(new ForwardingSource(body.source()) {
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    if (read > 0 && listener != null) listener.onBytesTransferred(read);
                    return read;
                }
            });
        }
        return source;
    }
}
