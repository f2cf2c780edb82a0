/*
 * Writes the feedback text to a UI log file, optionally zips it with attached files, and, when a
 * callback is set, stores a feedback record, gathers app, device and UI logs into one zip and
 * uploads it, then deletes the UI log file. The callback is cast to FeedbackSubmitTask, whose
 * params, handler, paths and logPathList are read, and whose logPathList is appended to. Waiting
 * for logs sleeps in 500 ms steps, up to about 30 seconds per wait, so run blocks its thread for
 * that long. An interrupted sleep leaves the submit block at once but still deletes the UI log
 * file.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.feedbacktable.FeedbackLogic;
import com.huawei.smarthome.common.db.feedbacktable.NewFeedbackInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FeedbackUploadTask implements Runnable {
    public static final String TAG = FeedbackUploadTask.class.getSimpleName();
    /**
     * Extra files zipped after the UI log; holds a copy of the constructor's array, or null.
     */
    public File[] attachedFiles;

    public String content;
    /**
     * Null skips the whole submit step; when set it must be a FeedbackSubmitTask, since run casts
     * it.
     */
    public FeedbackSubmitParams callback;
    /**
     * Replaced in run by the external files path plus phoneservice before it is used.
     */
    public String logDir;
    public String logId;
    public String zipPath;

    /**
     * Cloning the array means later changes to the caller's array do not change which files get
     * zipped; the File objects themselves are shared.
     */
    public FeedbackUploadTask(String strLogDir, String strFeedbackContent, File[] compressFileList,
        String strZipPath,
        String strLogId) {
        this.logDir = strLogDir;
        this.content = strFeedbackContent;
        if (compressFileList != null) {
            this.attachedFiles = compressFileList.clone();
        } else {
            this.attachedFiles = null;
        }
        this.zipPath = strZipPath;
        this.logId = strLogId;
    }

    @Override
    public void run() {
        // Without an external files path no log can be written, so run returns before any submit
        // or delete.
        if (TextUtils.isEmpty(LogMasker.getExternalFilesPath())) {
            AppLogger.warn(true, TAG, new Object[]{"file path is empty"});
            return;
        }
        this.logDir = LogMasker.getExternalFilesPath() + "/" + "phoneservice";
        // Example: path /ext and logId 42 give /ext/phoneservice/42_feedbackui.log.
        String logFileName = this.logDir + "/" + this.logId + "_" + "feedbackui.log";
        File feedbackUIFile = new File(logFileName);
        OutputStream outputStream = null;
        BufferedWriter writer = null;
        try {
            FileUtils2.createFile(feedbackUIFile);
            outputStream = ConfigFileReader.openOutputStream(feedbackUIFile);
            writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
            writer.append(this.content);
            writer.append(System.lineSeparator());
            writer.flush();
        } catch (IOException e) {
            // On failure the file may be empty or missing, yet the flow still goes on to zip and
            // submit.
            AppLogger.error(true, TAG, new Object[]{"createCaptureUILog IOException"});
        } finally {
            ListUtils.closeStreams(TAG, outputStream);
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    AppLogger.error(true, TAG, new Object[]{"shutdown IOException"});
                }
            }
        }
        File[] logFiles;
        // The UI log always takes slot 0 and attachments follow from index 1; two attachments give
        // a three-slot array.
        if (this.attachedFiles == null || this.attachedFiles.length <= 0) {
            logFiles = new File[1];
        } else {
            logFiles = new File[(this.attachedFiles.length + 1)];
            System.arraycopy(this.attachedFiles, 0, logFiles, 1, this.attachedFiles.length);
        }
        logFiles[0] = feedbackUIFile;
        // The zip result is only logged; the flow continues either way.
        if (this.zipPath != null) {
            File feedbackUIZIPFile = new File(this.zipPath);
            AppLogger.info(true, TAG, new Object[]{"feedbackCapture UI data, start to zip ui file!"});
            if (FileUtils2.zipFiles(logFiles, feedbackUIZIPFile)) {
                AppLogger.info(true, TAG, new Object[]{"feedbackCaptureUIZIPFile zipFlag good"});
            } else {
                AppLogger.warn(true, TAG, new Object[]{"zipFlag fail!"});
            }
        }
        // Labeled so an interrupted sleep in any wait loop can jump straight to deleting the UI
        // log file, skipping the upload.
        submit:
        if (this.callback != null) {
            // Submit the feedback together with the collected logs
            FeedbackSubmitTask submitTask = (FeedbackSubmitTask) this.callback;
            // Offline, no record is stored and nothing is uploaded.
            if (!NetworkUtils.isNetworkConnected(AppContextHolder.getAppContext())) {
                AppLogger.info(true, "FeedbackSubmitTask", new Object[]{"Network is not connected, so return"});
            } else {
                NewFeedbackInfo feedbackInfo = new NewFeedbackInfo();
                if (!TextUtils.isEmpty(submitTask.feedbackParams.getQuestionType())) {
                    feedbackInfo.setQuestionType(submitTask.feedbackParams.getQuestionType());
                }
                feedbackInfo.setContent(submitTask.feedbackParams.getContent());
                feedbackInfo.setFeedbackAppId(String.valueOf(submitTask.feedbackParams.getAppId()));
                feedbackInfo.setFrequency(submitTask.feedbackParams.getFrequency());
                feedbackInfo.setType(4);
                if (!TextUtils.isEmpty(submitTask.feedbackParams.getQuestionType())) {
                    feedbackInfo.setQuestionTypeFromOthers(submitTask.feedbackParams.getQuestionType());
                }
                feedbackInfo.setTaskId(String.valueOf(FeedbackSubmitTask.taskId));
                feedbackInfo.setFilePath(submitTask.appLogPath);
                feedbackInfo.setLogcat(submitTask.feedbackParams.isLogcat());
                feedbackInfo.setReport(submitTask.feedbackParams.isReport());
                feedbackInfo.setEmail(submitTask.feedbackParams.getContact());
                feedbackInfo.setDbId(submitTask.feedbackParams.getFeedbackRecordId());
                // Current local time in yyyyMMddHHmmss form, precise to the second.
                feedbackInfo.setRootQuestionId(
                        new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date()));
                // A non-zero record id updates the stored record; otherwise a new row is inserted
                // only while fewer than 500 are stored, and its row id becomes the dbId. With 500
                // or more, or a null search, message 3 goes to the handler and the rest still
                // runs.
                if (submitTask.feedbackParams.getFeedbackRecordId() != 0) {
                    FeedbackLogic.updateFeedbackInfo(feedbackInfo);
                } else if (FeedbackLogic.search() != null && FeedbackLogic.search().size() < 500) {
                    feedbackInfo.setDbId((int) FeedbackLogic.insert(feedbackInfo));
                } else {
                    submitTask.handler.sendEmptyMessage(3);
                }
                // Logs are collected only when logcat is asked for. A missing app log is polled
                // every 500 ms up to 60 times, about 30 seconds, reading appLogPath afresh each
                // time.
                if (submitTask.feedbackParams.isLogcat()) {
                    if (submitTask.appLogPath == null || !new File(submitTask.appLogPath).exists()) {
                        AppLogger.info(true, "FeedbackSubmitTask",
                                new Object[]{"app log not found, so try to find it"});
                        for (int retry = 0; retry < 60; retry++) {
                            try {
                                Thread.sleep(500L);
                            } catch (InterruptedException e) {
                                AppLogger.error(false, "FeedbackSubmitTask", new Object[]{"thread sleep error"});
                                Thread.currentThread().interrupt();
                                break submit;
                            }
                            if (submitTask.appLogPath != null && new File(submitTask.appLogPath).exists()) {
                                submitTask.logPathList.add(submitTask.appLogPath);
                                break;
                            }
                        }
                        // The device log is only looked for in this branch, that is when the app
                        // log was missing at first; if the app log existed at once, no device log
                        // is added.
                        if (!TextUtils.isEmpty(submitTask.devLogPath)) {
                            AppLogger.info(true, "FeedbackSubmitTask",
                                    new Object[]{"start to generated smartDev log"});
                            String devLogZipPath = submitTask.devLogPath + ".zip";
                            File devLogFile = new File(devLogZipPath);
                            AppLogger.info(true, "FeedbackSubmitTask",
                                    new Object[]{"len = ", Long.valueOf(devLogFile.length())});
                            // The zip counts as ready only up to 131072 bytes; a larger one is
                            // treated like a missing one and polled again for about 30 seconds.
                            if (devLogFile.exists() && devLogFile.length() <= 131072L) {
                                submitTask.logPathList.add(devLogZipPath);
                                AppLogger.warn(true, "FeedbackSubmitTask", new Object[]{"Dev log done!"});
                            } else {
                                AppLogger.info(true, "FeedbackSubmitTask",
                                        new Object[]{"smartDev log not found, so try to find it"});
                                for (int retry = 0; retry < 60; retry++) {
                                    try {
                                        Thread.sleep(500L);
                                    } catch (InterruptedException e) {
                                        AppLogger.error(true, "FeedbackSubmitTask",
                                                new Object[]{"thread sleep error"});
                                        Thread.currentThread().interrupt();
                                        break submit;
                                    }
                                    if (devLogFile.exists() && devLogFile.length() <= 131072L) {
                                        submitTask.logPathList.add(devLogZipPath);
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        submitTask.logPathList.add(submitTask.appLogPath);
                        AppLogger.warn(true, "FeedbackSubmitTask", new Object[]{"app log generated done!"});
                    }
                }
                // Snapshot of the gathered paths; only these get zipped.
                String[] logPaths = submitTask.logPathList.toArray(new String[0]);
                // With no app log path, nothing is zipped or uploaded.
                if (submitTask.appLogPath != null) {
                    File appLogFile = new File(submitTask.appLogPath);
                    String logPath;
                    if (appLogFile.getParentFile() != null) {
                        try {
                            logPath = appLogFile.getParentFile().getCanonicalPath();
                            // The app log's canonical folder must lie under the external files
                            // path; any failure empties logPath, which skips the upload.
                            if (TextUtils.isEmpty(logPath) || !logPath.startsWith(LogMasker.getExternalFilesPath())) {
                                AppLogger.error(true, "FeedbackSubmitTask",
                                        new Object[]{"getParentFilePath error."});
                                logPath = "";
                            }
                        } catch (IOException | SecurityException e) {
                            AppLogger.error(true, "FeedbackSubmitTask", new Object[]{"checkFilePath Exception."});
                            logPath = "";
                        }
                    } else {
                        logPath = "";
                    }
                    if (TextUtils.isEmpty(logPath)) {
                        AppLogger.error(true, "FeedbackSubmitTask", new Object[]{"logPath is empty."});
                    } else {
                        // Example: feedbackId 7 gives TempFeedback_7 and Feedback_7 in the app
                        // log's folder.
                        String tempZipPath = logPath + File.separator + "TempFeedback_" + submitTask.feedbackId;
                        File feedbackZipFile = new File(
                                logPath + File.separator + "Feedback_" + submitTask.feedbackId);
                        int length = logPaths.length;
                        if (length > 0) {
                            File[] uploadFiles = new File[length];
                            int index = 0;
                            // Null paths are skipped and the rest packed to the front, so trailing
                            // slots may stay null.
                            for (int i = 0; i < length; i++) {
                                String path = logPaths[i];
                                if (path != null) {
                                    uploadFiles[index] = new File(path);
                                    index++;
                                }
                            }
                            // Only the first file is checked for the UI log zip name; it is polled
                            // 12 times at 500 ms, about 6 seconds, and on timeout the flow goes
                            // on.
                            if (uploadFiles[0] != null) {
                                if (!uploadFiles[0].exists() || !uploadFiles[0].getName().endsWith("FeedbackUILOG.zip")) {
                                    AppLogger.warn(true, "FeedbackSubmitTask",
                                            new Object[]{"UI log not found, so try to find it"});
                                    for (int retry = 0; retry < 12; retry++) {
                                        try {
                                            Thread.sleep(500L);
                                        } catch (InterruptedException e) {
                                            AppLogger.error(true, "FeedbackSubmitTask",
                                                    new Object[]{"thread sleep error"});
                                            Thread.currentThread().interrupt();
                                            break submit;
                                        }
                                        if (uploadFiles[0].exists()
                                                && uploadFiles[0].getName().endsWith("FeedbackUILOG.zip")) {
                                            break;
                                        }
                                    }
                                } else {
                                    AppLogger.info(true, "FeedbackSubmitTask",
                                            new Object[]{"FeedbackUILOG.zip generated succeed "});
                                }
                            }
                            File tempZipFile = new File(tempZipPath);
                            // Zipping is tried at most twice; success shows only in whether the
                            // temp zip exists afterwards.
                            for (int i = 0; i < 2; i++) {
                                if (FileUtils2.zipFiles(uploadFiles, tempZipFile)) {
                                    AppLogger.info(true, "FeedbackSubmitTask",
                                            new Object[]{"waitUploadZipfile zipflag good."});
                                    break;
                                }
                                AppLogger.warn(true, "FeedbackSubmitTask", new Object[]{"compress file fail!"});
                            }
                            // Every source file is deleted whether or not zipping worked.
                            for (int i = 0; i < length; i++) {
                                submitTask.deleteFile(uploadFiles[i]);
                            }
                            // The rename result is only logged.
                            if (tempZipFile.exists()) {
                                AppLogger.info(true, "FeedbackSubmitTask",
                                        new Object[]{"resultZipFile exists , now do the encrypt operation isRenameOk=",
                                        Boolean.valueOf(tempZipFile.renameTo(feedbackZipFile))});
                                submitTask.deleteFile(tempZipFile);
                            }
                        }
                        // Called whenever logPath is set, even if no zip was produced.
                        submitTask.uploadFeedbackFile(submitTask.uploadCallback, feedbackZipFile);
                    }
                }
            }
        }
        // Reached on every path past the external path check, including after an interrupted wait.
        try {
            if (!feedbackUIFile.delete()) {
                AppLogger.warn(true, TAG, new Object[]{"delete feedbackUIFile failure"});
            }
        } catch (SecurityException e) {
            AppLogger.error(true, TAG, new Object[]{"File delete Exception ..."});
        }
    }
}
