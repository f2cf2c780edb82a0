package cafebabe;

import android.app.Service;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Work of one feedback submission handed to the log upload service: the feedback text, the
 * attached pictures and the device logs are packed into the feedback's upload zip; when the user
 * agreed to send logs, the zip is recorded as a pending feedback log and its upload starts (a
 * record left unfinished is resumed by the service later).
 */
public class FeedbackSubmitRequest implements Runnable {
    private static final String TAG = "FeedbackSubmitRequest";

    private final Bundle bundle;

    private final Service service;

    public FeedbackSubmitRequest(Bundle bundle, Service service) {
        this.bundle = bundle;
        this.service = service;
    }

    @Override
    public void run() {
        String uploadZipPath = bundle.getString("uploadZipFile");
        if (TextUtils.isEmpty(uploadZipPath)) {
            AppLogger.warn(true, TAG, "upload zip path is empty");
            return;
        }
        String logId = bundle.getString("diagnoseTag");
        new FeedbackUploadTask(bundle.getString("logWritePath"), nonNull(bundle.getString("feedbackData")),
            collectFiles(), uploadZipPath, TextUtils.isEmpty(logId) ? String.valueOf(System.currentTimeMillis()) : logId)
            .run();
        // "1" when the user agreed to send logs with the feedback
        if (!TextUtils.equals(bundle.getString("agreeUploadLog"), "1")) {
            AppLogger.info(true, TAG, "log upload not agreed");
            return;
        }
        File zipFile = new File(uploadZipPath);
        if (!zipFile.exists()) {
            AppLogger.warn(true, TAG, "upload zip not made");
            return;
        }
        LogUploadInfo record = new LogUploadInfo();
        record.filePath = zipFile.getPath();
        record.createTime = System.currentTimeMillis();
        record.feedBackPackageName = service == null ? "" : service.getPackageName();
        long uploadId = HomeAppUtils.insertFeedbackLog(record);
        if (uploadId == -1) {
            AppLogger.warn(true, TAG, "feedback log not recorded");
            return;
        }
        LogUploadInfo uploadInfo = LogUploadInfo.fromFile(zipFile);
        if (uploadInfo == null) {
            // No split parts yet: the record stays and the next resume uploads it.
            AppLogger.info(true, TAG, "no upload parts yet");
            return;
        }
        uploadInfo.uploadId = uploadId;
        uploadInfo.createTime = record.createTime;
        uploadInfo.feedBackPackageName = record.feedBackPackageName;
        HomeAppUtils.uploadFeedbackLog(uploadInfo, uploadId);
    }

    private File[] collectFiles() {
        List<File> files = new ArrayList<>(8);
        Serializable attached = bundle.getSerializable("attachFilePaths");
        if (attached instanceof File[]) {
            for (File file : (File[]) attached) {
                if (file != null) {
                    files.add(file);
                }
            }
        }
        ArrayList<String> devLogs = bundle.getStringArrayList("devLogFileList");
        if (devLogs != null) {
            for (String path : devLogs) {
                if (!TextUtils.isEmpty(path)) {
                    files.add(new File(path));
                }
            }
        }
        return files.toArray(new File[0]);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
