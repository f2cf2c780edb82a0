package cafebabe;

import android.widget.FrameLayout;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDeviceActivity;

/**
 * Places the loading view of the third-party device page once the device count row is laid out:
 * its top margin is the share of the screen below the status bar that the other placeholders use,
 * less the height of the count row above it.
 */
public class LoadingMarginRunnable implements Runnable {
    public final ThirdDeviceActivity activity;

    public final FrameLayout.LayoutParams params;

    public final int screenHeight;

    public final int statusBarHeight;

    public final float multiple;

    public LoadingMarginRunnable(ThirdDeviceActivity activity, FrameLayout.LayoutParams params, int screenHeight,
        int statusBarHeight, float multiple) {
        this.activity = activity;
        this.params = params;
        this.screenHeight = screenHeight;
        this.statusBarHeight = statusBarHeight;
        this.multiple = multiple;
    }

    @Override
    public void run() {
        int countHeight = activity.deviceCountLayout == null ? 0 : activity.deviceCountLayout.getHeight();
        params.topMargin = (int) ((screenHeight - statusBarHeight) * multiple - countHeight);
        if (activity.loadingContent != null) {
            activity.loadingContent.setLayoutParams(params);
        }
    }
}
