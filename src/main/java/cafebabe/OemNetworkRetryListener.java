package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.oem.OemDeviceManageActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

/**
 * The network error layout of the OEM device page: queries the gateway's sub devices again once
 * the network is back.
 */
public class OemNetworkRetryListener implements View.OnClickListener {
    public final OemDeviceManageActivity activity;

    public OemNetworkRetryListener(OemDeviceManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            return;
        }
        OemSubDeviceManager.queryDevices(activity.deviceId, "deviceManage", new OemQueryCallback(activity));
    }
}
