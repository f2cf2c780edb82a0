/*
 * Runs a started service that calls LogFiles.flushLog on a background thread and then stops
 * itself, and does so only when LogUploadManager reports upload enabled and the region is not
 * global. If the caller asked for it, the service first goes to the foreground with a minimal
 * notification. Stopping leads to onDestroy, which posts the "log_upload_end" event.
 */
package com.huawei.smarthome.logupload;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import cafebabe.ThreadHelper;
import cafebabe.SharedHelpers;
import cafebabe.LogUploadManager;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.cust.CustCommUtil;
import cafebabe.LogFiles;

/**
 * 上报日志Service
 */
public class UploadLogService extends Service {
    public static final String TAG = UploadLogService.class.getSimpleName();

    /**
     * 刷新日志并停止服务
     *
     * @param service 日志上报服务
     */
    public static void stopUpload(UploadLogService service) {
        // The flush runs before stopSelf, so it finishes before the service is stopped and the end
        // event is posted.
        LogFiles.flushLog();
        service.stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (CustCommUtil.isGlobalRegion()) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        SharedHelpers.postNewEvent("log_upload_end");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The return value 2 is START_NOT_STICKY, so the system does not recreate a service that
        // refused to run.
        if (!LogUploadManager.getInstance().isEnabled || CustCommUtil.isGlobalRegion()) {
            stopSelf();
            return 2;
        }
        // A null intent means a redelivery with no data; the service stops itself and returns
        // START_NOT_STICKY.
        if (intent == null) {
            stopSelf();
            return 2;
        }
        // Foreground promotion happens on the calling thread, before the flush work is queued.
        showNotification(new SafeIntent(intent));
        ThreadHelper.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                UploadLogService.stopUpload(UploadLogService.this);
            }
        });
        // The return value 1 is START_STICKY, so the system may restart the service later with a
        // null intent, which the check above handles.
        return 1;
    }

    private void showNotification(SafeIntent safeIntent) {
        // Foreground is used only when the caller put 1 in "service_start_mode" and the API level
        // is 26 or higher, because notification channels exist only from API 26. In every other
        // case the method returns without a notification.
        if (safeIntent.getIntExtra("service_start_mode", 0) == 1 && Build.VERSION.SDK_INT >= 26) {
            if (!(getSystemService("notification") instanceof NotificationManager)) {
                return;
            }
        } else {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService("notification");
        String channelId = getApplicationContext().getPackageName();
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH. The channel id is the package name,
        // so every start reuses the same channel.
        NotificationChannel channel = new NotificationChannel(channelId, "UploadLogService", 4);
        manager.createNotificationChannel(channel);
        startForeground(5, new Notification.Builder(this, channelId).build());
    }
}
