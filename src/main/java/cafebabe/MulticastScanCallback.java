package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

import java.util.List;

/**
 * The scan after a multicast config started: when the device of the MAC is among the found ones,
 * the configurator notes its MAC as the device found.
 */
public class MulticastScanCallback implements BaseCallback<Object> {
    private static final String TAG = "e";

    public final WifiNetworkConfigurator configurator;

    public final String mac;

    public MulticastScanCallback(WifiNetworkConfigurator configurator, String mac) {
        this.configurator = configurator;
        this.mac = mac;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode != 0 || !(data instanceof List) || TextUtils.isEmpty(mac)) {
            return;
        }
        for (Object item : (List<?>) data) {
            if (item instanceof AddDeviceInfo && mac.equalsIgnoreCase(((AddDeviceInfo) item).getMac())) {
                Log.info(true, TAG, new Object[]{"multicast device found"});
                configurator.deviceMac = mac;
                return;
            }
        }
    }
}
