package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;

/**
 * Result of downloading one firmware file set (file list, its signature and the image) for a BLE
 * device's HOTA update: the downloader's answer goes on to the page's callback, which starts the
 * next step of the chain (MCU download after the module, install after the MCU) either way.
 */
public class BleHotaCallback implements BaseResultCallback<Object> {
    private static final String TAG = "zr5";

    public final BleHotaChecker checker;

    public final BaseCallback<Object> callback;

    public BleHotaCallback(BleHotaChecker checker, BaseCallback<Object> callback) {
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, TAG, "hota download result: ", errorCode, " ", msg);
        if (callback != null) {
            callback.onResult(errorCode, msg, data);
        }
    }
}
