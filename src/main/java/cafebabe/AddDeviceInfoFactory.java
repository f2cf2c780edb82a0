package cafebabe;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.entity.model.home.DevicePluginEntityModel;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds the AddDeviceInfo of devices found by their hotspot SSID, a plugin or the router, and
 * reads the product id and the kind of network device from an SSID or a device type id.
 */
public class AddDeviceInfoFactory {
    private static final String TAG = "AddDeviceInfoFactory";

    /**
     * HiLink broadcast SSID: group 3 is the 4-character product id, 4 the serial, 5 the mode code.
     */
    private static final String SSID_REGEX = "^Hi(\\w{1})(\\w{1})([\\w^_]{4})(\\w{1})([\\w^_]{1})([\\w^_]{10,31})";

    private static volatile AddDeviceInfoFactory sInstance;

    public final Pattern mSsidPattern = Pattern.compile(SSID_REGEX);

    public final Pattern ssidPattern = mSsidPattern;

    public static AddDeviceInfoFactory getInstance() {
        if (sInstance == null) {
            synchronized (AddDeviceInfoFactory.class) {
                if (sInstance == null) {
                    sInstance = new AddDeviceInfoFactory();
                }
            }
        }
        return sInstance;
    }

    public static boolean isHiLinkSsid(String ssid) {
        return !TextUtils.isEmpty(ssid) && Pattern.compile(SSID_REGEX).matcher(ssid).find();
    }

    public static boolean matchesHiLinkSsid(String ssid) {
        return isHiLinkSsid(ssid);
    }

    /**
     * A device's own broadcast hotspot; its 5 GHz twin ("_5G") is not one.
     */
    public static boolean isBroadcastSsid(String ssid) {
        return isHiLinkSsid(ssid) && !ssid.endsWith("_5G");
    }

    public boolean matchesSsidPattern(String ssid) {
        return ssid != null && mSsidPattern.matcher(ssid).find();
    }

    /**
     * The product id in a HiLink SSID (group 3) or in a soft-AP SSID "Hi- ..." (characters 1 to 4
     * of its fourth dash-separated part); "" when there is none.
     */
    public static String getProductIdFromSsid(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return "";
        }
        Matcher matcher = Pattern.compile(SSID_REGEX).matcher(ssid);
        if (matcher.find()) {
            return matcher.group(3);
        }
        if (SecurityHelper.isSoftApSsid(ssid)) {
            String[] parts = ssid.split("-");
            if (parts.length > 3 && parts[3].length() >= 5) {
                return parts[3].substring(1, 5);
            }
        }
        return "";
    }

    public static String getDeviceIdFromSsid(String ssid) {
        return getProductIdFromSsid(ssid);
    }

    public static String parseDeviceIdFromSsid(String ssid) {
        return getProductIdFromSsid(ssid);
    }

    /**
     * PLC Wi-Fi types, never listed in Wi-Fi mode.
     */
    public static boolean isPlcWifi(String deviceTypeId) {
        return "050".equals(deviceTypeId) || "009".equals(deviceTypeId);
    }

    /**
     * A child (slave) router hangs on a main router: the PLC Wi-Fi types.
     */
    public static boolean isChildRouter(String deviceTypeId) {
        return isPlcWifi(deviceTypeId);
    }

    public static boolean isSlaveRouter(String deviceTypeId) {
        return isChildRouter(deviceTypeId);
    }

    public static boolean isNetworkDeviceType(String deviceTypeId) {
        return isChildRouter(deviceTypeId);
    }

    public static boolean isRouterDevice(String deviceTypeId) {
        return ProductUtils.isRouterMbbDeviceByType(deviceTypeId) || isChildRouter(deviceTypeId);
    }

    /**
     * Neither a router, MBB or repeater nor another network device.
     */
    public static boolean isCommonDevice(String deviceTypeId) {
        return !ProductUtils.isRouterMbbDeviceByType(deviceTypeId) && !isNetworkDeviceType(deviceTypeId);
    }

    /**
     * The device with this MAC was added a moment ago (LastSsidCache still valid), so it is not
     * offered again.
     */
    public boolean isInScanCooldown(String mac) {
        return !TextUtils.isEmpty(mac) && LastSsidCache.getInstance().isValidTime()
            && mac.equalsIgnoreCase(LastSsidCache.getMac());
    }

    public boolean isIgnoredMac(String mac) {
        return isInScanCooldown(mac);
    }

    /**
     * The SSID of the router network that a router's broadcast hotspot belongs to: for an MBB
     * (type "061") whose SSID carries '4' at index 23, the network of the base MAC made of the
     * first 8 MAC digits and SSID characters 25 to 28; otherwise the network whose BSSID is 1 to 3
     * below the hotspot's. "" when none is seen.
     */
    public String getRouterSsid(String ssid, String mac, String deviceTypeId) {
        Context context = AppContextHelper.getAppContext();
        WifiManager wifiManager = context == null ? null
            : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || TextUtils.isEmpty(ssid) || TextUtils.isEmpty(mac)) {
            AppLogger.warn(true, TAG, "getRouterSsid invalid param");
            return "";
        }
        String routerSsid = "";
        String plainMac = mac.replaceAll(":", "");
        if ("061".equals(deviceTypeId) && ssid.length() >= 29 && ssid.charAt(23) == '4' && plainMac.length() >= 8) {
            routerSsid = WifiHelper.findMbbSsid(wifiManager, plainMac.substring(0, 8) + ssid.substring(25, 29), ssid);
        }
        if (TextUtils.isEmpty(routerSsid)) {
            routerSsid = WifiHelper.findSsidByBssid(wifiManager, mac);
        }
        return routerSsid == null ? "" : routerSsid;
    }

    /**
     * Fills the info from the product's entry in the device list; false when there is none.
     */
    private static boolean fillProductData(AddDeviceInfo info, String productId) {
        MainHelpEntity entity = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (entity == null) {
            return false;
        }
        String manufacturerId = entity.getManufacturerId();
        info.setDeviceVersionCode(entity.getDeviceVersionCode());
        info.setDeviceFactoryDatas(manufacturerId, GetDeviceInfoUtils.getManufacturerName(manufacturerId),
            GetDeviceInfoUtils.getDeviceNameSpreading(entity));
        info.setDeviceTypeDatas(entity.getDeviceTypeId(), GetDeviceInfoUtils.getDeviceTypeName(entity, true),
            entity.getDeviceModel());
        return true;
    }

    /**
     * The router that the phone is connected to and that is not configured yet.
     */
    public AddDeviceInfo createAddDeviceInfo(String serialNumber, String productId, String friendlyName) {
        AddDeviceInfo info = new AddDeviceInfo();
        info.setProductId(productId);
        info.setDeviceSn(serialNumber);
        fillProductData(info, productId);
        if (!TextUtils.isEmpty(friendlyName)) {
            info.setDeviceNameSpreading(friendlyName);
        }
        info.setSourceType("unconfig_router");
        return info;
    }

    /**
     * A device that a third-party plugin app reports.
     */
    public AddDeviceInfo createFromPlugin(DevicePluginEntityModel.Devices device, String pkgName, int status) {
        AddDeviceInfo info = new AddDeviceInfo();
        info.setProductId(device.getProductId());
        fillProductData(info, device.getProductId());
        if (TextUtils.isEmpty(info.getFactoryId())) {
            info.setFactoryId(device.getManufacturer());
        }
        info.setIdentifier(device.getIdentifier());
        info.setPkgname(pkgName);
        info.setStatus(status);
        info.setSourceType("third_device");
        return info;
    }

    /**
     * A placeholder for an SSID whose product is not in the device list.
     */
    public void fillUnknownDeviceInfo(AddDeviceInfo info, String ssid, String productId) {
        AppLogger.info(true, TAG, "fillUnknownDeviceInfo, productId: ", productId);
        info.setProductId(productId);
        info.setSsid(ssid);
        Context context = AppContextHelper.getAppContext();
        if (context != null) {
            info.setDeviceNameSpreading(context.getString(R.string.UnknownDeviceName));
        }
        info.setSourceType("unknown");
        info.setDeviceTypeName("unknown device");
    }

    public void addUnknownDevice(List<AddDeviceInfo> list, String ssid, String productId) {
        AddDeviceInfo info = new AddDeviceInfo();
        fillUnknownDeviceInfo(info, ssid, productId);
        list.add(info);
    }
}
