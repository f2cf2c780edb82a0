package cafebabe;

import android.view.View;

import com.huawei.smarthome.activity.MainActivity;

/**
 * Cancel button of the main page's location-permission denied tip: the tip is only closed; its
 * shown flag is already stored, so it is not shown again.
 */
public class PermissionDenyNegativeListener implements PromptDialogParams.CancelListener {
    public final MainActivity activity;

    public PermissionDenyNegativeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelButtonClick(View view) {
        AppLogger.info(true, "AddDeviceHelper", "permission deny tip: cancel");
    }
}
