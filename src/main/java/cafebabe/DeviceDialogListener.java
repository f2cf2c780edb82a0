/*
 * Handles the two buttons of the close-time dialog held by DeviceDialogController. The controller
 * keeps an edited hour and minute (closeHour, closeMinute) and a committed pair (pendingCloseHour,
 * pendingCloseMinute). Confirm copies the edited pair into the committed one, closes the dialog
 * and passes the time to the page controller. Cancel rolls the edited pair back to the committed
 * one and only closes the dialog.
 */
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
        // Confirm commits the chosen end time as the new pending value before showing it on the page.
        DeviceDialogController deviceDialogController = this.controller;
        deviceDialogController.pendingCloseHour = deviceDialogController.closeHour;
        deviceDialogController.pendingCloseMinute = deviceDialogController.closeMinute;
        Dialog dialog2 = deviceDialogController.closeTimeDialog;
        // The null and isShowing checks keep dismiss from running on a dialog that was never
        // created or is already closed.
        if (dialog2 != null && dialog2.isShowing()) {
            deviceDialogController.closeTimeDialog.dismiss();
        }
        // The page is updated even when the dialog was already gone.
        deviceDialogController.controller.setEndTimeValue(deviceDialogController.closeHour, deviceDialogController.closeMinute);
    }

    @Override // com.huawei.app.devicecontrol.view.device.BaseDeviceDialog.ButtonClickListener
    public void onCancel(Dialog dialog, View view) {
        DeviceDialogController deviceDialogController = this.controller;
        // Restoring here discards any hour or minute changed while the dialog was open, and the
        // page value is left as it was.
        deviceDialogController.closeHour = deviceDialogController.pendingCloseHour;
        deviceDialogController.closeMinute = deviceDialogController.pendingCloseMinute;
        Dialog dialog2 = deviceDialogController.closeTimeDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            deviceDialogController.closeTimeDialog.dismiss();
        }
    }
}
