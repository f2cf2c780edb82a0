package cafebabe;

import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.utils.PackageUtil;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.CloudUrlInfo;
import com.huawei.iotplatform.appcommon.homebase.datacache.HostInfoManager;
import com.huawei.smarthome.common.db.DataBaseApi;

import java.util.HashMap;
import java.util.TimeZone;

/**
 * 配网云端配置
 * The device cloud URLs and country code that the add-device APIs set before a register or bind,
 * read back by the network-config tasks, and the Wi-Fi checks those tasks share.
 */
public final class CloudConfigUtil {
    public static volatile String deviceCloudUrl;

    public static volatile String deviceCloudPrimaryUrl;

    public static volatile String deviceCloudStandbyUrl;

    public static volatile String countryCode;

    private static final CloudConfigUtil INSTANCE = new CloudConfigUtil();

    private CloudConfigUtil() {
    }

    public static CloudConfigUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The PIN the caller gives replaces the scanned device's PIN; an empty one keeps it.
     */
    public static void applyDevicePin(String devicePin, AddDeviceInfo deviceInfo) {
        if (deviceInfo != null && !TextUtils.isEmpty(devicePin)) {
            deviceInfo.setDevicePin(devicePin);
        }
    }

    /**
     * Keys "0", "1" and "2": the device cloud URL, its primary and standby URLs; each one not set
     * for this registration comes from the cached host info.
     */
    public static HashMap<String, String> getCloudUrlMap() {
        HostInfoManager.HostInfo hostInfo = HostInfoManager.instance.get();
        HashMap<String, String> urls = new HashMap<>(3);
        urls.put("0", orHost(deviceCloudUrl, hostInfo == null ? null : hostInfo.getIotHost()));
        urls.put("1", orHost(deviceCloudPrimaryUrl, hostInfo == null ? null : hostInfo.getCloudPrimaryUrl()));
        urls.put("2", orHost(deviceCloudStandbyUrl, hostInfo == null ? null : hostInfo.getCloudStandbyUrl()));
        return urls;
    }

    public static HashMap<String, String> getCloudUrls() {
        return getCloudUrlMap();
    }

    private static String orHost(String value, String hostValue) {
        return TextUtils.isEmpty(value) ? hostValue : value;
    }

    public static CloudUrlInfo getCloudUrlInfo() {
        return new CloudUrlInfo();
    }

    /**
     * Puts the country code of this registration into the URL info. The app name, service name and
     * URL keys have no source in this tree and keep what the info holds.
     */
    public static void fillCloudUrlInfo(CloudUrlInfo cloudUrlInfo) {
        if (cloudUrlInfo != null && !TextUtils.isEmpty(countryCode)) {
            cloudUrlInfo.setCountryCode(countryCode);
        }
    }

    public static void loadUrlKeyInfo(CloudUrlInfo cloudUrlInfo) {
        fillCloudUrlInfo(cloudUrlInfo);
    }

    /**
     * The BSSID in lower case with colons, as the NAN and SoftAP requests carry it.
     */
    public static String formatBssid(String bssid) {
        String mac = DeviceInfoUtil2.formatMac(bssid);
        return mac == null ? null : mac.toLowerCase(java.util.Locale.ENGLISH);
    }

    /**
     * Whether the phone is on the device's Wi-Fi; the password plays no part in the check.
     */
    public static boolean isConnectedToDeviceWifi(WifiManager wifiManager, String ssid, String password) {
        return DeviceInfoUtil2.isConnectedToWifi(wifiManager, ssid, null);
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Scan type 3 is the HiLink cascade scan (see WifiConnectActivity).
     */
    public static boolean isHilinkCascade() {
        return DataBaseApi.getScanType() == 3;
    }

    public static boolean isHiLinkService() {
        return PackageUtil.isHiLinkServiceInstalled(AppContext2.context);
    }
}
