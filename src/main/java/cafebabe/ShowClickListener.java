package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.DeviceHomeActivity;

/**
 * The show/hide row of the alarm horn page: folds the night light panel open or closed and turns
 * the row's arrow to match.
 */
public class ShowClickListener implements View.OnClickListener {
    public final DeviceHomeActivity activity;

    public ShowClickListener(DeviceHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.nightLightLayout == null) {
            return;
        }
        boolean isShown = activity.nightLightLayout.getVisibility() == View.VISIBLE;
        activity.nightLightLayout.setVisibility(isShown ? View.GONE : View.VISIBLE);
        if (activity.alarmShowImage != null) {
            activity.alarmShowImage.setRotation(isShown ? 0.0F : 180.0F);
        }
    }
}
