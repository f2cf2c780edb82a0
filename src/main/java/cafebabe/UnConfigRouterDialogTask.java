/*
 * When run, it records the device as rejected with AutoScanDeviceService, then builds the dialog
 * from the given builder and stores it in the owner's customDialog. It sets the dialog title to
 * the device type id and the message to the serial number, then shows it.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.deviceadd.manager.AutoScanDeviceService;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

public class UnConfigRouterDialogTask implements Runnable{
    public final AddDeviceInfo deviceInfo;

    public final CustomDialog.Builder dialogBuilder;

    public final DeviceAddDialogManager owner;

    public UnConfigRouterDialogTask(DeviceAddDialogManager owner, final AddDeviceInfo deviceInfo, CustomDialog.Builder dialogBuilder) {
        this.owner = owner;
        this.deviceInfo = deviceInfo;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void run() {
        AutoScanDeviceService.addRejectedDevice(deviceInfo);
        AppLogger.info(true, "fi2", new Object[]{"showUnConfigRouterLocked: show"});
        // The dialog is stored on the owner, so the owner keeps a reference to the dialog that is
        // showing.
        owner.customDialog = dialogBuilder.create();
        owner.customDialog.title = deviceInfo.getDeviceTypeId();
        owner.customDialog.message = deviceInfo.getDeviceSn();
        owner.customDialog.show();
    }
}
