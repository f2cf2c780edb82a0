package cafebabe;

import android.text.TextUtils;

/**
 * Device states in which a card's device is not available to the home yet: a router or MBB that
 * is not configured ("un_configured") or not bound to the account ("un_bind"), the states the
 * Home&&Mbb cards show. Such a device offers no share or delete action.
 */
public final class DeviceStateChecker {
    private DeviceStateChecker() {
    }

    public static boolean isUnavailable(String deviceState) {
        return TextUtils.equals(deviceState, "un_configured") || TextUtils.equals(deviceState, "un_bind");
    }
}
