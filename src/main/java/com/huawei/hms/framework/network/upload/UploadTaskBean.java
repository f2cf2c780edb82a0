package com.huawei.hms.framework.network.upload;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Describes an upload request and also carries progress, status and the response that the manager
 * fills in. The id stays -1 until createTask assigns one.
 */
public class UploadTaskBean {
    /**
     * UploadTaskBean TAG
     */
    public static final String TAG = "UploadTaskBean";

    /**
     * device id
     */
    public static final String DEVICE_ID = "device_id";

    /**
     * trace id
     */
    public static final String TRACE_ID = "trace_id";

    /**
     * default log info
     */
    public static final List<String> DEFAULT_LOGINFO = Collections
            .unmodifiableList(Arrays.asList(DEVICE_ID, TRACE_ID));

    /**
     * task retry times
     */
    public static final int DEFAULT_RETRYTIME = 3;

    public String name;

    public String url;

    public List<FileBean> fileBean;

    /**
     * No check is done on the rate here; the value is stored and returned as given.
     */
    public int uploadRate;

    public UploadTaskHandler callback;

    public Map<String, String> requestHeaders;

    public int status = 0;

    public int progress = 0;

    public long alreadyUploadSize = 0L;

    public UploadResponse response = null;

    public long id = -1L;

    public Map<String, String> logInfo = null;

    public int taskRetryTime = DEFAULT_RETRYTIME;

    /**
     * get name
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * get url
     *
     * @return String
     */
    public String getUrl() {
        return url;
    }

    /**
     * get UploadTaskHandler
     *
     * @return UploadTaskHandler
     */
    public UploadTaskHandler getCallback() {
        return callback;
    }

    /**
     * get requestHeaders
     *
     * @return Map
     */
    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    /**
     * get status
     *
     * @return int
     */
    public int getStatus() {
        return status;
    }

    /**
     * get progress
     *
     * @return int
     */
    public int getProgress() {
        return progress;
    }

    /**
     * get alreadyUploadSize
     *
     * @return long
     */
    public long getAlreadyUploadSize() {
        return alreadyUploadSize;
    }

    /**
     * get UploadResponse
     *
     * @return UploadResponse
     */
    public UploadResponse getResponse() {
        return response;
    }

    /**
     * set name
     *
     * @param name String
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * set url
     *
     * @param url String
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * set UploadTaskHandler
     *
     * @param callback UploadTaskHandler
     */
    public void setCallback(UploadTaskHandler callback) {
        this.callback = callback;
    }

    /**
     * set requestHeaders
     *
     * @param requestHeaders Map
     */
    public void setRequestHeaders(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    /**
     * set status
     *
     * @param status int
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * set progress
     *
     * @param progress int
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * set alreadyUploadSize
     *
     * @param alreadyUploadSize long
     */
    public void setAlreadyUploadSize(long alreadyUploadSize) {
        this.alreadyUploadSize = alreadyUploadSize;
    }

    public Map<String, String> getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(Map<String, String> logInfo) {
        this.logInfo = logInfo;
    }

    /**
     * set UploadResponse
     *
     * @param response UploadResponse
     */
    public void setResponse(UploadResponse response) {
        this.response = response;
    }

    public List<FileBean> getFileBean() {
        return fileBean;
    }

    public void setFileBean(List<FileBean> fileBean) {
        this.fileBean = fileBean;
    }

    /**
     * get taskRetryTime
     *
     * @return int
     */
    public int getTaskRetryTime() {
        // A negative value is read as the default of 3. Zero is returned as 0.
        return taskRetryTime < 0 ? DEFAULT_RETRYTIME : taskRetryTime;
    }

    /**
     * set taskRetryTime
     *
     * @param taskRetryTime int
     */
    public void setTaskRetryTime(int taskRetryTime) {
        this.taskRetryTime = taskRetryTime;
    }

    public int getUploadRate() {
        return uploadRate;
    }

    public void setUploadRate(int uploadRate) {
        this.uploadRate = uploadRate;
    }
}
