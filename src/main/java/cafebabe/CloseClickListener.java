/*
 * Click listener that finishes the DeviceMalfunctionActivity it was built with whenever the
 * attached view is clicked.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceMalfunctionActivity;

/**
 * 关闭点击监听
 *
 */

public class CloseClickListener implements View.OnClickListener {
    public final DeviceMalfunctionActivity activity;

    public CloseClickListener(DeviceMalfunctionActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
