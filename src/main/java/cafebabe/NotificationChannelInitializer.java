/*
 * Creates the app's notification channel, with lights and badges enabled, once when the class is
 * first loaded; below API 26 it does nothing. The class body holds only the static block, so
 * loading the class is what triggers the work.
 */
package cafebabe;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.huawei.smarthome.R;

public class NotificationChannelInitializer implements Initializable {
    static {
        if (Build.VERSION.SDK_INT >= 26) {
            // The same importance value goes to the constructor and is set again below.
            NotificationChannel notificationChannel = new NotificationChannel(AppContextHelper.getChannelId(), AppContextHelper.getString(R.string.str_notification_name), 4);
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLightColor(-65536);
            notificationChannel.setLockscreenVisibility(1);
            notificationChannel.setImportance(4);
            NotificationManagerCompat.from(AppContextHelper.getAppContext()).createNotificationChannel(notificationChannel);
        }
    }
}
