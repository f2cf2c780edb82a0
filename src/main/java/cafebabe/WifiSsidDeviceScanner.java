/*
 * Turns Wi-Fi scan results and CoAP discovery records into AddDeviceInfo entries for adding
 * devices, looking up each SSID's product id in MainHelpStore to fill in names, types and
 * manufacturer. getAddDeviceInfos works through the cached scan results in a fixed order: first
 * the SSID rules held by DeviceSsidRulesManager, then, only for SSIDs those rules reject, a
 * checksum test for router SSIDs or the HiChain pattern for 32-character SSIDs. fetchWorkStatusMsg
 * rebuilds a HiChain-only list and reads the status character of the entry whose MAC matches a
 * given device. Both scan methods overwrite the shared scanResults and addDeviceInfos fields, and
 * the class is used as a lazily created singleton.
 */
package cafebabe;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.deviceadd.R;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddRouterDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.SsidParam;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapDiscoverDeviceEntityModel;
import com.huawei.iotplatform.appcommon.homebase.datacache.DeviceSsidRulesManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提供wifi扫描功能，根据扫描到的SSID构建待添加的设备信息
 */
public class WifiSsidDeviceScanner {
    /**
     * Volatile so that the unlocked first check in getInstance sees either null or a fully
     * constructed instance.
     */
    public static volatile WifiSsidDeviceScanner sInstance;

    public static final Object LOCK = new Object();

    /**
     * Last list read from WifiManager.getScanResults; fetchWorkStatusMsg and getAddDeviceInfos
     * both overwrite it, so it reflects whichever of them ran last.
     */
    public List<ScanResult> scanResults;

    /**
     * Result of the latest scan pass; getAddDeviceInfos returns this same list object, and
     * fetchWorkStatusMsg replaces it with its own HiChain-only list.
     */
    public List<AddDeviceInfo> addDeviceInfos;

    /**
     * Group-1 values that make checkSpecialStatusSsid return false, which keeps a matching
     * 32-character HiChain SSID out of the broadcast branch of getAddDeviceInfos.
     */
    public String[] specialStatusCodes = {"G", "H", "J", "I"};

    /**
     * Read once when the instance is built. It must stay declared above wifiManager, because that
     * field's initializer reads it; if it is null, wifiManager starts out null and
     * getAddDeviceInfos retries the lookup.
     */
    public Context context = AppContext.context;

    /**
     * Groups: 1 is a status character, 2 one character, 3 a four-character product id, 4 one
     * character used as deviceSn, 5 the encrypt-mode character, 6 the remaining 10 to 31
     * characters; the class [\w^_] also admits a literal '^'. The pattern needs at least 20
     * characters (2+1+1+4+1+1+10). Example: "HiA1ABCD2B0123456789" gives group 1 "A", group 3
     * "ABCD", group 4 "2", group 5 "B".
     */
    public Pattern ssidPattern = Pattern.compile("^Hi(\\w{1})(\\w{1})([\\w^_]{4})(\\w{1})([\\w^_]{1})([\\w^_]{10,31})");

    /**
     * May be null when no context or application context exists; getAddDeviceInfos resolves it
     * again before use.
     */
    public WifiManager wifiManager = getWifiManager(context);

    /**
     * Always returns a non-null AddDeviceInfo. The object stays blank when the model or its device
     * info is null, when serial number, manufacturer id or device type is null, or when the type
     * is one of the three excluded ids.
     */
    public AddDeviceInfo parseCoapEntityToDeviceInfo(CoapDiscoverDeviceEntityModel model) {
        AddDeviceInfo addDeviceInfo = new AddDeviceInfo();
        if (model != null && model.getDeviceInfo() != null) {
            Log.info(true, "i", "model is :", model);
            CoapDiscoverDeviceEntityModel.DeviceInfo deviceInfo = model.getDeviceInfo();
            String manufacturerId = deviceInfo.getManufacturerId();
            String deviceType = deviceInfo.getDeviceType();
            String serialNumber = deviceInfo.getSerialNumber();
            // Types "001" and "061" are the ids that the broadcast branch of getAddDeviceInfos
            // sends down its router path; here they, and "00A", yield only a blank object.
            if (serialNumber != null && manufacturerId != null && deviceType != null
                    && !"00A".equals(deviceType) && !"001".equals(deviceType)
                    && !"061".equals(deviceType)) {
                // A one-character serial number is kept unchanged; a longer one goes through
                // substringFrom with offset 1.
                String deviceSn = serialNumber.length() > 1 ? SharedHelpers.substringFrom(serialNumber, 1) : serialNumber;
                String productId = deviceInfo.getProductId();
                // Builds an SSID from "Hi00", the product id and "0000" blocks, so a CoAP-found
                // device carries an ssid value just as a Wi-Fi-found one does.
                String ssid = SharedHelpers.concat(SharedHelpers.buildString(32, "Hi00", productId, "0000", "0000"),
                        "0000", "0000", "0000", "0000");
                Log.info(true, "i", "parseCoapEntityToDeviceInfo: ssid is ", CommonLibUtil.fuzzyData(ssid));
                addDeviceInfo.setProductId(productId);
                addDeviceInfo.setSsid(ssid);
                addDeviceInfo.setDeviceId(model.getDeviceId());
                addDeviceInfo.setFactoryId(manufacturerId);
                addDeviceInfo.setDeviceTypeId(deviceType);
                addDeviceInfo.setDeviceSn(deviceSn);
                addDeviceInfo.setDeviceTypeCode(deviceInfo.getModel());
                String manufacturerName = getManufacturerName(manufacturerId);
                String deviceTypeName = DeviceEntityMapper.getDeviceTypeName(deviceType);
                addDeviceInfo.setFactoryName(manufacturerName);
                addDeviceInfo.setDeviceTypeName(deviceTypeName);
                addDeviceInfo.setMac(deviceInfo.getMac());
                addDeviceInfo.setBaseUrl(model.getBaseUrl());
                addDeviceInfo.setCoapIp(deviceInfo.getCoapIp());
                // Whether the product is known to MainHelpStore decides both the display name and
                // the source type ("coap" or "unknown") set further down.
                MainHelpEntity mainHelpEntity = MainHelpStore.getInstance().get(productId);
                addDeviceInfo.setDeviceNameSpreading(mainHelpEntity != null
                        ? DeviceEntityMapper.getDeviceName(mainHelpEntity)
                        : context.getString(R.string.UnknownDeviceName));
                // Strategy 1 is set as soon as any non-null service reports the serial number
                // "speke"; later services are not looked at.
                List<CoapDiscoverDeviceEntityModel.ServiceInfo> services = model.getServices();
                if (services != null) {
                    for (CoapDiscoverDeviceEntityModel.ServiceInfo serviceInfo : services) {
                        if (serviceInfo == null || !TextUtils.equals(serviceInfo.getSerialNumber(), "speke")) {
                            continue;
                        }
                        Log.info(true, "i", "set strategy to speke");
                        addDeviceInfo.setStrategy(1);
                        break;
                    }
                }
                addDeviceInfo.setHiChainVersion(deviceInfo.getHiChainVersion());
                addDeviceInfo.setSourceType(mainHelpEntity != null ? "coap" : "unknown");
            }
        } else {
            Log.warn(true, "i", "COAP Scan devInfo is null");
        }
        return addDeviceInfo;
    }

    /**
     * Returns "" for a null or empty id without touching the store; otherwise the name comes from
     * the first stored entity with an equal manufacturer id.
     */
    public final String getManufacturerName(String manufacturerId) {
        Log.debug(true, "l", "getManufacturerName() enter -- manufacturerId = ", manufacturerId);
        if (!TextUtils.isEmpty(manufacturerId)) {
            Iterator<MainHelpEntity> iterator = MainHelpStore.getInstance().getAll().iterator();
            MainHelpEntity mainHelpEntity;
            // Linear search: skips null entities and non-matching ids, and leaves mainHelpEntity
            // null once the iterator runs out.
            do {
                if (!iterator.hasNext()) {
                    mainHelpEntity = null;
                    break;
                }
                mainHelpEntity = iterator.next();
            } while (mainHelpEntity == null || !TextUtils.equals(mainHelpEntity.getManufacturerId(), manufacturerId));
            // When no entity matched, the null entity is what gets passed to
            // DeviceEntityMapper.getManufacturerName.
            String manufacturerName = DeviceEntityMapper.getManufacturerName(mainHelpEntity);
            Log.debug(true, "l", "getManufacturerName() return -- manufacturerName = ", manufacturerName);
            return manufacturerName;
        }
        return "";
    }

    /**
     * Returns the group-1 status character of the scanned HiChain SSID whose MAC equals
     * addDeviceInfo's MAC. It returns "" for a null argument, a missing WifiManager, a null MAC,
     * or when no entry matches. As a side effect it replaces addDeviceInfos with the HiChain
     * entries built here.
     */
    public String fetchWorkStatusMsg(AddDeviceInfo addDeviceInfo) {
        if (addDeviceInfo == null) {
            return "";
        }
        Log.warn(true, "i", "scanSelectWifiAp ", CommonLibUtil.fuzzyData(addDeviceInfo.getSsid()));
        WifiManager manager = WifiNetworkUtil.getWifiManager();
        if (manager == null) {
            return "";
        }
        // The results are read right after requesting a scan, so they are whatever WifiManager
        // holds at that moment.
        manager.startScan();
        this.scanResults = manager.getScanResults();
        String mac = addDeviceInfo.getMac();
        if (mac == null) {
            return "";
        }
        // Colons are stripped so the stored MAC is compared against a colon-free form, by exact
        // string equality.
        String plainMac = mac.replaceAll(":", "");
        List<ScanResult> list = this.scanResults;
        ArrayList<AddDeviceInfo> foundDevices = new ArrayList<>();
        if (list != null) {
            for (ScanResult scanResult : list) {
                if (scanResult == null) {
                    continue;
                }
                String ssid = scanResult.SSID;
                int encryptMode = -1;
                // The length test agrees with the pattern's own 20-character minimum.
                if (isHiChainSsid(ssid) && ssid.length() > 19) {
                    Log.info(true, "i", "all devices ", CommonLibUtil.fuzzyData(ssid));
                    Matcher matcher = this.ssidPattern.matcher(ssid);
                    String deviceSn = "";
                    String productId = "";
                    // The pattern is anchored with ^, so find succeeds at most once; without a
                    // match productId stays "" and encryptMode stays -1.
                    while (matcher.find()) {
                        productId = matcher.group(3);
                        deviceSn = matcher.group(4);
                        encryptMode = new EncryptModeParser(matcher.group(5)).encryptMode;
                        Log.info(true, "i", "EncryptMode :", Integer.valueOf(encryptMode));
                    }
                    boolean isUnsupported = false;
                    // An empty product id skips both checks. On a pad, a special health product is
                    // rejected outright; otherwise the id is looked up in
                    // HealthDeviceChecker.unsupportedProductIds.
                    if (!TextUtils.isEmpty(productId)) {
                        if (PadDeviceChecker.isPad() && HealthDeviceChecker.isSpecialHealthDevice(productId)) {
                            Log.warn(true, "e", "no support in pad ", productId);
                            isUnsupported = true;
                        } else {
                            String[] unsupportedIds = HealthDeviceChecker.unsupportedProductIds;
                            int length = unsupportedIds.length;
                            int index = 0;
                            while (true) {
                                if (index >= length) {
                                    break;
                                } else if (TextUtils.equals(unsupportedIds[index], productId)) {
                                    isUnsupported = true;
                                    break;
                                } else {
                                    index++;
                                }
                            }
                        }
                    }
                    if (isUnsupported) {
                        Log.warn(true, "i", "getAddDeviceInfosByAllResult isUnsupportedHealthDevice :", productId);
                    } else {
                        MainHelpEntity mainHelpEntity = MainHelpStore.getInstance().get(productId);
                        checkLastSsid(DeviceInfoUtil2.formatMac(scanResult.BSSID));
                        // Known products become full entries with source "wifiap"; unknown ones
                        // become "unknown" entries.
                        if (mainHelpEntity != null) {
                            String deviceVersionCode = mainHelpEntity.getDeviceVersionCode();
                            String manufacturerId = mainHelpEntity.getManufacturerId();
                            String deviceTypeId = mainHelpEntity.getDeviceTypeId();
                            String deviceModel = mainHelpEntity.getDeviceModel();
                            String manufacturerName = getManufacturerName(manufacturerId);
                            String deviceName = DeviceEntityMapper.getDeviceName(mainHelpEntity);
                            String deviceTypeName = DeviceEntityMapper.getDeviceTypeName(deviceTypeId);
                            AddDeviceInfo deviceInfo = new AddDeviceInfo();
                            deviceInfo.setDeviceDatas(deviceSn, ssid, deviceVersionCode, encryptMode);
                            deviceInfo.setDeviceFactoryDatas(manufacturerId, manufacturerName, deviceName);
                            deviceInfo.setDeviceTypeDatas(deviceTypeId, deviceTypeName, deviceModel);
                            deviceInfo.setSourceType("wifiap");
                            deviceInfo.setMac(DeviceInfoUtil2.formatMac(scanResult.BSSID));
                            deviceInfo.setProductId(productId);
                            foundDevices.add(deviceInfo);
                        } else {
                            // Entries from addUnsupportDevice carry no MAC, so they can never
                            // match in the status loop below.
                            addUnsupportDevice(foundDevices, ssid, productId);
                        }
                    }
                }
            }
        }
        // Overwrites the shared list, so a later getAddDeviceInfos caller reading the field sees
        // this HiChain-only list until the next rebuild.
        this.addDeviceInfos = foundDevices;
        Log.warn(true, "i", "scanSelectWifiAp ", Integer.valueOf(foundDevices.size()));
        Log.warn(true, "i", "ssid: ", CommonLibUtil.fuzzyData(addDeviceInfo.getSsid()));
        String workStatus = "";
        // The loop does not stop at a match, so the last matching entry decides the result.
        // Example: SSID "HiA1ABCD2B0123456789" yields "A".
        for (AddDeviceInfo deviceInfo : this.addDeviceInfos) {
            if (deviceInfo != null && plainMac.equals(deviceInfo.getMac())) {
                String ssid = deviceInfo.getSsid();
                if (ssid == null) {
                    workStatus = "";
                } else {
                    int length = ssid.length();
                    workStatus = "";
                    if (isHiChainSsid(ssid) && length > 19) {
                        Matcher matcher = this.ssidPattern.matcher(ssid);
                        while (matcher.find()) {
                            workStatus = matcher.group(1);
                        }
                    }
                    Log.info(true, "i", "fetchDeviceWorkStatusMsg ", workStatus);
                }
            }
        }
        return workStatus;
    }

    /**
     * Builds the add-device list from the cached scan results. Each non-empty SSID first goes
     * through the SoftAP rules; only SSIDs those rules reject (status 2) go on to the router
     * checksum test, or, at exactly 32 characters, to the HiChain broadcast branch. It ends by
     * requesting a fresh scan, whose results a later call will read.
     */
    public List<AddDeviceInfo> getAddDeviceInfos() {
        if (this.wifiManager == null) {
            this.wifiManager = getWifiManager(this.context);
        }
        WifiManager manager = this.wifiManager;
        if (manager == null) {
            // Callers get an immutable empty list here, while every other path returns the mutable
            // list stored in addDeviceInfos.
            return Collections.emptyList();
        }
        // Reads the results already held by WifiManager; no scan is requested first.
        this.scanResults = manager.getScanResults();
        Log.info(true, "i", "getScanResult:", Integer.valueOf(this.scanResults == null ? 0 : this.scanResults.size()));
        List<ScanResult> list = this.scanResults;
        ArrayList<AddDeviceInfo> foundDevices = new ArrayList<>();
        if (list != null) {
            Log.info(true, "i", "getAddDeviceInfosByResult enter");
            for (ScanResult scanResult : list) {
                if (scanResult == null) {
                    continue;
                }
                String ssid = scanResult.SSID;
                // Hidden or empty SSIDs are skipped before any rule is tried.
                if (TextUtils.isEmpty(ssid)) {
                    continue;
                }
                String softApSsid = scanResult.SSID;
                // 0: 已按SoftAP规则添加; 2: 不符合SoftAP规则; 4: 未知产品
                int status;
                if (TextUtils.isEmpty(softApSsid)) {
                    status = 1;
                } else {
                    HashMap<String, String> ssidParams = new HashMap<>();
                    // parseSsidParams fills the map only when the SSID fits one of the rules held
                    // by DeviceSsidRulesManager; an empty map means no rule fits, which is status
                    // 2.
                    DeviceSsidRulesManager.getInstance().parseSsidParams(softApSsid, ssidParams);
                    if (!ssidParams.isEmpty()) {
                        SsidParam ssidParam = getSsidParam(ssidParams);
                        Log.info(true, "i", "find device regex ssidParamsMap", Integer.valueOf(ssidParams.size()));
                        // Only SoftAP version "0" gets an encrypt mode, the one EncryptModeParser
                        // derives from "B"; every other version keeps -1.
                        int encryptMode = "0".equals(ssidParam.getVersion()) ? new EncryptModeParser("B").encryptMode : -1;
                        Log.info(true, "i", "SSID:", CommonLibUtil.fuzzyData(softApSsid));
                        String productId = ssidParam.getProductId();
                        MainHelpEntity mainHelpEntity = MainHelpStore.getInstance().get(productId);
                        checkLastSsid(DeviceInfoUtil2.formatMac(scanResult.BSSID));
                        String currentSsid = scanResult.SSID;
                        RecentChecker recentChecker = RecentChecker.getInstance();
                        Log.info(true, "i", "lastSsid:", CommonLibUtil.fuzzyData((String) null), " ssid:",
                                CommonLibUtil.fuzzyData(currentSsid), " isValidTime:", recentChecker.isRecent());
                        if (recentChecker.isRecent() && !TextUtils.isEmpty((CharSequence) null)) {
                            throw null;
                        }
                        // An SSID that fits a SoftAP rule but names an unknown product still
                        // yields an "unknown" entry and is not tried against the later branches.
                        if (mainHelpEntity == null) {
                            addUnsupportDevice(foundDevices, softApSsid, productId);
                            Log.warn(true, "i", "getAddDeviceInfosByAllResult: checkSsid is Unknown");
                            status = 4;
                        } else {
                            String deviceVersionCode = mainHelpEntity.getDeviceVersionCode();
                            String manufacturerId = mainHelpEntity.getManufacturerId();
                            String manufacturerName = getManufacturerName(manufacturerId);
                            String subProdId = ssidParam.getSubProdId();
                            String deviceSn = ssidParam.getDeviceSn();
                            Log.info(true, "i", "setProductId[", SharedHelpers.concatPair(productId, subProdId), "]");
                            AddDeviceInfo addDeviceInfo = new AddDeviceInfo();
                            addDeviceInfo.setDeviceDatas(deviceSn, softApSsid, deviceVersionCode, encryptMode);
                            addDeviceInfo.setDeviceFactoryDatas(manufacturerId, manufacturerName,
                                    DeviceEntityMapper.getDeviceName(mainHelpEntity));
                            String deviceTypeId = mainHelpEntity.getDeviceTypeId();
                            String deviceModel = mainHelpEntity.getDeviceModel();
                            addDeviceInfo.setDeviceTypeDatas(deviceTypeId, DeviceEntityMapper.getDeviceTypeName(deviceTypeId),
                                    deviceModel);
                            addDeviceInfo.setSourceType("softap");
                            addDeviceInfo.setMac(DeviceInfoUtil2.formatMac(scanResult.BSSID));
                            addDeviceInfo.setSubProductId(subProdId);
                            addDeviceInfo.setProductId(productId);
                            addDeviceInfo.setSsidParam(ssidParam);
                            foundDevices.add(addDeviceInfo);
                            Log.debug(true, "i", addDeviceInfo.toString());
                            status = 0;
                        }
                    } else {
                        status = 2;
                    }
                }
                // Statuses 0 and 4 mean the SSID was already handled by the SoftAP rules, so only
                // status 2 goes on to the router and HiChain checks.
                if (status != 2) {
                    continue;
                }
                Log.info(true, "i", CommonLibUtil.fuzzyHalfData(ssid), "  len:", Integer.valueOf(ssid.length()));
                // SSIDs that are not 32 characters long are tried as router SSIDs; 32-character
                // ones are tried as HiChain broadcast SSIDs.
                if (ssid.length() != 32) {
                    // 路由器SSID: 名称部分的SHA前两位需与末尾两位校验码一致
                    boolean isRouterSsid = false;
                    // Only results for which getSecurityTypeFromCapabilities returns 0 are
                    // checked, and the SSID needs at least 14 characters and one of the two
                    // accepted hyphen-ended prefixes.
                    if (WifiInfoProvider.getSecurityTypeFromCapabilities(scanResult.capabilities) == 0) {
                        String routerSsid = scanResult.SSID;
                        if (!TextUtils.isEmpty(routerSsid) && routerSsid.length() >= 14
                                && (routerSsid.startsWith("HUAWEI-") || routerSsid.startsWith("HONOR-"))) {
                            // 45 is the code of '-', so start points just past the first hyphen.
                            int start = routerSsid.indexOf(45) + 1;
                            int index = start;
                            // Every character after the hyphen, including the two check
                            // characters, must be a digit or an uppercase letter; the first one
                            // that is not ends the loop with isRouterSsid still false.
                            while (true) {
                                if (index >= routerSsid.length()) {
                                    // With a 7-character prefix and a 14-character SSID, body is
                                    // characters 7 to 11 and the check code is characters 12 and
                                    // 13, which must equal the first two hash characters in upper
                                    // case.
                                    int end = routerSsid.length() - 2;
                                    String body = routerSsid.substring(start, end);
                                    String checkCode = routerSsid.substring(end);
                                    String hash = CommonLibUtil.sha(body);
                                    if (!TextUtils.isEmpty(hash) && hash.length() >= 2) {
                                        isRouterSsid = TextUtils.equals(hash.substring(0, 2).toUpperCase(Locale.ENGLISH),
                                                checkCode);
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
                    // Derives the product id from the characters after the hyphen; a result that
                    // stays "" finds no MainHelpStore entry, so nothing is added.
                    if (isRouterSsid) {
                        String routerSsid = scanResult.SSID;
                        String productId = "";
                        if (!TextUtils.isEmpty(routerSsid)) {
                            int length = routerSsid.length();
                            if (length >= 14) {
                                int start = routerSsid.indexOf(45) + 1;
                                int count = 3;
                                // From 17 characters up, the character six from the end sets the
                                // width: 'A' gives 1, 'C' gives 3. Anything below 'A' makes count
                                // zero or negative, which the next test turns into "".
                                if (length >= 17) {
                                    count = (routerSsid.charAt(length - 6) - 'A') + 1;
                                }
                                if (count > 0 && start + count <= length) {
                                    // Example: a 14-character SSID uses count 3; if its
                                    // third-from-last character is '5' (code 53), shift is 53 % 3
                                    // = 2, and part "ABC" is split into "C" and "AB" for
                                    // concatPair.
                                    int shift = routerSsid.charAt(length - 3) % count;
                                    String part = routerSsid.substring(start, start + count);
                                    productId = SharedHelpers.concatPair(part.substring(shift, count), part.substring(0, shift));
                                    if (!TextUtils.isEmpty(productId)) {
                                        // A three-character id gets a fourth character through
                                        // appendTwoStrings: "0" when it starts with '0', otherwise
                                        // "K" or "L" depending on which prefix the SSID has.
                                        // Longer ids are used as they are.
                                        if (productId.length() == 3) {
                                            if (productId.startsWith("0")) {
                                                productId = SharedHelpers.appendTwoStrings(new StringBuilder(), "0", productId);
                                            } else if (routerSsid.startsWith("HUAWEI-")) {
                                                productId = SharedHelpers.appendTwoStrings(new StringBuilder(), "K", productId);
                                            } else if (routerSsid.startsWith("HONOR-")) {
                                                productId = SharedHelpers.appendTwoStrings(new StringBuilder(), "L", productId);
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
                        }
                        Log.info(true, "i", "getRouterDeviceInfo:", CommonLibUtil.fuzzyHalfData(routerSsid), " productId:",
                                productId);
                        MainHelpEntity mainHelpEntity = MainHelpStore.getInstance().get(productId);
                        AddRouterDeviceInfo addRouterDeviceInfo = null;
                        if (mainHelpEntity == null) {
                            Log.warn(true, "i", "ssidProduct == null");
                        } else {
                            String deviceVersionCode = mainHelpEntity.getDeviceVersionCode();
                            String manufacturerId = mainHelpEntity.getManufacturerId();
                            String deviceTypeId = mainHelpEntity.getDeviceTypeId();
                            // Only device type "001" yields a router entry in this branch; other
                            // types are logged and dropped.
                            if (!TextUtils.equals("001", mainHelpEntity.getDeviceTypeId())) {
                                Log.warn(true, "i", "device is not router, No display is WIFI mode");
                            } else if (!isPlcDeviceType(mainHelpEntity.getDeviceTypeId())) {
                                String deviceModel = mainHelpEntity.getDeviceModel();
                                String manufacturerName = getManufacturerName(manufacturerId);
                                String deviceTypeName = DeviceEntityMapper.getDeviceTypeName(deviceTypeId);
                                String deviceName = DeviceEntityMapper.getDeviceName(mainHelpEntity);
                                String routerMac = DeviceInfoUtil2.formatMac(scanResult.BSSID);
                                addRouterDeviceInfo = new AddRouterDeviceInfo();
                                // Router entries from this branch have an empty serial number and
                                // encrypt mode -1, and their routerSsid is the scanned SSID
                                // itself.
                                addRouterDeviceInfo.setDeviceDatas("", routerSsid, deviceVersionCode, -1);
                                addRouterDeviceInfo.setDeviceFactoryDatas(manufacturerId, manufacturerName, deviceName);
                                addRouterDeviceInfo.setDeviceTypeDatas(deviceTypeId, deviceTypeName, deviceModel);
                                addRouterDeviceInfo.setSourceType("wifiap");
                                addRouterDeviceInfo.setRouterSsid(routerSsid);
                                addRouterDeviceInfo.setMac(routerMac);
                                addRouterDeviceInfo.setProductId(productId);
                            } else {
                                Log.warn(true, "i", "is PLC_WIFI or PLC_WIFI_EX, No display is WIFI mode");
                            }
                        }
                        if (addRouterDeviceInfo != null) {
                            Log.debug(true, "i", "addDeviceInfos.add:", addRouterDeviceInfo);
                            foundDevices.add(addRouterDeviceInfo);
                        }
                    }
                } else if (isHiChainSsid(ssid) && checkSpecialStatusSsid(ssid)) {
                    Log.info(true, "i", "broadcast branch", CommonLibUtil.fuzzyHalfData(ssid));
                    Matcher matcher = this.ssidPattern.matcher(ssid);
                    int encryptMode = -1;
                    String productId = "";
                    String deviceSn = "";
                    while (matcher.find()) {
                        productId = matcher.group(3);
                        deviceSn = matcher.group(4);
                        encryptMode = new EncryptModeParser(matcher.group(5)).encryptMode;
                        Log.debug(true, "i", "EncryptMode :", Integer.valueOf(encryptMode), ", deviceSn :",
                                CommonLibUtil.fuzzyData(deviceSn), ", productId : ", productId);
                    }
                    // Health ecosystem products are skipped unless HealthDeviceChecker marks them
                    // as special.
                    if (DeviceNameHelper.isHealthEcoDevice(productId) && !HealthDeviceChecker.isSpecialHealthDevice(productId)) {
                        Log.warn(true, "i", "is health device ", productId);
                    } else {
                        String deviceSsid = scanResult.SSID;
                        MainHelpEntity mainHelpEntity = MainHelpStore.getInstance().get(productId);
                        checkLastSsid(DeviceInfoUtil2.formatMac(scanResult.BSSID));
                        if (mainHelpEntity != null) {
                            AddDeviceInfo addDeviceInfo = new AddDeviceInfo();
                            String deviceVersionCode = mainHelpEntity.getDeviceVersionCode();
                            String manufacturerId = mainHelpEntity.getManufacturerId();
                            String deviceTypeId = mainHelpEntity.getDeviceTypeId();
                            String deviceModel = mainHelpEntity.getDeviceModel();
                            String manufacturerName = getManufacturerName(manufacturerId);
                            String deviceTypeName = DeviceEntityMapper.getDeviceTypeName(deviceTypeId);
                            String deviceName = DeviceEntityMapper.getDeviceName(mainHelpEntity);
                            addDeviceInfo.setDeviceDatas(deviceSn, deviceSsid, deviceVersionCode, encryptMode);
                            addDeviceInfo.setDeviceFactoryDatas(manufacturerId, manufacturerName, deviceName);
                            addDeviceInfo.setDeviceTypeDatas(deviceTypeId, deviceTypeName, deviceModel);
                            // PLC types ("050", "009") are built but never added to the list.
                            if (isPlcDeviceType(mainHelpEntity.getDeviceTypeId())) {
                                Log.warn(true, "i", "is PLC_WIFI or PLC_WIFI_EX, No display is WIFI mode");
                            } else {
                                String entityTypeId = mainHelpEntity.getDeviceTypeId();
                                String entityManufacturerId = mainHelpEntity.getManufacturerId();
                                // Types "001" and "061", and type "002" from manufacturer "001" or
                                // "002", count as routers and need a router SSID found elsewhere
                                // in the scan; every other type is added directly.
                                if ("001".equals(entityTypeId) || "061".equals(entityTypeId)
                                        || (entityTypeId != null && entityManufacturerId != null
                                        && TextUtils.equals(entityTypeId, "002")
                                        && (TextUtils.equals(entityManufacturerId, "001")
                                        || TextUtils.equals(entityManufacturerId, "002")))) {
                                    String routerMac = DeviceInfoUtil2.formatMac(scanResult.BSSID);
                                    String routerTypeId = mainHelpEntity.getDeviceTypeId();
                                    if (this.wifiManager == null) {
                                        this.wifiManager = getWifiManager(this.context);
                                    }
                                    String routerSsid = "";
                                    if (this.wifiManager != null) {
                                        // The branch only handles 32-character SSIDs, so indexes
                                        // 23 and 25 to 28 always exist. Only type "061" with '4'
                                        // at index 23 tries the MBB lookup.
                                        if ("061".equals(routerTypeId) && "4".equals(String.valueOf(deviceSsid.charAt(23)))) {
                                            String macSuffix = deviceSsid.substring(25, 29);
                                            String plainMac = routerMac.replaceAll(":", "");
                                            if (plainMac.length() >= 8) {
                                                // The first 8 hex digits of the BSSID plus 4 from
                                                // the SSID give a 12-digit MAC. Example: BSSID
                                                // "00:11:22:33:44:55" and suffix "ABCD" give
                                                // "00112233ABCD".
                                                String lastMac = plainMac.substring(0, 8) + macSuffix;
                                                Log.info(true, "i", "lastMac :", CommonLibUtil.fuzzyData(lastMac));
                                                routerSsid = getCurrentMbbSsid(lastMac, deviceSsid);
                                                Log.info(true, "i", "connectSsidFromBasic :", CommonLibUtil.fuzzyData(routerSsid));
                                            }
                                        }
                                        // When the MBB lookup finds nothing or does not apply, the
                                        // SSID is looked for among BSSIDs just below the device's
                                        // own.
                                        if (TextUtils.isEmpty(routerSsid)) {
                                            routerSsid = getCurrentSsid(routerMac);
                                        }
                                    }
                                    // A router whose own SSID cannot be found in the scan is
                                    // dropped rather than added without one.
                                    if (!TextUtils.isEmpty(routerSsid)) {
                                        AddRouterDeviceInfo addRouterDeviceInfo = new AddRouterDeviceInfo(addDeviceInfo);
                                        addRouterDeviceInfo.setSourceType("wifiap");
                                        Log.info(true, "i", "Router SSID is ", CommonLibUtil.fuzzyHalfData(routerSsid));
                                        addRouterDeviceInfo.setRouterSsid(routerSsid);
                                        addRouterDeviceInfo.setMac(routerMac);
                                        addRouterDeviceInfo.setProductId(productId);
                                        foundDevices.add(addRouterDeviceInfo);
                                    } else {
                                        Log.warn(true, "i", "Router SSID is null");
                                    }
                                } else {
                                    // Unlike every other branch, this one stores the raw BSSID
                                    // rather than the formatMac result.
                                    addDeviceInfo.setSourceType(CloudConfigUtil.isHilinkCascade() ? "hilink_cascade" : "wifiap");
                                    addDeviceInfo.setMac(scanResult.BSSID);
                                    addDeviceInfo.setProductId(productId);
                                    foundDevices.add(addDeviceInfo);
                                }
                            }
                        } else {
                            addUnsupportDevice(foundDevices, deviceSsid, productId);
                        }
                    }
                }
            }
        }
        this.addDeviceInfos = foundDevices;
        Log.info(true, "i", "getAddDeviceInfo size:", Integer.valueOf(foundDevices.size()));
        // wifiManager cannot be null here, since a null manager returned early above. The scan
        // requested now feeds the next call's getScanResults.
        this.wifiManager.startScan();
        return this.addDeviceInfos;
    }

    /**
     * Appends an "unknown" entry; the caller's list must not be null.
     */
    public final void addUnsupportDevice(@NonNull List<AddDeviceInfo> list, String ssid, String productId) {
        Log.info(true, "i", "addUnsupportDevice, productId: ", productId);
        AddDeviceInfo addDeviceInfo = createUnsupportDevice(ssid, productId);
        list.add(addDeviceInfo);
    }

    /**
     * Entries built here have only product id, SSID, an unknown-device name and type, and source
     * "unknown". They have no MAC or manufacturer data.
     */
    private AddDeviceInfo createUnsupportDevice(String ssid, String productId) {
        AddDeviceInfo addDeviceInfo = new AddDeviceInfo();
        Log.info(true, "i", "createUnsupportDevice, productId: ", productId);
        addDeviceInfo.setProductId(productId);
        addDeviceInfo.setSsid(ssid);
        addDeviceInfo.setDeviceNameSpreading(context.getString(R.string.UnknownDeviceName));
        addDeviceInfo.setSourceType("unknown");
        addDeviceInfo.setDeviceTypeName("unknown device");
        return addDeviceInfo;
    }

    /**
     * Double-checked locking on LOCK means at most one instance is created, even when several
     * threads call this for the first time.
     */
    public static WifiSsidDeviceScanner getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new WifiSsidDeviceScanner();
                }
            }
        }
        return sInstance;
    }

    /**
     * Rejects empty SSIDs and those ending in "_5G" before the regex test, so a 5 GHz twin of a
     * HiChain SSID is never treated as one.
     */
    public static boolean isHiChainSsid(@NonNull String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return false;
        }
        if (ssid.endsWith("_5G")) {
            return false;
        }
        return SharedHelpers.matchesRegex("^Hi(\\w{1})(\\w{1})([\\w^_]{4})(\\w{1})([\\w^_]{1})([\\w^_]{10,31})", ssid);
    }

    /**
     * Returns true only for "050" and "009"; callers use it to keep those devices out of the list.
     */
    public static boolean isPlcDeviceType(String deviceTypeId) {
        return "050".equals(deviceTypeId) || "009".equals(deviceTypeId);
    }

    /**
     * Returns null when either context is missing; otherwise it asks the application context for
     * the "wifi" system service (Context.WIFI_SERVICE).
     */
    public final WifiManager getWifiManager(Context context) {
        if (context == null) {
            return null;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return null;
        }
        return (WifiManager) applicationContext.getSystemService("wifi");
    }

    /**
     * Copies six known keys from the parsed map; keys missing from the map leave the matching
     * fields null.
     */
    public final SsidParam getSsidParam(HashMap<String, String> ssidParams) {
        SsidParam ssidParam = new SsidParam();
        ssidParam.setVendorName(ssidParams.get("vendorName"));
        ssidParam.setDeviceName(ssidParams.get("deviceName"));
        ssidParam.setVersion(ssidParams.get("version"));
        ssidParam.setProductId(ssidParams.get("prodId"));
        ssidParam.setDeviceSn(ssidParams.get("sn"));
        ssidParam.setSubProdId(ssidParams.get("subProdId"));
        Log.debug(true, "i", "getSsidParam ssidParm ", ssidParam);
        return ssidParam;
    }

    /**
     * 根据MBB基础MAC及其变换后的MAC，在扫描结果中查找另一个SSID
     */
    private String getCurrentMbbSsid(String basicMac, String ssid) {
        WifiManager manager = this.wifiManager;
        if (manager == null) {
            Log.warn(true, "r", "getCurrentMbbSsid wifiManager is null");
            return "";
        }
        if (TextUtils.isEmpty(basicMac) || TextUtils.isEmpty(ssid)) {
            Log.warn(true, "r", "getCurrentMbbSsid invalid param");
            return "";
        }
        // Two lookup tables, so a MAC in either letter case can have its second character located.
        String hexUpper = "0123456789ABCDEF";
        String hexLower = hexUpper.toLowerCase(Locale.ENGLISH);
        String otherMac;
        // Only when the second character sits at index 2 or higher in either table ('2' to '9',
        // 'A' to 'F', 'a' to 'f') is it passed to replaceSecondChar; '0', '1', non-hex characters
        // or a MAC shorter than 2 leave otherMac equal to basicMac.
        if (basicMac != null && basicMac.length() >= 2) {
            char charAt = basicMac.charAt(1);
            int upperIndex = hexUpper.indexOf(charAt);
            int lowerIndex = hexLower.indexOf(charAt);
            if (upperIndex >= 2) {
                otherMac = WifiNetworkUtil.replaceSecondChar(basicMac, hexUpper, upperIndex);
            } else if (lowerIndex >= 2) {
                otherMac = WifiNetworkUtil.replaceSecondChar(basicMac, hexLower, lowerIndex);
            } else {
                otherMac = basicMac;
            }
        } else {
            otherMac = basicMac;
        }
        Log.info("r", "getCurrentMbbSsid mBasicMac ", CommonLibUtil.fuzzyData(basicMac));
        Log.info("r", "checkOtherBassid otherBass ", CommonLibUtil.fuzzyData(otherMac));
        List<ScanResult> results = manager.getScanResults();
        if (results != null && !results.isEmpty()) {
            for (ScanResult scanResult : results) {
                if (scanResult == null) {
                    continue;
                }
                String bssid = scanResult.BSSID.replaceAll(":", "");
                Log.info("r", "getCurrentMbbSsid checkBssid ", CommonLibUtil.fuzzyData(bssid));
                // Returns the first result whose colon-free BSSID equals either MAC, ignoring
                // case, and whose SSID differs from the device's own; otherwise "".
                if ((bssid.equalsIgnoreCase(basicMac) || bssid.equalsIgnoreCase(otherMac)) && !ssid.equals(scanResult.SSID)) {
                    return scanResult.SSID;
                }
            }
        }
        return "";
    }

    /**
     * 查找BSSID比设备BSSID小1到3的非HiChain热点的SSID
     */
    private String getCurrentSsid(String bssid) {
        WifiManager manager = this.wifiManager;
        if (manager == null) {
            Log.warn(true, "r", "getCurrentSsid wifiManager is null");
            return "";
        }
        if (TextUtils.isEmpty(bssid)) {
            Log.warn(true, "r", "getCurrentSsid invalid param");
            return "";
        }
        Log.info(true, "r", "getCurrentSsid bssid ", CommonLibUtil.fuzzyData(bssid));
        List<ScanResult> results = manager.getScanResults();
        if (results == null || results.isEmpty()) {
            return "";
        }
        String plainBssid = bssid.replaceAll(":", "");
        long bssidValue;
        try {
            // A BSSID that is not plain hex after removing colons returns "" instead of throwing.
            bssidValue = Long.parseLong(plainBssid, 16);
        } catch (NumberFormatException e) {
            Log.error(true, "r", "getCurrentSsid parse ssid fail");
            return "";
        }
        // Long.toHexString drops leading zeros, so all three values are left-padded to 12 digits
        // using the first value's length. Example: 00:11:22:33:44:05 minus 1 is "1122334404",
        // padded to "001122334404". The digits are lowercase, and the comparison below is
        // case-sensitive.
        StringBuilder firstBssid = new StringBuilder(Long.toHexString(bssidValue - 1L));
        StringBuilder secondBssid = new StringBuilder(Long.toHexString(bssidValue - 2L));
        StringBuilder thirdBssid = new StringBuilder(Long.toHexString(bssidValue - 3L));
        int length = firstBssid.length();
        for (int i = 0; i < 12 - length; i++) {
            firstBssid.insert(0, 0);
            secondBssid.insert(0, 0);
            thirdBssid.insert(0, 0);
        }
        String ssid = "";
        // HiChain SSIDs are skipped. A match at minus 3 wins and ends the search; otherwise the
        // last match at minus 1 or minus 2 seen is returned, or "" if there is none.
        for (ScanResult scanResult : results) {
            if (scanResult != null && !isHiChainSsid(scanResult.SSID)) {
                String checkBssid = scanResult.BSSID.replaceAll(":", "");
                Log.info(true, "r", "getCurrentSsid checkBssid ", CommonLibUtil.fuzzyData(checkBssid));
                if (checkBssid.equals(firstBssid.toString()) || checkBssid.equals(secondBssid.toString())) {
                    ssid = scanResult.SSID;
                } else {
                    if (checkBssid.equals(thirdBssid.toString())) {
                        ssid = scanResult.SSID;
                        break;
                    }
                    Log.info(true, "r", "not needed ssid");
                }
            }
        }
        return ssid;
    }

    /**
     * Returns false only for a HiChain SSID whose group 1 equals one of specialStatusCodes. It
     * returns true in every other case, including SSIDs that are not HiChain.
     */
    public boolean checkSpecialStatusSsid(String ssid) {
        // Example: "HiG1ABCD2B0123456789" has group 1 "G", which is in specialStatusCodes, so the
        // result is false.
        if (isHiChainSsid(ssid) && ssid.length() > 19) {
            Log.warn(true, "i", "CheckSpecialStatusSsid ", CommonLibUtil.fuzzyData(ssid));
            Matcher matcher = this.ssidPattern.matcher(ssid);
            String statusCode = "";
            while (matcher.find()) {
                statusCode = matcher.group(1);
            }
            String[] codes = this.specialStatusCodes;
            for (String code : codes) {
                if (code.equals(statusCode)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the "version" value that the SoftAP rules parse from the SSID, or "" when the SSID
     * is empty, fits no rule, or has no version.
     */
    public String getSoftApVersion(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return "";
        }
        HashMap<String, String> ssidParams = new HashMap<>();
        DeviceSsidRulesManager.getInstance().parseSsidParams(ssid, ssidParams);
        if (ssidParams.isEmpty()) {
            return "";
        }
        SsidParam ssidParam = getSsidParam(ssidParams);
        Log.info(true, "i", "getSoftApVersion regex ssidParamsMap size ", Integer.valueOf(ssidParams.size()));
        if (!TextUtils.isEmpty(ssidParam.getVersion())) {
            return ssidParam.getVersion();
        }
        return "";
    }

    public final boolean checkLastSsid(String mac) {
        if (RecentChecker.getInstance().isRecent() && !TextUtils.isEmpty((CharSequence) null)) {
            DeviceInfoUtil2.formatMac(mac);
            throw null;
        }
        return false;
    }
}
