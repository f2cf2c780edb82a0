/*
 * Runs as an unbound started service that handles two intent actions for feedback log uploads. An
 * upload request hands its extras to a FeedbackSubmitRequest on the BackgroundTaskRunner. A resume
 * request first checks the network type and, on Android 6.0 and later, the external-storage write
 * permission. If either check fails, it clears UploadRecordCache and posts message 0 to a
 * main-thread LogUploadHandler. Otherwise resumeUploadLogs runs on the background runner under
 * UPLOAD_LOCK, walking the stored feedback log records, deleting expired or missing ones and
 * re-uploading the rest. onCreate stops the service outside the China region and stores the
 * application context in AppFileUtils when none is set.
 */
package com.huawei.smarthome.local.upload;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import cafebabe.ProcessKiller;
import cafebabe.LogUploadHandler;
import cafebabe.AppFileUtils;
import cafebabe.LogUploadInfo;
import cafebabe.LogUploadManager;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;
import cafebabe.FeedbackSubmitRequest;
import cafebabe.HomeAppUtils;
import cafebabe.AppContextHelper;
import cafebabe.NetworkStateUtil;
import cafebabe.BackgroundTaskRunner;
import cafebabe.UploadRecordCache;

import java.io.File;
import java.util.List;
import com.huawei.smarthome.cust.CustCommUtil;

public class LogUploadService extends Service {
    /**
     * Shared static monitor taken by each background resume, so resumeUploadLogs calls started
     * through this service run one at a time.
     */
    public static final Object UPLOAD_LOCK = new Object();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // Every path returns 2, Service.START_NOT_STICKY, so the system does not recreate the
            // service after killing it just to deliver a null intent.
            return 2;
        }
        LogUploadManager uploadManager = LogUploadManager.getInstance();
        // These two fields on the shared LogUploadManager singleton are set to fixed values on
        // every start command, before the action is examined.
        uploadManager.uploadRetryCount = 5001;
        uploadManager.uploadSuccessCount = 900007;
        String action = intent.getAction();
        if ("com.huawei.lcagent.UPLOAD_REQUEST".equals(action)) {
            final Bundle bundle = intent.getExtras();
            if (bundle == null) {
                // An upload request without extras is dropped, because FeedbackSubmitRequest takes
                // the bundle as its input.
                return 2;
            }
            BackgroundTaskRunner.getInstance().post(new FeedbackSubmitRequest(bundle, this));
        } else if ("com.huawei.lcagent.RESUME_UPLOAD".equals(action)) {
            Context context = AppContextHelper.getAppContext();
            int status = NetworkStateUtil.getNetworkType(this);
            // A network type of 0 abandons the resume: pending entries in UploadRecordCache are
            // cleared and message 0 is sent to a handler on the main looper.
            if (status == 0) {
                UploadRecordCache.records.clear();
                LogUploadHandler handler = new LogUploadHandler(Looper.getMainLooper());
                handler.sendMessage(handler.obtainMessage(0));
                return 2;
            }
            // Runtime permissions exist from API 23; on older versions the check is skipped. A
            // null PackageManager counts as not granted and takes the same abandon path as the
            // network check.
            if (Build.VERSION.SDK_INT > 22) {
                PackageManager pm = context.getPackageManager();
                String packageName = context.getPackageName();
                String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                boolean permissionGranted = pm != null && pm.checkPermission(permission, packageName) == 0;
                if (!permissionGranted) {
                    UploadRecordCache.records.clear();
                    LogUploadHandler handler = new LogUploadHandler(Looper.getMainLooper());
                    handler.sendMessage(handler.obtainMessage(0));
                    return 2;
                }
            }

            // The directory walk and re-upload run off the main thread, and holding UPLOAD_LOCK
            // keeps two resume requests from processing the same records at once.
            BackgroundTaskRunner.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    synchronized(UPLOAD_LOCK) {
                        resumeUploadLogs(LogUploadService.this);
                    }
                }
            });
        }
        return 2;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        AppLogger.info(true, "LogUploadService", "onCreate() enter");
        super.onCreate();
        ProcessKiller.attach(this);
        // stopSelf only requests the stop, so the rest of onCreate, including the context
        // assignment, still runs in that case.
        if (!CustCommUtil.isChinaRegion()) {
            AppLogger.warn(true, "LogUploadService", "LogUploadService isGlobalRegion and stop here");
            stopSelf();
        }
        // LogUploadManager reads this context in the upload process.
        if (AppFileUtils.appContext == null) {
            AppFileUtils.appContext = getApplicationContext();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each queried record is skipped, deleted or re-uploaded in turn; an empty query result ends
     * the method at once.
     */
    public static void resumeUploadLogs(LogUploadService logUploadService) {
        if (logUploadService == null) {
            throw null;
        }
        List<LogUploadInfo> infoList = HomeAppUtils.queryFeedbackLogs();
        if (infoList.isEmpty()) {
            return;
        }
        for (LogUploadInfo feedbackLog : infoList) {
            if (feedbackLog == null || TextUtils.isEmpty(feedbackLog.filePath)) {
                continue;
            }

            long createTimeStamp = feedbackLog.createTime;
            long currentTime = System.currentTimeMillis();
            File logDirectory = new File(feedbackLog.filePath);
            // 超过72小时的日志直接删除
            if (currentTime - createTimeStamp >= 72L * 60L * 60 * 1000) {
                // 72 hours is 259,200,000 ms, and the test is >=, so a record exactly that old
                // counts as expired; its directory, split files and record are removed without
                // uploading.
                HomeAppUtils.deleteFileRecursively(logDirectory);
                HomeAppUtils.deleteSplitFiles(logDirectory);
                HomeAppUtils.deleteFeedbackLog(feedbackLog);
                continue;
            }
            if (!logDirectory.exists()) {
                // When the directory no longer exists, only the database record is dropped.
                HomeAppUtils.deleteFeedbackLog(feedbackLog);
                continue;
            }
            LogUploadInfo resumeLogInfo = LogUploadInfo.fromFile(logDirectory);
            if (resumeLogInfo == null) {
                // A directory that cannot be read back as upload info keeps its record, so it is
                // tried again on each later resume until it expires.
                continue;
            }

            String cloudTag = String.valueOf(feedbackLog.uploadId);
            if (!TextUtils.isEmpty(cloudTag)) {
                SecurityHelper.maskSensitive(cloudTag);
                // The upload id is registered in UploadRecordCache with value 1 before its upload
                // is started.
                UploadRecordCache.records.put(cloudTag, 1);
            }
            HomeAppUtils.uploadFeedbackLog(resumeLogInfo, feedbackLog.uploadId);
        }
    }

}
