package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Builds and shows the app new-version dialog on the main thread as the main page's common dialog,
 * as the router one does.
 */
public class AppUpdateDialogShowTask extends RouterUpdateDialogShowTask {
    public AppUpdateDialogShowTask(DeviceDialogManager dialogManager, CustomDialog.Builder builder) {
        super(dialogManager, builder);
    }
}
