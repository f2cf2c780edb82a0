package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceInfoShareActivity;

/**
 * The back button of the device info share page's title: it closes the page.
 */
public class ShareBackClickListener implements View.OnClickListener {
    public final DeviceInfoShareActivity activity;

    public ShareBackClickListener(DeviceInfoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
