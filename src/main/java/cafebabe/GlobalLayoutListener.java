package cafebabe;

import android.view.ViewTreeObserver;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterActivity;

/**
 * Keeps the water heater page's scrollRange (how far its top AppBarLayout can collapse, which
 * onOffsetChanged turns into the title background's alpha) up to date after each layout.
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final DeviceWaterActivity activity;

    public GlobalLayoutListener(DeviceWaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.appBarLayout != null) {
            activity.scrollRange = activity.appBarLayout.getTotalScrollRange();
        }
    }
}
