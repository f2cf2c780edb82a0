/*
 * Records the app context and the activities of its secondary processes, then ends processes on
 * request. killProcess can refuse while the app is in front; otherwise it finishes every
 * registered activity, optionally kills the sibling processes whose names start with the package
 * name and a colon, and finally kills its own process. The query methods walk ActivityManager's
 * running process list, which becomes empty when no manager or list is available, so they then
 * answer false.
 */
package cafebabe;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Ends the app's processes and answers whether a process, service or the app itself runs.
 * Activities of the secondary processes register here so they are finished before a kill.
 */
public class ProcessKiller {
    private static final String TAG = "ProcessKiller";

    /**
     * Weak references let a registered activity be collected once it is gone. The list is only
     * touched inside the synchronized addActivity and finishActivities.
     */
    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();

    /**
     * The application context is preferred so this static field does not hold a registered
     * activity. init overwrites it; attach sets it only while it is still null.
     */
    private static Context sContext;

    public static void init(Context context) {
        if (context != null) {
            // getApplicationContext can return null early in set-up, so the given context is kept
            // instead.
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /**
     * Service set-up: a service of a secondary process makes its context known here.
     */
    public static void attach(Context context) {
        if (sContext == null) {
            init(context);
        }
    }

    public static synchronized void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        attach(activity);
        ACTIVITIES.add(new WeakReference<>(activity));
    }

    public static void prepare(Activity activity) {
        addActivity(activity);
    }

    public static void checkProcess(Activity activity) {
        addActivity(activity);
    }

    /**
     * @param isCheckForeground true: nothing is killed while the app is in front
     * @param isKillAll true: every process of the app ends, not only the current one
     */
    public static void killProcess(boolean isCheckForeground, boolean isKillAll) {
        // The foreground check needs a context. Before init or attach has run, the kill goes ahead
        // even with isCheckForeground true.
        if (isCheckForeground && sContext != null && AppStateUtils.isAppInForeground(sContext)) {
            AppLogger.info(true, TAG, "app in foreground, not killed");
            return;
        }
        // Activities are finished before any process dies, so none is left registered when its
        // process ends.
        finishActivities();
        if (isKillAll) {
            // Siblings are killed first, because killing the own pid ends this call.
            killOtherProcesses();
        }
        AppLogger.info(true, TAG, "kill process ", Process.myPid());
        Process.killProcess(Process.myPid());
    }

    /**
     * Ends the app's secondary processes (the plugin ones among them), so RePlugin starts afresh.
     */
    public static void killPluginProcesses() {
        killOtherProcesses();
    }

    public static boolean isProcessAlive(Context context, String processName) {
        for (ActivityManager.RunningAppProcessInfo info : getProcesses(context)) {
            if (info != null && TextUtils.equals(info.processName, processName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isServiceRunning(Context context, String className) {
        return AppStateUtils.isServiceRunning(context, className);
    }

    public static boolean isAppOnForeground(Context context, String packageName) {
        for (ActivityManager.RunningAppProcessInfo info : getProcesses(context)) {
            // Only the process named exactly like the package matches. For package "com.x",
            // "com.x:push" is skipped, so only the main process's importance counts.
            if (info != null && TextUtils.equals(info.processName, packageName)) {
                // Only IMPORTANCE_FOREGROUND gives true. Visible or background importance gives
                // false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Whether the app runs in front.
     */
    public static boolean isRunning(Context context) {
        return context != null && isAppOnForeground(context, context.getPackageName());
    }

    public static void stopServiceByName(Context context, String className) {
        // When the service is not running, stopService is never called.
        if (context == null || TextUtils.isEmpty(className) || !isServiceRunning(context, className)) {
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), className));
        context.stopService(intent);
    }

    private static synchronized void finishActivities() {
        for (WeakReference<Activity> reference : ACTIVITIES) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing also drops references whose activities were already collected, so the list only
        // grows between kills.
        ACTIVITIES.clear();
    }

    private static void killOtherProcesses() {
        if (sContext == null) {
            return;
        }
        String packageName = sContext.getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : getProcesses(sContext)) {
            // For package "com.x" this kills "com.x:plugin" but never the main "com.x" process or
            // "com.xy". The current pid is left for the caller.
            if (info != null && info.pid != myPid && info.processName != null
                && info.processName.startsWith(packageName + ":")) {
                Process.killProcess(info.pid);
            }
        }
    }

    private static List<ActivityManager.RunningAppProcessInfo> getProcesses(Context context) {
        Object manager = context == null ? null : context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!(manager instanceof ActivityManager)) {
            return new ArrayList<>();
        }
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) manager).getRunningAppProcesses();
        // A null process list becomes an empty list, so callers can loop without a null check.
        return processes == null ? new ArrayList<>() : processes;
    }
}
