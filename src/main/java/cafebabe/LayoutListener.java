package cafebabe;

import android.view.ViewTreeObserver;

import com.huawei.smarthome.about.DeviceUpgradeActivity;

/**
 * Once the device upgrade page's check button is laid out, gives it the side margins the page
 * gave its lists; runs once.
 */
public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DeviceUpgradeActivity activity;

    public final int margins;

    public LayoutListener(DeviceUpgradeActivity activity, int margins) {
        this.activity = activity;
        this.margins = margins;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.checkUpdateButton == null) {
            return;
        }
        activity.checkUpdateButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DeviceLayoutUtils.updateViewMargin(activity.checkUpdateButton, margins, 2);
    }
}
