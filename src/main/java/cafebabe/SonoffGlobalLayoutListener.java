package cafebabe;

import android.view.ViewTreeObserver;

import com.huawei.app.devicecontrol.activity.devices.sonoff.DeviceSonoffActivity;

/**
 * Keeps the Sonoff switch page's mMaxOffset (how far its AppBarLayout can collapse, which
 * onOffsetChanged turns into the title background's alpha) up to date after each layout.
 */
public class SonoffGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final DeviceSonoffActivity activity;

    public SonoffGlobalLayoutListener(DeviceSonoffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.mAppBarLayout != null) {
            activity.mMaxOffset = activity.mAppBarLayout.getTotalScrollRange();
        }
    }
}
