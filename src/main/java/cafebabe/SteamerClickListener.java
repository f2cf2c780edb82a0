/*
 * Click listener that toggles the steamer's power by calling DeviceSteamerActivity.togglePower
 * with the activity it was built with.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceSteamerActivity;

/**
 * 蒸汽点击监听
 *
 */
public class SteamerClickListener implements View.OnClickListener {
    public final DeviceSteamerActivity activity;

    public SteamerClickListener(DeviceSteamerActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public void onClick(View view) {
        DeviceSteamerActivity.togglePower(activity);
    }
}
