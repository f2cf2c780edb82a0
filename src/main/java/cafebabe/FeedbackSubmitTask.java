package cafebabe;

import android.content.Context;
import android.os.Handler;

import com.huawei.smarthome.local.feedback.bean.FeedbackBaseInfo;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A feedback submission that {@link FeedbackUploadTask} finishes once the page's UI log is packed:
 * the user's feedback, the app and device logs gathered for it, and the upload of the packed logs,
 * recorded as a pending feedback log and uploaded as {@link FeedbackSubmitRequest} does.
 */
public class FeedbackSubmitTask implements FeedbackSubmitParams {
    private static final String TAG = "FeedbackSubmitTask";

    /**
     * The task id stored with the submission's feedback record.
     */
    public static int taskId;

    public FeedbackBaseInfo feedbackParams;

    public String appLogPath;

    public String devLogPath;

    /**
     * The log files packed for upload; the upload task adds to it while it waits for them.
     */
    public final List<String> logPathList = new CopyOnWriteArrayList<>();

    /**
     * The feedback page's handler; message 3 tells it that no more feedback records fit.
     */
    public Handler handler;

    /**
     * Names the zip the logs are packed into.
     */
    public String feedbackId;

    public BaseResultCallback<Long> uploadCallback;

    /**
     * Deletes a packed or packing file; a missing file is left alone.
     */
    public void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        try {
            if (!file.delete()) {
                AppLogger.warn(true, TAG, "delete file failure");
            }
        } catch (SecurityException e) {
            AppLogger.error(true, TAG, "delete file exception");
        }
    }

    /**
     * Records the packed logs as a pending feedback log and starts their upload; the callback gets
     * 0 and the upload id, or -1 when the zip is missing or could not be recorded. A record whose
     * upload parts are not made yet stays, and the upload service resumes it later.
     */
    public void uploadFeedbackFile(BaseResultCallback<Long> callback, File zipFile) {
        if (zipFile == null || !zipFile.exists()) {
            AppLogger.warn(true, TAG, "feedback zip not found");
            notifyResult(callback, -1, "feedback zip not found", null);
            return;
        }
        LogUploadInfo record = new LogUploadInfo();
        record.filePath = zipFile.getPath();
        record.createTime = System.currentTimeMillis();
        Context context = AppContextHolder.getAppContext();
        record.feedBackPackageName = context == null ? "" : context.getPackageName();
        long uploadId = HomeAppUtils.insertFeedbackLog(record);
        if (uploadId == -1) {
            AppLogger.warn(true, TAG, "feedback log not recorded");
            notifyResult(callback, -1, "feedback log not recorded", null);
            return;
        }
        LogUploadInfo uploadInfo = LogUploadInfo.fromFile(zipFile);
        if (uploadInfo == null) {
            AppLogger.info(true, TAG, "no upload parts yet");
        } else {
            uploadInfo.uploadId = uploadId;
            uploadInfo.createTime = record.createTime;
            uploadInfo.feedBackPackageName = record.feedBackPackageName;
            HomeAppUtils.uploadFeedbackLog(uploadInfo, uploadId);
        }
        notifyResult(callback, 0, "", uploadId);
    }

    private static void notifyResult(BaseResultCallback<Long> callback, int errorCode, String msg, Long uploadId) {
        if (callback != null) {
            callback.onResult(errorCode, msg, uploadId);
        }
    }
}
