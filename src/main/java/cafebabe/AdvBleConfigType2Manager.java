package cafebabe;

import android.content.Context;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceBindEntity;

/**
 * BLE add of config type 2, register only: after the version query a SPEKE key is negotiated, the
 * device's register info comes from the cloud and goes out on the negotiated channel, and the add
 * succeeds once the cloud sees the device online, as in type 1.
 */
public class AdvBleConfigType2Manager extends AdvBleConfigType1Manager {
    private static final String LOG_TAG = "AdvBleConfigType2Manager";

    public AdvBleConfigType2Manager(Context context, DeviceBindEntity bindEntity) {
        super(context, bindEntity);
    }

    @Override
    public void onSpekeVersionReady(int version) {
        Log.info(true, LOG_TAG, "version ready, to speke negotiate.");
        startSpekeNegotiate(mAddDeviceInfo, getSpekeProtocolType(version));
    }

    @Override
    public void onSpekeNegotiated() {
        Log.info(true, LOG_TAG, "speke success, get register info.");
        getDeviceRegisterInfo();
    }
}
