package cafebabe;

import android.view.View;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.login.ui.PermissionActivity;

/**
 * "Settings" button of the main page's location-permission denied tip: opens the app's details
 * page in the system settings.
 */
public class PermissionDenyPositiveListener implements PromptDialogParams.ButtonClickListener {
    public final MainActivity activity;

    public PermissionDenyPositiveListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        AppLogger.info(true, "AddDeviceHelper", "permission deny tip: settings");
        PermissionActivity.startAppSettings(activity);
    }
}
