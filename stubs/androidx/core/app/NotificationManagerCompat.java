// Stand-in for AndroidX NotificationManagerCompat (not served as a jar): passes on to the platform NotificationManager.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerCompat {
    private final NotificationManager mManager;

    private NotificationManagerCompat(Context context) {
        mManager = context.getSystemService(NotificationManager.class);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    /**
     * Calls the platform method, present only from API 26, while AndroidX skips the call on older
     * levels.
     */
    public void createNotificationChannel(NotificationChannel channel) {
        mManager.createNotificationChannel(channel);
    }

    public void notify(int id, Notification notification) {
        mManager.notify(id, notification);
    }

    public void cancel(int id) {
        mManager.cancel(id);
    }
}
