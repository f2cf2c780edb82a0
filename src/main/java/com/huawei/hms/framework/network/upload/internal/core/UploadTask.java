/*
 * Holds the mutable state of one upload: target URL, headers, file ranges, progress, status and
 * response. UploadRequestProcessor reads the ranges and headers from it and writes back the
 * uploaded byte count. Another thread can raise an interrupt through setInterrupt, and the
 * uploading thread detects it by polling throwIfInterrupt. setFileBean keeps uploadLength equal to
 * the sum of the ranges, calculateProgress turns uploaded bytes into a percentage, and
 * copyToTaskBean copies the reportable fields into an UploadTaskBean.
 */
package com.huawei.hms.framework.network.upload.internal.core;

import cafebabe.SharedHelpers;

import com.huawei.hms.framework.network.upload.FileBean;
import com.huawei.hms.framework.network.upload.UploadException;
import com.huawei.hms.framework.network.upload.UploadResponse;
import com.huawei.hms.framework.network.upload.UploadTaskBean;
import com.huawei.hms.framework.network.upload.internal.utils.CollectUtil;
import com.huawei.hms.framework.network.upload.internal.utils.HiAppLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public class UploadTask {
    public static final int PROGRESS_DONE_NUM = 100;
    public static final String TAG = "UploadTask";
    /**
     * Cumulative bytes written across all file ranges, set by UploadRequestProcessor after each
     * chunk.
     */
    public long alreadyUploadSize;
    public CollectUtil collectUtil;
    public String comment;
    public List<FileBean> fileBean;
    public Map<String, String> headers;
    public long id;
    /**
     * One of the InterruptReason values; it goes into the UploadException message when
     * throwIfInterrupt fires.
     */
    public int interruptReason;
    /**
     * Volatile so that a flag set from another thread is seen by the uploading thread at its next
     * throwIfInterrupt check.
     */
    public volatile boolean isInterrupt;
    public String name;
    public int progress;
    public long requestStartTime;
    public UploadResponse response;
    /**
     * One of the TaskStatus values.
     */
    public int status;
    public Future<?> taskFuture;
    public UploadTaskBean taskBean;
    public int taskRetryTime;
    public long taskSubmitTime;
    /**
     * Recomputed only by setFileBean; used as the body's content length and as the divisor in
     * calculateProgress.
     */
    public long uploadLength;
    public int uploadRate;
    public String uploadUrl;

    /**
     * Starts with id -1, status INIT_UPLOAD, reason DEFAULT, an empty header map and a fresh
     * response, so getResponse is non-null before any upload.
     */
    public UploadTask() {
        this.id = -1;
        this.progress = 0;
        this.uploadUrl = null;
        this.headers = new HashMap<>();
        this.uploadLength = 0;
        this.alreadyUploadSize = 0;
        this.taskFuture = null;
        this.status = 0;
        this.taskSubmitTime = 0;
        this.response = new UploadResponse();
        this.isInterrupt = false;
        this.interruptReason = 0;
        this.taskBean = null;
        this.collectUtil = new CollectUtil();
    }

    /**
     * Rounds the uploaded share to a whole percent and caps it at 100: 524288 of 2621440 bytes
     * gives 0.2 times 100, which is 20.
     */
    public int calculateProgress() {
        int round = (int) Math.round((((double) getAlreadyUploadSize()) / ((double) getUploadLength())) * 100.0d);
        return round > 100 ? 100 : round;
    }

    /**
     * taskBean starts null and must be set with setTaskBean first. Progress is copied through
     * getProgress, so it is capped at 100, and the response is passed as the same object.
     */
    public void copyToTaskBean() {
        this.taskBean.setId(getId());
        this.taskBean.setUploadRate(getUploadRate());
        this.taskBean.setProgress(getProgress());
        this.taskBean.setAlreadyUploadSize(getAlreadyUploadSize());
        this.taskBean.setStatus(getStatus());
        this.taskBean.setResponse(getResponse());
    }

    public long getAlreadyUploadSize() {
        return this.alreadyUploadSize;
    }

    public CollectUtil getCollectUtil() {
        return this.collectUtil;
    }

    public String getComment() {
        return this.comment;
    }

    public List<FileBean> getFileBean() {
        return this.fileBean;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getProgress() {
        // Capped here because setProgress stores any value unchecked.
        int i = this.progress;
        if (i > 100) {
            return 100;
        }
        return i;
    }

    public long getRequestStartTime() {
        return this.requestStartTime;
    }

    public UploadResponse getResponse() {
        return this.response;
    }

    public int getStatus() {
        return this.status;
    }

    public UploadTaskBean getTaskBean() {
        return this.taskBean;
    }

    public Future<?> getTaskFuture() {
        return this.taskFuture;
    }

    public int getTaskRetryTime() {
        return this.taskRetryTime;
    }

    public long getTaskSubmitTime() {
        return this.taskSubmitTime;
    }

    public long getUploadLength() {
        return this.uploadLength;
    }

    public int getUploadRate() {
        return this.uploadRate;
    }

    public String getUploadUrl() {
        return this.uploadUrl;
    }

    public boolean isInterrupt() {
        return this.isInterrupt;
    }

    /**
     * Returns the counters to zero and status to INIT_UPLOAD; the file ranges, uploadLength,
     * interrupt flag and response stay as they are.
     */
    public void reset() {
        this.progress = 0;
        this.alreadyUploadSize = 0;
        this.uploadRate = 0;
        this.status = 0;
    }

    public void setAlreadyUploadSize(long alreadyUploadSize) {
        this.alreadyUploadSize = alreadyUploadSize;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Recomputes uploadLength as the sum of the ranges; ranges of 100 and 50 bytes give 150. The
     * list must be non-null.
     */
    public void setFileBean(List<FileBean> list) {
        this.fileBean = list;
        this.uploadLength = 0;
        for (FileBean bean : getFileBean()) {
            this.uploadLength += bean.getUploadLength();
        }
    }

    public void setHeaders(Map<String, String> map) {
        this.headers = map;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The flag is written before the reason, and both are logged with the task comment.
     */
    public void setInterrupt(boolean isInterrupt, int interruptReason) {
        this.isInterrupt = isInterrupt;
        this.interruptReason = interruptReason;
        StringBuilder sb = SharedHelpers.newStringBuilder("setInterrupt,package:");
        sb.append(getComment());
        sb.append(", isInterrupt:");
        sb.append(isInterrupt);
        sb.append(",reason:");
        sb.append(interruptReason);
        HiAppLog.i(TAG, sb.toString());
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public void setResponse(UploadResponse uploadResponse) {
        this.response = uploadResponse;
    }

    public void setStatus(int status) {
        // 3 is TaskStatus.UPLOAD_FAILED, the only transition that is logged.
        if (status == 3) {
            HiAppLog.i("uploadtask", "set uploadCode.uploadfailed");
        }
        this.status = status;
    }

    public void setTaskBean(UploadTaskBean uploadTaskBean) {
        this.taskBean = uploadTaskBean;
    }

    public void setTaskFuture(Future<?> future) {
        this.taskFuture = future;
    }

    public void setTaskRetryTime(int taskRetryTime) {
        this.taskRetryTime = taskRetryTime;
    }

    public void setTaskSubmitTime(long taskSubmitTime) {
        this.taskSubmitTime = taskSubmitTime;
    }

    public void setUploadRate(int uploadRate) {
        this.uploadRate = uploadRate;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    /**
     * Code 1101 is ExceptionCode.TASK_BE_INTERRUPTED; UploadRequestProcessor converts this
     * exception into an InterruptedIOException.
     */
    public void throwIfInterrupt() throws UploadException {
        if (this.isInterrupt) {
            StringBuilder sb = SharedHelpers.newStringBuilder("upload interrputed : ");
            sb.append(this.interruptReason);
            throw new UploadException(1101, sb.toString());
        }
    }
}
