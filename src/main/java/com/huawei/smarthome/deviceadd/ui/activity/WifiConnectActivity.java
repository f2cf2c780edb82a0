/*
 * Shows the Wi-Fi networks the phone can see, split into 2.4 GHz and 5 GHz, and hands the one the
 * user taps back to the calling screen as the key_access_point extra. onCreate builds the views
 * and starts a Timer running ScanTimerTask every 8000 ms. onResume, pull-to-refresh and a granted
 * permission all lead into initData. initData parses each scan result to find hotspots that are
 * themselves addable devices and stores their SSIDs in scannedSsids, then sorts the networks into
 * the two band lists and binds the adapters. Rows whose SSID is in scannedSsids are disabled, and
 * onAccessPointSelected rejects them again on tap.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AddDeviceInfoFactory;
import cafebabe.WifiConnectAppBarListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.EncryptModeParser;
import cafebabe.HealthDeviceChecker;
import cafebabe.LastSsidCache;
import cafebabe.AppLogger;
import cafebabe.NetworkUtils;
import cafebabe.NoWifiClickListener;
import cafebabe.OtherWifiClickListener;
import cafebabe.ScanTimerTask;
import cafebabe.ScreenUtils;
import cafebabe.SecurityHelper;
import cafebabe.WifiHelper;
import cafebabe.WifiUtil;
import cafebabe.AccessPointComparator;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddRouterDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.adapter.WifiConnectAdapter;
import com.huawei.smarthome.deviceadd.logic.AccessPoint;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.phone.hwscrollbarview.widget.HwScrollbarView;
import com.huawei.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TreeSet;
import java.util.regex.Matcher;
import cafebabe.StringUtils2;

/**
 * Select a page for the input Wi-Fi SSID and password
 *
 */
public class WifiConnectActivity extends AddDeviceBaseActivity {
    public static final String TAG = WifiConnectActivity.class.getSimpleName();
    public HwAppBar appBar;
    public WifiConnectAdapter adapter2Dot4G;
    public WifiConnectAdapter adapter5G;
    public HwRecyclerView recyclerView2Dot4G;
    public HwRecyclerView recyclerView5G;
    public View title2Dot4G;
    public View title5G;
    public WifiManager wifiManager;
    public WifiInfo connectionInfo;
    public LinearLayout userOtherWifiTip;
    /**
     * Both band lists are created once and then cleared, not replaced, by each initData run, so
     * later runs refill the same list objects that were handed to the adapters.
     */
    public List<AccessPoint> accessPoints2Dot4G;
    public List<AccessPoint> accessPoints5G;
    /**
     * Repeating timer started in onCreate, then cancelled and cleared in onDestroy.
     */
    public Timer scanTimer;
    public ImageView noWifiImage;
    public RelativeLayout noWifiLayout;
    public RelativeLayout card2Dot4G;
    public HwSwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout card5G;
    /**
     * SSIDs of the device hotspots found in the latest scan. initData replaces the whole set on
     * each run, and addAccessPoint and onAccessPointSelected use it to disable and reject those
     * networks.
     */
    public Set<String> scannedSsids = new HashSet<>();
    /**
     * Read once in onCreate from the isSupport5G extra, defaulting to false. When true, both bands
     * share one list; when false, a 5 GHz pick is refused.
     */
    public boolean supports5G = false;
    /**
     * One listener instance is given to both adapters, so a tap in either band ends in
     * onAccessPointSelected.
     */
    public WifiConnectAdapter.OnItemClickListener itemClickListener = new WifiConnectAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(AccessPoint accessPoint) {
            onAccessPointSelected(WifiConnectActivity.this, accessPoint);
        }
    };

    /**
     * Static entry used by the pull-to-refresh callback with false, so a manual refresh scans
     * without checking the location switch.
     */
    public static void refreshWifiList(WifiConnectActivity wifiConnectActivity, boolean isNeedLocationSwitch) {
        wifiConnectActivity.checkLocationAndScan(isNeedLocationSwitch);
    }

    public final void checkLocationAndScan(boolean isNeedLocationSwitch) {
        // Only the onResume path asks about the location switch. If the switch is off, the dialog
        // is shown and no scan starts, so the lists keep their old content until the next resume
        // or refresh.
        if (isNeedLocationSwitch) {
            if (isLocationSwitchOn()) {
                initData();
            } else {
                AppLogger.info(true, TAG, new Object[]{"location switch not enabled"});
                showLocationSwitchDialog(getString(R.string.add_device_location_switch_dialog_msg));
            }
        } else {
            initData();
        }
    }

    /**
     * Validates a tapped network in a fixed order and stops at the first failing check with a
     * toast (duration argument 1000): 5 GHz band without 5 GHz support, an SSID belonging to a
     * scanned device hotspot, security type 3 or 4, and Wi-Fi switched off. Only a point that
     * passes every check is returned.
     */
    public static void onAccessPointSelected(WifiConnectActivity wifiConnectActivity, AccessPoint accessPoint) {
        // A null activity throws NullPointerException here, while a null access point is ignored
        // without any message.
        if (wifiConnectActivity == null) {
            throw null;
        }
        if (accessPoint == null) {
            return;
        }
        ScanResult scanResult = accessPoint.scanResult;
        // A point without a ScanResult skips the band check and goes straight to the SSID check.
        if (scanResult != null) {
            int frequency = scanResult.frequency;
            if ((frequency > 4900 && frequency < 5900) && !wifiConnectActivity.supports5G) {
                ToastUtil.showToast(wifiConnectActivity, wifiConnectActivity.getString(R.string.add_device_5g_warn), 1000);
                return;
            }
        }
        if (wifiConnectActivity.scannedSsids.contains(accessPoint.ssid)) {
            ToastUtil.showToast(wifiConnectActivity, wifiConnectActivity.getString(R.string.deviceadd_ui_sdk_add_device_device_wifi_warn), 1000);
            return;
        }
        int securityType = accessPoint.security;
        if (securityType == 3 || securityType == 4) {
            ToastUtil.showToast(wifiConnectActivity, wifiConnectActivity.getString(R.string.deviceadd_ui_sdk_add_device_device_wifi_warn_eap), 1000);
            return;
        }
        WifiManager wifiManager2 = wifiConnectActivity.wifiManager;
        // A missing WifiManager is treated like Wi-Fi enabled, so the point is still returned.
        // Result code 0 carries it in the key_access_point extra before the activity finishes.
        if (wifiManager2 == null || wifiManager2.isWifiEnabled()) {
            Intent intent = new Intent();
            intent.putExtra("key_access_point", accessPoint);
            wifiConnectActivity.setResult(0, intent);
            wifiConnectActivity.finish();
            return;
        }
        // Reached only when the WifiManager exists and Wi-Fi is off, so the activity stays open.
        ToastUtil.showToast(wifiConnectActivity, wifiConnectActivity.getString(R.string.wifi_open_wlan), 1000);
    }

    /**
     * Rebuilds everything from one WifiManager pass: clear the band lists, request a scan, read
     * the current results, detect device hotspots to rebuild scannedSsids, then fill, sort and
     * show the lists. startScan only requests a new scan, so the results read right after it may
     * come from an earlier scan. The refresh animation is finished at the end on every path,
     * including when the WifiManager is null.
     */
    public final void initData() {
        List<AccessPoint> points2Dot4G = this.accessPoints2Dot4G;
        if (points2Dot4G != null) {
            points2Dot4G.clear();
        } else {
            this.accessPoints2Dot4G = new ArrayList();
        }
        List<AccessPoint> points5G = this.accessPoints5G;
        if (points5G != null) {
            points5G.clear();
        } else {
            this.accessPoints5G = new ArrayList();
        }
        WifiManager wifiManager2 = this.wifiManager;
        if (wifiManager2 != null) {
            wifiManager2.startScan();
            // connectionInfo must be read before addAccessPoint runs, because addAccessPoint
            // dereferences it to mark the current network.
            this.connectionInfo = this.wifiManager.getConnectionInfo();
            List<ScanResult> scanResults = this.wifiManager.getScanResults();
            // Collects the device SSIDs for this run. It replaces scannedSsids only after all
            // parsing is done, so the check in addAccessPoint sees the new set.
            Set<String> hashSet = new HashSet<>();
            AddDeviceInfoFactory deviceInfoFactory = new AddDeviceInfoFactory();
            ArrayList<AddDeviceInfo> addDeviceInfoList = new ArrayList<>();
            // Collect the addable devices whose hotspots show up in the scan results
            if (scanResults != null) {
                AppLogger.info(true, "su2", new Object[]{"getAddDeviceInfosByResult enter"});
                // Each non-null result with a non-empty SSID first goes through the SoftAp parser.
                // Only a result it turns away with code 2, meaning the SSID lacks the "Hi- "
                // prefix, goes on to the router or broadcast parser.
                for (ScanResult scanResult : scanResults) {
                    if (scanResult == null) {
                        continue;
                    }
                    String ssid = scanResult.SSID;
                    if (TextUtils.isEmpty(ssid)) {
                        continue;
                    }
                    String softApSsid = scanResult.SSID;
                    // 0 added, 1 empty, 2 not a SoftAp hotspot, 3 invalid, 4 unknown product, 5 not scannable yet
                    int softApResult;
                    if (TextUtils.isEmpty(softApSsid)) {
                        softApResult = 1;
                    } else if (!softApSsid.startsWith("Hi- ")) {
                        softApResult = 2;
                    } else {
                        AppLogger.info(true, "su2", new Object[]{"SoftAp branch"});
                        String ssidInfo;
                        // split("-")[3] takes the fourth hyphen-separated field, and the slices
                        // below read its characters 0 to 5. Example: for a field 0ABCD1xxEF, the
                        // type code comes from EncryptModeParser("B") because the field starts
                        // with 0. The product ID is ABCD, the serial part is 1 and the sub-product
                        // ID is EF.
                        if (SecurityHelper.isSoftApSsid(softApSsid) && !TextUtils.isEmpty(ssidInfo = softApSsid.split("-")[3])) {
                            // Any first character other than 0 leaves the type code at -1.
                            int typeCode = "0".equals(ssidInfo.substring(0, 1)) ? new EncryptModeParser("B").encryptMode : -1;
                            String productId = ssidInfo.substring(1, 5);
                            AppLogger.info(true, "su2", new Object[]{"SSID:", SecurityHelper.fuzzyData(softApSsid)});
                            MainHelpEntity productEntity = DeviceListManager.getDeviceListTableByDeviceId(productId);
                            // A MAC still in scan cooldown gives code 5 and adds nothing. So does
                            // an SSID that matches the recently added one while LastSsidCache's
                            // time is still valid.
                            if (!deviceInfoFactory.isInScanCooldown(NetworkUtils.formatMac(scanResult.BSSID))) {
                                String currentSsid = scanResult.SSID;
                                LastSsidCache lastSsidCache = LastSsidCache.getInstance();
                                String lastSsid = LastSsidCache.lastSsid;
                                AppLogger.info(true, "su2", new Object[]{"lastSsid:", SecurityHelper.fuzzyData(lastSsid),
                                    " ssid:", SecurityHelper.fuzzyData(currentSsid), " isValidTime:", lastSsidCache.isValidTime()});
                                // The comparison ignores case, and an empty cached SSID never
                                // counts as recent.
                                boolean isRecentlyAdded = lastSsidCache.isValidTime() && !TextUtils.isEmpty(lastSsid)
                                    && lastSsid.equalsIgnoreCase(currentSsid);
                                if (!isRecentlyAdded) {
                                    // Unknown product IDs are listed as unknown devices only
                                    // outside the global region, but code 4 is set either way.
                                    if (productEntity == null) {
                                        if (!CustCommUtil.isGlobalRegion()) {
                                            deviceInfoFactory.addUnknownDevice(addDeviceInfoList, softApSsid, productId);
                                        }
                                        AppLogger.warn(true, "su2", new Object[]{"getAddDeviceInfosByAllResult: checkSsid is Unknown"});
                                        softApResult = 4;
                                    } else {
                                        String versionCode = productEntity.getDeviceVersionCode();
                                        String manufacturerId = productEntity.getManufacturerId();
                                        String deviceTypeId = productEntity.getDeviceTypeId();
                                        String deviceModel = productEntity.getDeviceModel();
                                        String manufacturerName = GetDeviceInfoUtils.getManufacturerName(manufacturerId);
                                        String deviceTypeName = GetDeviceInfoUtils.getDeviceTypeName(productEntity, true);
                                        String deviceNameSpreading = GetDeviceInfoUtils.getDeviceNameSpreading(productEntity);
                                        String deviceSn = ssidInfo.substring(5, 6);
                                        AddDeviceInfo softApInfo = new AddDeviceInfo();
                                        softApInfo.setDeviceDatas(deviceSn, softApSsid, versionCode, typeCode);
                                        softApInfo.setDeviceFactoryDatas(manufacturerId, manufacturerName, deviceNameSpreading);
                                        softApInfo.setDeviceTypeDatas(deviceTypeId, deviceTypeName, deviceModel);
                                        softApInfo.setSourceType("softap");
                                        softApInfo.setMac(NetworkUtils.formatMac(scanResult.BSSID));
                                        softApInfo.setProductId(productId);
                                        // For products with sub-product IDs, characters 8 and 9 of
                                        // the field are used. A field shorter than 10 characters,
                                        // or a slice that contains a space, stores null instead.
                                        if (ProductUtils.isSupportSubProductId(productId)) {
                                            String subProductId;
                                            if (ssidInfo.length() >= 10) {
                                                subProductId = ssidInfo.substring(8, 10);
                                            } else {
                                                subProductId = "";
                                            }
                                            AppLogger.info(true, "su2", new Object[]{"setProductId[",
                                                StringUtils2.concat(productId, subProductId), "]"});
                                            if (TextUtils.isEmpty(subProductId) || subProductId.contains(" ")) {
                                                subProductId = null;
                                            }
                                            softApInfo.setSubProductId(subProductId);
                                        }
                                        addDeviceInfoList.add(softApInfo);
                                        softApInfo.toString();
                                        // Code 0 means this SoftAp device was listed. Any code
                                        // other than 2 ends the processing of this result.
                                        softApResult = 0;
                                    }
                                } else {
                                    AppLogger.warn(true, "su2", new Object[]{"getAddDeviceInfosByAllResult: The device cannot be scanned yet"});
                                    softApResult = 5;
                                }
                            } else {
                                AppLogger.warn(true, "su2", new Object[]{"getAddDeviceInfosByAllResult: The device cannot be scanned yet"});
                                softApResult = 5;
                            }
                        } else {
                            softApResult = 3;
                        }
                    }
                    if (softApResult == 2) {
                        AppLogger.info(true, "su2", new Object[]{SecurityHelper.fuzzyData(ssid), "  len:", Integer.valueOf(ssid.length())});
                        // Exactly 32 characters selects the broadcast parser; any other length
                        // goes to the router check.
                        if (ssid.length() != 32) {
                            // An open router hotspot whose SSID ends with its own check code
                            boolean isRouterSsid;
                            // The labelled block sets isRouterSsid from the hash comparison only
                            // through break routerCheck. Every other exit falls to the false
                            // assignment below: a failed earlier test, an early loop break or a
                            // short hash.
                            routerCheck:
                            {
                                // Needs security type 0 from the capabilities string, at least 14
                                // characters, and one of the two brand prefixes.
                                if (WifiUtil.getSecurityType(scanResult.capabilities) == 0) {
                                    String routerSsid = scanResult.SSID;
                                    if (!TextUtils.isEmpty(routerSsid) && routerSsid.length() >= 14
                                        && (routerSsid.startsWith("HUAWEI-") || routerSsid.startsWith("HONOR-"))) {
                                        int index;
                                        // Character code 45 is the hyphen, so scanning starts just
                                        // after the first one. Every later character must be a
                                        // digit or an uppercase letter.
                                        int start = index = routerSsid.indexOf(45) + 1;
                                        while (true) {
                                            if (index >= routerSsid.length()) {
                                                // The last two characters are the check code, and
                                                // the text between the hyphen and them is hashed.
                                                // Example: for a 16-character SSID whose hyphen is
                                                // at index 6, characters 7 to 13 are hashed, and the
                                                // first two hash characters, uppercased, must equal
                                                // characters 14 and 15.
                                                int checkStart = routerSsid.length() - 2;
                                                String checkCode = routerSsid.substring(checkStart);
                                                String hash = SecurityHelper.hashString(routerSsid.substring(start, checkStart));
                                                if (!TextUtils.isEmpty(hash) && hash.length() >= 2) {
                                                    isRouterSsid = TextUtils.equals(hash.substring(0, 2)
                                                        .toUpperCase(Locale.ENGLISH), checkCode);
                                                    break routerCheck;
                                                }
                                                break;
                                            }
                                            char charAt = routerSsid.charAt(index);
                                            if (!Character.isDigit(charAt) && !Character.isUpperCase(charAt)) {
                                                break;
                                            }
                                            index++;
                                        }
                                    }
                                }
                                isRouterSsid = false;
                            }
                            if (isRouterSsid) {
                                String routerSsid = scanResult.SSID;
                                // The product ID is encoded in the router SSID
                                String productId;
                                if (!TextUtils.isEmpty(routerSsid)) {
                                    int length = routerSsid.length();
                                    if (length >= 14) {
                                        int start = routerSsid.indexOf(45) + 1;
                                        int codeLength;
                                        // The code length comes from the sixth character from the
                                        // end, read as a letter offset: 65 is A, so A gives 1 and
                                        // C gives 3. SSIDs shorter than 17 characters use 3. A
                                        // character below A gives zero or less, which leads to an
                                        // empty product ID.
                                        if (length >= 17) {
                                            codeLength = routerSsid.charAt(length - 6) - 65 + 1;
                                        } else {
                                            codeLength = 3;
                                        }
                                        if (codeLength > 0 && start + codeLength <= length) {
                                            // offset is the character three from the end modulo
                                            // the code length, and the code is rotated left by it.
                                            // Example: code ABC with that character 5 (code 53)
                                            // gives 53 % 3 = 2, so the result is C followed by AB,
                                            // which is CAB.
                                            length -= 3;
                                            int offset = routerSsid.charAt(length) % codeLength;
                                            String code = routerSsid.substring(start, start + codeLength);
                                            String head = code.substring(0, offset);
                                            productId = StringUtils2.concat(code.substring(offset, codeLength), head);
                                            if (!TextUtils.isEmpty(productId)) {
                                                // Three-character results get a fourth leading
                                                // character: 0 when they already start with 0,
                                                // otherwise K or L depending on the brand prefix.
                                                // Longer results are kept as they are.
                                                if (productId.length() == 3) {
                                                    if (productId.startsWith("0")) {
                                                        productId = StringUtils2.concat("0", productId);
                                                    } else if (routerSsid.startsWith("HUAWEI-")) {
                                                        productId = StringUtils2.concat("K", productId);
                                                    } else if (routerSsid.startsWith("HONOR-")) {
                                                        productId = StringUtils2.concat("L", productId);
                                                    } else {
                                                        productId = "";
                                                    }
                                                }
                                            } else {
                                                productId = "";
                                            }
                                        } else {
                                            productId = "";
                                        }
                                    } else {
                                        productId = "";
                                    }
                                } else {
                                    productId = "";
                                }
                                AppLogger.info(true, "su2", new Object[]{"getRouterDeviceInfo:", SecurityHelper.fuzzyData(routerSsid),
                                    " productId:", productId});
                                MainHelpEntity productEntity = DeviceListManager.getDeviceListTableByDeviceId(productId);
                                AddRouterDeviceInfo routerInfo;
                                // Only products whose type ID is 001 and that are not PLC Wi-Fi
                                // become router entries. These entries get an empty serial and a
                                // type code of -1.
                                if (productEntity == null) {
                                    AppLogger.warn(true, "su2", new Object[]{"ssidProduct == null"});
                                    routerInfo = null;
                                } else {
                                    String versionCode = productEntity.getDeviceVersionCode();
                                    String manufacturerId = productEntity.getManufacturerId();
                                    if (!TextUtils.equals("001", productEntity.getDeviceTypeId())) {
                                        AppLogger.warn(true, "su2", new Object[]{"device is not router, No display is WIFI mode"});
                                        routerInfo = null;
                                    } else if (!AddDeviceInfoFactory.isPlcWifi(productEntity.getDeviceTypeId())) {
                                        String deviceModel = productEntity.getDeviceModel();
                                        String manufacturerName = GetDeviceInfoUtils.getManufacturerName(manufacturerId);
                                        String deviceTypeName = GetDeviceInfoUtils.getDeviceTypeName(productEntity, true);
                                        String deviceNameSpreading = GetDeviceInfoUtils.getDeviceNameSpreading(productEntity);
                                        String mac = NetworkUtils.formatMac(scanResult.BSSID);
                                        routerInfo = new AddRouterDeviceInfo();
                                        routerInfo.setDeviceDatas("", routerSsid, versionCode, -1);
                                        routerInfo.setDeviceFactoryDatas(manufacturerId, manufacturerName, deviceNameSpreading);
                                        routerInfo.setDeviceTypeDatas(productEntity.getDeviceTypeId(), deviceTypeName, deviceModel);
                                        routerInfo.setSourceType("wifiap");
                                        routerInfo.setRouterSsid(routerSsid);
                                        routerInfo.setMac(mac);
                                        routerInfo.setProductId(productId);
                                    } else {
                                        AppLogger.warn(true, "su2", new Object[]{"is PLC_WIFI or PLC_WIFI_EX, No display is WIFI mode"});
                                        routerInfo = null;
                                    }
                                }
                                if (routerInfo != null) {
                                    addDeviceInfoList.add(routerInfo);
                                }
                            }
                        } else {
                            // A 32 character SSID is a device broadcast hotspot
                            String productId = "";
                            int typeCode = -1;
                            // Both the static SSID test and the factory's pattern must pass;
                            // otherwise the 32-character result is neither listed nor marked.
                            if (AddDeviceInfoFactory.isBroadcastSsid(ssid) && deviceInfoFactory.matchesSsidPattern(ssid)) {
                                AppLogger.info(true, "su2", new Object[]{"broadcast branch", SecurityHelper.fuzzyData(ssid)});
                                Matcher matcher = deviceInfoFactory.ssidPattern.matcher(ssid);
                                String deviceSn = "";
                                // Each find overwrites the parsed values, so when the pattern
                                // matches more than once the last match wins.
                                while (matcher.find()) {
                                    productId = matcher.group(3);
                                    deviceSn = matcher.group(4);
                                    String typeFlag = matcher.group(5);
                                    typeCode = new EncryptModeParser(typeFlag).encryptMode;
                                    SecurityHelper.fuzzyData(deviceSn);
                                }
                                // Unsupported health devices are skipped before the cooldown check
                                // and are not added to scannedSsids.
                                if (HealthDeviceChecker.isUnsupportedHealthDevice(productId)) {
                                    AppLogger.warn(true, "su2", new Object[]{"parseScanResult isUnsupportedHealthDevice\uff1a", productId});
                                } else {
                                    String broadcastSsid = scanResult.SSID;
                                    MainHelpEntity productEntity = DeviceListManager.getDeviceListTableByDeviceId(productId);
                                    // Cooldown is checked before the product lookup result is
                                    // used, so a MAC in cooldown is skipped even when its product
                                    // is unknown. Unknown products here are added without the
                                    // region check that the SoftAp branch applies.
                                    if (deviceInfoFactory.isInScanCooldown(NetworkUtils.formatMac(scanResult.BSSID))) {
                                        AppLogger.warn(true, "su2", new Object[]{"parseScanResult: The device cannot be scanned yet"});
                                    } else if (productEntity != null) {
                                        AddDeviceInfo broadcastInfo = new AddDeviceInfo();
                                        String versionCode = productEntity.getDeviceVersionCode();
                                        String manufacturerId = productEntity.getManufacturerId();
                                        String deviceTypeId = productEntity.getDeviceTypeId();
                                        String deviceModel = productEntity.getDeviceModel();
                                        String manufacturerName = GetDeviceInfoUtils.getManufacturerName(manufacturerId);
                                        String deviceTypeName = GetDeviceInfoUtils.getDeviceTypeName(productEntity, true);
                                        String deviceNameSpreading = GetDeviceInfoUtils.getDeviceNameSpreading(productEntity);
                                        broadcastInfo.setDeviceDatas(deviceSn, broadcastSsid, versionCode, typeCode);
                                        broadcastInfo.setDeviceFactoryDatas(manufacturerId, manufacturerName, deviceNameSpreading);
                                        broadcastInfo.setDeviceTypeDatas(deviceTypeId, deviceTypeName, deviceModel);
                                        // PLC Wi-Fi types are dropped after the entity has been
                                        // filled.
                                        if (AddDeviceInfoFactory.isPlcWifi(productEntity.getDeviceTypeId())) {
                                            AppLogger.warn(true, "su2", new Object[]{"is PLC_WIFI or PLC_WIFI_EX, No display is WIFI mode"});
                                        } else {
                                            String typeId = productEntity.getDeviceTypeId();
                                            String factoryId = productEntity.getManufacturerId();
                                            // Type IDs 001 and 061, and repeaters, are treated as
                                            // routers and need a router SSID from the factory. An
                                            // empty router SSID drops the device.
                                            boolean isRouter = "001".equals(typeId) || "061".equals(typeId)
                                                || DeviceUtils.isHuaweiRepeter(typeId, factoryId);
                                            if (isRouter) {
                                                String mac = NetworkUtils.formatMac(scanResult.BSSID);
                                                String routerSsid = deviceInfoFactory.getRouterSsid(broadcastSsid, mac,
                                                    productEntity.getDeviceTypeId());
                                                if (TextUtils.isEmpty(routerSsid)) {
                                                    AppLogger.warn(true, "su2", new Object[]{"Router SSID is null"});
                                                } else {
                                                    // The router entry copies from broadcastInfo, then
                                                    // gets its own source type, router SSID, formatted
                                                    // MAC and product ID.
                                                    AddRouterDeviceInfo routerInfo = new AddRouterDeviceInfo(broadcastInfo);
                                                    routerInfo.setSourceType("wifiap");
                                                    AppLogger.info(true, "su2", new Object[]{"Router SSID is ", SecurityHelper.fuzzyData(routerSsid)});
                                                    routerInfo.setRouterSsid(routerSsid);
                                                    routerInfo.setMac(mac);
                                                    routerInfo.setProductId(productId);
                                                    addDeviceInfoList.add(routerInfo);
                                                }
                                            } else {
                                                // Other devices use hilink_cascade when the database
                                                // scan type is 3 and wifiap otherwise, and keep the
                                                // BSSID exactly as scanned.
                                                broadcastInfo.setSourceType(DataBaseApi.getScanType() == 3 ? "hilink_cascade" : "wifiap");
                                                broadcastInfo.setMac(scanResult.BSSID);
                                                broadcastInfo.setProductId(productId);
                                                addDeviceInfoList.add(broadcastInfo);
                                            }
                                        }
                                    } else {
                                        deviceInfoFactory.addUnknownDevice(addDeviceInfoList, broadcastSsid, productId);
                                        AppLogger.warn(true, "su2", new Object[]{"parseScanResult: checkSsid is Unknown"});
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only non-null SSIDs of the collected entries are kept; entries added by
            // addUnknownDevice count as well if they carry an SSID.
            for (AddDeviceInfo addDeviceInfo : addDeviceInfoList) {
                if (addDeviceInfo != null) {
                    String deviceSsid = addDeviceInfo.getSsid();
                    if (!(deviceSsid == null)) {
                        hashSet.add(deviceSsid);
                    }
                }
            }
            // The old set is replaced, not merged, so a device hotspot that vanishes from the scan
            // becomes selectable again.
            this.scannedSsids = hashSet;
            List<WifiConfiguration> configuredNetworks = this.wifiManager.getConfiguredNetworks();
            // A null configuration list counts as empty even when networks were scanned, and the
            // band lists are then left cleared.
            if (scanResults == null || scanResults.isEmpty() || configuredNetworks == null) {
                showEmptyState();
            } else {
                for (ScanResult scanResult : scanResults) {
                    int frequency = scanResult.frequency;
                    WifiConfiguration wifiConfiguration = WifiHelper.getConfiguration(configuredNetworks, scanResult);
                    // Bands are chosen by frequency in MHz: 2401 to 2499 is 2.4 GHz and 4901 to
                    // 5899 is 5 GHz. Results outside both ranges, such as 6 GHz, are dropped.
                    if (frequency > 2400 && frequency < 2500) {
                        addAccessPoint(wifiConfiguration, scanResult, this.accessPoints2Dot4G);
                    } else if (frequency > 4900 && frequency < 5900) {
                        addAccessPoint(wifiConfiguration, scanResult, this.accessPoints5G);
                    }
                }
                List<AccessPoint> sorted2Dot4G = this.accessPoints2Dot4G;
                // Sorting goes through a TreeSet, so the final order is the comparator's, and any
                // points it rates equal collapse to the first one added. The front insertion in
                // addAccessPoint only decides which of those equal points survives.
                TreeSet treeSet = new TreeSet(new AccessPointComparator(this));
                treeSet.addAll(sorted2Dot4G);
                sorted2Dot4G.clear();
                sorted2Dot4G.addAll(treeSet);
                List<AccessPoint> sorted5G = this.accessPoints5G;
                TreeSet treeSet2 = new TreeSet(new AccessPointComparator(this));
                treeSet2.addAll(sorted5G);
                sorted5G.clear();
                sorted5G.addAll(treeSet2);
                boolean isEmpty = this.accessPoints2Dot4G.isEmpty() && this.accessPoints5G.isEmpty();
                if (isEmpty) {
                    showEmptyState();
                } else if (this.supports5G) {
                    this.title2Dot4G.setVisibility(8);
                    this.title5G.setVisibility(8);
                    this.card5G.setVisibility(8);
                    if (this.adapter2Dot4G != null) {
                        this.adapter2Dot4G.refreshItems(this.accessPoints2Dot4G, 0);
                        this.adapter2Dot4G.addItems(this.accessPoints5G, 1);
                        this.adapter2Dot4G.notifyDataSetChanged();
                    } else {
                        this.adapter2Dot4G = new WifiConnectAdapter(this, this.accessPoints2Dot4G, 0, this.supports5G);
                        // adapter5G is created in this path but never attached to a list view; it
                        // only receives the shared listener.
                        this.adapter5G = new WifiConnectAdapter(this, this.accessPoints5G, 1, this.supports5G);
                        this.adapter5G.itemClickListener = this.adapter2Dot4G.itemClickListener = this.itemClickListener;
                        // The 2.4 GHz adapter also carries the 5 GHz items and is the one attached.
                        this.adapter2Dot4G.addItems(this.accessPoints5G, 1);
                        this.recyclerView2Dot4G.setAdapter(this.adapter2Dot4G);
                    }
                } else {
                    // Without 5 GHz support, each band has its own adapter and list view. On later
                    // runs the existing adapters are refilled instead of recreated.
                    WifiConnectAdapter adapter = this.adapter2Dot4G;
                    if (adapter != null) {
                        adapter.refreshItems(this.accessPoints2Dot4G, 0);
                        this.adapter2Dot4G.notifyDataSetChanged();
                    } else {
                        this.adapter2Dot4G = new WifiConnectAdapter(this, this.accessPoints2Dot4G, 0, this.supports5G);
                        this.adapter2Dot4G.itemClickListener = this.itemClickListener;
                        this.recyclerView2Dot4G.setAdapter(this.adapter2Dot4G);
                    }
                    WifiConnectAdapter adapter2 = this.adapter5G;
                    if (adapter2 != null) {
                        adapter2.refreshItems(this.accessPoints5G, 1);
                        this.adapter5G.notifyDataSetChanged();
                    } else {
                        this.adapter5G = new WifiConnectAdapter(this, this.accessPoints5G, 1, this.supports5G);
                        this.adapter5G.itemClickListener = this.itemClickListener;
                        this.recyclerView5G.setAdapter(this.adapter5G);
                    }
                }
                // A non-empty scan hides the no-Wi-Fi view and shows both lists. Both blocks set
                // the refresh layout's scroll view, so it ends with the 5 GHz list.
                RelativeLayout relativeLayout = this.noWifiLayout;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(8);
                }
                RecyclerView recyclerView = this.recyclerView2Dot4G;
                if (recyclerView != null && this.swipeRefreshLayout != null) {
                    recyclerView.setVisibility(0);
                    this.swipeRefreshLayout.setScrollView(this.recyclerView2Dot4G);
                }
                RecyclerView recyclerView2 = this.recyclerView5G;
                if (recyclerView2 != null && this.swipeRefreshLayout != null) {
                    recyclerView2.setVisibility(0);
                    this.swipeRefreshLayout.setScrollView(this.recyclerView5G);
                }
            }
        }
        HwSwipeRefreshLayout hwSwipeRefreshLayout = this.swipeRefreshLayout;
        if (hwSwipeRefreshLayout != null) {
            hwSwipeRefreshLayout.startFinishRefreshingAnim();
        }
    }

    /**
     * Hides both list views and titles and shows the no-Wi-Fi layout, which also becomes the
     * refresh scroll view. The titles are not null-checked, so this must run after onCreate has
     * found them.
     */
    public final void showEmptyState() {
        if (this.noWifiLayout != null) {
            RecyclerView recyclerView = this.recyclerView2Dot4G;
            if (recyclerView != null && this.swipeRefreshLayout != null) {
                recyclerView.setVisibility(8);
                this.title2Dot4G.setVisibility(8);
                this.noWifiLayout.setVisibility(0);
                this.swipeRefreshLayout.setScrollView(this.noWifiLayout);
            }
        }
        if (this.noWifiLayout != null) {
            RecyclerView recyclerView2 = this.recyclerView5G;
            if (recyclerView2 != null && this.swipeRefreshLayout != null) {
                recyclerView2.setVisibility(8);
                this.title5G.setVisibility(8);
                this.noWifiLayout.setVisibility(0);
                this.swipeRefreshLayout.setScrollView(this.noWifiLayout);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        DeviceLayoutUtils.adjustAppBar(this.appBar);
        RecyclerView.Adapter adapter = this.adapter2Dot4G;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        RecyclerView.Adapter adapter2 = this.adapter5G;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_device_wifi_selectlist);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));
        this.appBar = (HwAppBar) findViewById(R.id.wifi_select_title);
        int titleResId = !CustCommUtil.isDomesticRegion() ? R.string.switch_wlan_failure_tiile : R.string.add_device_outh_title;
        this.appBar.setTitle(titleResId);
        this.appBar.setAppBarListener(new WifiConnectAppBarListener(this));
        DeviceLayoutUtils.adjustAppBar(this.appBar);
        this.userOtherWifiTip = (LinearLayout) findViewById(R.id.user_other_wifi_tip);
        this.noWifiLayout = (RelativeLayout) findViewById(R.id.no_wifi_layout);
        this.noWifiImage = (ImageView) findViewById(R.id.no_wifi_image);
        // Phones, and pads both narrower and shorter than 600 dp, use ratio 0.4 with a 120 dp
        // margin. Larger pads switch to the 160 dp image, with ratio 0.5 in landscape and 0.4 in
        // portrait.
        if (!DeviceLayoutUtils.isPad() || (ScreenUtils.getScreenWidth() < DeviceLayoutUtils.dipToPx(600.0f)
            && ScreenUtils.getScreenHeight() < DeviceLayoutUtils.dipToPx(600.0f))) {
            setImageTopMargin(0.4f, DeviceLayoutUtils.dipToPx(120.0f));
        } else {
            this.noWifiImage.setImageResource(R.drawable.ic_wlan160);
            if (DeviceLayoutUtils.isLandscape(getApplicationContext())) {
                setImageTopMargin(0.5f, DeviceLayoutUtils.dipToPx(160.0f));
            } else {
                setImageTopMargin(0.4f, DeviceLayoutUtils.dipToPx(160.0f));
            }
        }
        this.noWifiLayout.setOnClickListener(new NoWifiClickListener(this));
        TextView textView = (TextView) findViewById(R.id.link_other_wifi);
        if (!CustCommUtil.isDomesticRegion()) {
            textView.setText(R.string.deviceadd_ui_sdk_connection_other_wifi_oversea);
        } else {
            textView.setText(R.string.deviceadd_ui_sdk_connection_other_wifi);
        }
        textView.setOnClickListener(new OtherWifiClickListener(this));
        this.wifiManager = (WifiManager) getApplicationContext().getSystemService("wifi");
        this.scanTimer = new Timer();
        // The first run comes with no delay, then every 8000 ms until onDestroy cancels the timer.
        this.scanTimer.schedule(new ScanTimerTask(this), 0, (long) 8000);
        Intent intent = getIntent();
        if (intent != null) {
            this.supports5G = new SafeIntent(intent).getBooleanExtra("isSupport5G", false);
        }
        this.card2Dot4G = (RelativeLayout) findViewById(R.id.recyclerview2Dot4GCard);
        DeviceLayoutUtils.updateViewMargin(this.card2Dot4G, 12, 2);
        this.card5G = (RelativeLayout) findViewById(R.id.recyclerview5GCard);
        DeviceLayoutUtils.updateViewMargin(this.card5G, 12, 2);
        this.swipeRefreshLayout = (HwSwipeRefreshLayout) findViewById(R.id.wifi_pull_down_refresh_layout);
        this.swipeRefreshLayout.setNestedScrollingEnabled(false);
        this.swipeRefreshLayout.setContentView(findViewById(R.id.swipe_refresh_content));
        // The callback returns true from needToWait and isEnabled. A pull starts refreshWifiList
        // without the location check, and initData finishes the refresh animation.
        this.swipeRefreshLayout.setCallback(new HwSwipeRefreshLayout.Callback() {
            @Override
            public boolean needToWait() {
                return true;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onRefreshStart() {
                WifiConnectActivity.refreshWifiList(WifiConnectActivity.this, false);
            }
        });
        this.recyclerView2Dot4G = findViewById(R.id.recyclerview);
        // One scrollbar view is bound to both list views.
        HwScrollbarView scrollbarView = findViewById(R.id.scrollbar);
        HwScrollbarHelper.bindRecyclerView(this.recyclerView2Dot4G, scrollbarView);
        this.recyclerView2Dot4G.setLayoutManager(new LinearLayoutManager(this));
        this.title2Dot4G = findViewById(R.id.wifi_list_title_2Dot4G);
        DeviceLayoutUtils.updateViewMargin(this.title2Dot4G, 12, 2);
        this.title5G = findViewById(R.id.wifi_list_title_5G);
        DeviceLayoutUtils.updateViewMargin(this.title5G, 12, 2);
        this.recyclerView5G = findViewById(R.id.recyclerview_5G);
        HwScrollbarHelper.bindRecyclerView(this.recyclerView5G, scrollbarView);
        this.recyclerView5G.setLayoutManager(new LinearLayoutManager(this));
        DeviceLayoutUtils.updateViewMargin(this.userOtherWifiTip, 12, 2);
        updateRootViewMarginDefault(findViewById(R.id.margin_view));
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ScanTimerTask runs, and clearing the field drops the Timer.
        super.onDestroy();
        Timer timer = this.scanTimer;
        if (timer != null) {
            timer.cancel();
            this.scanTimer = null;
        }
    }

    /**
     * A permission error only logs, and no scan runs.
     */
    @Override
    public void onGetPermissionError() {
        AppLogger.info(true, TAG, new Object[]{"onGetPermissionError"});
    }

    @Override
    public void onGetPermissionFailed() {
        // A denied permission shows the location prompt instead of scanning.
        showLocationPermissionPrompt(getString(R.string.app_permission_location_title), getString(R.string.app_permission_location_reason));
    }

    @Override
    public void onGetPermissionSuccess() {
        // A granted permission runs the scan directly, skipping the location switch check.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen rescans after checking the location switch.
        checkLocationAndScan(true);
    }

    @Override
    public void onUserCancelRequest() {
        // A cancelled request only logs; the lists keep their current content.
        AppLogger.info(true, TAG, new Object[]{"onUserCancelRequest"});
    }

    @Override
    public String getSupportRegion() {
        // Returns the three region codes, separated by pipes.
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    /**
     * Computes the no-Wi-Fi image's top margin as screenRatio of the screen height below the
     * status bar, minus half of popLayoutMargin, minus 56 dp. Example: a height of 2000 px, a 100
     * px status bar, ratio 0.4 and a 360 px margin give 760 - 180 = 580; with 56 dp as 168 px, the
     * margin is 412. It returns early when there are no layout params or the screen is shorter
     * than the status bar.
     */
    public final void setImageTopMargin(float screenRatio, int popLayoutMargin) {
        ViewGroup.LayoutParams noWifiLayoutParams = this.noWifiImage.getLayoutParams();
        if (noWifiLayoutParams == null) {
            return;
        }
        if (ScreenUtils.getScreenHeight() < ScreenUtils.getStatusBarHeight()) {
            return;
        }
        float marginValue = (screenRatio * ((float) (ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight())))
            - (((float) popLayoutMargin) / 2.0f);
        int clickViewYLocation = DeviceLayoutUtils.dipToPx(56.0f);
        ViewGroup.MarginLayoutParams marginLayoutParams = noWifiLayoutParams instanceof ViewGroup.MarginLayoutParams ?
            (ViewGroup.MarginLayoutParams) noWifiLayoutParams : new ViewGroup.MarginLayoutParams(noWifiLayoutParams);
        marginLayoutParams.topMargin = (int) (marginValue - clickViewYLocation);
    }

    /**
     * Builds an AccessPoint for one scan result and adds it to the given band list, dropping
     * points without an SSID. Device hotspots and security types 3 and 4 stay in the list but are
     * disabled. The current network goes to the front; when its BSSID also matches, its state
     * becomes 0 if the supplicant is DISCONNECTED and 4 otherwise. Needs a non-null connectionInfo
     * from initData.
     */
    public final void addAccessPoint(WifiConfiguration config, ScanResult result, List<AccessPoint> accessPoints) {
        AccessPoint accessPoint;
        if (config != null) {
            accessPoint = new AccessPoint(config, result);
        } else {
            accessPoint = new AccessPoint(null, result);
        }
        SecurityHelper.fuzzyData(result.SSID);
        if (TextUtils.isEmpty(accessPoint.ssid)) {
            AppLogger.warn(true, TAG, new Object[]{"accessPoint getSsid returns null."});
            return;
        }
        if (this.scannedSsids.contains(accessPoint.ssid)) {
            accessPoint.enabled = false;
        }
        int securityType = accessPoint.security;
        AppLogger.info(true, TAG, new Object[]{"security", Integer.valueOf(securityType)});
        if (securityType == 3 || securityType == 4) {
            accessPoint.enabled = false;
        }
        boolean isCurrentNet = WifiHelper.isSameName(this.connectionInfo.getSSID(), result.SSID);
        if (isCurrentNet) {
            if (WifiHelper.isSameName(this.connectionInfo.getBSSID(), result.BSSID)) {
                switch (this.connectionInfo.getSupplicantState()) {
                    case DISCONNECTED:
                        accessPoint.state = 0;
                        break;
                    default:
                        accessPoint.state = 4;
                        break;
                }
            }
            accessPoints.add(0, accessPoint);
        } else {
            accessPoints.add(accessPoint);
        }
    }
}
