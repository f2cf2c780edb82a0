package cafebabe;

import com.huawei.app.devicecontrol.activity.groupdevices.GatewayDeviceListActivity;

/**
 * The gateway sub-device list's app bar: its back button goes back, as AppBarBackListener does.
 */
public class GatewayDeviceListBarListener extends AppBarBackListener {
    public GatewayDeviceListBarListener(GatewayDeviceListActivity activity) {
        super(activity);
    }
}
