/*
 * Sets the activity's connect button text to the stored string resource when run. setText touches
 * a view, so this must run on the UI thread.
 */
package cafebabe;

import com.huawei.smarthome.mine.HealthKitActivity;

public class HealthKitTextRunnable implements Runnable {
    public final HealthKitActivity activity;
    public final int textResId;

    public HealthKitTextRunnable(HealthKitActivity healthKitActivity, int i) {
        this.activity = healthKitActivity;
        this.textResId = i;
    }

    @Override
    public void run() {
        this.activity.mBtnConnect.setText(this.textResId);
    }
}
