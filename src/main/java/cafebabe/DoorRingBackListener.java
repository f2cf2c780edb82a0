package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.DoorRingActivity;

/**
 * Back button of the door ring settings page: closes the page.
 */
public class DoorRingBackListener implements View.OnClickListener {
    public final DoorRingActivity activity;

    public DoorRingBackListener(DoorRingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
