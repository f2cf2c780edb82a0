package cafebabe;

import android.content.Context;
import android.os.Message;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceBindEntity;

/**
 * BLE add of config type 1, network config only: the device is registered already, so after the
 * version query a secure session is made from the auth code kept for the device (1015), the Wi-Fi
 * goes out on it (1016), and the add succeeds once the cloud sees the device online.
 */
public class AdvBleConfigType1Manager extends BleDeviceAddTask {
    private static final String LOG_TAG = "AdvBleConfigType1Manager";

    public AdvBleConfigType1Manager(Context context, DeviceBindEntity bindEntity) {
        super(context, bindEntity);
    }

    @Override
    public void onSpekeVersionReady(int version) {
        Log.info(true, LOG_TAG, "version ready, create session with the kept auth code: ", version);
        Message message = mHandler.obtainMessage(1015);
        message.obj = mAddDeviceInfo == null ? null : mAddDeviceInfo.getDeviceId();
        mHandler.sendMessage(message);
    }

    /**
     * No key negotiation runs in this mode.
     */
    @Override
    public void onSpekeNegotiated() {
        Log.info(true, LOG_TAG, "speke not used for network config only");
    }

    /**
     * The device is online with its cloud info read: the add is done.
     */
    @Override
    public void onRegisterInfoReady() {
        mHandler.sendEmptyMessage(1017);
    }

    /**
     * Once the device took the Wi-Fi (type 2: its register info), the cloud is polled until the
     * device is online.
     */
    @Override
    public void onSendConfigFinish(int code, String sessionId, String data) {
        super.onSendConfigFinish(code, sessionId, data);
        if (mAddDeviceCallback != null && !mHandler.hasMessages(1011) && !mHandler.hasMessages(1009)) {
            mHandler.sendEmptyMessage(1009);
        }
    }
}
