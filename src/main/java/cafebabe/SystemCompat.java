package cafebabe;

import android.app.ActivityManager;

/**
 * Checks of what the platform lets this process do.
 */
public class SystemCompat {
    private SystemCompat() {
    }

    /**
     * True while this process is in the foreground or visible, when the platform lets it start a
     * service with startService even from API 26 on; a background process must bind instead.
     */
    public static boolean canStartServiceDirectly() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
