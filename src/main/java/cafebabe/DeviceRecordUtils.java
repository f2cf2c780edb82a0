package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;

import java.util.List;

/**
 * Whether a device that has no place yet in the current home's card order has been seen before:
 * it has a place in the stored card order of another home of the user (it moved here from that
 * home), so its card is not flagged new.
 */
public final class DeviceRecordUtils {
    private DeviceRecordUtils() {
    }

    public static boolean isRecorded(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        List<HomeInfoTable> homes = HomeDataBaseApi.getHomeInfo();
        if (homes == null) {
            return false;
        }
        for (HomeInfoTable home : homes) {
            if (home == null || TextUtils.isEmpty(home.getHomeId()) || TextUtils.equals(home.getHomeId(), currentHomeId)) {
                continue;
            }
            if (new DeviceSeqManager(home.getHomeId()).seqMap.containsKey(deviceId)) {
                return true;
            }
        }
        return false;
    }
}
