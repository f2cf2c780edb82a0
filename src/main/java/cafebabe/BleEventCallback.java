package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.callback.BleBaseCallback;

/**
 * BLE event subscription of the BLE firmware upgrade pages: the first characteristic report after
 * a HOTA command (the device's hex reply) goes to the page's callback as a success; a lost
 * connection before any report goes to it as a failure (-1). Later reports are ignored, so the
 * callback is answered once.
 */
public class BleEventCallback implements BleBaseCallback {
    private static final String TAG = "BleEventCallback";

    public final BleHotaChecker checker;

    public final AiLifeProxy proxy;

    public final String deviceId;

    public final String mac;

    public final BaseCallback<Object> callback;

    private boolean isAnswered;

    public BleEventCallback(BleHotaChecker checker, AiLifeProxy proxy, String deviceId, String mac,
            BaseCallback<Object> callback) {
        this.checker = checker;
        this.proxy = proxy;
        this.deviceId = deviceId;
        this.mac = mac;
        this.callback = callback;
    }

    public BleEventCallback(BleHotaChecker checker, BaseCallback<Object> callback, AiLifeProxy proxy) {
        this(checker, proxy, checker == null ? null : checker.deviceId, checker == null ? null : checker.deviceMac,
            callback);
    }

    private synchronized boolean markAnswered() {
        if (isAnswered) {
            return false;
        }
        isAnswered = true;
        return true;
    }

    @Override
    public void onCharacteristicChanged(String content) {
        AppLogger.logInfo(true, TAG, "onCharacteristicChanged, command ", checker == null ? 0 : checker.commandCode);
        if (TextUtils.isEmpty(content) || callback == null || !markAnswered()) {
            return;
        }
        callback.onResult(0, content, content);
    }

    @Override
    public void onCharacteristicRead(String content) {
    }

    @Override
    public void onCharacteristicWrite(String content) {
    }

    @Override
    public void onConnectionStateChange(String status, int state, int result) {
        // Any state other than connected (2) ends the exchange.
        if (result != 2 && callback != null && markAnswered()) {
            AppLogger.logWarn(true, TAG, "connection lost before the reply");
            callback.onResult(-1, "ble disconnected", null);
        }
    }

    @Override
    public void onServicesDiscovered(int state) {
    }

    @Override
    public void onMtuChanged(int mtu, int status) {
    }
}
