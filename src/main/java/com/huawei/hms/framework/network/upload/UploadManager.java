package com.huawei.hms.framework.network.upload;

import java.util.List;

/**
 * Public entry point for upload tasks. Instances come from UploadManagerBuilder.build.
 */
public interface UploadManager {

    /**
     * Creates a new task.
     *
     * @param uploadTaskBean Task parameters.
     * @return long Task ID.
     */
    long createTask(UploadTaskBean uploadTaskBean) throws UploadException;

    /**
     * Obtains all tasks.
     *
     * @return List<UploadTaskBean>.
     */
    List<UploadTaskBean> getAllTasks();

    /**
     * Obtains task information.
     *
     * @param taskID long.
     * @return UploadTaskBean.
     */
    UploadTaskBean getTask(long taskID);

    /**
     * Cancels a task.
     *
     * @param taskID long.
     * @return Result.
     */
    Result cancelTask(long taskID);

    /**
     * Cancels multiple tasks.
     *
     * @param taskIDList List<Long>.
     * @return List<Result>.
     */
    List<Result> cancelTasks(List<Long> taskIDList);

    /**
     * Enables the analytics reporting function.
     *
     * @param enable boolean.
     */
    void setAnalyticEnable(boolean enable);
}
