package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.app.devicecontrol.view.device.BaseDeviceDialog;

public class DeviceDialogListener implements BaseDeviceDialog.ButtonClickListener {

    public final DeviceDialogController controller;

    public DeviceDialogListener(DeviceDialogController deviceDialogController) {
        this.controller = deviceDialogController;
    }

    @Override // com.huawei.app.devicecontrol.view.device.BaseDeviceDialog.ButtonClickListener
    public void onConfirm(Dialog dialog, View view) {
        // Confirm commits the chosen time as the new pending value before notifying the listener.
        DeviceDialogController deviceDialogController = this.controller;
        deviceDialogController.pendingStartHour = deviceDialogController.closeHour;
        deviceDialogController.pendingStartMinute = deviceDialogController.closeMinute;
        Dialog dialog2 = deviceDialogController.closeTimeDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            deviceDialogController.closeTimeDialog.dismiss();
        }
        // The listener is called even when the dialog was already gone.
        deviceDialogController.timeListener.onTimeSelected(deviceDialogController.closeHour, deviceDialogController.closeMinute);
    }

    @Override // com.huawei.app.devicecontrol.view.device.BaseDeviceDialog.ButtonClickListener
    public void onCancel(Dialog dialog, View view) {
        DeviceDialogController deviceDialogController = this.controller;
        deviceDialogController.closeHour = deviceDialogController.pendingStartHour;
        deviceDialogController.closeMinute = deviceDialogController.pendingStartMinute;
        Dialog dialog2 = deviceDialogController.closeTimeDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            deviceDialogController.closeTimeDialog.dismiss();
        }
    }
}
