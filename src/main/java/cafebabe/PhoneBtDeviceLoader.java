package cafebabe;

import com.alibaba.fastjson.JSONArray;
import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBtManageActivity;

/**
 * PhoenixBtDeviceLoader under the name the speaker's Bluetooth page uses.
 */
public class PhoneBtDeviceLoader extends PhoenixBtDeviceLoader {
    public PhoneBtDeviceLoader(PhoenixBtManageActivity activity, JSONArray devices) {
        super(activity, devices);
    }
}
