// Stand-in for the HMS download SDK DownloadTaskHandler (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download;

/**
 * Told how a download goes.
 */
public interface DownloadTaskHandler {
    void onProgress(DownloadTaskBean task);

    void onException(DownloadTaskBean task, DownloadException exception);

    void onCompleted(DownloadTaskBean task);

    void updateTaskBean(DownloadTaskBean task);
}
