package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceBathHeaterActivity;
import com.huawei.app.devicecontrol.view.device.BaseDeviceDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Buttons of the bath heater's target temperature wheel: confirm makes the wheel's pending
 * temperature the selected one and sends it to the service of the temperature button, cancel
 * only closes the wheel.
 */
public class TempWheelConfirmListener implements BaseDeviceDialog.ButtonClickListener {
    public final DeviceBathHeaterActivity activity;

    public TempWheelConfirmListener(DeviceBathHeaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Dialog dialog, View view) {
        activity.tempWheelDialog.dismiss();
    }

    @Override
    public void onConfirm(Dialog dialog, View view) {
        activity.tempWheelDialog.dismiss();
        activity.selectedTemp = activity.pendingTemp;
        if (activity.tempTargetButton == null) {
            return;
        }
        activity.tempTargetButton.updateValue(activity.selectedTemp);
        Map<String, Object> parameters = new HashMap<>(10);
        parameters.put("tempTarget", activity.selectedTemp);
        activity.sendControlCommand(activity.tempTargetButton.getServiceId(), parameters);
    }
}
