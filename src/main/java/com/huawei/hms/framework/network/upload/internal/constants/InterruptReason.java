/*
 * Values stored as an UploadTask's interrupt reason and shown in its interrupt message.
 */
package com.huawei.hms.framework.network.upload.internal.constants;

public interface InterruptReason {
    public static final int CANCEL = 2;
    public static final int DEFAULT = 0;
    public static final int PAUSE = 1;
}
