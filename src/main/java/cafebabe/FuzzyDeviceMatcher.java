package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;

import java.util.List;
import java.util.Locale;

/**
 * Finds the local device a web link means when its device id does not match exactly.
 */
public class FuzzyDeviceMatcher {
    private FuzzyDeviceMatcher() {
    }

    /**
     * The id of the first local device of productId whose id contains the given id or is contained
     * in it (case ignored); "" when none does.
     */
    public static String findDeviceId(String deviceId, String productId) {
        List<DeviceInfoTable> devices = DataBaseApiBase.getDeviceInfo();
        if (devices == null || TextUtils.isEmpty(deviceId)) {
            return "";
        }
        String wanted = deviceId.toLowerCase(Locale.ENGLISH);
        for (DeviceInfoTable device : devices) {
            if (device == null || TextUtils.isEmpty(device.getDeviceId())
                || !TextUtils.equals(productId, device.getProductId())) {
                continue;
            }
            String id = device.getDeviceId().toLowerCase(Locale.ENGLISH);
            if (id.contains(wanted) || wanted.contains(id)) {
                return device.getDeviceId();
            }
        }
        return "";
    }
}
