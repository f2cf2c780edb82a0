/*
 * Starts activities in three ways: from a Context, from an Activity for a result, and from a
 * Fragment for a result. A null argument or a failed start is logged and swallowed rather than
 * thrown. Callers get no signal that nothing started.
 */
package com.huawei.hiscenario;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts activities for the scene screens; a target that is missing or not allowed is logged
 * instead of crashing the caller.
 */
public final class ActivityLauncher {
    private static final Logger LOG = LoggerFactory.getLogger(ActivityLauncher.class);

    private ActivityLauncher() {
    }

    public static void safeStartActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            LOG.error("context or intent is null");
            return;
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            // Only the exception's class name is logged, not its message.
            LOG.error("start activity failed: {}", e.getClass().getSimpleName());
        }
    }

    /**
     * requestCode comes back to this activity's onActivityResult with the started activity's
     * result.
     */
    public static void safeStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        if (activity == null || intent == null) {
            LOG.error("activity or intent is null");
            return;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            LOG.error("start activity for result failed: {}", e.getClass().getSimpleName());
        }
    }

    public static void safeStartActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        if (fragment == null || intent == null) {
            LOG.error("fragment or intent is null");
            return;
        }
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException | IllegalStateException e) {
            LOG.error("start activity for result failed: {}", e.getClass().getSimpleName());
        }
    }
}
