package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Binds a service and reports whether the bind started; a refused or failing bind gives false
 * instead of an exception.
 */
public class ServiceBinderHelper {
    private static final String TAG = "ServiceBinderHelper";

    public static boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        if (context == null || intent == null || connection == null) {
            return false;
        }
        try {
            return context.bindService(intent, connection, flags);
        } catch (SecurityException | IllegalArgumentException ex) {
            AppLogger.error(true, TAG, "bindService failed: ", ex.getClass().getSimpleName());
            return false;
        }
    }
}
