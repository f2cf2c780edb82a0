/*
 * Wraps activity starts so that a null context or intent is only logged, and an
 * ActivityNotFoundException is caught and logged instead of crashing the caller. There are two
 * starting paths: through ActivityLauncher, with an optional display view, or directly on the
 * context or BaseActivity. The remaining methods delegate to these.
 */
package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

public class SafeActivityStarter {
    /**
     * INSTANCE holds the object assigned when the class loaded. safeStartActivity uses the mutable
     * instance field instead.
     */
    public static SafeActivityStarter instance = new SafeActivityStarter();
    public static final SafeActivityStarter INSTANCE = instance;

    /**
     * Start activity safely.
     *
     * @param context Context
     * @param intent Intent
     */
    public void startActivitySafely(Context context, Intent intent) {
        if (context == null || intent == null) {
            AppLogger.info(true, "nf4", new Object[]{"context or intent is null"});
            return;
        }

        try {
            // A null view is passed, so this start is the same as startActivityWithView without a
            // view.
            ActivityLauncher.startActivity(context, intent, null);
        } catch (ActivityNotFoundException e) {
            AppLogger.error(true, "nf4", new Object[]{"not found Activity"});
        }
    }

    /**
     * Start activity with view safely.
     *
     * @param context Context
     * @param intent Intent
     * @param displayView View
     */
    public void startActivityWithView(Context context, Intent intent, View displayView) {
        if (context == null || intent == null) {
            AppLogger.info(true, "nf4", new Object[]{"context or intent is null"});
            return;
        }

        try {
            ActivityLauncher.startActivity(context, intent, displayView);
        } catch (ActivityNotFoundException e) {
            AppLogger.error(true, "nf4", new Object[]{"not found Activity"});
        }
    }

    /**
     * Start activity directly.
     *
     * @param context Context
     * @param intent Intent
     */
    public void startActivityDirect(Context context, Intent intent) {
        if (context == null || intent == null) {
            AppLogger.info(true, "nf4", new Object[]{"context or intent is null"});
            return;
        }

        try {
            // This path bypasses ActivityLauncher and calls the context's own startActivity.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.error(true, "nf4", new Object[]{"not found activity"});
        }
    }

    /**
     * Start BaseActivity directly.
     *
     * @param baseActivity BaseActivity from UI
     * @param intent Intent
     */
    public void startBaseActivity(BaseActivity baseActivity, Intent intent) {
        if (baseActivity == null || intent == null) {
            AppLogger.info(true, "nf4", new Object[]{"baseActivity or intent is null"});
            return;
        }

        try {
            baseActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.error(true, "nf4", new Object[]{"not found activity"});
        }
    }

    public void launchActivityDirectSafely(Context context, Intent intent) {
        startActivityDirect(context, intent);
    }

    /**
     * Static shortcut that goes through the current instance and the ActivityLauncher path.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        instance.startActivitySafely(context, intent);
    }

    /**
     * These aliases and startActivity all use the ActivityLauncher path without a view.
     */
    public void launch(Context context, Intent intent) {
        startActivitySafely(context, intent);
    }

    public void launchFromContext(Context context, Intent intent) {
        startActivitySafely(context, intent);
    }

    public void startActivity(Context context, Intent intent) {
        startActivitySafely(context, intent);
    }
}
