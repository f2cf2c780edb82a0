/*
 * Decides whether to upload the app's logs, then starts the upload. checkAndUpload is the entry
 * point: it stops when the manager is disabled or the agreement status is "false", resets stored
 * counters when the month or day has changed, and calls uploadInBackground while fewer than 10
 * successful uploads are stored or the build is debuggable. uploadInBackground marks a retry as
 * needed and deletes zip files. It then starts the upload only on network type 1 while stored
 * Wi-Fi usage is under the limit. With no network it sets uploading, so onNetworkRestored can try
 * again.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.logupload.UploadLogService;

import java.io.File;

/**
 * 日志上传管理
 */
public class LogUploadManager {
    public static final String uploadServiceName = UploadLogService.class.getName();

    public static final Object lock = new Object();

    public static volatile LogUploadManager instance;

    /**
     * Set when an upload had to wait for a network; it is read and changed only under the class
     * lock.
     */
    public volatile boolean uploading;

    public int uploadSuccessCount;

    public boolean isEnabled;

    public int uploadRetryCount;

    public LogUploadManager() {
        uploading = false;
        isEnabled = true;
    }

    /**
     * 获取LogUploadManager实例
     *
     * @return LogUploadManager
     */
    public static LogUploadManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LogUploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 若上传曾被挂起，重新检查并上传
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onNetworkRestored() {
        // 不是上传状态，无须处理
        synchronized (lock) {
            // Checking and clearing under one lock lets only one caller start the retry, and
            // checkAndUpload runs after the lock is released.
            if (!uploading) {
                return;
            }
            uploading = false;
        }
        checkAndUpload();
    }

    /**
     * Whether a log upload is still owed: an upload was started and the day has not turned since,
     * so leaving the app offers to upload the logs.
     *
     * @return true when the logs still wait for their upload
     */
    public boolean isNeedUploadErrorLog() {
        // The retry flag is set by each upload attempt and cleared when a new day or month is
        // detected.
        return isEnabled && MineDataBaseApi.isNeedUploadRetry();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final boolean uploadInBackground() {
        // Set before any network check, so the flag stays true even when this call returns false.
        MineDataBaseApi.setNeedUploadRetry(true);
        deleteOverdueFile();
        int networkType = NetworkUtils.getNetworkType(AppFileUtils.appContext);
        // Both -1 and 0 mean no network: the attempt is parked in uploading and false is returned.
        if (networkType == -1 || networkType == 0) {
            synchronized (LogUploadManager.lock) {
                uploading = true;
            }
            return false;
        }
        // 1 表示 Wi-Fi 网络
        if (networkType != 1 || MineDataBaseApi.getUsedDataWifi() >= 20971520L) {
            // Returned when the network is not type 1 or the stored Wi-Fi usage has reached
            // 20971520 (20 × 1024 × 1024); unlike the no-network case, nothing is parked for a
            // retry.
            return false;
        }
        Context context = AppFileUtils.appContext;
        if (context == null) {
            return true;
        }
        // In the background the upload runs as HivLogUploader on TaskExecutor; in the foreground
        // it goes through UploadLogService.
        if (AppContextHelper.isAppInBackground(context, context.getPackageName())) {
            TaskExecutor.getInstance().execute(new HivLogUploader(this));
            return true;
        }
        try {
            Context appContext = AppFileUtils.appContext;
            if (appContext == null) {
                return true;
            }
            Intent intent = new Intent();
            intent.setClassName(appContext, uploadServiceName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && AppContextHelper.isAppInBackground(appContext, appContext.getPackageName())) {
                return true;
            }
            // The service is started by class name; an IllegalStateException from a refused start
            // is logged, and the call still returns true.
            AppContextHelper.startServiceByName(intent, uploadServiceName);
            return true;
        } catch (IllegalStateException exception) {
            AppLogger.warn(true, "hv4", "Not allowed to start service");
            return true;
        }
    }

    /**
     * Deletes every file ending in .zip directly inside the log directory; a failed delete or a
     * SecurityException just moves on to the next file.
     */
    private void deleteOverdueFile() {
        String logDirectory = AppFileUtils.getLogDirectory();
        if (TextUtils.isEmpty(logDirectory)) {
            return;
        }
        File zipDirFile = new File(logDirectory);
        if (zipDirFile.toString().isEmpty() || !zipDirFile.exists() || !zipDirFile.isDirectory()) {
            return;
        }
        File[] zipFiles = zipDirFile.listFiles();
        if (zipFiles != null) {
            for (File fileItem : zipFiles) {
                if (fileItem == null) {
                    continue;
                }
                // 删除zip文件
                if (fileItem.getName().endsWith(".zip")) {
                    try {
                        if (fileItem.delete()) {
                            continue;
                        }
                    } catch (SecurityException exception) {
                        // 捕获异常，不需要处理
                        continue;
                    }
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isOutOfBound() {
        // Compares only the yyyyMM prefix of the stored and current dates; a stored value shorter
        // than 6 characters becomes "" and counts as a new month whenever the current date has at
        // least 6 characters.
        String todayTime = DataBaseApi.getInternalStorage("log_upload_exc_time");
        String currentTime = AppFileUtils.formatDate("yyyyMMdd");
        // 按月份（yyyyMM）比较
        String savedMonth = !TextUtils.isEmpty(todayTime) && todayTime.length() >= 6
                ? todayTime.substring(0, 6) : "";
        String currentMonth = !TextUtils.isEmpty(currentTime) && currentTime.length() >= 6
                ? currentTime.substring(0, 6) : "";
        if (TextUtils.equals(savedMonth, currentMonth)) {
            return false;
        }
        // A new month resets the stored date, the Wi-Fi usage, the success count and the retry
        // flag, so the Wi-Fi limit applies per month.
        DataBaseApi.setInternalStorage("log_upload_exc_time", currentTime);

        MineDataBaseApi.setUsedDataWifi(0L);

        MineDataBaseApi.setUploadSuccessTimes(0);
        MineDataBaseApi.setNeedUploadRetry(false);
        return true;
    }

    /**
     * 检查是否要上传
     *
     * @return 是否触发上传
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean checkAndUpload() {
        if (!isEnabled) {
            return false;
        }
        String isAgree = AgreementConfig.getAgreementStatus();
        if (TextUtils.equals(isAgree, "false")) {
            return false;
        }
        if (!isOutOfBound()) {
            // Within the same month, a new day resets only the success count and the retry flag
            // and keeps the month's Wi-Fi usage, so the 10-upload cap applies per day.
            String todayTime = DataBaseApi.getInternalStorage("log_upload_exc_time");
            String currentTime = AppFileUtils.formatDate("yyyyMMdd");
            if (!TextUtils.equals(todayTime, currentTime)) {
                DataBaseApi.setInternalStorage("log_upload_exc_time", currentTime);
                MineDataBaseApi.setUploadSuccessTimes(0);
                MineDataBaseApi.setNeedUploadRetry(false);
            }
        }
        // Debuggable builds skip the cap.
        if (MineDataBaseApi.getUploadSuccessTimes() < 10
                || AppFileUtils.isDebuggable()) {
            return uploadInBackground();
        }
        return false;
    }
}
