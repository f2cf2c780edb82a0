package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandBleDeviceAddActivity;

/**
 * "Search again" button of the Bluetooth device add page: starts a new scan.
 */
public class RestartButtonClickListener implements View.OnClickListener {
    public final HandBleDeviceAddActivity activity;

    public RestartButtonClickListener(HandBleDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startScan();
    }
}
