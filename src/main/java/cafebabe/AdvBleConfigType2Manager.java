package cafebabe;

import android.content.Context;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceBindEntity;

/**
 * BLE add of config type 2, register only: after the version query a SPEKE key is negotiated, the
 * device's register info comes from the cloud and goes out on the negotiated channel, and the add
 * succeeds once the cloud sees the device online.
 */
public class AdvBleConfigType2Manager extends BleDeviceAddTask {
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

    /**
     * The device is online with its cloud info read: the add is done.
     */
    @Override
    public void onRegisterInfoReady() {
        mHandler.sendEmptyMessage(1017);
    }

    /**
     * Once the device took its register info, the cloud is polled until the device is online.
     */
    @Override
    public void onSendConfigFinish(int code, String sessionId, String data) {
        super.onSendConfigFinish(code, sessionId, data);
        if (mAddDeviceCallback != null && !mHandler.hasMessages(1011) && !mHandler.hasMessages(1009)) {
            mHandler.sendEmptyMessage(1009);
        }
    }
}
