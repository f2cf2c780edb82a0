package com.huawei.hms.framework.network.upload;

/**
 * Callbacks for a single upload task. Each one receives the task's bean so the caller can read its
 * id, status and progress.
 */
public interface UploadTaskHandler {

    /**
     * when the upload progress changes, the callback method will be invoked.
     *
     * @param task UploadTaskBean
     */
    void onProgress(UploadTaskBean task);

    /**
     * when an exception occurs during the upload process, the callback method will be invoked.
     *
     * @param task UploadTaskBean
     * @param e UploadException
     */
    void onException(UploadTaskBean task, UploadException e);

    /**
     * when the task is uploaded successfully, the callback method will be invoked.
     *
     * @param task UploadTaskBean
     */
    void onCompleted(UploadTaskBean task);

    /**
     * when the task changed, the callback method will be invoked to update the information in UploadTaskBean
     *
     * @param task UploadTaskBean
     */
    void updateTaskBean(UploadTaskBean task);
}
