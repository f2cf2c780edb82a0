package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeDeviceFailureActivity;

/**
 * The failure message, clickable where it names the device status: ends the page with the
 * "config" result, as the status link does.
 */
public class BridgeFailureMessageClickListener implements View.OnClickListener {
    private final AddBridgeDeviceFailureActivity activity;

    public BridgeFailureMessageClickListener(AddBridgeDeviceFailureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishWithConfig();
    }
}
