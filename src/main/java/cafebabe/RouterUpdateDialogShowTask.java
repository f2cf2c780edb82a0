package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Builds and shows the router new-version dialog on the main thread as the main page's common
 * dialog.
 */
public class RouterUpdateDialogShowTask implements Runnable {
    public final DeviceDialogManager dialogManager;
    public final CustomDialog.Builder builder;

    public RouterUpdateDialogShowTask(DeviceDialogManager dialogManager, CustomDialog.Builder builder) {
        this.dialogManager = dialogManager;
        this.builder = builder;
    }

    @Override
    public void run() {
        if (dialogManager.mActivity.hasDestroyed || dialogManager.mActivity.isFinishing()) {
            return;
        }
        dialogManager.commDialog = builder.create();
        dialogManager.commDialog.show();
    }
}
