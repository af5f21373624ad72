package com.milavio.interfaces;

/**
 * Progress of an upload or download; receives the total size before the transfer starts.
 */
public interface OnNetworkProgressListener {
    void setTotalSize(long totalSize);

}
