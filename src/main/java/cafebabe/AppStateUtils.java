/*
 * Asks ActivityManager whether the app's own process is in the foreground and whether a service
 * with a given class name is running. Both checks return false instead of throwing when the
 * context, the ActivityManager or its list is null, or when nothing matches.
 */
package cafebabe;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Whether the app is in front and whether one of its services runs.
 */
public class AppStateUtils {
    public static boolean isAppInForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The process is matched by its name against the package name, and the first match
            // alone decides the result.
            if (process != null && context.getPackageName().equals(process.processName)) {
                // Only an exact IMPORTANCE_FOREGROUND counts, so a visible or background process
                // gives false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Whether the service of this class name runs; only the app's own services are visible.
     */
    public static boolean isServiceRunning(Context context, String className) {
        if (context == null || className == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services =
                manager == null ? null : manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : services) {
            // The match is against the full class name, so a simple name without its package never
            // matches.
            if (service != null && service.service != null && className.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
