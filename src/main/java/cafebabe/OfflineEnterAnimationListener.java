package cafebabe;

import androidx.core.content.ContextCompat;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.DeviceOfflineActivity;

/**
 * When the offline page's enter animation ends, its status bar takes the page background colour,
 * as it does at once when the page opens without the animation.
 */
public class OfflineEnterAnimationListener implements AnimationListener {
    private final DeviceOfflineActivity activity;

    public OfflineEnterAnimationListener(DeviceOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd() {
        activity.changeAbStatusBar(ContextCompat.getColor(activity, R.color.common_emui_background_color));
    }
}
