package cafebabe;

import android.view.View;

import com.huawei.smarthome.login.ui.PermissionActivity;

/**
 * "Settings" button of the location-permission denied tip of DeviceAddDialogManager: opens the
 * app's details page in the system settings.
 */
public class PermissionDenyCallback implements PromptDialogParams.ButtonClickListener {
    public final DeviceAddDialogManager manager;

    public PermissionDenyCallback(DeviceAddDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onButtonClick(View view) {
        AppLogger.info(true, "DeviceAddDialogManager", new Object[] {"permission deny tip: settings"});
        PermissionActivity.startAppSettings(manager.activity);
    }
}
