package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * The "look for help" link under the add failure dialog: opens the add failure help page for the
 * error of this add.
 */
public class FaqLinkClickListener implements View.OnClickListener {
    public final HandDeviceAddActivity activity;

    public FaqLinkClickListener(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HandDeviceAddActivity.openCheckWifiPwd(activity, AddDeviceEventData.getInstance().errorCode);
    }
}
