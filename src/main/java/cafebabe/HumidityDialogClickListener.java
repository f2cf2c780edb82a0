/*
 * Dialog click handler that works on the activity's fields directly. It restores the selected
 * humidity index from lastHumidityIndex and looks up the matching value in HUMIDITY_LEVELS. It
 * sends that value as targetHumidity in a humidity control command, then closes the dialog.
 */
package cafebabe;

import android.content.DialogInterface;
import android.widget.RelativeLayout;

import com.huawei.app.devicecontrol.activity.devices.DeviceHumidifierActivity;

import java.util.HashMap;

public class HumidityDialogClickListener implements DialogInterface.OnClickListener {

    public final DeviceHumidifierActivity activity;

    public HumidityDialogClickListener(DeviceHumidifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RelativeLayout humidityModelBtnTmp;
        // When mIs100 is set, the extra mode button is deselected first; a null button is skipped.
        if (this.activity.mIs100 && (humidityModelBtnTmp = this.activity.mExtraMode) != null) {
            humidityModelBtnTmp.setSelected(false);
        }
        // The selection reverts to the last index before anything is sent, so the command always
        // uses lastHumidityIndex.
        this.activity.mSelectedHumidity = this.activity.lastHumidityIndex;
        int selectedModeIndex = this.activity.mSelectedHumidity;
        // An index at or past the table length returns early, so nothing is sent and the dialog is
        // not dismissed.
        if (selectedModeIndex >= DeviceHumidifierActivity.HUMIDITY_LEVELS.length) {
            return;
        }
        AppLogger.info(
            true,
            DeviceHumidifierActivity.TAG,
            new Object[] {"ok mHumidityNumbers = ", DeviceHumidifierActivity.HUMIDITY_LEVELS[selectedModeIndex]}
        );
        HashMap<String, Object> humidityMap = new HashMap(1);
        humidityMap.put("targetHumidity", DeviceHumidifierActivity.HUMIDITY_LEVELS[this.activity.mSelectedHumidity]);
        this.activity.sendControlCommand("humidity", humidityMap);
        // A null dialog is tolerated; the command has already been sent by this point.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
