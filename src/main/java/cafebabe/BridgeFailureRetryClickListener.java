package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeDeviceFailureActivity;

/**
 * The retry button of the bridge failure page: ends it with the "retry" result, so the caller
 * starts the add again.
 */
public class BridgeFailureRetryClickListener implements View.OnClickListener {
    private final AddBridgeDeviceFailureActivity activity;

    public BridgeFailureRetryClickListener(AddBridgeDeviceFailureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResultFlag("retry");
        activity.finish();
    }
}
