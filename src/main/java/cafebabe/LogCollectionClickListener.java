package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.mine.SettingsActivity;

/**
 * Tap on the settings page's log collection text (it names the user experience project): opens the
 * user experience project page, as the agreement page's link does.
 */
public class LogCollectionClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    public LogCollectionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ViewHelper.isRepeatedClick()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.mine.UserExpPlanActivity");
        activity.startActivity(intent);
    }
}
