package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeSubclassDeviceListActivity;

/**
 * The back arrow of the bridge sub-device list: it goes back as the system back key does.
 */
public class SubclassDeviceListBackClickListener implements View.OnClickListener {
    public final AddBridgeSubclassDeviceListActivity activity;

    public SubclassDeviceListBackClickListener(AddBridgeSubclassDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
