package cafebabe;

import android.app.Activity;
import android.content.Context;

/**
 * Holds whether the cloud currently intercepts user operations (device delete, rename, room move,
 * property control) and pop-up dialogs. The tree has no source that reports the intercept state;
 * whoever learns it from the cloud sets it here, and every check reads it back.
 */
public class CloudInterceptUtil {
    private static final String TAG = "CloudInterceptUtil";
    private static volatile boolean sIsIntercepted;

    protected CloudInterceptUtil() {
    }

    public static void setIntercepted(boolean isIntercepted) {
        sIsIntercepted = isIntercepted;
    }

    /**
     * Whether the operation must stop; isControl marks a device control command.
     */
    public static boolean interceptOperate(Context context, boolean isControl) {
        if (sIsIntercepted) {
            AppLogger.warn(true, TAG, "operation intercepted, control ", isControl);
        }
        return sIsIntercepted;
    }

    public static boolean isIntercepted(Context context, boolean isControl) {
        return interceptOperate(context, isControl);
    }

    public static boolean shouldIntercept(Context context, boolean isControl) {
        return interceptOperate(context, isControl);
    }

    public static boolean canShowDialog(Activity activity) {
        return !sIsIntercepted;
    }
}
