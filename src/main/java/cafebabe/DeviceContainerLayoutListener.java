package cafebabe;

import android.view.View;
import android.view.ViewTreeObserver;

import com.huawei.smarthome.mine.CountrySelectActivity;

/**
 * Measures the device container once it is laid out: its top (baseY) and bottom (fullHeight) are
 * the rest position that collapsePanel and expandPanel animate from and back to.
 */
public class DeviceContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CountrySelectActivity activity;

    public DeviceContainerLayoutListener(CountrySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View container = activity.deviceContainer;
        if (container == null || container.getHeight() == 0) {
            return;
        }
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.baseY = (int) container.getY();
        activity.fullHeight = activity.baseY + container.getHeight();
    }
}
