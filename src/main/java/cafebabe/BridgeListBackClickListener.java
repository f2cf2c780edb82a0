package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeListActivity;

/**
 * The back button of the bridge list: closes the list.
 */
public class BridgeListBackClickListener implements View.OnClickListener {
    private final AddBridgeListActivity activity;

    public BridgeListBackClickListener(AddBridgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
