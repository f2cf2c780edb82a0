package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.subdevice.activity.AddDeviceBridgeSubclassActivity;

/**
 * Title back button of the bridge sub-device guide: goes back as the system back does.
 */
public class BackButtonListener implements View.OnClickListener {
    public final AddDeviceBridgeSubclassActivity activity;

    public BackButtonListener(AddDeviceBridgeSubclassActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
