/*
 * Takes the wheel's current item as a whole number and writes it to the volume field and text of
 * the size row whose id was given at construction. The dialog is closed before the value is
 * parsed.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterVolumeSettingActivity;
import com.huawei.smarthome.devicecontrol.R;

/**
 * OK of the water volume dialog: the wheel's value becomes the volume of the size row that opened
 * the dialog, and the row shows it.
 */
public class WaterVolumeOkClickListener implements View.OnClickListener {
    public final DeviceWaterVolumeSettingActivity activity;
    public final int viewId;

    public WaterVolumeOkClickListener(DeviceWaterVolumeSettingActivity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View view) {
        // Closing first means the dialog also goes away when the value can't be used.
        activity.volumeDialog.dismiss();
        int volume;
        try {
            // A wheel item that is not a whole number is logged and ignored, and all three volumes
            // and their texts stay unchanged.
            volume = Integer.parseInt(activity.volumeWheel.getCurrentSelectedItem());
        } catch (NumberFormatException e) {
            AppLogger.warn(true, DeviceWaterVolumeSettingActivity.TAG, "volume not a number");
            return;
        }
        String text = StringJoinUtil.join(new Object[]{volume, activity.getString(R.string.water_bioler_volume_unit)});
        // An id that matches none of the three rows updates nothing, although the dialog is
        // already closed.
        if (viewId == R.id.rl_waterVolSet_small) {
            activity.smallVolume = volume;
            activity.samllVolumeText.setText(text);
        } else if (viewId == R.id.rl_waterVolSet_middle) {
            activity.middleVolume = volume;
            activity.middleVolumeText.setText(text);
        } else if (viewId == R.id.rl_waterVolSet_big) {
            activity.bigVolume = volume;
            activity.bigVolumeText.setText(text);
        }
    }
}
