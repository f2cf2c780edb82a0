package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Builds and shows the unsubscribed-account dialog on the main thread, as the page's common dialog
 * (so dismissCommDialog closes it).
 */
public class UnsubscribeDialogShowTask implements Runnable {
    public final DeviceDialogManager dialogHelper;
    public final CustomDialog.Builder builder;

    public UnsubscribeDialogShowTask(DeviceDialogManager dialogHelper, CustomDialog.Builder builder) {
        this.dialogHelper = dialogHelper;
        this.builder = builder;
    }

    @Override
    public void run() {
        dialogHelper.commDialog = builder.create();
        dialogHelper.commDialog.show();
    }
}
