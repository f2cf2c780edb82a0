/*
 * Holds a Context for group notifications and builds notification actions, picking the Action
 * construction path by the running API level.
 */
package com.huawei.smarthome.group.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

public class GroupNotificationManager {

    public NotificationManager notificationManager;

    public Context context;

    /**
     * 构造方法
     * @param context Context
     */
    public GroupNotificationManager(@NonNull Context context) {
        this.context = context;
    }

    /**
     * 创建通知动作
     */
    public final Notification.Action buildAction(PendingIntent intent, String title) {
        // From API 23 (M) the builder form is used with a null Icon; below that the int-icon
        // constructor is used with icon id 0, so neither path attaches an icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new Notification.Action.Builder(null, title, intent).build();
        }
        return new Notification.Action(0, title, intent);
    }
}
