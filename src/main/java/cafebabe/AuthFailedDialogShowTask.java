package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Builds and shows the sign-in expired dialog on the main thread as the main page's common dialog
 * (so dismissCommDialog closes it).
 */
public class AuthFailedDialogShowTask extends RouterUpdateDialogShowTask {
    public AuthFailedDialogShowTask(DeviceDialogManager dialogManager, CustomDialog.Builder builder) {
        super(dialogManager, builder);
    }
}
