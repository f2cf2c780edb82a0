// Stand-in for the HMS download SDK DownloadListener (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download.internal.core;

import com.huawei.hms.framework.network.download.DownloadException;

/**
 * Told by the slice processors of a task how the slices go.
 */
public interface DownloadListener {
    void onDownloadProgress();

    void onDownloadCompleted();

    void onDownloadFailed(DownloadException exception, DownloadSliceProcessor sliceProcessor);
}
