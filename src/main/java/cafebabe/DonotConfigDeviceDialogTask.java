package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Shows the main page's dialog built by the caller as its common dialog (on the main handler), as
 * {@link HmsBindFailDialogTask} does.
 */
public class DonotConfigDeviceDialogTask extends HmsBindFailDialogTask {
    public DonotConfigDeviceDialogTask(DeviceDialogManager manager, CustomDialog.Builder builder) {
        super(manager, builder);
    }
}
