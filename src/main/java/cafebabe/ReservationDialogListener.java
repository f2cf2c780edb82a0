/*
 * Handles the reservation wheel's buttons. Cancel dismisses the dialog. Confirm dismisses it, then
 * maps the two selected wheel indexes to values from the activity's hour and minute lists and
 * writes them into the steam entity. It then caches and redraws that entity and sends both fields
 * in one command, unless userExperienceFlag is set.
 */
package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceSteamerActivity;
import com.huawei.app.devicecontrol.view.device.BaseDeviceDialog;
import com.huawei.app.devicecontrol.view.device.DeviceSteamerDialog;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.SteamEntity;

import java.util.HashMap;

/**
 * Buttons of the steamer's reservation wheel: confirm stores the chosen hour and minute as the
 * steam service's preset time and sends them to the steamer (as the work time wheel does with the
 * work time); the steamer's status then tells whether it is reserved.
 */
public class ReservationDialogListener implements BaseDeviceDialog.ButtonClickListener {
    public final DeviceSteamerActivity activity;
    public final DeviceSteamerDialog.Builder<Integer> builder;

    public ReservationDialogListener(DeviceSteamerActivity activity, DeviceSteamerDialog.Builder<Integer> builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onCancel(Dialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfirm(Dialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The selection is read as hour index first and minute index second.
        int[] selected = builder.getSelected();
        int hourIndex = selected[0];
        int minuteIndex = selected[1];
        // Example: with 24 hour values, an hour index of 24 stops the confirm here. The dialog is
        // already closed, but nothing is stored or sent.
        if (hourIndex < 0 || hourIndex >= activity.hourValues.size() || minuteIndex < 0
            || minuteIndex >= activity.minuteValues.size()) {
            return;
        }
        BaseServiceTypeEntity entity = activity.getEntity("steam");
        // instanceof is also false for null, so a missing steam entity ends the confirm here.
        if (!(entity instanceof SteamEntity)) {
            return;
        }
        SteamEntity steamEntity = (SteamEntity) entity;
        steamEntity.setPresetTimeHour(activity.hourValues.get(hourIndex));
        steamEntity.setPresetTimeMinute(activity.minuteValues.get(minuteIndex));
        // The map is sized for the two preset time fields it holds.
        HashMap<String, Object> values = new HashMap<>(2);
        values.put(SteamEntity.PRESET_TIME_HOUR, steamEntity.getPresetTimeHour());
        values.put(SteamEntity.PRESET_TIME_MINUTE, steamEntity.getPresetTimeMinute());
        // The cache is updated and the view redrawn before sending, so the page shows the new time
        // even when no command goes out.
        activity.currentPropertyMap.put("steam", entity);
        activity.refreshServiceView("steam", entity);
        // With userExperienceFlag set, only the local state changes.
        if (!activity.userExperienceFlag) {
            activity.sendControlCommand("steam", values);
        }
    }
}
