/*
 * Turns scan results into DiscoveredDevice entries and remembers the AddDeviceInfo behind each one
 * under a discoverId. That id is the SHA of the product id joined with the MAC or, when there is
 * no MAC, with the base URL. buildDiscoveredDevices fills the shared map scanRecords and
 * findAddDeviceInfo reads it back. A runnable posted to the main looper every 60 s drops records
 * 180 s or older, so an id stays resolvable only while its device keeps being rediscovered within
 * roughly that window. The other two builders map ScanParams into a DeviceScanEntity, and
 * BindParams plus app-wide account and domain values into a BleConfigInfo.
 */
package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceScanEntity;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleConfigInfo;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.standardapi.params.BindParams;
import com.huawei.iotplatform.appcommon.deviceadd.standardapi.params.ScanParams;
import com.huawei.iotplatform.appcommon.deviceadd.standardapi.result.DiscoveredDevice;
import com.huawei.iotplatform.appcommon.homebase.db.store.ClientAppManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备扫描结果缓存，按 discoverId 保存，并定期清理过期记录
 */
public class DeviceScanCache {
    /**
     * Period of the purge cycle in milliseconds: 60000 ms is one minute.
     */
    private static final long DEVICE_SCAN_CHECK_DELAY_TIME = 60000;

    /**
     * Age in milliseconds at which a record counts as expired: 180000 ms is three minutes,
     * measured from the record's timestamp.
     */
    private static final long DEVICE_SCAN_ENABLED_TIME = 180000;

    /**
     * Bound to the main looper, so the purge runnable runs on the main thread; static fields are
     * set in order, so this exists before the static initializer posts to it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Keyed by the discoverId that buildDiscoveredDevices hashes for each device; a
     * ConcurrentHashMap lets the purge remove entries during its own iteration and tolerates
     * access from threads other than the main one.
     */
    public static Map<String, ScanRecord2> scanRecords = new ConcurrentHashMap<>();

    public static DeviceRegisterManager deviceCallback;

    /**
     * Purges expired records and then re-posts itself, so once started it keeps running every
     * minute. Removing through the map while its entry iterator is live is allowed for a
     * ConcurrentHashMap, whose iterators never throw ConcurrentModificationException. Because
     * checks are a minute apart, a record stamped at t = 0 survives until the first check at or
     * after 180 s, which can be up to about 240 s.
     */
    public static Runnable scanCheckRunnable = new Runnable() {
        @Override
        public void run() {
            Iterator<Map.Entry<String, ScanRecord2>> iterator = scanRecords.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ScanRecord2> entry = iterator.next();
                if (entry == null) {
                    continue;
                }
                if (null == entry.getValue() || entry.getValue().isEnableScan()) {
                    scanRecords.remove(entry.getKey());
                }
            }
            // The logged size counts the records left after this purge.
            Log.info(true, "k", new Object[]{"ScanCheckRunnable run ", scanRecords.size()});
            mainHandler.postDelayed(scanCheckRunnable, DEVICE_SCAN_CHECK_DELAY_TIME);
        }
    };

    static {
        // Starts the purge cycle when the class is first initialized, so no setup call is needed
        // before using the cache.
        mainHandler.postDelayed(scanCheckRunnable, DEVICE_SCAN_CHECK_DELAY_TIME);
    }

    /**
     * Cache entry pairing a device's AddDeviceInfo with the time it was last discovered; both
     * fields are overwritten when the same discoverId is seen again.
     */
    public static class ScanRecord2 {
        public AddDeviceInfo addDeviceInfo;

        public long timestamp = System.currentTimeMillis();

        public ScanRecord2(AddDeviceInfo addDeviceInfo) {
            this.addDeviceInfo = addDeviceInfo;
        }

        /**
         * True once the record is at least 180000 ms old: with timestamp 1,000,000 ms, a check at
         * 1,180,000 ms gives 180,000 >= 180,000, so the purge removes it.
         */
        private boolean isEnableScan() {
            return System.currentTimeMillis() - this.timestamp >= DeviceScanCache.DEVICE_SCAN_ENABLED_TIME;
        }
    }

    @Nullable
    public static AddDeviceInfo findAddDeviceInfo(String discoverId) {
        // Null for an id never recorded or already purged; a record past 180 s but not yet purged
        // is still returned, because expiry is applied only by the periodic check.
        ScanRecord2 scanRecord = scanRecords.get(discoverId);
        if (scanRecord != null) {
            return scanRecord.addDeviceInfo;
        }
        Log.warn(true, "k", new Object[]{"getAddDeviceInfobyDiscoverId scanRecord invalid ", Log.fuzzy(discoverId)});
        return null;
    }

    /**
     * Converts each supported AddDeviceInfo into a DiscoveredDevice and records it in scanRecords
     * as a side effect, so every returned discoverId can be looked up with findAddDeviceInfo until
     * it expires. Null entries are skipped, and so are devices the client app does not support and
     * devices with neither MAC nor base URL, so the result may be shorter than the input. Null or
     * empty input gives an immutable empty list.
     */
    public static List<DiscoveredDevice> buildDiscoveredDevices(String clientAppId, List<AddDeviceInfo> addDeviceInfos) {
        if (addDeviceInfos == null || addDeviceInfos.isEmpty()) {
            return Collections.emptyList();
        }
        ArrayList<DiscoveredDevice> discoveredDevices = new ArrayList<>(addDeviceInfos.size());
        for (AddDeviceInfo addDeviceInfo : addDeviceInfos) {
            if (addDeviceInfo != null) {
                if (!ClientAppManager.getInstance().isDeviceSupport(clientAppId, addDeviceInfo.getDeviceTypeId(), addDeviceInfo.getFactoryId(), addDeviceInfo.getProductId())) {
                    Log.debug(true, "k", new Object[]{"getDiscoverDeviceFromAddDeviceInfo not support ", addDeviceInfo.getProductId()});
                } else if (TextUtils.isEmpty(addDeviceInfo.getMac()) && TextUtils.isEmpty(addDeviceInfo.getBaseUrl())) {
                    Log.warn("not discoverId ", addDeviceInfo.getSourceType(), ", ", addDeviceInfo.getProductId());
                } else {
                    // The MAC wins over the base URL: product P1 with MAC M and URL U hashes P1
                    // followed by M, and only a device without a MAC hashes P1 followed by U. A
                    // device that reports the same product id and MAC therefore gets the same
                    // discoverId on every scan.
                    String sha = TextUtils.isEmpty(addDeviceInfo.getMac()) ? CommonLibUtil.sha(addDeviceInfo.getProductId() + addDeviceInfo.getBaseUrl()) : CommonLibUtil.sha(addDeviceInfo.getProductId() + addDeviceInfo.getMac());
                    if (TextUtils.isEmpty(sha)) {
                        Log.warn("discoverId null ", addDeviceInfo.getSourceType(), ", ", addDeviceInfo.getProductId());
                    } else {
                        DiscoveredDevice discoveredDevice = new DiscoveredDevice();
                        discoveredDevice.setDiscoverId(sha);
                        discoveredDevice.setNameSpreading(addDeviceInfo.getDeviceNameSpreading());
                        String productId = addDeviceInfo.getProductId();
                        String sub = addDeviceInfo.getSubProductId();
                        MainHelpEntity mainHelpEntity = MainHelpStore.getInstance().get(productId);
                        boolean useSubProductIcon = false;
                        String iconUrlPrefix = "";
                        // Without a help entry or an icon path in it, the icon URL stays an empty
                        // string rather than null.
                        if (!(mainHelpEntity == null || TextUtils.isEmpty(mainHelpEntity.getDeviceIcon()))) {
                            StringBuilder sb = new StringBuilder();
                            // The URL is built from the cloud base, then the icon path, then the
                            // device icon; the alternate cloud base is used when PinSender reports
                            // it.
                            sb.append(PinSender.isAlternateCloud() ? AppContext2.getAlternateCloudUrl() : AppContext2.getCloudUrl());
                            sb.append(AppContext2.getIconPath());
                            if (!TextUtils.isEmpty(sub)) {
                                // A sub-product icon is used only when a sub-product id exists,
                                // and then either when the net config type is bleRegisterAccessory
                                // or when the sub-product id is anything but 00.
                                useSubProductIcon = TextUtils.equals("bleRegisterAccessory", mainHelpEntity.getNetConfigType()) || !TextUtils.equals(sub, "00");
                            }
                            if (useSubProductIcon) {
                                // Inserts the sub-product id after every slash, not just one: icon
                                // x/y.png with sub 01 becomes x/01/y.png, and a/b/c.png becomes
                                // a/01/b/01/c.png.
                                sb.append(mainHelpEntity.getDeviceIcon().replaceAll("/", "/" + sub + "/"));
                            } else {
                                sb.append(mainHelpEntity.getDeviceIcon());
                            }
                            iconUrlPrefix = sb.toString();
                        }
                        discoveredDevice.setIconUrl(iconUrlPrefix);
                        discoveredDevice.setProductId(addDeviceInfo.getProductId());
                        discoveredDevice.setSubProductId(addDeviceInfo.getSubProductId());
                        discoveredDevice.setMac(addDeviceInfo.getMac());
                        discoveredDevice.setIpAddress(addDeviceInfo.getBaseUrl());
                        discoveredDevice.setDiscoverType(addDeviceInfo.getSourceType());
                        discoveredDevices.add(discoveredDevice);
                        // An existing record is refreshed in place, restarting its 180 s lifetime
                        // and keeping the newest AddDeviceInfo; a new id gets a fresh record.
                        ScanRecord2 scanRecord = scanRecords.get(sha);
                        if (scanRecord == null) {
                            scanRecords.put(sha, new ScanRecord2(addDeviceInfo));
                        } else {
                            scanRecord.timestamp = System.currentTimeMillis();
                            scanRecord.addDeviceInfo = addDeviceInfo;
                        }
                    }
                }
            }
        }
        return discoveredDevices;
    }

    /**
     * Null params give null; the scan type and BLE scan time are copied, while the scan count is
     * fixed at 4 and the interval at 3.
     */
    public static DeviceScanEntity buildDeviceScanEntity(ScanParams scanParams) {
        if (scanParams == null) {
            return null;
        }
        DeviceScanEntity deviceScanEntity = new DeviceScanEntity();
        deviceScanEntity.setScanType(scanParams.getScanType());
        deviceScanEntity.setScanTime(scanParams.getBleScanTime());
        deviceScanEntity.setScanCount(4);
        deviceScanEntity.setScanInterval(3);
        return deviceScanEntity;
    }

    @Nullable
    public static BleConfigInfo buildBleConfigInfo(String homeId, String authCode, BindParams bindParams) {
        if (bindParams == null || bindParams.getSpeakerParams() == null) {
            return null;
        }
        BleConfigInfo bleConfigInfo = new BleConfigInfo();
        bleConfigInfo.setHomeId(homeId);
        bleConfigInfo.setAccessToken(AppContext2.accessToken);
        bleConfigInfo.setAuthCode(authCode);
        bleConfigInfo.setWifiName(bindParams.getWifiSsid());
        bleConfigInfo.setWifiPsd(bindParams.getPassword());
        bleConfigInfo.setDevicePin(bindParams.getDevicePin());
        bleConfigInfo.setUuid("");
        // The IoT URL keeps only the host of the cloud URL, with https and port 8443 forced around
        // it.
        bleConfigInfo.setIotUrl("https://" + PinSender.getHost(AppContext2.getCloudUrl()) + ":8443");
        bleConfigInfo.setIomUrl(UrlBuilder.buildIomUrl(""));
        // Both voice URLs append a port to the same domain-table entry: 6443 for the voice URL and
        // 5443 for the voice device URL.
        bleConfigInfo.setVoiceUrl(DeviceAddDomainTable.instance.getValue("speaker_cloud_commercial_app_domain") + ":6443");
        bleConfigInfo.setVoiceDeviceUrl(DeviceAddDomainTable.instance.getValue("speaker_cloud_commercial_app_domain") + ":5443");
        bleConfigInfo.setBaiduUrl(DeviceAddDomainTable.instance.getValue("domain_baidu_map_url"));
        bleConfigInfo.setReserved("");
        BindParams.SpeakerParams speakerParams = bindParams.getSpeakerParams();
        bleConfigInfo.setCurrentCountry(speakerParams.getCurrentCountry());
        bleConfigInfo.setMcc(speakerParams.getMcc());
        bleConfigInfo.setCurrentLanguage(speakerParams.getCurrentLanguage());
        return bleConfigInfo;
    }
}
