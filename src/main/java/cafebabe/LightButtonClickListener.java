package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceSteamerActivity;

/**
 * Light button of the steamer page.
 */
public class LightButtonClickListener implements View.OnClickListener {
    public final DeviceSteamerActivity activity;

    public LightButtonClickListener(DeviceSteamerActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public void onClick(View view) {
        // Every click goes straight to the activity's light toggle.
        DeviceSteamerActivity.toggleLight(activity);
    }
}
