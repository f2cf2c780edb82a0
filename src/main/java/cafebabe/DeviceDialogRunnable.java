/*
 * Runnable that creates a dialog from the builder, stores it on the owning manager, and sets its
 * title to the device type id and its message to the serial number before showing it.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

public class DeviceDialogRunnable implements Runnable {
    public final CustomDialog.Builder builder;
    public final AddDeviceInfo info;
    public final DeviceDialogManager owner;

    public DeviceDialogRunnable(DeviceDialogManager deviceDialogManager, CustomDialog.Builder builder2, AddDeviceInfo addDeviceInfo) {
        this.owner = deviceDialogManager;
        this.builder = builder2;
        this.info = addDeviceInfo;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Storing the dialog on the owner lets the manager reach it after this runs; any dialog
        // reference held earlier is replaced.
        this.owner.commDialog = this.builder.create();
        this.owner.commDialog.title = this.info.getDeviceTypeId();
        this.owner.commDialog.message = this.info.getDeviceSn();
        this.owner.commDialog.show();
    }
}
