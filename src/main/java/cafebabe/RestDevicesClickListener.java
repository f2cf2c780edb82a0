package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandBleDeviceAddActivity;

/**
 * The "rest devices" text of the Bluetooth device add page: leaves the add flow for the home page
 * (the page's startMainActivity, which opens the home of the current region).
 */
public class RestDevicesClickListener implements View.OnClickListener {
    public final HandBleDeviceAddActivity activity;

    public RestDevicesClickListener(HandBleDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HandBleDeviceAddActivity.startMainActivity(activity);
    }
}
