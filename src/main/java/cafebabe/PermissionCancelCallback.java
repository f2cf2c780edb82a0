package cafebabe;

import android.view.View;

/**
 * Cancel button of the location-permission denied tip of DeviceAddDialogManager: the tip is only
 * closed; its flags are already stored, so it is not shown again.
 */
public class PermissionCancelCallback implements PromptDialogParams.CancelListener {
    public final DeviceAddDialogManager manager;

    public PermissionCancelCallback(DeviceAddDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCancelButtonClick(View view) {
        AppLogger.info(true, "DeviceAddDialogManager", new Object[] {"permission deny tip: cancel"});
    }
}
