package cafebabe;

import android.text.style.ClickableSpan;
import android.view.View;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDeviceActivity;

/**
 * The "view supported devices" link of the third-party device page: opens the list of devices
 * the third party supports (to look at, not to add one).
 */
public class SupportDevicesClickSpan extends ClickableSpan {
    public final ThirdDeviceActivity activity;

    public SupportDevicesClickSpan(ThirdDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.launchSupportDevices(false);
    }
}
