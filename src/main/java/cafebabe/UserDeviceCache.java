package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.homebase.db.table.UserDeviceTable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user's devices of the last cloud device list, by device id, as the device list task rebuilt
 * them.
 */
public final class UserDeviceCache {
    public static final UserDeviceCache instance = new UserDeviceCache();

    public final Map<String, UserDeviceTable> userDevices = new ConcurrentHashMap<>();

    private UserDeviceCache() {
    }

    /**
     * Whether the device name starts with the given product name (an empty product name never
     * matches).
     */
    public boolean isNamePrefixed(String prefix, String name) {
        return !TextUtils.isEmpty(prefix) && name != null && name.startsWith(prefix);
    }
}
