// Stand-in for the HMS download SDK DownloadSlice (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download.internal.core;

import java.util.concurrent.Future;

/**
 * One byte range [start, end] of a download and how much of it is done.
 */
public class DownloadSlice implements Cloneable {
    private long mTaskId;

    private long mSliceId;

    private long mStart;

    private long mEnd;

    private long mFinished;

    private String mManagerName = "";

    private String mDownloadUrl;

    private Future<?> mSliceFuture;

    public DownloadSlice() {
    }

    public DownloadSlice(long taskId, long sliceId, long start, long end) {
        mTaskId = taskId;
        mSliceId = sliceId;
        mStart = start;
        mEnd = end;
    }

    public long getTaskId() {
        return mTaskId;
    }

    public void setTaskId(long taskId) {
        mTaskId = taskId;
    }

    public long getSliceId() {
        return mSliceId;
    }

    public long getStart() {
        return mStart;
    }

    public long getEnd() {
        return mEnd;
    }

    public long getFinished() {
        return mFinished;
    }

    public void setFinished(long finished) {
        mFinished = finished;
    }

    public String getManagerName() {
        return mManagerName;
    }

    public void setManagerName(String managerName) {
        mManagerName = managerName;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
    }

    public Future<?> getSliceFuture() {
        return mSliceFuture;
    }

    public void setSliceFuture(Future<?> sliceFuture) {
        mSliceFuture = sliceFuture;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
