/*
 * Runnable that, when run, raises the owning HmsLoginManager's startActivityCount and then starts
 * the given intent for a result from the given activity, logging an error instead of throwing if
 * the launch is rejected.
 */
package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * 后台受控时启动Activity的任务
 *
 */
public class BackgroundActivityStarter implements Runnable {
    private static final String TAG = "HmsLoginManager";

    public final HmsLoginManager owner;
    public final Activity activity;
    public final Intent intent;

    public BackgroundActivityStarter(HmsLoginManager hmsLoginManager, Activity activity, Intent intent) {
        this.owner = hmsLoginManager;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        Logger2.info(true, TAG, new Object[]{"startActivity for background controlled"});
        try {
            HmsLoginManager hmsLoginManager = this.owner;
            // The count is raised before the launch, so a launch that then throws is still counted
            // as an attempt.
            hmsLoginManager.startActivityCount++;
            // Request code 2040 is what the activity's onActivityResult receives for this launch;
            // a SecurityException, ActivityNotFoundException or IllegalArgumentException from it
            // is caught and only logged.
            this.activity.startActivityForResult(this.intent, 2040);
        } catch (SecurityException | ActivityNotFoundException | IllegalArgumentException unused) {
            Logger2.error(true, TAG, new Object[]{"open hms failed"});
        }
    }
}
