package cafebabe;

import android.view.View;
import android.widget.ScrollView;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.devicecontrol.DeviceSiemensAirDetectorControlActivity;

/**
 * Scrolls the air detector's message view to its end, so the message just added is in sight.
 */
public class ScrollToEndRunnable implements Runnable {
    public final DeviceSiemensAirDetectorControlActivity activity;
    public final ScrollView scrollView;

    public ScrollToEndRunnable(DeviceSiemensAirDetectorControlActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        if (scrollView != null) {
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }
}
