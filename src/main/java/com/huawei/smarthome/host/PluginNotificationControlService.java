/*
 * Keeps plugin notifications alive by hosting them in this service: one is shown as the foreground
 * notification, and the others are posted as ordinary notifications. Each new notification id is
 * paired with a binding to the plugin's own service. When that binding disconnects, or a stop
 * broadcast names the id, stopNotification removes the notification. If it was the foreground one,
 * another stored notification is promoted, or the service leaves the foreground state. The
 * notification map, the connection map and foregroundNotificationId are changed together under
 * lock. A static block creates the channel, with the host package name as its id, on Android O and
 * later.
 */
package com.huawei.smarthome.host;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import cafebabe.ActivityContext;
import cafebabe.AppContext2;
import cafebabe.BroadcastSender;
import cafebabe.Logger2;
import cafebabe.ServiceBinderHelper;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 插件:通过 Service 控制 notification
 */
public class PluginNotificationControlService extends Service {
    public static final String TAG = PluginNotificationControlService.class.getSimpleName();

    static {
        // 在 notification 前创建 notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs once when the class loads, so the channel exists before any
            // startForeground or notify call below.
            NotificationChannel channel = new NotificationChannel(
                AppContext2.getPackageName(),
                "PluginNotificationControl",
                NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager m = AppContext2.getAppContext().getSystemService(
                NotificationManager.class
            );
            if (m != null) {
                m.createNotificationChannel(channel);
            }
        }
    }

    // 受 lock 保护
    public final Map<Integer, Notification> notifications = new ConcurrentHashMap<>(10);

    // 防止 ServiceConnection 被释放
    @Keep
    public final Map<Integer, ServiceConnection> mForegroundConnections = new ConcurrentHashMap<>(10);

    /**
     * Guards the two maps and foregroundNotificationId as a unit; the maps being concurrent does
     * not keep them consistent with each other. foregroundNotificationId of -1 means no
     * notification is in the foreground.
     */
    public final Object lock = new Object();

    // 受 lock 保护
    public int foregroundNotificationId = -1;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused. The service is driven only by start intents and by the stop
        // broadcast.
        Logger2.info(true, TAG, "onBind");
        return null;
    }

    public final BroadcastReceiver stopForegroundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the stop action is handled. The id comes from the broadcast extras, and
            // stopping an id that is not stored only cancels it in the notification shade.
            if (intent != null && TextUtils.equals(intent.getAction(), "smarthome.pluginNotification.stopForeground")) {
                ActivityContext extra = new ActivityContext(intent);
                int notificationId = extra.getInt("notificationId");
                stopNotification(notificationId);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.info(true, TAG, "onCreate");

        final String intentAction = "smarthome.pluginNotification.stopForeground";
        IntentFilter filter = new IntentFilter(intentAction);
        // The receiver is registered on the application context, so onDestroy must unregister it
        // on that same context.
        BroadcastSender.registerReceiver(AppContext2.getAppContext(), stopForegroundReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.info(true, TAG, "onDestroy");
        BroadcastSender.unregisterReceiver(AppContext2.getAppContext(), stopForegroundReceiver);
        // Every plugin binding is released when the service ends, so no plugin service stays bound
        // to a destroyed host.
        synchronized (lock) {
            for (ServiceConnection connection : mForegroundConnections.values()) {
                unbindConnection(connection);
            }
            mForegroundConnections.clear();
        }
    }

    private void unbindConnection(ServiceConnection connection) {
        if (connection == null) {
            return;
        }
        try {
            AppContext2.getAppContext().unbindService(connection);
        } catch (IllegalArgumentException e) {
            Logger2.warn(true, TAG, "unbindService: connection not registered");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.info(true, TAG, "onStartCommand");
        // Missing or bad values are not checked here; startNotification rejects them.
        ActivityContext extra = new ActivityContext(intent);
        int notificationId = extra.getInt("notificationId");
        Notification notification = (Notification) extra.getObject("notification");
        String pluginPackageName = (String) extra.getString("pluginPackageName", null);
        String pluginServiceName = (String) extra.getString("pluginServiceName", null);

        startNotification(notificationId, notification, pluginPackageName, pluginServiceName);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The service is held weakly, so a connection kept by the system does not keep a destroyed
     * service in memory.
     */
    public static class NotificationServiceConnection implements ServiceConnection {
        public final WeakReference<PluginNotificationControlService> serviceRef;

        public final int notificationId;

        public NotificationServiceConnection(@NonNull PluginNotificationControlService service, int notificationId) {
            serviceRef = new WeakReference<>(Objects.requireNonNull(service));
            this.notificationId = notificationId;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Logger2.info(true, TAG, "onServiceConnected notification: ", notificationId);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger2.info(true, TAG, "onServiceDisconnected notification: ", notificationId);
            PluginNotificationControlService serviceRefObj = serviceRef.get();
            if (serviceRefObj != null) {
                serviceRefObj.stopNotification(notificationId);
            }
        }
    }

    /**
     * Example: ids 5 (foreground) and 7 are stored. stop(5) removes and unbinds 5, then
     * stopForeground(true) drops its notification, and 7 is promoted with startForeground. stop(7)
     * while 5 is foreground only cancels 7.
     */
    public final void stopNotification(int notificationId) {
        synchronized (lock) {
            notifications.remove(notificationId);
            unbindConnection(mForegroundConnections.remove(notificationId));
            if (foregroundNotificationId == notificationId) {
                stopForeground(true);
                // 确定下一个前台 notificationId
                for (Map.Entry<Integer, Notification> entry : notifications.entrySet()) {
                    if (entry != null
                        && entry.getKey() != null
                        && entry.getValue() != null
                    ) {
                        foregroundNotificationId = entry.getKey();
                        startForeground(foregroundNotificationId, entry.getValue());
                        return;
                    }
                }
                // With nothing left to promote, -1 lets the next started notification become the
                // foreground one.
                foregroundNotificationId = -1;
            } else {
                NotificationManagerCompat
                    .from(AppContext2.getAppContext())
                    .cancel(notificationId);
            }
        }
    }

    public final void startNotification(
        int notificationId, Notification notification,
        String pluginPackageName, String pluginServiceName
    ) {
        // Ids must be positive, which also keeps the -1 "no foreground" marker from ever being a
        // stored id.
        if (notificationId <= 0) {
            Logger2.warn(true, TAG, "startNotification: notificationId <= 0");
            return;
        }
        if (notification == null) {
            Logger2.warn(true, TAG, "startNotification: null notification");
            return;
        }
        if (TextUtils.isEmpty(pluginPackageName) || TextUtils.isEmpty(pluginServiceName)) {
            Logger2.warn(true, TAG, "startNotification: empty pluginPackageName or pluginServiceName");
            return;
        }

        synchronized (lock) {
            // A known id is replaced in place, without binding to the plugin's service again.
            if (notifications.containsKey(notificationId)) {
                notifications.put(notificationId, notification);
                if (foregroundNotificationId == notificationId) {
                    // 更新前台 notification
                    startForeground(notificationId, notification);
                } else {
                    // 更新通知栏 notification
                    NotificationManagerCompat
                        .from(AppContext2.getAppContext())
                        .notify(notificationId, notification);
                }
            } else {
                notifications.put(notificationId, notification);
                // The first notification to arrive while none is in the foreground takes the
                // foreground slot. Later ones are posted as ordinary notifications.
                if (foregroundNotificationId == -1) {
                    foregroundNotificationId = notificationId;
                    // 更新前台 notification
                    startForeground(notificationId, notification);
                } else {
                    // 更新通知栏 notification
                    NotificationManagerCompat
                        .from(AppContext2.getAppContext())
                        .notify(notificationId, notification);
                }

                // 绑定插件服务
                Intent intent = new Intent();
                // An explicit component names the plugin's service, and the notification lives as
                // long as this binding.
                intent.setClassName(pluginPackageName, pluginServiceName);
                ServiceConnection connection = new NotificationServiceConnection(this, notificationId);
                boolean success = ServiceBinderHelper.bindService(
                    AppContext2.getAppContext(), intent, connection, Context.BIND_IMPORTANT
                );
                Logger2.info(true, TAG, "startNotification: is bind success: ", success);
                // The connection is stored even when binding fails, so stopNotification below can
                // find it, unbind it and remove the notification.
                mForegroundConnections.put(notificationId, connection);
                if (!success) {
                    // This call runs while lock is already held; Java monitors are reentrant, so
                    // it does not deadlock.
                    stopNotification(notificationId);
                }
            }
        }
    }
}
