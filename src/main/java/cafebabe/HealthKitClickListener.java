package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.mine.HealthKitActivity;
import com.huawei.smarthome.mine.SettingsActivity;

/**
 * The health kit entry of the settings page: opens the health kit page.
 */
public class HealthKitClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public HealthKitClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, HealthKitActivity.class);
        SafeActivityStarter.instance.startActivitySafely(activity, intent);
    }
}
