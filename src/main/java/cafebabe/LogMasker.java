package cafebabe;

import android.content.Context;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Masks private values before they are logged. The masking and the byte, hash and package helpers
 * come from {@link SecurityHelper}; these are the names the callers use for them.
 */
public class LogMasker extends SecurityHelper {
    public static String mask(String value) {
        return maskSensitive(value);
    }

    public static String maskText(String value) {
        return maskSensitive(value);
    }

    public static String maskData(String value) {
        return maskSensitive(value);
    }

    public static String maskId(String value) {
        return maskSensitive(value);
    }

    public static String byteArrayToString(byte[] data) {
        return toHexString(data);
    }

    /**
     * Pixels to dip: SecurityHelper's dpToPx divides by the screen density.
     */
    public static int pxToDip(Context context, float px) {
        return dpToPx(context, px);
    }

    public static int convertMargin(Context context, float px) {
        return dpToPx(context, px);
    }

    public static int convertToDip(Context context, float px) {
        return dpToPx(context, px);
    }

    public static boolean isControlStatusAlert(AiLifeDeviceEntity deviceEntity) {
        return isPolicyAlert(deviceEntity);
    }

    public static long getAppVersion(Context context) {
        return getAppVersionCode(context);
    }
}
