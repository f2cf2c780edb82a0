/*
 * Holds the mutable state of one download: its url lists, target path, expected size, progress,
 * status, slices, futures and error, plus an optional DownloadTaskBean that copyToTaskBean fills
 * with a snapshot of id, rate, progress, size, status and response. setInterrupt records an
 * interrupt flag and cancels asyncFuture, and worker code can call throwIfInterrupt and
 * throwIfException to turn the stored flag or error into a thrown DownloadException. reset clears
 * the per-run state so the same object can be run again, and clone gives a copy whose slice list
 * is separate from this one.
 */
package com.huawei.hms.framework.network.download.internal.core;

import com.huawei.hms.framework.network.download.DownloadException;
import com.huawei.hms.framework.network.download.DownloadResponse;
import com.huawei.hms.framework.network.download.DownloadTaskBean;
import com.huawei.hms.framework.network.upload.internal.transporter.NetworkUtil;
import com.huawei.hms.framework.network.download.internal.utils.CollectUtil;
import com.huawei.hms.framework.network.upload.internal.utils.CreateFileUtil;
import com.huawei.hms.framework.network.upload.internal.utils.HiAppLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

public class DownloadTask implements Cloneable {
    public static final String TAG = "DownloadTask";

    /**
     * Stays -1 until setId is called; the no-arg constructor does not change it.
     */
    public long id = -1L;

    public String name;

    public int progress = 0;

    /**
     * The constructor and setUrls store the caller's list itself, so addStatisticsParam rewriting
     * element 0 also changes that caller's list.
     */
    public List<String> urls = new ArrayList();

    public List<String> backupUrls = new ArrayList();

    public List<String> downloadUrls = new ArrayList();

    public long fileSize = 0L;

    public String filePath;

    public long bakFileSize = 0;

    public long alreadyDownloadSize = 0L;

    public String comment;

    public int downloadRate;

    /**
     * Only stored, read and cleared by reset; cancel() does not touch this future.
     */
    public Future<?> taskFuture = null;

    /**
     * The future that cancel() and setInterrupt(true, ...) cancel; reset drops it to null.
     */
    public Future<?> asyncFuture = null;

    public long startPostition;

    public int status = 0;

    public boolean failToPause = false;

    /**
     * Copy-on-write so the list can be iterated while other threads modify it; a clone's list is a
     * plain ArrayList instead.
     */
    public List<DownloadSlice> downloadSliceList = new CopyOnWriteArrayList();

    public long taskSubmitTime = 0L;

    public boolean isSha256Checked = false;

    public String serverIp = "";

    public String fileSha256;

    public String managerName;

    public DownloadException downloadException = null;

    /**
     * Volatile because setInterrupt may run on one thread while throwIfInterrupt polls it on
     * another.
     */
    public volatile boolean isInterrupt = false;

    public int interruptReason = 0;

    public DownloadTaskBean taskBean = null;

    public long taskStartTime;

    /**
     * When false, deleteDownloadFile returns without touching the temp file.
     */
    public boolean isDeleteDirtyFile = true;

    public boolean isCurrentActiveTask = false;

    public Map<String, String> requestHeaders = new HashMap();

    /**
     * Grows only through addPauseTime; reset does not clear it.
     */
    public long pauseTime = 0L;

    public CollectUtil collectUtil = new CollectUtil();

    public DownloadResponse response = new DownloadResponse();

    public DownloadTask(String name, List<String> url, long size, String filePath, String sha256) {
        this.name = name;
        urls = url;
        fileSize = size;
        this.filePath = filePath;
        fileSha256 = sha256;
    }

    public void addPauseTime(long time) {
        pauseTime += time;
    }

    public void addStatisticsParam() {
        String baseUrl;
        String url = urls.get(0);
        if (url == null) {
            return;
        }
        // drop a trailing "net" parameter before appending the current network type
        int ampIndex = url.lastIndexOf("&");
        if (ampIndex != -1 && url.substring(ampIndex + 1).trim().startsWith("net")) {
            baseUrl = url.substring(0, ampIndex);
        } else {
            baseUrl = url;
        }
        String newUrl = baseUrl + "&net=" + NetworkUtil.getNetworkType();
        urls.set(0, newUrl);
    }

    /**
     * Derives the value from the two sizes each time; it neither reads nor writes the progress
     * field.
     */
    public int calculateProgress() {
        // When fileSize is 0 the division gives NaN (0/0) or infinity. Math.round turns these into
        // 0 or Long.MAX_VALUE, and the cap below plus the cast then yields 0 or 100. Example: 512
        // of 2048 bytes gives 25.
        long progress = Math.round(((double) getAlreadDownloadSize() / (double) getFileSize()) * 100.0D);
        if (progress > 100) {
            progress = 100;
        }
        return (int) progress;
    }

    /**
     * Does nothing when no async future is set. cancel(true) may interrupt the thread running the
     * request, and any exception it throws is only logged, so callers never see it.
     */
    public void cancel() {
        Future<?> httpUrlRequests = asyncFuture;
        if (httpUrlRequests == null) {
            return;
        }
        try {
            httpUrlRequests.cancel(true);
            HiAppLog.i("HiAppDownload", "abort http request, pacakge:" + comment);
        } catch (Exception e) {
            HiAppLog.e("HiAppDownload", "downloadTask name: " + getName() + "abort http request exception:", e);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone() copies every field by reference. The slice list is then rebuilt from each
        // slice's clone() result, so adding, removing or clearing slices on one task leaves the
        // other's list unchanged.
        DownloadTask task = (DownloadTask) super.clone();
        List<DownloadSlice> sliceList = new ArrayList();
        for (DownloadSlice slice : downloadSliceList) {
            sliceList.add((DownloadSlice) slice.clone());
        }
        task.setDownloadSliceList(sliceList);
        // The clone starts with its own empty header map. The url lists, futures, bean and response
        // stay shared.
        task.setRequestHeaders(new HashMap<>());
        return task;
    }

    /**
     * taskBean starts null and must be set with setTaskBean first. Progress goes through
     * getProgress, so a stored value above 100 reaches the bean as 100, and the bean gets the same
     * response object this task holds.
     */
    public void copyToTaskBean() {
        taskBean.setId(getId());
        taskBean.setDownloadRate(getDownloadRate());
        taskBean.setProgress(getProgress());
        taskBean.setAlreadyDownloadSize(getAlreadDownloadSize());
        taskBean.setStatus(getStatus());
        taskBean.setResponse(getResponse());
    }

    /**
     * Removes only the ".tmp" file from getTmpFilePath; the file at filePath itself is never
     * deleted here. A failed delete is logged and not reported to the caller.
     */
    public void deleteDownloadFile() {
        if (!isDeleteDirtyFile) {
            return;
        }
        File file = CreateFileUtil.newFile(getTmpFilePath());
        if (!file.exists()) {
            return;
        }
        HiAppLog.i(TAG, "delete temp file, task:" + getName());
        if (!file.delete()) {
            HiAppLog.i(TAG, "downloadTask name: " + getName() + "file delete failed!");
        }
    }

    public long getAlreadDownloadSize() {
        return alreadyDownloadSize;
    }

    public Future<?> getAsyncFuture() {
        return asyncFuture;
    }

    public long getBackupFileSize() {
        return bakFileSize;
    }

    public List<String> getBackupUrls() {
        return backupUrls;
    }

    public CollectUtil getCollectUtil() {
        return collectUtil;
    }

    public String getComment() {
        return comment;
    }

    public DownloadException getDownloadException() {
        return downloadException;
    }

    public int getDownloadRate() {
        return downloadRate;
    }

    public List<DownloadSlice> getDownloadSliceList() {
        return downloadSliceList;
    }

    public List<String> getDownloadUrls() {
        return downloadUrls;
    }

    /**
     * Returns the text after the last platform separator. Example: "/data/app.apk" gives
     * "app.apk", while "app.apk" with no separator gives null.
     */
    public String getFileName() {
        if (filePath == null) {
            return null;
        }

        int index = filePath.lastIndexOf(File.separator);
        if (index == -1) {
            return null;
        }
        return filePath.substring(index + 1);
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getId() {
        return id;
    }

    public int getInterruptReason() {
        return interruptReason;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getName() {
        return name;
    }

    public long getPauseTime() {
        return pauseTime;
    }

    /**
     * Caps stored values above 100 at 100; values below zero are returned unchanged.
     */
    public int getProgress() {
        if (progress > 100) {
            return 100;
        }
        return progress;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public DownloadResponse getResponse() {
        return response;
    }

    public String getServerIp() {
        return serverIp;
    }

    public String getSha256() {
        return fileSha256;
    }

    public long getStartPostition() {
        return startPostition;
    }

    public int getStatus() {
        return status;
    }

    public DownloadTaskBean getTaskBean() {
        return taskBean;
    }

    public Future<?> getTaskFuture() {
        return taskFuture;
    }

    public long getTaskStartTime() {
        return taskStartTime;
    }

    public long getTaskSubmitTime() {
        return taskSubmitTime;
    }

    /**
     * Example: "/data/app.apk" gives "/data/app.apk.tmp".
     */
    public String getTmpFilePath() {
        return this.filePath + ".tmp";
    }

    public List<String> getUrls() {
        return urls;
    }

    public boolean hasException() {
        return downloadException != null;
    }

    public boolean isCurrentActiveTask() {
        return isCurrentActiveTask;
    }

    public boolean isDeleteDirtyFile() {
        return isDeleteDirtyFile;
    }

    public boolean isFailToPause() {
        return failToPause;
    }

    public boolean isInterrupt() {
        return isInterrupt;
    }

    public boolean isSha256Checked() {
        return isSha256Checked;
    }

    /**
     * Clears only per-run results and handles. id, name, urls, backupUrls, fileSize, filePath,
     * fileSha256, bakFileSize, startPostition, requestHeaders, taskBean, pauseTime, isInterrupt
     * and interruptReason all keep their values.
     */
    public void reset() {
        downloadException = null;
        progress = 0;
        // Clears the list in place, so any code holding this same list reference sees it emptied.
        downloadUrls.clear();
        alreadyDownloadSize = 0L;
        downloadRate = 0;
        taskFuture = null;
        asyncFuture = null;
        status = 0;
        failToPause = false;
        downloadSliceList.clear();
        isSha256Checked = false;
        serverIp = "";
    }

    public void setAlreadDownloadSize(long alreadDownloadSize) {
        alreadyDownloadSize = alreadDownloadSize;
    }

    public void setAsyncFuture(Future<?> asyncFuture) {
        this.asyncFuture = asyncFuture;
    }

    public void setBackupFileSize(long backupFileSize) {
        bakFileSize = backupFileSize;
    }

    public void setBackupUrls(List<String> backupUrls) {
        this.backupUrls = backupUrls;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCurrentActiveTask(boolean isCurrentActiveTask) {
        this.isCurrentActiveTask = isCurrentActiveTask;
    }

    public void setDeleteDirtyFile(boolean isDeleteDirtyFile) {
        this.isDeleteDirtyFile = isDeleteDirtyFile;
    }

    public void setDownloadException(DownloadException downloadException) {
        this.downloadException = downloadException;
    }

    public void setDownloadRate(int downloadRate) {
        this.downloadRate = downloadRate;
    }

    public void setDownloadSliceList(List<DownloadSlice> downloadSliceList) {
        this.downloadSliceList = downloadSliceList;
    }

    public void setFailToPause(boolean tryPause) {
        failToPause = tryPause;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long size) {
        fileSize = size;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The volatile flag is written before cancel() runs, so a worker woken by the cancellation
     * already sees it in throwIfInterrupt. Passing false only updates the fields and logs; nothing
     * is restarted.
     */
    public void setInterrupt(boolean isInterrupt, int interruptReason) {
        this.isInterrupt = isInterrupt;
        this.interruptReason = interruptReason;
        HiAppLog.i(TAG, "setInterrupt," + "package:" + getComment() + ", isInterrupt:" + isInterrupt + ",reason:" + interruptReason);

        if (isInterrupt) {
            cancel();
        }
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRequestHeaders(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public void setResponse(DownloadResponse response) {
        this.response = response;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setSha256(String sha256) {
        fileSha256 = sha256;
    }

    public void setSha256Checked(boolean sha256Checked) {
        isSha256Checked = sha256Checked;
    }

    public void setStartPostition(long startPostition) {
        this.startPostition = startPostition;
    }

    /**
     * Any value is stored; 5 is singled out only for the failure log line.
     */
    public void setStatus(int status) {
        if (status == 5) {
            HiAppLog.i("downloadtask", "downloadTask name: " + getName() + "set DownloadCode.downloadfailed");
        }
        this.status = status;
    }

    public void setTaskBean(DownloadTaskBean taskBean) {
        this.taskBean = taskBean;
    }

    public void setTaskFuture(Future<?> taskFuture) {
        this.taskFuture = taskFuture;
    }

    public void setTaskStartTime(long startTime) {
        taskStartTime = startTime;
    }

    public void setTaskSubmitTime(long taskSubmitTime) {
        this.taskSubmitTime = taskSubmitTime;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    /**
     * Throws the stored instance itself and leaves it in place, so each later call throws it again
     * until reset or setDownloadException(null).
     */
    public void throwIfException() throws DownloadException {
        if (downloadException != null) {
            throw downloadException;
        }
    }

    /**
     * Builds a new exception with code 1101 each time and puts interruptReason into the message.
     */
    public void throwIfInterrupt() throws DownloadException {
        if (isInterrupt) {
            throw new DownloadException(1101, "download interrputed : " + interruptReason);
        }
    }

    /**
     * Leaves every field at its declared default, so urls is an empty list and id is -1.
     */
    public DownloadTask() {
    }
}
