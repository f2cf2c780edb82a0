/*
 * Hides or shows the Wi-Fi settings screen's bottom controls on each global layout, judging from
 * the screen height the scroll view does not fill whether the soft keyboard is up.
 */
package cafebabe;

import android.view.ViewTreeObserver;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceWifiSettingActivity;

public class WifiSettingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AddDeviceWifiSettingActivity activity;

    public WifiSettingLayoutListener(AddDeviceWifiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Space outside the scroll view: with a root of 2000 px and a scroll view of 1200 px this
        // is 800 px.
        int height = this.activity.scrollView.getRootView().getHeight() - this.activity.scrollView.getHeight();
        // Hide the bottom controls while the soft keyboard takes up the screen
        if (height - this.activity.nextLayout.getHeight() > WindowUtils.dpToPxWithContext(this.activity, 200.0f)) {
            this.activity.nextLayout.setVisibility(8);
            this.activity.useOtherWifi.setVisibility(8);
            return;
        }
        // With the keyboard down, "use other Wi-Fi" shows only while no access-point name has been
        // fetched, and the next layout is always shown again.
        if (this.activity.wifiApNameFetched) {
            this.activity.useOtherWifi.setVisibility(8);
        } else {
            this.activity.useOtherWifi.setVisibility(0);
        }
        this.activity.nextLayout.setVisibility(0);
    }
}
