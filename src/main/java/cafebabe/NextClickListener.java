package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.AddThirdDeviceOauthActivity;

/**
 * "Next" of the third-party device page: starts the device's registration as the page's
 * registerThirdDevice does (progress dialog, 30 s window, register).
 */
public class NextClickListener implements View.OnClickListener {
    public final AddThirdDeviceOauthActivity activity;

    public NextClickListener(AddThirdDeviceOauthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.registerThirdDevice(null);
    }
}
