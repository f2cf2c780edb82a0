package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the animated page start from a tapped card: the tapped view that the next start
 * grows from ({@link ActivityLauncher}), and the pages to close when a device page opens from a
 * card. Cleaning drops the tapped view so a stale view is not reused.
 */
public class ActivityCleaner {
    private static final String TAG = "ActivityCleaner";

    /**
     * The view that the next animated start grows from, or null.
     */
    public static View clickedView;

    /**
     * Pages to close before a device page opens.
     */
    public static final List<Activity> finishList = new ArrayList<>();

    private ActivityCleaner() {
    }

    public static void recordClickedView(View view) {
        clickedView = view;
    }

    public static void saveClickedView(View view) {
        recordClickedView(view);
    }

    public static void prepareCardClick(View view) {
        recordClickedView(view);
    }

    /**
     * The tapped view becomes the origin of the next start, replacing any earlier one.
     */
    public static void clean(View view) {
        recordClickedView(view);
    }

    public static void clean() {
        clickedView = null;
    }

    public static void reset() {
        clean();
    }

    public static void clear() {
        clean();
    }

    public static void cleanUp() {
        clean();
    }

    public static void cleanup(Object unused) {
        clean();
    }

    /**
     * Called when a page finishes: it is no longer to be closed and its tapped view is dropped.
     */
    public static void clean(Activity activity) {
        finishList.remove(activity);
        clean();
    }

    public static void cleanUp(Activity activity) {
        clean(activity);
    }

    public static void remove(Activity activity) {
        clean(activity);
    }

    public static void removeActivity(Activity activity) {
        clean(activity);
    }

    public static void onActivityFinish(Activity activity) {
        clean(activity);
    }

    /**
     * Finishes the given pages and empties the list.
     */
    public static void finishActivities(List<Activity> activities) {
        List<Activity> toFinish = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : toFinish) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void clearActivities() {
        finishActivities(finishList);
        clean();
    }

    /**
     * Whether the system animations are on (the animator duration scale is not 0).
     */
    public static boolean isAnimationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f)
            != 0.0f;
    }

    public static boolean isSupported(Context context) {
        return isAnimationEnabled(context);
    }

    public static void startActivity(Context context, Intent intent) {
        ActivityLauncher.startActivity(context, intent, clickedView);
    }

    public static void startActivityWithCleanup(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public static void startActivity(Context context, View view, Intent intent) {
        ActivityLauncher.startActivity(context, intent, view);
    }

    public static void startActivitySafely(Context context, View view, Intent intent) {
        startActivity(context, view, intent);
    }

    /**
     * Brings the page of the intent to the front when it is already open.
     *
     * @return true when the page was open and was brought to the front
     */
    public static boolean tryStartExistingActivity(Context context, Intent intent) {
        if (context == null || intent == null || intent.getComponent() == null) {
            return false;
        }
        String className = intent.getComponent().getClassName();
        if (LiveActivityStack.getInstance().getActivityInstance(className) == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        NotificationUtils.safeStartActivity(context, intent);
        return true;
    }
}
