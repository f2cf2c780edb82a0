// Stand-in for the HMS upload SDK UploadListener (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.upload.internal.core;

/**
 * Told as the bytes of an upload are written.
 */
public interface UploadListener {
    void onUploadProgress();
}
