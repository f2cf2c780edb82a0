package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.DeviceHumidifierActivity;

/**
 * The cancel button of the humidifier's setting dialog: it closes the dialog and sends nothing.
 */
public class TemperatureCancelClickListener implements DialogInterface.OnClickListener {
    public final DeviceHumidifierActivity activity;

    public TemperatureCancelClickListener(DeviceHumidifierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
