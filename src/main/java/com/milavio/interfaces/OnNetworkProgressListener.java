package com.milavio.interfaces;

/**
 * Progress of an upload or download; receives the total size before the transfer starts, then the
 * bytes of each chunk as it moves.
 */
public interface OnNetworkProgressListener {
    void setTotalSize(long totalSize);

    void onBytesTransferred(long bytes);
}
