// Stand-in for the HMS download SDK DownloadManager (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download;

import java.util.List;

/**
 * Runs downloads: create, pause, resume, cancel, and list them.
 */
public interface DownloadManager {
    long createTask(DownloadTaskBean task) throws DownloadException;

    List<DownloadTaskBean> getAllTasks();

    DownloadTaskBean getTask(long taskId);

    Result pauseTask(long taskId);

    List<Result> pauseTasks(List<Long> taskIds);

    Result resumeTask(DownloadTaskBean task);

    List<Result> resumeTasks(List<DownloadTaskBean> tasks);

    Result cancelTask(long taskId);

    List<Result> cancelTasks(List<Long> taskIds);

    void setAnalyticEnable(boolean enable);

    void close();

    void destoryTasks();
}
