package cafebabe;

import android.content.Context;

/**
 * Opens an app page by its class name.
 */
public final class ActivityJumpUtil {
    private ActivityJumpUtil() {
    }

    public static void startActivityByName(Context context, String className) {
        ActivityStackManager2.getInstance().jumpActivity(context, className, null);
    }
}
