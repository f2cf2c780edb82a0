package cafebabe;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddBleDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddRouterDeviceInfo;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.homecommon.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * Helpers of the device add flow: the phone's location switch and permission, Wi-Fi names and
 * addresses in the forms the pages and reports use, and comparisons of discovered devices.
 */
public class DeviceInfoUtil2 {
    private static final String TAG = "DeviceInfoUtil2";
    private static final String UNKNOWN_SSID = "<unknown ssid>";
    private static final int MAC_HEX_LENGTH = 12;

    private DeviceInfoUtil2() {
    }

    /**
     * Whether the location switch is on (GPS or network provider); the provider argument, when
     * given, is the only one checked.
     */
    public static boolean isLocationEnabled(Context context, String provider) {
        if (context == null) {
            return false;
        }
        Object service = context.getSystemService(Context.LOCATION_SERVICE);
        if (!(service instanceof LocationManager)) {
            return false;
        }
        LocationManager locationManager = (LocationManager) service;
        if (!TextUtils.isEmpty(provider)) {
            return locationManager.isProviderEnabled(provider);
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isLocationEnable(Context context, String provider) {
        return isLocationEnabled(context, provider);
    }

    public static boolean isLocationAvailable(Context context, String provider) {
        return isLocationEnabled(context, provider);
    }

    /**
     * Whether the app holds the fine location permission (the permission argument, when given,
     * is checked instead).
     */
    public static boolean checkLocationPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        String checked = TextUtils.isEmpty(permission) ? Manifest.permission.ACCESS_FINE_LOCATION : permission;
        return context.checkSelfPermission(checked) == PackageManager.PERMISSION_GRANTED;
    }

    public static String defaultIfNull(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    /**
     * A MAC in upper case with colons, e.g. "a0b1c2d3e4f5" or "a0-b1-..." gives "A0:B1:C2:D3:E4:F5";
     * a value that is not 12 hex digits is returned unchanged.
     */
    public static String formatMac(String mac) {
        if (mac == null) {
            return null;
        }
        String hex = mac.replaceAll("[^0-9A-Fa-f]", "");
        if (hex.length() != MAC_HEX_LENGTH) {
            return mac;
        }
        StringBuilder builder = new StringBuilder(17);
        for (int i = 0; i < MAC_HEX_LENGTH; i += 2) {
            if (i > 0) {
                builder.append(':');
            }
            builder.append(hex, i, i + 2);
        }
        return builder.toString().toUpperCase(Locale.ENGLISH);
    }

    /**
     * The SHA-256 of a BSSID in hex, so reports carry no router address; "" for an empty BSSID.
     */
    public static String encodeBssid(String bssid) {
        if (TextUtils.isEmpty(bssid)) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(bssid.toLowerCase(Locale.ENGLISH).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                builder.append(String.format(Locale.ENGLISH, "%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            AppLogger.warn(true, TAG, "no SHA-256");
            return "";
        }
    }

    public static String generateSessionId() {
        return UUID.randomUUID().toString();
    }

    /**
     * The Wi-Fi name without the quotes the system adds; the default for an empty or unknown name.
     */
    public static String formatSsid(String ssid, String defaultValue) {
        if (TextUtils.isEmpty(ssid) || UNKNOWN_SSID.equals(ssid)) {
            return defaultValue;
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static String getDisplaySsid(String ssid, String defaultValue) {
        return formatSsid(ssid, defaultValue);
    }

    /**
     * Whether the phone is on the given Wi-Fi; the BSSID is compared only when given.
     */
    public static boolean isConnectedToWifi(WifiManager wifiManager, String ssid, String bssid) {
        if (wifiManager == null || TextUtils.isEmpty(ssid)) {
            return false;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || !TextUtils.equals(formatSsid(info.getSSID(), ""), formatSsid(ssid, ""))) {
            return false;
        }
        return TextUtils.isEmpty(bssid) || bssid.equalsIgnoreCase(info.getBSSID());
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Whether a discovered device is the slave of a multi-point (mesh) system.
     */
    public static boolean isMpsDevice(AddDeviceInfo deviceInfo) {
        return deviceInfo != null && deviceInfo.getMpsSlave() == 1;
    }

    /**
     * Whether the router's SSID carries the WAN-cable mark (version "3" at index 2, flag "2" at
     * index 31), the one device test DeviceUtils.isInsertUpWan counts over a list.
     */
    public static boolean isConnectWan(AddDeviceInfo deviceInfo) {
        String ssid = deviceInfo == null ? null : deviceInfo.getSsid();
        if (TextUtils.isEmpty(ssid) || ssid.length() < DeviceUtils.SSID_OF_INSERT_WAN_LEN) {
            return false;
        }
        return TextUtils.equals(String.valueOf(ssid.charAt(DeviceUtils.SSID_OF_INSERT_WAN_VERSION_INDEX)),
            DeviceUtils.SSID_OF_INSERT_WAN_VERSION)
            && TextUtils.equals(String.valueOf(ssid.charAt(DeviceUtils.SSID_OF_INSERT_WAN_FLAG_INDEX)),
            DeviceUtils.SSID_OF_INSERT_WAN_FLAG);
    }

    public static boolean isSameSnDevice(AddDeviceInfo first, AddDeviceInfo second) {
        return first != null && second != null && first != second && !TextUtils.isEmpty(first.getDeviceSn())
            && TextUtils.equals(first.getDeviceSn(), second.getDeviceSn());
    }

    /**
     * The MACs of two router entries without repeats, the first one's first.
     */
    public static List<String> mergeMacs(AddDeviceInfo first, AddDeviceInfo second) {
        Set<String> macs = new LinkedHashSet<>();
        addMacs(macs, first);
        addMacs(macs, second);
        return new ArrayList<>(macs);
    }

    private static void addMacs(Set<String> macs, AddDeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return;
        }
        if (deviceInfo instanceof AddRouterDeviceInfo && ((AddRouterDeviceInfo) deviceInfo).getMacs() != null) {
            macs.addAll(((AddRouterDeviceInfo) deviceInfo).getMacs());
        }
        if (!TextUtils.isEmpty(deviceInfo.getMac())) {
            macs.add(deviceInfo.getMac());
        }
    }

    public static void removeFromList(List<AddDeviceInfo> deviceInfos, AddDeviceInfo deviceInfo) {
        if (deviceInfos != null) {
            deviceInfos.remove(deviceInfo);
        }
    }

    /**
     * Whether adding the product needs a PIN typed by the user (pin type 1 of its catalog entry).
     */
    public static boolean isPinRequired(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        MainHelpEntity entity = DataBaseApi.getSingleDeviceTable(productId);
        return entity != null && entity.getDevicePin() == 1;
    }

    /**
     * The stored device of the product with that serial number, or null (the scan info, when given,
     * is not needed: the product id and serial number decide).
     */
    public static AiLifeDeviceEntity findRegisteredDevice(AddBleDeviceInfo deviceInfo, String productId, String sn) {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(sn)) {
            return null;
        }
        List<AiLifeDeviceEntity> devices = DeviceEntityConverter.toEntityList(DataBaseApiBase.getDeviceInfo());
        return findDevice(devices, productId, sn);
    }

    /**
     * Whether a device of the product with that serial number is stored (registered to the user).
     */
    public static boolean isDeviceRegistered(AddBleDeviceInfo deviceInfo, String productId, String sn) {
        return findRegisteredDevice(deviceInfo, productId, sn) != null;
    }

    /**
     * The device of the list of that product with that serial number, or null.
     */
    public static AiLifeDeviceEntity findDevice(List<AiLifeDeviceEntity> devices, String productId, String sn) {
        if (devices == null) {
            return null;
        }
        for (AiLifeDeviceEntity device : devices) {
            if (device != null && device.getDeviceInfo() != null && TextUtils.equals(device.getProdId(), productId)
                && TextUtils.equals(device.getDeviceInfo().getSn(), sn)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Writes the MAC of every entry of the list in the one form {@link #formatMac} gives, so that
     * the de-duplication by MAC that follows compares like with like; null entries are skipped.
     */
    public static void normalizeList(List<AddDeviceInfo> deviceInfos) {
        if (deviceInfos == null) {
            return;
        }
        for (AddDeviceInfo deviceInfo : deviceInfos) {
            if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getMac())) {
                deviceInfo.setMac(formatMac(deviceInfo.getMac()));
            }
        }
    }

    /**
     * Whether the scan page leaves a found device out: one added a moment ago, which the scan
     * cooldown keeps from being offered again (as the found-device dialogs ignore it).
     */
    public static boolean isIgnoredDevice(AddDeviceInfo deviceInfo) {
        return deviceInfo != null && AddDeviceInfoFactory.getInstance().isIgnoredMac(deviceInfo.getMac());
    }

    /**
     * Whether two router entries of the same product belong to one router: they share a MAC
     * (their own or one of the band MACs the router entry lists).
     */
    public static boolean isSameRouterGroup(AddDeviceInfo first, AddDeviceInfo second) {
        if (first == null || second == null || !TextUtils.equals(first.getProductId(), second.getProductId())) {
            return false;
        }
        Set<String> firstMacs = new LinkedHashSet<>();
        addMacs(firstMacs, first);
        Set<String> secondMacs = new LinkedHashSet<>();
        addMacs(secondMacs, second);
        for (String mac : firstMacs) {
            for (String otherMac : secondMacs) {
                if (mac != null && mac.equalsIgnoreCase(otherMac)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The prompt shown when the phone is on another HiLink router's Wi-Fi than the device's;
     * "" without an app context.
     */
    public static String getPluginUpdatePromptMessage() {
        Context context = AppContextHelper.getAppContext();
        return context == null ? "" : context.getString(R.string.IDS_hilink_wifi_change_tip_msg);
    }
}
