/*
 * Runs one download task on a worker thread. It checks the task's URLs and size, splits the byte
 * range into one or two slices, runs each slice on sliceExecutor, and blocks until every slice
 * finishes or one reports an error. Slice processors report back through the DownloadListener
 * methods: these throttle progress reports, wake the waiting thread through taskLock, or record
 * the first failure and, for most error codes, cancel all slices. After a round, the temporary
 * file's length and SHA-256 are checked, and a failed first round may run once more on the first
 * backup URL. On exit, run sets the final status, renames the temp file on success, submits the
 * user callback on callExecutor, clears persisted records according to the status, and uploads
 * collected statistics.
 */
package com.huawei.hms.framework.network.download.internal.core;

import com.huawei.hms.framework.network.download.DownloadException;
import com.huawei.hms.framework.network.download.DownloadTaskBean;
import com.huawei.hms.framework.network.download.DownloadTaskHandler;
import com.huawei.hms.framework.network.upload.internal.constants.ExceptionCode;
import com.huawei.hms.framework.network.download.internal.storage.DownloadDataSource;
import com.huawei.hms.framework.network.download.internal.transporter.DownloadUtils;
import com.huawei.hms.framework.network.upload.internal.transporter.NetworkUtil;
import com.huawei.hms.framework.network.download.internal.utils.CollectUtil;
import com.huawei.hms.framework.network.upload.internal.utils.CreateFileUtil;
import com.huawei.hms.framework.network.upload.internal.utils.FileUtil;
import com.huawei.hms.framework.network.upload.internal.utils.HiAnalyticLog;
import com.huawei.hms.framework.network.upload.internal.utils.HiAppLog;
import com.huawei.hms.framework.network.upload.internal.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * Serves as the Runnable for the task thread and as the DownloadListener for its own
 * DownloadSliceProcessor instances, which receive this object when startSliceThread creates them,
 * so the listener methods run on slice threads.
 */
public class DownloadTaskProcessor implements Runnable, DownloadListener {
    public static final String TAG = "DownloadTaskProcessor";
    /**
     * Runs the DownloadSliceProcessor of each slice, and the returned Future is stored on the
     * slice so stopAllSliceThread can cancel it.
     */
    public ExecutorService sliceExecutor;

    /**
     * Runs every user callback (onProgress, onCompleted, onException), so handler code never runs
     * on a slice thread or inside the wait loop.
     */
    public ExecutorService callExecutor;

    public DownloadTask downloadTask;

    /**
     * Optional persistence for task and slice records. When it is null, nothing is saved or
     * restored, and initDownloadSlices always builds fresh slices.
     */
    public DownloadDataSource dataSource = null;

    /**
     * Shared registry of tasks keyed by task id. doClearBasedOnStatus removes this task's entry
     * for every final status except 2.
     */
    public Map<?, ?> cachedTaskList = null;

    /**
     * Processors of the current round only. doDownlod clears it before the backup round, so
     * onDownloadFailed ignores late reports from first-round processors and isAllSliceDone looks
     * only at the new ones.
     */
    public List<DownloadSliceProcessor> downloadSliceProcessorList = new ArrayList<DownloadSliceProcessor>();

    /**
     * Set only by doDownloadOnce when a round succeeds, and reset at the start of doDownlod. run
     * reads it to choose between the success path and the failure path.
     */
    public boolean isTaskDone = false;

    /**
     * Monitor for the wait in waitAllDownloadThreadsDone and the notifyAll in wakeUpTaskThread.
     */
    public Object taskLock = new byte[0];

    /**
     * Written by the file checks and by onDownloadFailed, and read once by doDownlod to decide
     * whether the backup round runs.
     */
    public boolean restartUseBackupUrl = false;

    /**
     * Use for update variable when dowload over.
     */
    public CollectUtil collectUtil;

    /**
     * 0 until doDownlod starts, then 1 for the primary URL and 2 for the backup round.
     * getSomeVariable reports it minus one as the connect retry count.
     */
    public int roundCount = 0;

    /**
     * Baseline for choosing the report gap in updateProgress. Within this class it is only ever
     * assigned 0.
     */
    public int originalPercent = 0;

    /**
     * Percent, time, and finished bytes at the last progress report. updateProgress uses them to
     * throttle reports and to derive the download rate.
     */
    public int lastReportPercent = 0;

    public long lastReportTime = 0;

    public long lastReportTotal = 0;

    public DownloadUtils downloadUtils;

    /**
     * The task is dereferenced here for its CollectUtil, so it must be non-null at construction.
     */
    public DownloadTaskProcessor(ExecutorService executor, DownloadTask task, Map<?, ?> alltask,
            ExecutorService call, DownloadUtils downloadUtils) {
        this.sliceExecutor = executor;
        this.downloadTask = task;
        this.cachedTaskList = alltask;
        this.callExecutor = call;
        this.collectUtil = task.getCollectUtil();
        this.downloadUtils = downloadUtils;
    }

    /**
     * Returns true for any string that starts with "http" in any letter case. Locale.ROOT keeps
     * the lowercasing independent of the device locale. checkTask also parses each URL, so this is
     * only a prefix check.
     */
    public static boolean isHttpDownload(String url) {
        if (url == null) {
            return false;
        }
        if (url.toLowerCase(Locale.ROOT).startsWith("http")
                || url.toLowerCase(Locale.ROOT).startsWith("https")) {
            return true;
        }
        return false;
    }

    /**
     * Check task checkDownloadSliceList.
     *
     * @param sliceList sliceList.
     */
    private void checkDownloadSlices(List<DownloadSlice> sliceList) {
        // Validates slices restored from the data source. An empty list passes through unchanged,
        // and any failed check clears the list so initDownloadSlices builds fresh slices.
        if (sliceList == null || sliceList.isEmpty()) {
            return;
        }

        // Saved slices are useless without the partial file. The list is cleared and the task's
        // counters are reset so the download restarts from byte zero.
        File tmpFile = CreateFileUtil.newFile(downloadTask.getTmpFilePath());
        if (!tmpFile.exists()) {
            HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName() + "tmpFile is not exists");
            sliceList.clear();
            doTaskFailedClear();
            return;
        }
        // With an unknown size (0) there is nothing to compare ranges against, so restored slices
        // are kept as they are.
        if (downloadTask.getFileSize() == 0) {
            return;
        }
        // Every start and end must be below fileSize. For example, with fileSize 1000, a slice
        // ending at 1000 invalidates the whole list and the task restarts from scratch.
        boolean validRange = true;
        for (DownloadSlice slice : sliceList) {
            if ((slice.getStart() >= downloadTask.getFileSize())
                    || (slice.getEnd() >= downloadTask.getFileSize())) {
                validRange = false;
                break;
            }
        }
        if (!validRange) {
            sliceList.clear();
            doTaskFailedClear();
            HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName()
                    + "range is wrong ,reset");
        }
    }

    /**
     * Verifies the finished temp file after all slices are done. It returns false and records an
     * exception when the length or hash is wrong, and it throws on I/O errors.
     */
    private boolean checkDownloadedFile() throws DownloadException {
        downloadTask.throwIfInterrupt();
        HiAppLog.i(TAG, "begin checkDownloadedFile, task:" + downloadTask.getName());

        // Cleared first so that a true value left from an earlier round cannot survive a failed
        // check; only checkWithFileSha256 sets it back to true.
        downloadTask.setSha256Checked(false);
        RandomAccessFile file = null;
        try {
            file = CreateFileUtil.newRandomAccessFile(downloadTask.getTmpFilePath(), "r");
            // The length is compared only when the size is known. For example, with fileSize 1000,
            // a 998-byte file fails with code 1105 before any hashing is done.
            if ((downloadTask.getFileSize() > 0) && (file.length() != downloadTask.getFileSize())) {
                String errorMsg = "checkDownloadedFile error: file length wrong " + " fileSize= " + file.length() +
                        getDownloadInfo();
                HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName() + errorMsg);
                // A length or hash mismatch makes the backup URL round eligible in doDownlod. An
                // IOException below clears the flag and throws code 1109 instead.
                restartUseBackupUrl = true;
                downloadTask.setDownloadException(new DownloadException(1105, errorMsg));
                return false;
            }

            if (!checkWithFileSha256()) {
                String errorMsg = "checkDownloadedFile error : file hash error.  , fullHash="
                        + (StringUtils.isBlank(downloadTask.getSha256()) ? "null" : downloadTask.getSha256())
                        + getDownloadInfo();
                HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName() + errorMsg);
                restartUseBackupUrl = true;
                downloadTask.setDownloadException(new DownloadException(1104, errorMsg));
                return false;
            } else {
                HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName() + "checkDownloadedFile succeed");
            }
        } catch (IOException exception) {
            restartUseBackupUrl = false;
            HiAppLog.e(TAG,
                    "downloadTask name: " + downloadTask.getName() + "checkDownloadedFile IOException:",
                    exception);
            throw new DownloadException(1109, exception.getMessage());
        } finally {
            FileUtil.close(file);
        }
        return true;
    }

    /**
     * Rejects the task before any network use, throwing code 1103 on the first problem. The
     * primary list must be non-empty, the backup list non-null but possibly empty, and every entry
     * in both must be non-blank, start with http, and parse as a java.net.URL.
     */
    private void checkTask() throws DownloadException {
        List<String> urlList = downloadTask.getUrls();
        List<String> backupUrlList = downloadTask.getBackupUrls();
        if (urlList == null || urlList.isEmpty() || backupUrlList == null) {
            HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName()
                    + "before download, check task failed:" + "urlList or backupUrlList is null");
            throw new DownloadException(1103, "urlList or backupUrlList is null");
        }
        for (String url : urlList) {
            if (StringUtils.isBlank(url)) {
                HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName()
                        + "before download, check task failed:" + "dispatchUrl is null");
                throw new DownloadException(1103, "dispatchUrl is null");
            }
            if (!isHttpDownload(url)) {
                HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName()
                        + "before Upload, check task failed:" + "url is not http or https");
                throw new DownloadException(1103, "url is not http or https");
            }
            try {
                new URL(url);
            } catch (MalformedURLException exception) {
                HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName()
                        + "before download, check task failed:" + "url is wrong ");
                throw new DownloadException(1103, "url is wrong ");
            }
        }
        for (String backupUrl : backupUrlList) {
            if (StringUtils.isBlank(backupUrl)) {
                HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName()
                        + "before download, check task failed:" + "dispatchbakUrl is null");
                throw new DownloadException(1103, "dispatchbakUrl is null");
            }
            if (!isHttpDownload(backupUrl)) {
                HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName()
                        + "before Upload, check task failed:" + "bakUrl is not http or https");
                throw new DownloadException(1103, "bakUrl is not http or https");
            }
            try {
                new URL(backupUrl);
            } catch (MalformedURLException exception) {
                HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName()
                        + "before download, check task failed:" + "bakUrl is wrong ");
                throw new DownloadException(1103, "bakUrl is wrong ");
            }
        }

        // A size of 0 is allowed and means unknown; only negative sizes are rejected. The log text
        // includes the backup size, downloaded size, and round, which helps diagnose the failure.
        if (downloadTask.getFileSize() < 0) {
            StringBuilder logInfo = new StringBuilder();
            logInfo.append("[fileSize=")
                    .append(downloadTask.getFileSize())
                    .append(", backupFileSize=")
                    .append(downloadTask.getBackupFileSize())
                    .append(", alreadyDownloadSize=")
                    .append(downloadTask.getAlreadDownloadSize())
                    .append(", roundCount=")
                    .append(roundCount)
                    .append("]");
            HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName()
                    + "before download, check task failed:"
                    + "fileSize is wrong " + logInfo);
            throw new DownloadException(1103, "fileSize is wrong " + logInfo);
        }
    }

    /**
     * Returns true when no expected hash is set, with a warning only, or when the temp file's
     * SHA-256 matches. The comparison ignores case, so upper- and lowercase hex strings both
     * match.
     */
    private boolean checkWithFileSha256() {
        String fsha256 = downloadTask.getSha256();
        if (!StringUtils.isBlank(fsha256)) {
            // Verify the Sha256 value.
            String fileAbsSha256 = FileUtil.getFileHashData(downloadTask.getTmpFilePath(), "SHA-256");
            if (!fsha256.equalsIgnoreCase(fileAbsSha256)) {
                HiAppLog.e(TAG, "file sha256 check failed, expect:" + fsha256 + ", actual:" + fileAbsSha256);
                return false;
            } else {
                HiAppLog.i(TAG, "file sha256 check succeed");
                downloadTask.setSha256Checked(true);
            }
        } else {
            HiAppLog.w(TAG, "checkDownloadedFile warning: file sha256 is null");
        }
        return true;
    }

    /**
     * Final cleanup chosen by the status that run or the exception handlers left behind.
     */
    private void doClearBasedOnStatus() {
        if (downloadTask == null) {
            HiAppLog.i(TAG, "doClearBasedOnStatus: downloadTask is null");
            return;
        }

        int status = downloadTask.getStatus();
        HiAppLog.i(TAG,
                new StringBuilder().append("doClearBasedOnStatus, task:").append(downloadTask.getName()).append("Status:")
                        .append(status).toString());

        switch (status) {
            // Status 2 keeps the temp file and saves task and slice progress, so a later run can
            // resume through initDownloadSlices.
            case 2: {
                if (dataSource != null) {
                    saveTaskInfo();
                    saveSliceInfo();
                }
                break;
            }
            // These statuses discard everything: the partial file, the persisted slice and task
            // rows, and the cached registry entry.
            case 1:
            case 3:
            case 5: {
                downloadTask.deleteDownloadFile();
                if (dataSource != null) {
                    dataSource.deleteSlice(downloadTask.getId());
                    dataSource.deleteTask(downloadTask.getId());
                }
                cachedTaskList.remove(downloadTask.getId());
                break;
            }
            // Status 4 is set only after success. The temp file has already been renamed, so only
            // the records and the cache entry are removed.
            case 4: {
                if (dataSource != null) {
                    dataSource.deleteSlice(downloadTask.getId());
                    dataSource.deleteTask(downloadTask.getId());
                }
                cachedTaskList.remove(downloadTask.getId());
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * One download round: build or restore the slices, run them, wait, persist their progress,
     * then decide whether the task is done. It returns normally on failure, leaving isTaskDone
     * false, and throws only on interrupt or I/O errors during the check.
     */
    private void doDownloadOnce() throws DownloadException {
        HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName() + "enter doDownloadOnece");
        initDownloadSlices();

        downloadTask.setStatus(1);
        downloadTask.setTaskStartTime(System.currentTimeMillis());

        // Slices must be started before waiting. The wait loop exits as soon as every processor in
        // the list reports done, and with no processors isAllSliceDone is trivially true.
        startSliceThread();
        waitAllDownloadThreadsDone();

        // Progress is persisted even when the round failed, so a network failure can resume from
        // these offsets on the backup URL.
        saveSliceInfo();
        // When checkReadableStream rejects the response status, the round is treated as complete
        // without the length and hash checks, and a final progress report is forced.
        if (!StringUtils.checkReadableStream(downloadTask.getResponse().getStatus())) {
            updateProgress(true);
            isTaskDone = true;
            HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName()
                    + " All Slice is Done,and noNeedCheckFile");
        } else if (isAllSliceDone()) {
            HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName() + " all slice is done.");
            if (checkDownloadedFile()) {
                HiAppLog.i(TAG,
                        "downloadTask name: " + downloadTask.getName() + " doDownloadOnece succeed!");
                updateProgress(true);
                isTaskDone = true;
            } else {
                HiAppLog.i(TAG,
                        "downloadTask name: " + downloadTask.getName() + " check downloadfile size and hash failed.");
            }
        } else {
            HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName() + " All Slice is not Done");
        }
        HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName() + " exit doDownloadOnece");
    }

    /**
     * At most two rounds. The first uses urls[0]. If it fails, restartUseBackupUrl is set and
     * backupUrls[0] is not blank, a second round runs on that backup URL. checkTask allows an
     * empty backup list, and in that case no second round runs.
     */
    private void doDownlod() throws DownloadException {
        HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName() + " begin downloadrunnable");
        isTaskDone = false;

        downloadTask.reset();
        downloadTask.getDownloadUrls().add(downloadTask.getUrls().get(0));

        roundCount = 1;
        HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName() + ", roundCount=" + roundCount);

        lastReportTime = System.currentTimeMillis();
        doDownloadOnce();

        if (isTaskDone) {
            HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName() + " download runnable is success");
            return;
        }

        downloadTask.throwIfInterrupt();

        if (restartUseBackupUrl && !downloadTask.getBackupUrls().isEmpty()
                && !StringUtils.isBlank(downloadTask.getBackupUrls().get(0))) {
            restartUseBackupUrl = false;
            // A missing exception is treated as code 1100. For non-network errors the partial file
            // and saved slices are discarded so the backup round starts at byte zero; for network
            // errors they are kept, and initDownloadSlices reloads them with the backup URL.
            if (!ExceptionCode.isNetworkException(downloadTask.getDownloadException() == null
                    ? 1100 : downloadTask.getDownloadException().getErrorCode())) {
                downloadTask.deleteDownloadFile();
                if (dataSource != null) {
                    dataSource.deleteSlice(downloadTask.getId());
                }
            }

            // Dropping the first round's processors makes onDownloadFailed ignore any late failure
            // they report.
            downloadSliceProcessorList.clear();
            downloadTask.reset();
            if (dataSource != null) {
                // Persists the reset task so stored state matches the new round even if the
                // process stops before it finishes.
                dataSource.updateTask(downloadTask);
            }

            // initDownloadSlices reads the URL from position 0 of this list, and
            // downloadTask.reset() is expected to have emptied it, so the backup URL becomes the
            // one every slice uses.
            downloadTask.getDownloadUrls().add(downloadTask.getBackupUrls().get(0));

            roundCount = 2;
            lastReportPercent = 0;
            HiAppLog.i(TAG,
                    "doDownloadOnece: downloadTask name: " + downloadTask.getName() + ", roundCount="
                            + roundCount);

            // Starts rate and throttle calculations afresh, so the backup round's first rate is
            // not computed against the first round's byte count.
            resetLastReportDate();
            doDownloadOnce();

            downloadTask.throwIfInterrupt();
        }
    }

    /**
     * Turns the task's interrupt reason into a status: reason 1 gives status 2, so the data is
     * kept; reason 2 gives status 3, and any other reason gives status 5, and both of those are
     * deleted in doClearBasedOnStatus.
     */
    public void doInterrupt() {
        switch (downloadTask.getInterruptReason()) {
            case 1: {
                downloadTask.setStatus(2);
                break;
            }
            case 2: {
                downloadTask.setStatus(3);
                break;
            }
            default: {
                downloadTask.setStatus(5);
                break;
            }
        }
    }

    /**
     * Resets the task to zero bytes and 0% and deletes its file. The slice list itself is cleared
     * by the caller.
     */
    private void doTaskFailedClear() {
        downloadTask.deleteDownloadFile();
        downloadTask.setAlreadDownloadSize(0);
        downloadTask.setProgress(0);
    }

    /**
     * The parameter shadows the field of the same name, and run passes the field itself. An
     * interrupted task gets a status from doInterrupt; any other error gives status 5.
     */
    private void doWithDownloadException(final DownloadTask downloadTask, final DownloadException e) {
        final DownloadTaskHandler handler = downloadTask.getTaskBean().getCallback();
        if (downloadTask.isInterrupt()) {
            doInterrupt();
        } else {
            downloadTask.setStatus(5);
        }
        // Recorded before the finally block in run calls uploadCollection, so the statistics carry
        // this error code.
        collectUtil.setErrorCode(e.getErrorCode());
        if (handler != null) {
            // The bean is refreshed before the callback is queued, so the handler sees the task's
            // current values.
            downloadTask.copyToTaskBean();
            callExecutor.submit(new Callable<String>() {
                @Override
                public String call() {
                    handler.onException(downloadTask.getTaskBean(), e);
                    return "Task name: " + downloadTask.getName() + " exception";
                }
            });
        }

        HiAppLog.e(TAG,
                "quit download_runnable, result : failed, error_code:" + e.getErrorCode() + ",  name:"
                        + downloadTask.getName(),
                e);
    }

    /**
     * Handles any non-DownloadException escaping run, for example a RuntimeException from the data
     * source. It wraps the message as code 1100 and goes through the normal exception path, so
     * status and callback are set the same way.
     */
    private void doWithThrowable(DownloadTask downloadTask, Throwable throwable) {
        if (downloadTask == null) {
            HiAppLog.e(TAG, "downloadTask is null]quit downloadrunnalbe, cause fatal error:",
                    throwable);
        } else {
            HiAppLog.e(TAG,
                    "downloadTask name: " + downloadTask.getName() + "quit downloadrunnalbe, cause fatal error:",
                    throwable);
            doWithDownloadException(downloadTask, new DownloadException(1100, String.valueOf(throwable.getMessage())));
        }
    }

    /**
     * Builds diagnostic text for the file check errors, with one bracketed entry per processor of
     * the current round listing its slice range and read/write counters.
     */
    private String getDownloadInfo() {
        StringBuilder infoStringBuffer = new StringBuilder();
        infoStringBuffer.append(" package=");
        infoStringBuffer.append(downloadTask.getComment());
        infoStringBuffer.append(", storesize=");
        infoStringBuffer.append(downloadTask.getFileSize());

        infoStringBuffer.append(", hasSliceData=");
        for (DownloadSliceProcessor downloadSliceProcessor : downloadSliceProcessorList) {
            infoStringBuffer.append(" [threadDownloadInfo start=");
            infoStringBuffer.append(downloadSliceProcessor.getDownloadSlice().getStart());
            infoStringBuffer.append(", end=");
            infoStringBuffer.append(downloadSliceProcessor.getDownloadSlice().getEnd());
            infoStringBuffer.append(", finished=");
            infoStringBuffer.append(downloadSliceProcessor.getDownloadSlice().getFinished());
            infoStringBuffer.append(", totalRead=");
            infoStringBuffer.append(downloadSliceProcessor.totalRead);
            infoStringBuffer.append(", totalWrite=");
            infoStringBuffer.append(downloadSliceProcessor.totalWrite);
            infoStringBuffer.append(", lengthCheckedBeforeDownload=");
            infoStringBuffer.append(downloadSliceProcessor.lengthCheckedBeforeDownload);
            infoStringBuffer.append(", hostStr=");
            infoStringBuffer.append(downloadSliceProcessor.hostStr);
            infoStringBuffer.append("] ");
        }
        return infoStringBuffer.toString();
    }

    /**
     * Fills CollectUtil for the statistics upload. It runs in the finally block of run, after
     * cleanup, whatever the outcome was.
     */
    private void getSomeVariable() {
        collectUtil.setNetworkType(NetworkUtil.getNetworkType());
        // Gives 0 after a primary-only run, 1 after a backup round, and -1 if run failed before
        // doDownlod set roundCount.
        collectUtil.setConnectRetry(roundCount - 1);
        if (downloadTask != null) {
            collectUtil.setFileSize(downloadTask.getAlreadDownloadSize());
            long currentTime = System.currentTimeMillis();
            // Elapsed time of the current run. For example, a task started 4,000 ms ago with 6,000
            // ms of earlier paused time reports a total of 10,000 ms.
            long totalTime = currentTime - downloadTask.getTaskStartTime();
            collectUtil.setTotalTime(downloadTask.getPauseTime() + totalTime);
            // If download is paused,add pause time to total time
            if (2 == downloadTask.getStatus()) {
                downloadTask.addPauseTime(totalTime);
            }
            if (downloadTask.getDownloadUrls().isEmpty()) {
                return;
            }
            String logDomain = downloadTask.getDownloadUrls().get(0);
            if (StringUtils.isEmpty(logDomain)) {
                return;
            }

            // Host and IP default to empty strings, and the finally block stores whatever was
            // resolved. A bad URL leaves both empty; an unknown host leaves the host set and the
            // IP empty. InetAddress.getByName does a blocking DNS lookup on this thread.
            String host = "";
            String ip = "";
            try {
                host = new URL(logDomain).getHost();
                ip = InetAddress.getByName(host).getHostAddress();
            } catch (MalformedURLException exception) {
                HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName() + "MalformedURLException",
                        exception);
            } catch (UnknownHostException exception) {
                HiAppLog.e(TAG, "downloadTask name: " + downloadTask.getName() + "UnknownHostException",
                        exception);
            } finally {
                collectUtil.setDomain(host);
                collectUtil.setServerIp(ip);
            }
        }
    }

    /**
     * Produces the slice list for the current round. It restores saved slices when they pass
     * checkDownloadSlices and otherwise creates and persists new ones, and the result replaces the
     * task's own slice list.
     */
    private void initDownloadSlices() throws DownloadException {
        HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName() + "begin initDownloadSlices");
        downloadTask.throwIfInterrupt();

        List<DownloadSlice> sliceList = new ArrayList<DownloadSlice>();
        if (dataSource != null) {
            sliceList = dataSource.querySlice(downloadTask.getId());
            for (DownloadSlice downloadSlice : sliceList) {
                // Restored slices are pointed at the URL of the current round, which is the backup
                // URL during round 2.
                downloadSlice.setDownloadUrl(downloadTask.getDownloadUrls().get(0));
            }
            checkDownloadSlices(sliceList);
        }
        // Also reached with no data source, or when checkDownloadSlices cleared the list. Stale
        // rows are deleted first so they cannot mix with the new slices.
        if (sliceList.size() == 0) {
            if (dataSource != null) {
                dataSource.deleteSlice(downloadTask.getId());
            }
            long fileSize = downloadTask.getFileSize();
            // Files of 2 MB or more are split into 2 slices.
            int sliceNum = 2;
            // 2097152 bytes is 2 * 1024 * 1024.
            if (fileSize < 2097152L) {
                sliceNum = 1;
            }
            String downloadUrl = downloadTask.getDownloadUrls().get(0);
            // Integer division, with the remainder added to the last slice. For example, fileSize
            // 5,000,001 gives slices 0..2,499,999 and 2,500,000..5,000,000. A size of 0 gives one
            // slice from 0 to -1.
            long sliceSize = fileSize / sliceNum;
            for (int i = 0; i < sliceNum; i++) {
                long start = sliceSize * i;
                long end = start + sliceSize - 1;
                if (i == sliceNum - 1) {
                    end = fileSize - 1;
                }
                // Offsets are shifted by the task's start position, so the slices cover a window
                // of a larger resource rather than starting at byte 0.
                start += downloadTask.getStartPostition();
                end += downloadTask.getStartPostition();
                DownloadSlice downloadSlice = new DownloadSlice(downloadTask.getId(), i, start, end);
                downloadSlice.setDownloadUrl(downloadUrl);
                downloadSlice.setTaskId(downloadTask.getId());
                downloadSlice.setManagerName(downloadTask.getManagerName());
                sliceList.add(downloadSlice);

                if (dataSource != null) {
                    dataSource.inserSlice(downloadSlice);
                }
            }
        }

        // The task's own list is refilled in place, because startSliceThread, saveSliceInfo,
        // updateProgress and stopAllSliceThread all read it.
        downloadTask.getDownloadSliceList().clear();
        downloadTask.getDownloadSliceList().addAll(sliceList);
        HiAppLog.i(TAG,
                "downloadTask name: " + downloadTask.getName() + " initDownloadSlices finish, slice size="
                        + downloadTask.getDownloadSliceList().size());
    }

    /**
     * Looks only at processors created in this round, so skipped slices that were already complete
     * are never consulted, and an empty list counts as done.
     */
    private boolean isAllSliceDone() {
        for (DownloadSliceProcessor downloadSliceProcessor : downloadSliceProcessorList) {
            if (!downloadSliceProcessor.isSliceDone()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Queues the user's onProgress callback on callExecutor after copying the current values into
     * the bean. Without a handler it does nothing.
     */
    private void onProgress() {
        final DownloadTaskHandler handler = downloadTask.getTaskBean().getCallback();
        if (handler != null) {
            downloadTask.copyToTaskBean();
            callExecutor.submit(new Callable<String>() {
                @Override
                public String call() {
                    handler.onProgress(downloadTask.getTaskBean());
                    return "Task name: " + downloadTask.getName() + " progress: "
                            + downloadTask.getProgress();
                }
            });
        }
    }

    /**
     * Called before the backup round so that rate and throttling start from that round's own
     * timing.
     */
    private void resetLastReportDate() {
        originalPercent = 0;
        lastReportPercent = 0;
        lastReportTime = System.currentTimeMillis();
        lastReportTotal = 0;
    }

    /**
     * Persists every slice and, as a side effect, sets the task's downloaded size to the sum of
     * the finished counts. With no data source neither happens.
     */
    private void saveSliceInfo() {
        if (dataSource != null) {
            long downloadedSize = 0;
            for (DownloadSlice downloadSlice : downloadTask.getDownloadSliceList()) {
                downloadedSize += downloadSlice.getFinished();
                dataSource.updateSlice(downloadSlice);
            }
            downloadTask.setAlreadDownloadSize(downloadedSize);
        }
    }

    private void saveTaskInfo() {
        if (dataSource != null) {
            dataSource.updateTask(downloadTask);
        }
    }

    /**
     * Creates a processor for each slice that still has bytes left. A slice counts as complete
     * when start + finished > end, because end is inclusive. Completed slices are skipped only
     * when the file size is known. If the executor rejects a slice, the rejection is reported as a
     * slice failure, so waitAllDownloadThreadsDone leaves through the recorded exception.
     */
    private void startSliceThread() throws DownloadException {
        HiAppLog.i(TAG,
                "downloadTask name: " + downloadTask.getName() + " begin startSliceThread");
        downloadTask.throwIfInterrupt();

        for (DownloadSlice downloadSlice : downloadTask.getDownloadSliceList()) {
            HiAppLog.i(TAG, "" + downloadSlice.getStart() + "|" + downloadSlice.getEnd() + "|"
                    + downloadSlice.getFinished());
            if (downloadTask.getFileSize() > 0) {
                long rangeStart = downloadSlice.getStart();
                if (rangeStart + downloadSlice.getFinished() > downloadSlice.getEnd()) {
                    HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName()
                            + "one thread already download finished before, ingnore");
                    continue;
                }
            }
            DownloadSliceProcessor threadDownloadSlice = new DownloadSliceProcessor(downloadTask,
                    downloadSlice, this, downloadUtils);
            downloadSliceProcessorList.add(threadDownloadSlice);

            try {
                Future<?> threadFuture = sliceExecutor.submit(threadDownloadSlice);
                downloadSlice.setSliceFuture(threadFuture);
            } catch (RejectedExecutionException exception) {
                HiAppLog.w(TAG, "This Task has taskExecutor RejectedExecutionException!");
                synchronized (this) {
                    onDownloadFailed(new DownloadException(1100, String.valueOf(exception.getMessage())),
                            threadDownloadSlice);
                }
            }
            HiAppLog.i(TAG,
                    new StringBuilder().append("summit task:").append(downloadTask.getName()).append(" slice thread, start=")
                            .append(downloadSlice.getStart()).append(" end=").append(downloadSlice.getEnd()).append(" finished=")
                            .append(downloadSlice.getFinished()).toString());
        }
        HiAppLog.i(TAG, "end startSliceThread");
    }

    /**
     * Cancels each submitted slice with interruption. Slices with no stored Future, because they
     * were skipped or rejected, are passed over.
     */
    private void stopAllSliceThread() {
        for (DownloadSlice downloadSlice : downloadTask.getDownloadSliceList()) {
            Future<?> threadFuture = downloadSlice.getSliceFuture();
            if (threadFuture != null) {
                threadFuture.cancel(true);
            }
        }
    }

    /**
     * Synchronized because slice threads call it concurrently through onDownloadProgress. It
     * recomputes finished bytes from all slices on each call instead of accumulating deltas.
     */
    private synchronized void updateProgress(boolean forceReport) {
        long curTime = System.currentTimeMillis();
        long totalSize = downloadTask.getFileSize();
        long finished = 0;

        for (DownloadSlice downloadSlice : downloadTask.getDownloadSliceList()) {
            finished += downloadSlice.getFinished();
        }

        // Unknown size: progress stays 0%, and a report goes out at most every 1500 ms unless
        // forced, still carrying the rate and byte count.
        if (totalSize == 0) {
            if (curTime - lastReportTime >= 1500 || forceReport) {
                double timeDiff = (curTime - lastReportTime) / 1000.0;

                // The rate is bytes per second since the last report. For example, 500,000 new
                // bytes over 2.0 s gives 250,000.
                downloadTask.setDownloadRate((int) ((finished - lastReportTotal) / timeDiff));
                int percent = 0;
                downloadTask.setProgress(percent);
                downloadTask.setAlreadDownloadSize(finished);

                lastReportTime = curTime;
                lastReportTotal = finished;

                saveSliceInfo();
                HiAppLog.i(TAG,
                        new StringBuilder().append("[TASK:").append(downloadTask.getName()).append("|")
                                .append(downloadTask.getId()).append(" Progress]FileSize:")
                                .append(totalSize).append(", Finished:").append(finished)
                                .append(", Progress").append(percent).append("%, Rate:").append(downloadTask.getDownloadRate())
                                .append(" byte/sec").toString());
                onProgress();
            }
        } else {
            // The result is truncated. For example, 299,999 of 1,000,000 bytes gives 29, not 30.
            int percent = (int) ((double) finished / (double) totalSize * 100);
            int gap = 1500;
            // The gap is 800 ms while percent is less than 5 above originalPercent and 1500 ms
            // after that, which gives more frequent updates early in the download.
            if (percent - originalPercent < 5) {
                gap = 800;
            }

            // A report needs a higher percent than last time, plus an elapsed gap, a jump of at
            // least 10 points, or force. For example, going from 30 to 42 reports at once, while a
            // forced call at an unchanged percent is dropped.
            if (percent - lastReportPercent > 0
                    && ((curTime - lastReportTime >= gap) || (percent - lastReportPercent >= 10)
                            || forceReport)) {
                double timeDiff = (curTime - lastReportTime) / 1000.0;

                downloadTask.setDownloadRate((int) ((finished - lastReportTotal) / timeDiff));
                downloadTask.setProgress(percent);
                downloadTask.setAlreadDownloadSize(finished);

                lastReportTime = curTime;
                lastReportTotal = finished;
                lastReportPercent = percent;

                HiAppLog.i(TAG,
                        new StringBuilder().append("[TASK:").append(downloadTask.getName()).append("|")
                                .append(downloadTask.getId()).append(" Progress]FileSize:")
                                .append(totalSize).append(", Finished:").append(finished)
                                .append(", Progress").append(percent).append("%, Rate:").append(downloadTask.getDownloadRate())
                                .append(" byte/sec").toString());

                saveSliceInfo();
                onProgress();
            }
        }

    }

    /**
     * Lets the user's callback fill in URLs, failover URLs or headers when any of them is missing
     * on the bean. The callback runs synchronously on this thread, before checkTask validates the
     * result.
     */
    private void updateTaskBean() {
        DownloadTaskBean downloadTaskBean = downloadTask.getTaskBean();
        if (downloadTaskBean.getUrls() != null && downloadTaskBean.getFailoverUrls() != null
                && downloadTaskBean.getRequestHeaders() != null) {
            return;
        }
        final DownloadTaskHandler handler = downloadTask.getTaskBean().getCallback();
        if (handler != null) {
            // Let the callback fill in the missing values.
            handler.updateTaskBean(downloadTaskBean);

            // Assign the updated value to the downloadTask.
            if (downloadTaskBean.getUrls() != null && !downloadTaskBean.getUrls().isEmpty()) {
                // Empty or null lists from the callback leave the task's existing URLs in place.
                downloadTask.setUrls(downloadTaskBean.getUrls());
            }
            if (downloadTaskBean.getFailoverUrls() != null && !downloadTaskBean.getFailoverUrls().isEmpty()) {
                downloadTask.setBackupUrls(downloadTaskBean.getFailoverUrls());
            }

            // Bean headers are merged into the task's header map, replacing values for keys that
            // are already there.
            Map<String, String> requestHeaders = downloadTask.getRequestHeaders();
            Map<String, String> requestHeadersBean = downloadTaskBean.getRequestHeaders();
            if (requestHeadersBean != null && !requestHeadersBean.isEmpty()) {
                for (Map.Entry<String, String> entry : requestHeadersBean.entrySet()) {
                    requestHeaders.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Gathers the collected metrics into an ordered map and hands it to HiAnalyticLog.upload. It
     * runs once per run call, in the finally block.
     */
    private void uploadCollection() {
        LinkedHashMap<String, String> mapValue = new LinkedHashMap<String, String>();
        mapValue.put("sdk_type", collectUtil.getSdkType());
        mapValue.put("sdk_name", collectUtil.getSdkName());
        mapValue.put("sdk_version", collectUtil.getSdkVersion());
        mapValue.put("domain", collectUtil.getDomain());
        mapValue.put("server_ip", collectUtil.getServerIp());
        mapValue.put("total_time", String.valueOf(collectUtil.getTotalTime()));
        mapValue.put("file_size", String.valueOf(collectUtil.getFileSize()));
        mapValue.put("error_code", collectUtil.getErrorCode());
        mapValue.put("protocol", collectUtil.getProtocol());
        mapValue.put("protocol_impl", collectUtil.getProtocolImpl());
        HiAppLog.i(TAG, "error_code: " + collectUtil.getErrorCode());

        mapValue.put("network_type", String.valueOf(collectUtil.getNetworkType()));
        mapValue.put("connect_retry", String.valueOf(collectUtil.getConnectRetry()));
        mapValue.put("read_retry", String.valueOf(collectUtil.getReadRetry()));
        mapValue.put("request_retry", String.valueOf(collectUtil.getRequestRetry()));
        mapValue.put("task_num", String.valueOf(collectUtil.getTaskNum()));
        if (downloadTask != null) {
            Map<String, String> domainMap = downloadTask.getTaskBean().getLogInfo();
            String traceId = domainMap.get("trace_id");
            // When the bean's log info has no trace_id, a random UUID is generated and the other
            // log info entries are left out. Otherwise all the entries are merged, overwriting
            // keys that have the same name.
            if (traceId == null) {
                mapValue.put("trace_id", UUID.randomUUID().toString());
            } else {
                mapValue.putAll(domainMap);
            }
        }
        HiAnalyticLog.upload(mapValue);
    }

    /**
     * Polls every 400 ms as well as waking on notifyAll, so a notify sent before the wait began
     * delays the exit by one timeout at most. It leaves when all slices are done, when any failure
     * was recorded, or by throwing on interrupt.
     */
    private void waitAllDownloadThreadsDone() throws DownloadException {
        synchronized (taskLock) {
            while (!isAllSliceDone() && !downloadTask.hasException()) {
                downloadTask.throwIfInterrupt();
                try {
                    taskLock.wait(400);
                } catch (InterruptedException e) {
                    HiAppLog.i(TAG,
                            "downloadTask name: " + downloadTask.getName()
                                    + " waitAllDownloadThreadsDone interrupted");
                }
            }
        }
        HiAppLog.i(TAG,
                new StringBuilder().append("downloadTask name: ").append(downloadTask.getName())
                        .append(" waitAllDownloadThreadsDone finished").toString());
    }

    /**
     * Called from slice threads through onDownloadCompleted and onDownloadFailed.
     */
    private void wakeUpTaskThread() {
        synchronized (taskLock) {
            taskLock.notifyAll();
        }
    }

    public DownloadDataSource getDataSource() {
        return dataSource;
    }

    @Override
    public void onDownloadCompleted() {
        wakeUpTaskThread();
    }

    @Override
    public void onDownloadFailed(DownloadException exception, DownloadSliceProcessor sliceProcessor) {
        if (!downloadSliceProcessorList.contains(sliceProcessor)) {
            HiAppLog.i(TAG, "the download has remove from the list.");
            return;
        }
        if (downloadTask.hasException()) {
            HiAppLog.i(TAG, "the download has set exception,and return this time directly");
            return;
        }
        downloadTask.setDownloadException(exception);
        // Code 1101 is recorded without cancelling the other slices and without a backup round.
        // The waiting thread notices it through hasException on its next poll.
        if (exception.getErrorCode() == 1101) {
            restartUseBackupUrl = false;
            return;
        }
        // Any other code enables the backup round, cancels all slices, and wakes the waiting
        // thread at once.
        restartUseBackupUrl = true;
        stopAllSliceThread();
        wakeUpTaskThread();
    }

    @Override
    public void onDownloadProgress() {
        updateProgress(false);
    }

    @Override
    public void run() {
        try {
            if (downloadTask == null) {
                HiAppLog.e(TAG, "task is null, download terminate");
                return;
            }
            HiAppLog.i(TAG, "task id:" + downloadTask.getId() + " begin to download");
            // The order matters: the callback may fill in missing URLs, and checkTask validates
            // what it supplied before doDownlod reads the first URL of each list.
            updateTaskBean();
            downloadTask.throwIfInterrupt();
            checkTask();
            doDownlod();

            if (isTaskDone) {
                HiAppLog.i(TAG, "downloadTask name: " + downloadTask.getName()
                        + "quit downloadrunnalbe, result : succeed");

                // Status 4 makes doClearBasedOnStatus remove the records but keep the file.
                downloadTask.setStatus(4);
                // Moves the verified temp file to its final path. The boolean result goes only to
                // the log, and onCompleted is submitted either way.
                boolean result = CreateFileUtil.newFile(downloadTask.getTmpFilePath())
                        .renameTo(
                                CreateFileUtil.newFile(downloadTask.getFilePath()));
                HiAppLog.i(TAG, "the rename is:" + result);
                final DownloadTaskHandler handler = downloadTask.getTaskBean().getCallback();
                if (handler != null) {
                    downloadTask.copyToTaskBean();
                    callExecutor.submit(new Callable<String>() {
                        @Override
                        public String call() {
                            handler.onCompleted(downloadTask.getTaskBean());
                            return "Task name: " + downloadTask.getName() + " completed";
                        }
                    });
                }
            } else {
                downloadTask.throwIfInterrupt();
                HiAppLog.i(TAG,
                        "quit downloadrunnalbe, result : failed , name:" + downloadTask.getName() + ", error:"
                                + downloadTask.getDownloadException());
                // Network errors are given the resumable status 2, and everything else is marked
                // failed (5). When there is no exception, this block sets status 5, then the call
                // to getDownloadException().getErrorCode() throws, and doWithThrowable reports it
                // to the handler as an unknown error.
                if (downloadTask.getDownloadException() != null
                        && ExceptionCode.isNetworkException(downloadTask.getDownloadException()
                                .getErrorCode())) {
                    downloadTask.setStatus(2);
                } else {
                    downloadTask.setStatus(5);
                }
                collectUtil.setErrorCode(downloadTask.getDownloadException().getErrorCode());
                final DownloadTaskHandler handler = downloadTask.getTaskBean().getCallback();
                if (handler != null) {
                    DownloadException exception = downloadTask.getDownloadException();
                    if (exception == null) {
                        exception = new DownloadException(1100, "UNKNOW ERROR");
                    }
                    downloadTask.copyToTaskBean();
                    final DownloadException callex = exception;
                    callExecutor.submit(new Callable<String>() {
                        @Override
                        public String call() {
                            handler.onException(downloadTask.getTaskBean(), callex);
                            return "Task name: " + downloadTask.getName() + " exception";
                        }
                    });
                }
            }
        } catch (DownloadException exception) {
            doWithDownloadException(downloadTask, exception);
        } catch (Throwable throwable) {
            doWithThrowable(downloadTask, throwable);
        } finally {
            // The order is cleanup, then metrics, then upload, and it runs for every outcome.
            // getSomeVariable reads the status left by the cleanup step to decide whether to add
            // pause time.
            doClearBasedOnStatus();
            getSomeVariable();
            uploadCollection();
            if (downloadTask != null) {
                HiAppLog.i(TAG,
                        new StringBuilder().append("task id:").append(downloadTask.getId()).append(" download finished").toString());
            }
        }
    }

    /**
     * Must be called before run for persistence and resume to work; without a data source no slice
     * or task rows are read or written.
     */
    public void setDataSource(DownloadDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
