package cafebabe;

import com.huawei.smarthome.deviceadd.logic.AccessPoint;
import com.huawei.smarthome.deviceadd.ui.activity.WifiConnectActivity;

import java.util.Comparator;

/**
 * Order of the Wi-Fi list: the network being connected (higher connection state) first, then the
 * stronger signal, then by name. Entries equal in all three compare equal, so the sorted set the
 * list goes through keeps one of them.
 */
public class AccessPointComparator implements Comparator<AccessPoint> {
    public final WifiConnectActivity activity;

    public AccessPointComparator(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(AccessPoint first, AccessPoint second) {
        if (first.state != second.state) {
            return Integer.compare(second.state, first.state);
        }
        if (first.level != second.level) {
            return Integer.compare(second.level, first.level);
        }
        String firstSsid = first.ssid == null ? "" : first.ssid;
        String secondSsid = second.ssid == null ? "" : second.ssid;
        return firstSsid.compareTo(secondSsid);
    }
}
