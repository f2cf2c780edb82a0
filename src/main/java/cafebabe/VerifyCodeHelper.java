package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * The PIN of a device kept from its adding (soft AP adding with PIN mode 1), by device id, so the
 * security guard can open the device's sensitive protection without asking the user for it.
 */
public class VerifyCodeHelper {
    private static final String KEY_PREFIX = "device_verify_code_";

    private static final VerifyCodeHelper INSTANCE = new VerifyCodeHelper();

    public static VerifyCodeHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the device's PIN; the MAC is only logged (masked).
     */
    public void savePin(String mac, String deviceId, String pin) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(pin)) {
            return;
        }
        AppLogger.info(true, "VerifyCodeHelper", "savePin ", LogMasker.mask(mac));
        DataBaseApi.setInternalStorage(KEY_PREFIX + deviceId, pin);
    }

    /**
     * The kept PIN of the device, or "" when none.
     */
    public String getCode(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        String code = DataBaseApi.getInternalStorage(KEY_PREFIX + deviceId);
        return code == null ? "" : code;
    }
}
