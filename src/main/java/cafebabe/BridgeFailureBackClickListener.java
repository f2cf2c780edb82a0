package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeDeviceFailureActivity;

/**
 * The back button of the bridge failure page: ends it with the "cancel" result.
 */
public class BridgeFailureBackClickListener implements View.OnClickListener {
    private final AddBridgeDeviceFailureActivity activity;

    public BridgeFailureBackClickListener(AddBridgeDeviceFailureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResultFlag("cancel");
        activity.finish();
    }
}
