package cafebabe;

import android.text.TextUtils;

import java.io.File;

/**
 * Runs after the feedback log upload of a device feedback: once the upload succeeded the device's
 * collected log (its ".log" copy and its zip) is deleted; after a failure it is kept so the next
 * feedback can send it again.
 */
public class DeviceLogUploadTask implements Runnable {
    private static final String TAG = "DeviceLogUploadTask";

    private final String devLogFilePath;

    private final String sn;

    private final boolean isSuccess;

    public DeviceLogUploadTask(String devLogFilePath, String sn, boolean isSuccess) {
        this.devLogFilePath = devLogFilePath;
        this.sn = sn;
        this.isSuccess = isSuccess;
    }

    @Override
    public void run() {
        AppLogger.info(true, TAG, "device log upload result ", isSuccess, " sn ", SecurityHelper.fuzzy(sn));
        if (!isSuccess || TextUtils.isEmpty(devLogFilePath)) {
            return;
        }
        FileUtils2.deleteFile(new File(devLogFilePath));
        FileUtils2.deleteFile(new File(devLogFilePath + ".log"));
        FileUtils2.deleteFile(new File(devLogFilePath + ".zip"));
    }
}
