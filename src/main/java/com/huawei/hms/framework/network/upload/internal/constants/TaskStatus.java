/*
 * Lifecycle values held in UploadTask.status; a new or reset task starts at INIT_UPLOAD.
 */
package com.huawei.hms.framework.network.upload.internal.constants;

public interface TaskStatus {
    public static final int INIT_UPLOAD = 0;
    public static final int UPLOADING = 1;
    public static final int UPLOAD_DONE = 2;
    public static final int UPLOAD_FAILED = 3;
}
