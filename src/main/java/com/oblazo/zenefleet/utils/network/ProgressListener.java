/*
 * Receives a byte count that is reported as data is read.
 */
package com.oblazo.zenefleet.utils.network;

public interface ProgressListener {
    void onProgress(long bytesRead);
}
