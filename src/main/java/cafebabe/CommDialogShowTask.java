/*
 * Runnable that builds a dialog from the held builder, stores it in the owner's commDialog field
 * and then shows it.
 */
package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * 用于打开弹框
 */
public class CommDialogShowTask implements Runnable {
    public final DeviceDialogManager                owner;
    public final CustomDialog.Builder builder;

    /**
     * dialog show constructor
     *
     * @param owner   DeviceDialogManager
     * @param builder CustomDialog.Builder
     */
    public CommDialogShowTask(DeviceDialogManager owner, CustomDialog.Builder builder) {
        this.owner = owner;
        this.builder = builder;
    }

    @Override
    public void run() {
        // The owner's field is assigned before show, so it already refers to this dialog when the
        // dialog appears.
        owner.commDialog = builder.create();
        owner.commDialog.show();
    }
}
