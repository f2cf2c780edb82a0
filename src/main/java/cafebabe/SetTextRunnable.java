/*
 * Runnable that sets the settings page's mHealthKitBriefText view to a fixed string resource when
 * run, so it must run on the thread that owns that view.
 */
package cafebabe;

import com.huawei.smarthome.mine.SettingsActivity;

public class SetTextRunnable implements Runnable {
    public final SettingsActivity activity;
    public final int textResId;

    public SetTextRunnable(SettingsActivity settingsActivity, int i) {
        this.activity = settingsActivity;
        this.textResId = i;
    }

    @Override
    public void run() {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.mHealthKitBriefText.setText(this.textResId);
    }
}
