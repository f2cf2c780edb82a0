package cafebabe;

import com.huawei.smarthome.hag.activity.AbilityBaseActivity;

/**
 * Works out again where the ability page's main area starts on screen after a configuration
 * change.
 */
public class RefreshMagicBaseRunnable implements Runnable {
    public final AbilityBaseActivity activity;

    public RefreshMagicBaseRunnable(AbilityBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AbilityBaseActivity.refreshMagicBase(activity);
    }
}
