package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.DeviceHumidifierActivity;

/**
 * Cancel of the humidity dialog: the wheel's pick is dropped (the last sent humidity stays
 * selected) and the dialog closes.
 */
public class HumidityCancelClickListener implements DialogInterface.OnClickListener {
    public final DeviceHumidifierActivity activity;

    public HumidityCancelClickListener(DeviceHumidifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.lastHumidityIndex = activity.mSelectedHumidity;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
