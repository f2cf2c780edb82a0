// Stand-in for the HMS download SDK DownloadDataSource (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download.internal.storage;

import com.huawei.hms.framework.network.download.internal.core.DownloadSlice;
import com.huawei.hms.framework.network.download.internal.core.DownloadTask;

import java.util.List;

/**
 * Where download tasks and their slices are kept between runs.
 */
public abstract class DownloadDataSource {
    public abstract void close();

    public abstract void deleteSlice(long taskId, long sliceId);

    public abstract void deleteSlice(long taskId);

    public abstract void deleteTask(long taskId);

    public abstract void destroySlice(String manager);

    public abstract void destroyTask(String manager);

    public abstract List<String> queryFilePath(String manager);

    public abstract List<DownloadTask> queryTask(String manager);

    public abstract void updateTask(DownloadTask downloadTask);

    public abstract DownloadTask getTask(long taskId);

    public abstract List<DownloadSlice> querySlice(long taskId);

    public abstract void inserSlice(DownloadSlice downloadSlice);

    public abstract void updateSlice(DownloadSlice downloadSlice);

    public abstract DownloadSlice getSlice(long taskId, long sliceId);

    public abstract void insertTask(DownloadTask downloadTask);

    public abstract void insertTask(List<DownloadTask> downloadTasks);
}
