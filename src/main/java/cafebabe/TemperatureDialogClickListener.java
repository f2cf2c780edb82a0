/*
 * Confirm handler for the humidifier's temperature dialog. It commits the chosen index and sends a
 * temperature control command.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.DeviceHumidifierActivity;

import java.util.HashMap;

public class TemperatureDialogClickListener implements DialogInterface.OnClickListener {
    public final DeviceHumidifierActivity activity;

    public TemperatureDialogClickListener(DeviceHumidifierActivity deviceHumidifierActivity) {
        this.activity = deviceHumidifierActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DeviceHumidifierActivity deviceHumidifierActivity = this.activity;
        // The selected humidity is copied from the last humidity index before the temperature
        // command is built.
        deviceHumidifierActivity.mSelectedHumidity = deviceHumidifierActivity.lastHumidityIndex;
        AppLogger.warn(true, DeviceHumidifierActivity.TAG, "ok Temperature = ", Integer.valueOf(this.activity.lastGearIndex), 20);
        HashMap command = new HashMap(1);
        // The gear index is offset by 20, so index 5 sends targetTemperature 25.
        command.put("targetTemperature", Integer.valueOf(this.activity.lastGearIndex + 20));
        this.activity.sendControlCommand("temperature", command);
        // The dismiss is skipped when no dialog is passed in, but the command has already been
        // sent.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
