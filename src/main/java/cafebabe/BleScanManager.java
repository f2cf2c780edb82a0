/*
 * Turns Bluetooth LE scan results into add-device entries and passes them to the discovery
 * callback in mScanDeviceCallback. onScanResult posts each result to a handler on one shared
 * background looper thread. processScanResult then either sends it to processInterconnectScan,
 * which matches service-data model IDs against help entities and ends in
 * processInterconnectEntity, or matches the advertised name against a uniform name pattern or
 * per-entity regexes and ends in dispatchRecord. Results whose MAC was already reported are
 * dropped first, and each path then applies its own registered-device checks; clearReported
 * empties the reported list so those MACs can be reported again. startScan and stopScan separately
 * wrap a core-service discovery and keep its session per listener.
 */
package cafebabe;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;

import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.LocaleUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.device.BleAddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.logic.AdvertisementParser;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance is shared through getInstance. Its public fields are read and written both on the
 * scan handler thread and by callers. The reported-device list is guarded by this object's
 * monitor, through the synchronized methods that touch it.
 */
public class BleScanManager {
    private static final String TAG = "b";

    private static final String ICONNECT_TAG = "iConnectScan";

    /**
     * Upper bound on the reported list size for which reportAccessoryBluetoothDevice logs every
     * reported MAC; larger lists are not logged entry by entry.
     */
    private static final int FIVE = 5;

    /**
     * Capture-group indexes in mUniformBleDeviceNamePattern: group 4 is read as the sub product ID
     * and group 5 as the serial number.
     */
    private static final int REG_POS_FOUR = 4;
    private static final int REG_POS_FIVE = 5;

    /**
     * dispatchRecord takes hex characters 10 up to 26 of the scan record's hex text, that is bytes
     * 5 to 12, but only when the hex text is longer than 26 characters.
     */
    private static final int BLE_REGISTER_MAX = 26;
    private static final int REMOVE_BEGIN = 10;
    private static final int REMOVE_END = 26;

    /**
     * Initial capacity for the lists used to report one device at a time.
     */
    private static final int ONCE_REPORT_NUM = 1;

    /**
     * Volatile so the unlocked first check in getScanLooper sees a thread that is fully assigned;
     * one thread serves the whole process.
     */
    public static volatile HandlerThread sThread;
    public static final Object THREAD_LOCK = new Object();
    public AddDeviceDiscoveryCallback mScanDeviceCallback;
    /**
     * Every entry ever passed out through reportAccessoryBluetoothDevice since the last
     * clearReported; isReportedMac reads it to drop repeat results. Devices sent through
     * dispatchRecord are not added here.
     */
    public volatile List<AddDeviceInfo> mReportedAccessoryList = new ArrayList<>();
    public boolean mIsReporting;

    /**
     * Registered device MACs. processScanResult starts an asynchronous refill when this is
     * non-null and empty; while it is null no query is started and isRegisteredMac returns false.
     */
    public List<String> mBleRegisteredMacList;

    /**
     * Help entities for name and manufacturer matching, loaded lazily on the first processed scan
     * result while the field is null.
     */
    public List<MainHelpEntity> mMainHelpList;
    /**
     * Splits names like "Hi-Lamp-X1A2B07ABCD": group 1 "Lamp", group 2 "X", group 3 "1A2B" (looked
     * up as product ID), group 4 "07" (sub product ID) and the optional group 5 "ABCD" (serial
     * number), which is empty when absent.
     */
    public Pattern mUniformBleDeviceNamePattern = Pattern.compile("^Hi-([\\w^-_]{1,14})-([\\w^-_]{1})" +
        "([\\w^-_]{4})([\\w^-_]{2})(([\\w^-_]{4})?)");

    /**
     * Bluetooth-capable entities for interconnect matching; processInterconnectScan reloads it
     * while it is empty.
     */
    public List<MainHelpEntity> mInterconnectMainHelpList = new ArrayList<>();
    /**
     * Built when the singleton is created, so creating the instance also starts the scan thread
     * through getScanLooper.
     */
    public Handler mHandler = new Handler(getScanLooper(), null);
    /**
     * The single ScanCallback this manager exposes; its results all go through mHandler.
     */
    public BleScanCallback2 mBleScanCallback = new BleScanCallback2();

    /**
     * The sessions of the discovery scans started through {@link #startScan}, by their listener.
     */
    public final Map<DeviceScanCallback, String> mScanSessions = new ConcurrentHashMap<>();

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches Holder, and class
     * initialization makes that creation happen once.
     */
    private static class Holder {
        private static final BleScanManager INSTANCE = new BleScanManager();
    }

    public static BleScanManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Starts a device discovery of the AiLife core service (scan count, interval in ms, scan time
     * in ms, scan type mask) for the add pages; the session is kept so the listener can stop it.
     */
    public void startScan(int scanCount, int scanInterval, int scanTime, int scanType,
        final DeviceScanCallback callback) {
        // The caller's listener is wrapped, so the session map is updated before each event is
        // forwarded. The listener is the map key and must not be null, because ConcurrentHashMap
        // rejects null keys. Starting again with the same listener replaces its stored session ID.
        AiLifeDeviceManager.getInstance().startScan(scanCount, scanInterval, scanTime, scanType,
            new DeviceScanCallback() {
                @Override
                public void onSessionCreated(String sessionId) {
                    // A null session ID is not stored, so stopScan then has nothing to stop for
                    // this listener.
                    if (sessionId != null) {
                        mScanSessions.put(callback, sessionId);
                    }
                    callback.onSessionCreated(sessionId);
                }

                @Override
                public void onDeviceDiscovered(
                    List<com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo> devices) {
                    callback.onDeviceDiscovered(devices);
                }

                @Override
                public void onDeviceDiscoveryFinished() {
                    // The session is dropped on finish or failure so a later stopScan does not try
                    // to stop a session that has already ended.
                    mScanSessions.remove(callback);
                    callback.onDeviceDiscoveryFinished();
                }

                @Override
                public void onFailure(int errorCode) {
                    mScanSessions.remove(callback);
                    callback.onFailure(errorCode);
                }
            });
    }

    /**
     * Stops the discovery scan the listener started, if it still runs.
     */
    public void stopScan(DeviceScanCallback callback) {
        // remove both finds and forgets the session, so a second stopScan with the same listener
        // does nothing.
        String sessionId = mScanSessions.remove(callback);
        if (sessionId != null) {
            AiLifeDeviceManager.getInstance().stopScan(sessionId);
        }
    }

    /**
     * Decides, from the matched help entity's network-config types, whether the scanned device is
     * reported and how its entry is built; processInterconnectScan calls it after choosing
     * matchedMainHelp.
     */
    public final void processInterconnectEntity(String deviceName, MainHelpEntity mainHelp, BluetoothDevice device,
            ScanResult scanResult, SparseArray<byte[]> serviceDataArray) {
        String netConfigType = mainHelp.getNetConfigType();
        // An entity without network-config types cannot be classified, so the device is skipped.
        if (TextUtils.isEmpty(netConfigType)) {
            Log.warn(true, TAG, formatScanLog(SharedHelpers.newBuilder("netConfigureType is empty ")
                    .append(mainHelp.getDeviceId()).toString(), device.getAddress()));
            return;
        }
        String subProductId = AdvertisementParser.getSubProductId(serviceDataArray);
        Log.info(true, TAG, formatScanLog(SharedHelpers.concatBuilder("netConfigureType ", netConfigType, ": ")
                .append(mainHelp.getDeviceId()).append(subProductId).toString(), device.getAddress()));
        // Types are pipe-separated; "bleRegister|other" becomes ["bleRegister", "other"], which
        // contains "bleRegister" and takes the first branch. The first branch is checked before
        // the accessory branch, so a list holding types from both takes the first one.
        List<String> netConfigTypes = Arrays.asList(netConfigType.split("\\|"));
        if (netConfigTypes.contains("bleRegister") || netConfigTypes.contains("hiLinkBleConfig")
                || netConfigTypes.contains("hiLinkBleRegister") || netConfigTypes.contains("directActivateCloud")) {
            String address = device.getAddress();
            // Registered or bound MACs are logged and not reported in this branch.
            if (isRegisteredMac(address)) {
                Log.warn(true, TAG, formatScanLog("processBleRegisterScanData device registered", address));
            } else if (BluetoothDeviceManager.getInstance().isBound(address)) {
                Log.warn(true, TAG, formatScanLog("processBleRegisterScanData device bonded", address));
            } else {
                BleAddDeviceInfo deviceInfo = new BleAddDeviceInfo();
                // The entry is filled from the scan result with the entity's device ID as product
                // ID; an empty sub product ID becomes "00" in fillDeviceInfo.
                BleScanCallback2.addDeviceFromResult(mBleScanCallback, scanResult, mainHelp, deviceInfo,
                        mainHelp.getDeviceId(), subProductId);
                ArrayList<AddDeviceInfo> reportList = new ArrayList<>(ONCE_REPORT_NUM);
                reportList.add(deviceInfo);
                reportAccessoryBluetoothDevice(reportList);
            }
        } else if (netConfigTypes.contains("bleRegisterAccessory") || netConfigTypes.contains("bleRegisterEyeWear")) {
            String address = device.getAddress();
            String deviceId = mainHelp.getDeviceId();
            BluetoothDeviceRegistry registry = BluetoothDeviceRegistry.getInstance();
            List<AddDeviceInfo> accessoryList;
            if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(address)) {
                // The entry is built from the help entity stored under the device ID, with an
                // empty string as the fourth argument; without a stored entity nothing is
                // reported.
                MainHelpEntity accessoryMainHelp = MainHelpStore.getInstance().get(deviceId);
                if (accessoryMainHelp != null) {
                    BleAddDeviceInfo accessoryInfo = registry.createAccessoryDeviceInfo(accessoryMainHelp, deviceName,
                            address, "", subProductId);
                    accessoryList = new ArrayList<>(ONCE_REPORT_NUM);
                    accessoryList.add(accessoryInfo);
                } else {
                    accessoryList = Collections.emptyList();
                }
            } else {
                Log.warn(true, "g", "getBluetoothAccessoryEntityList parameter is null");
                accessoryList = Collections.emptyList();
            }
            if (accessoryList.isEmpty()) {
                Log.warn(true, TAG, formatScanLog("processAccessoryScanData empty", address));
            } else {
                reportAccessoryBluetoothDevice(accessoryList);
            }
        } else {
            Log.warn(true, TAG, formatScanLog("other netConfigureType", device.getAddress()));
        }
    }

    /**
     * Reports a batch at most once per MAC-carrying entry and records it. Synchronized with
     * isReportedMac and clearReported, so checking and adding to the reported list do not
     * interleave between threads.
     */
    public final synchronized void reportAccessoryBluetoothDevice(List<AddDeviceInfo> deviceList) {
        // Without a listener nothing is recorded either, so the same devices can still be reported
        // once a listener is set.
        if (this.mScanDeviceCallback == null) {
            Log.warn(true, TAG, formatScanLog("mScanDeviceCallback is null", ""));
            return;
        }
        if (this.mReportedAccessoryList == null) {
            Log.warn(true, TAG, formatScanLog("mReportedAccessoryList is null", ""));
            return;
        }
        // On an empty history the whole batch is sent unfiltered; later batches first lose the
        // entries DeviceListUtil.filterUnreported does not keep.
        if (this.mReportedAccessoryList.isEmpty()) {
            this.mReportedAccessoryList.addAll(deviceList);
            Log.info(true, TAG, formatScanLog("reportAccessoryBluetoothDevice : " + deviceList.size(), ""));
            this.mScanDeviceCallback.onDeviceDiscovered(deviceList);
        } else {
            deviceList = DeviceListUtil.filterUnreported(this.mReportedAccessoryList, deviceList);
            if (deviceList.isEmpty()) {
                Log.warn(true, TAG, formatScanLog("reportAccessoryBluetoothDevice reportBleDeviceList is empty", ""));
            } else {
                this.mReportedAccessoryList.addAll(deviceList);
                Log.info(true, TAG, formatScanLog("reportAccessoryBluetoothDevice : " + deviceList.size(), ""));
                this.mScanDeviceCallback.onDeviceDiscovered(deviceList);
            }
        }
        // Logs each reported MAC only while the history holds at most FIVE entries, to keep the
        // log short.
        List<AddDeviceInfo> reportedList = this.mReportedAccessoryList;
        if (reportedList != null && reportedList.size() <= FIVE) {
            for (AddDeviceInfo reportedInfo : reportedList) {
                if (reportedInfo == null) {
                    continue;
                }
                Log.info(true, TAG, formatScanLog("reported", reportedInfo.getMac()));
            }
        }
    }

    /**
     * Receives platform scan results and runs the matching logic on the scan handler thread; needs
     * API 21 for the BLE ScanCallback classes.
     */
    @RequiresApi(api = 21)
    public class BleScanCallback2 extends ScanCallback {
        /**
         * When true, queued results are dropped at processing time, including ones posted before
         * it was set.
         */
        public boolean mDisabled = false;

        /**
         * Last gate before an entry built in processScanResult is reported. A supported product is
         * always allowed. Otherwise the entry is rejected when the device is in pair mode, or when
         * it matches a registered MAC directly or by an identifier taken from its advertisement.
         * Allowed entries go straight to the listener, one per call, without being added to the
         * reported list.
         */
        public final void dispatchRecord(ScanRecord scanRecord, BluetoothDevice scannedDevice,
                String deviceNameFromAdvert, BleAddDeviceInfo bleAddDeviceInfo) {
            byte[] scanRecordBytes = scanRecord.getBytes();
            boolean isAllowFound = false;
            if (BleScanManager.this.mScanDeviceCallback == null) {
                Log.warn(true, TAG, "mScanDeviceCallback is null");
            } else {
                String productId = bleAddDeviceInfo.getProductId();
                if (productId != null) {
                    if (BluetoothDeviceRegistry.getInstance().isSupportedProduct(productId)) {
                        isAllowFound = true;
                    } else {
                        String deviceTypeCode = bleAddDeviceInfo.getDeviceTypeCode();
                        boolean isPairMode = false;
                        // Only these two device type codes carry a pair flag: the hex character 21
                        // places after the end of the last "FF" in the record's hex text. Any
                        // value other than "1", including the empty string when it cannot be read,
                        // counts as pair mode.
                        if (TextUtils.equals("5UH70121NC01", deviceTypeCode) || TextUtils.equals("5UH70111NC01", deviceTypeCode)) {
                            String mlpString = CommonLibUtil.parseByteToHexString(scanRecordBytes);
                            String mlp = BleScanManager.this.extractAfterLastMarker(mlpString, "FF", 21, 1);
                            isPairMode = !TextUtils.equals("1", mlp);
                            Log.info(true, TAG, "isAllowFoundSiemensAirDetectBleBox isPairMode=", Boolean.valueOf(isPairMode), ", pairValue=", mlp);
                        }
                        if (isPairMode) {
                            Object[] logArgs = new Object[2];
                            logArgs[0] = "isPairMode = ";
                            logArgs[1] = Boolean.valueOf(isPairMode);

                            Log.warn(true, TAG, Arrays.copyOf(logArgs, logArgs.length, Object[].class));
                        } else {
                            boolean isRegisteredBleDeviceMac = false;
                            List<String> registeredMacList = BleScanManager.this.mBleRegisteredMacList;
                            if (registeredMacList == null) {
                                Object[] logArgs = new Object[1];
                                logArgs[0] = "mBleRegisteredMacList is null";

                                Log.warn(true, TAG, Arrays.copyOf(logArgs, logArgs.length, Object[].class));
                            } else {
                                // Each non-empty registered MAC is compared first with the scanned
                                // address, ignoring case, and then with an identifier derived from
                                // the advertisement according to the product ID.
                                Iterator<String> iterator = registeredMacList.iterator();
                                while (iterator.hasNext()) {
                                    String registeredMac = iterator.next();
                                    if (!TextUtils.isEmpty(registeredMac)) {
                                        if (scannedDevice.getAddress().equalsIgnoreCase(registeredMac)) {
                                            Object[] logArgs = new Object[1];
                                            logArgs[0] = "ble device mac is registered";

                                            Log.info(true, TAG, Arrays.copyOf(logArgs, logArgs.length, Object[].class));
                                            isRegisteredBleDeviceMac = true;
                                            break;
                                        } else {
                                            String scannedProductId = bleAddDeviceInfo.getProductId();
                                            String nearbyRegisteredMac = null;
                                            // For these product IDs the identifier is hex
                                            // characters 10 to 25 of the scan record; a hex text
                                            // of 26 characters or fewer gives "", which matches no
                                            // non-empty registered MAC.
                                            if ("116H".equals(scannedProductId) || "122P".equals(scannedProductId) || "122R".equals(scannedProductId)) {
                                                String recordHex = CommonLibUtil.parseByteToHexString(scanRecordBytes);
                                                if (recordHex.length() > BLE_REGISTER_MAX) {
                                                    nearbyRegisteredMac = recordHex.substring(REMOVE_BEGIN, REMOVE_END);
                                                } else {
                                                    nearbyRegisteredMac = "";
                                                }
                                            } else if ("150B".equals(scannedProductId)) {
                                                // the part of the name after the first '-' identifies the device
                                                int dashIndex = deviceNameFromAdvert.indexOf("-");
                                                if (dashIndex != -1) {
                                                    dashIndex++;
                                                    if (deviceNameFromAdvert.length() > dashIndex) {
                                                        nearbyRegisteredMac = deviceNameFromAdvert.substring(dashIndex)
                                                                .toUpperCase(Locale.ENGLISH);
                                                    } else {
                                                        nearbyRegisteredMac = "";
                                                    }
                                                } else {
                                                    nearbyRegisteredMac = deviceNameFromAdvert;
                                                }
                                            } else if ("108Z".equals(scannedProductId) || "116G".equals(scannedProductId) || "173K".equals(scannedProductId) || "186F".equals(scannedProductId)) {
                                                // walk the advertising structures (length, type, data) of the
                                                // 31-byte legacy payload and take the manufacturer data (type 0xFF)
                                                byte[] manufacturerBytes = null;
                                                int index = 0;
                                                while (index < scanRecordBytes.length) {
                                                    int fieldLength = scanRecordBytes[index] & 0xff;
                                                    int typeIndex = index + 1;
                                                    // Stops at a zero length byte, at a structure
                                                    // reaching past byte 31, or at one reaching past the
                                                    // array, so the scan stays within the legacy
                                                    // payload.
                                                    if (index + fieldLength + 1 > 31 || fieldLength == 0
                                                            || index + fieldLength + 1 > scanRecordBytes.length) {
                                                        break;
                                                    }
                                                    int fieldType = scanRecordBytes[typeIndex] & 0xff;
                                                    // Record bytes 02 01 06 05 FF 41 42 43 44: the first
                                                    // structure (length 2, type 01) moves index to 3;
                                                    // the next has length 5 and type FF, so its 4 data
                                                    // bytes become "ABCD".
                                                    if (255 == fieldType) {
                                                        int dataLength = fieldLength - 1;
                                                        manufacturerBytes = new byte[dataLength];
                                                        for (int k = 0; k < dataLength; k++) {
                                                            manufacturerBytes[k] = scanRecordBytes[typeIndex + 1 + k];
                                                        }
                                                        break;
                                                    }
                                                    index += fieldLength + 1;
                                                }
                                                // No manufacturer structure leaves the identifier
                                                // null, and the check below counts null as a match.
                                                if (manufacturerBytes != null) {
                                                    nearbyRegisteredMac = new String(manufacturerBytes, StandardCharsets.UTF_8);
                                                }
                                            } else if ("108Q".equals(scannedProductId) || "108R".equals(scannedProductId)) {
                                                // Takes the first 20 hex characters after the last
                                                // "FF" in the record's hex text, or "" when fewer
                                                // remain.
                                                nearbyRegisteredMac = BleScanManager.this.extractAfterLastMarker(CommonLibUtil.parseByteToHexString(scanRecordBytes), "FF", 0, 20);
                                            } else if ("127K".equals(scannedProductId) || "127O".equals(scannedProductId) || "152G".equals(scannedProductId)) {
                                                nearbyRegisteredMac = deviceNameFromAdvert;
                                            } else {
                                                nearbyRegisteredMac = "";
                                            }
                                            // A null identifier, or one equal to the registered
                                            // MAC ignoring case, marks the device registered and
                                            // stops the search.
                                            if (nearbyRegisteredMac == null || nearbyRegisteredMac.equalsIgnoreCase(registeredMac)) {
                                                Object[] logArgs = new Object[2];
                                                logArgs[0] = "ble device is registered: ";
                                                logArgs[1] = scannedProductId;

                                                Log.info(true, TAG, Arrays.copyOf(logArgs, logArgs.length, Object[].class));
                                                isRegisteredBleDeviceMac = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            if (isRegisteredBleDeviceMac) {
                                Object[] logArgs = new Object[2];
                                logArgs[0] = "isRegisteredBleDeviceMac = ";
                                logArgs[1] = Boolean.valueOf(isRegisteredBleDeviceMac);

                                Log.warn(true, TAG, Arrays.copyOf(logArgs, logArgs.length, Object[].class));
                            } else {
                                isAllowFound = true;
                            }
                        }
                    }
                } else {
                    Log.warn(true, TAG, "mScanDeviceCallback is null");
                }
            }
            // Reached with isAllowFound still false also when the listener is null, when the
            // product ID is null, or when the device is in pair mode.
            if (!isAllowFound) {
                Object[] logArgs = new Object[1];
                logArgs[0] = "not match discover filter rule.";

                Log.warn(true, TAG, Arrays.copyOf(logArgs, logArgs.length, Object[].class));
                return;
            }
            ArrayList<AddDeviceInfo> addDeviceList = new ArrayList<>(ONCE_REPORT_NUM);
            addDeviceList.add(bleAddDeviceInfo);
            // mScanDeviceCallback is non-null here, because isAllowFound is only set inside the
            // branch that checked it.
            BleScanManager.this.mScanDeviceCallback.onDeviceDiscovered(addDeviceList);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult scanResult) {
            super.onScanResult(callbackType, scanResult);
            // Posting moves all matching off the platform's callback thread and runs the results
            // one at a time, in arrival order, on the shared scan looper; the fields of the outer
            // instance are then mostly touched from that one thread.
            BleScanManager.this.mHandler.post(() -> processScanResult(scanResult));
        }

        /**
         * Routes one result. Missing device or record ends it. Special devices go to
         * ScanResultFilter. Already reported MACs are dropped. Results without a supported new
         * model ID and with no name or an interconnect flag go to processInterconnectScan. A named
         * result matching an interconnect name regex is dropped. Otherwise the name is matched
         * against the uniform pattern, then against each help entity's name and manufacturer
         * regexes, and the first match goes to dispatchRecord.
         */
        private void processScanResult(ScanResult scanResult) {
            if (scanResult != null && !this.mDisabled) {
                BluetoothDevice scannedDevice = scanResult.getDevice();
                if (scannedDevice == null) {
                    Log.warn(true, BleScanManager.TAG, "processScanResult scannedDevice is null");
                    return;
                }
                ScanRecord scanRecord = scanResult.getScanRecord();
                if (scanRecord == null) {
                    Log.warn(true, BleScanManager.TAG, "processScanResult scanRecord is null");
                    return;
                }
                String deviceNameFromAdvert = scanRecord.getDeviceName();
                String deviceMac = scannedDevice.getAddress();
                String deviceNameFromBt = scannedDevice.getName();
                Object[] logArgs = new Object[8];
                logArgs[0] = "processScanResult: friendlyName: ";
                logArgs[1] = CommonLibUtil.fuzzyData(deviceNameFromBt);
                logArgs[2] = ", mac: ";
                logArgs[3] = CommonLibUtil.fuzzyData(deviceMac);
                logArgs[4] = ", bondState: ";
                logArgs[5] = Integer.valueOf(scannedDevice.getBondState());
                logArgs[6] = ", deviceName: ";
                logArgs[7] = CommonLibUtil.fuzzyData(deviceNameFromAdvert);
                Log.info(true, BleScanManager.TAG, logArgs);
                if (BleScanManager.this.mMainHelpList == null) {
                    BleScanManager.this.mMainHelpList = HiCarCryptoUtils.getValidHelpEntities();
                }
                // The query runs on the thread pool and fills registeredMacs later through
                // RegisteredMacCallback, so results processed right after this may still see an
                // empty list. If it stays empty, the query starts again on the next result.
                if (BleScanManager.this.mBleRegisteredMacList != null && BleScanManager.this.mBleRegisteredMacList.isEmpty()) {
                    // the list is filled asynchronously by the callback
                    ArrayList<String> registeredMacs = new ArrayList<>();
                    BaseCallback callback = new RegisteredMacCallback(BleScanManager.this, registeredMacs);
                    ThreadPoolUtil.execute(() -> DeviceEntityMapper.queryRegisteredDevices(callback));
                    BleScanManager.this.mBleRegisteredMacList = registeredMacs;
                }
                // Checked before the reported-MAC filter, so special devices are handed on even
                // when their MAC was already reported.
                if (ScanResultFilter.isSpecialDevice(scanResult, BleScanManager.this.mBleRegisteredMacList)) {
                    ScanResultFilter.reportSpecialDevice(scanResult, BleScanManager.this.mMainHelpList, BleScanManager.this.mScanDeviceCallback);
                    return;
                }
                if (BleScanManager.this.isReportedMac(deviceMac)) {
                    Log.warn(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog("device has reported", deviceMac));
                    return;
                }
                SparseArray<byte[]> serviceDataArray = AdvertisementParser.parseServiceData(scanResult);
                boolean isDesiredModel = false;
                // Without service data no model ID can be read, and the result counts as not a
                // supported model.
                if (serviceDataArray.size() <= 0) {
                    Log.warn(true, BleScanManager.TAG, "get service array data fail.");
                } else {
                    isDesiredModel = BluetoothDeviceRegistry.getInstance().isSupportedProduct(AdvertisementParser.getNewModelId(serviceDataArray));
                }
                if (!isDesiredModel && (TextUtils.isEmpty(deviceNameFromAdvert) || AdvertisementParser.isInterconnectResult(scanResult))) {
                    processInterconnectScan(scanResult, scannedDevice, deviceNameFromAdvert);
                    return;
                }
                // Starts true so a result without a name always stops here. A named result stops
                // only when its name matches an interconnect entity's name regex. This also
                // guarantees that deviceName below is non-empty when it reaches the matcher.
                boolean isAdvertAbnormal = true;
                if (!TextUtils.isEmpty(deviceNameFromAdvert)) {
                    ArrayList<MainHelpEntity> interconnectEntityList = (ArrayList) HiCarCryptoUtils.getBtCapableEntities();
                    isAdvertAbnormal = false;
                    Iterator<MainHelpEntity> it = interconnectEntityList.iterator();
                    while (it.hasNext()) {
                        MainHelpEntity interconnectEntity = it.next();
                        if (interconnectEntity != null) {
                            MainHelpEntity.BtDevInfo btDevInfo = interconnectEntity.getBtDevInfo();
                            if (btDevInfo == null) {
                                Log.warn(true, "g", "isInterconnectDeviceByLocalName iConnect btDeviceConfiguration is null");
                            } else {
                                String deviceNameRegex = btDevInfo.getBtDevNameReg();
                                if (!TextUtils.isEmpty(deviceNameRegex) && SharedHelpers.regexFind(deviceNameRegex, deviceNameFromAdvert)) {
                                    isAdvertAbnormal = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (isAdvertAbnormal) {
                    Log.warn(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog("advertisement abnormal", deviceMac));
                    return;
                }
                // Same value as deviceNameFromAdvert, read again from the record.
                String deviceName = scanRecord.getDeviceName();
                Matcher newMatcher = BleScanManager.this.mUniformBleDeviceNamePattern.matcher(deviceName);
                BleAddDeviceInfo bleAddDeviceInfo = null;
                // find is anchored by '^', so only names starting with "Hi-" match. The match is
                // used only when group 3 names a stored help entity.
                if (newMatcher.find()) {
                    String uniformProductId = newMatcher.group(3);
                    if (!TextUtils.isEmpty(uniformProductId)) {
                        MainHelpEntity mainHelp = MainHelpStore.getInstance().get(uniformProductId);
                        if (mainHelp != null) {
                            String uniformSubProductId = newMatcher.group(REG_POS_FOUR);
                            Log.info(true, BleScanManager.TAG, "checkBleDeviceUniformRules productId ", uniformProductId, "-> sub ", uniformSubProductId);
                            String uniformDeviceSn = newMatcher.group(REG_POS_FIVE);
                            BleAddDeviceInfo tempBleAddDeviceInfo = new BleAddDeviceInfo();
                            fillDeviceInfo(scanResult, mainHelp, tempBleAddDeviceInfo, uniformProductId, uniformSubProductId);
                            tempBleAddDeviceInfo.setDeviceSn(uniformDeviceSn);
                            // Marks entries found through the uniform name pattern; entries from
                            // the regex loop below keep whatever match type BleAddDeviceInfo
                            // starts with.
                            tempBleAddDeviceInfo.setMatchType(3);
                            bleAddDeviceInfo = tempBleAddDeviceInfo;
                        }
                    }
                }
                if (bleAddDeviceInfo != null) {
                    dispatchRecord(scanRecord, scannedDevice, deviceName, bleAddDeviceInfo);
                } else if (BleScanManager.this.mMainHelpList == null || BleScanManager.this.mMainHelpList.isEmpty()) {
                    Log.warn(true, BleScanManager.TAG, "mBleDeviceList is null");
                } else {
                    // Goes through entities in list order. The first one whose name regex finds
                    // the name, and whose manufacturer regex (when set) finds the first
                    // manufacturer-data block in hex, is dispatched and ends the loop. A name
                    // match with a failing manufacturer regex moves on to the next entity.
                    Iterator<MainHelpEntity> iterator = BleScanManager.this.mMainHelpList.iterator();
                    while (iterator.hasNext()) {
                        MainHelpEntity mainHelp = iterator.next();
                        if (mainHelp != null) {
                            MainHelpEntity.BtDevInfo nameBtDevInfo = mainHelp.getBtDevInfo();
                            String deviceNameRegex = nameBtDevInfo == null ? "" : nameBtDevInfo.getBtDevNameReg();
                            if (!TextUtils.isEmpty(deviceNameRegex) && SharedHelpers.regexFind(deviceNameRegex, deviceName)) {
                                Log.debug(true, BleScanManager.TAG, "deviceNameRegex", deviceNameRegex);
                                MainHelpEntity.BtDevInfo manufacturerBtDevInfo = mainHelp.getBtDevInfo();
                                String manufacturerDataRegex = manufacturerBtDevInfo == null ? "" : manufacturerBtDevInfo.getBtManufacturerDataReg();
                                Log.debug(true, BleScanManager.TAG, "manufacturerRegex", manufacturerDataRegex);
                                String matchedProductId;
                                if (!TextUtils.isEmpty(manufacturerDataRegex)) {
                                    SparseArray<byte[]> manufacturerSpecificData = scanRecord.getManufacturerSpecificData();
                                    // Only the first manufacturer-specific data entry is checked;
                                    // a record without one fails any manufacturer regex.
                                    String manufacturerData = manufacturerSpecificData.size() > 0
                                            ? CommonLibUtil.parseByteToHexString(manufacturerSpecificData.valueAt(0)) : null;
                                    if (manufacturerData == null) {
                                        Log.warn(true, BleScanManager.TAG, "scanBleDevices|manufacturerRegex is existed but not matched");
                                        matchedProductId = "";
                                    } else if (SharedHelpers.regexFind(manufacturerDataRegex, manufacturerData)) {
                                        Log.info(true, BleScanManager.TAG, "scanBleDevices|manufacturerRegex matched", CommonLibUtil.fuzzyData(manufacturerData));
                                        matchedProductId = mainHelp.getDeviceId();
                                    } else {
                                        matchedProductId = "";
                                    }
                                } else {
                                    Log.info(true, BleScanManager.TAG, "scanBleDevices|deviceNameRegex is matched, ManufacturerRegex not existed");
                                    matchedProductId = mainHelp.getDeviceId();
                                }
                                if (!TextUtils.isEmpty(matchedProductId)) {
                                    BleAddDeviceInfo matchedDeviceInfo = new BleAddDeviceInfo();
                                    fillDeviceInfo(scanResult, mainHelp, matchedDeviceInfo, matchedProductId, null);
                                    dispatchRecord(scanRecord, scannedDevice, deviceName, matchedDeviceInfo);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Picks one help entity for a device advertising a nearby-service payload and passes it to
         * processInterconnectEntity. Drops the device when its address is empty, it was already
         * reported, or it is registered or bound but not paired, or when no entity can be matched
         * by the new or old model ID.
         */
        private void processInterconnectScan(ScanResult scanResult, BluetoothDevice scannedDevice, String deviceNameFromAdvert) {
            String mac = scannedDevice.getAddress();
            if (TextUtils.isEmpty(mac)) {
                Log.warn(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog("address is empty", mac));
                return;
            }
            boolean isRegisteredNotBonded;
            // An already reported MAC takes the same exit as a registered one, only with a
            // different log line.
            if (BleScanManager.this.isReportedMac(mac)) {
                Log.warn(true, BleScanManager.TAG, "iConnect ble device has reported");
                isRegisteredNotBonded = true;
            } else {
                boolean isRegistered = BleScanManager.this.isRegisteredMac(mac);
                BluetoothDeviceManager registry = BluetoothDeviceManager.getInstance();
                boolean isPaired = false;
                if (!TextUtils.isEmpty(mac)) {
                    Set<BluetoothDevice> pairedDevices = registry.getPairedDevices();
                    if (!pairedDevices.isEmpty()) {
                        for (BluetoothDevice pairedDevice : pairedDevices) {
                            if (pairedDevice != null && TextUtils.equals(pairedDevice.getAddress(), mac)) {
                                isPaired = true;
                                break;
                            }
                        }
                    }
                }
                boolean isBonded = BluetoothDeviceManager.getInstance().isBound(mac);
                // A paired device always passes, even when registered or bound; otherwise
                // registered or bound devices are dropped and unknown ones pass.
                isRegisteredNotBonded = !isPaired && (isRegistered || isBonded);
            }
            if (isRegisteredNotBonded) {
                Log.warn(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog("isRegistered but not bonded", mac));
                return;
            }
            // Loaded lazily and reloaded on each call while still empty, so an empty source is
            // retried each time.
            if (BleScanManager.this.mInterconnectMainHelpList.isEmpty()) {
                BleScanManager.this.mInterconnectMainHelpList = HiCarCryptoUtils.getBtCapableEntities();
            }
            if (BleScanManager.this.mInterconnectMainHelpList.isEmpty()) {
                Log.warn(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog("no mainHelp info", mac));
                return;
            }
            SparseArray<byte[]> serviceDataArray = AdvertisementParser.parseServiceData(scanResult);
            if (serviceDataArray.size() <= 0) {
                Log.warn(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog("serviceData is abnormal", mac));
                return;
            }
            if (!AdvertisementParser.isNearbyService(serviceDataArray)) {
                Log.warn(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog("is not nearby service", mac));
                return;
            }
            ArrayList<MainHelpEntity> interconnectEntityList = new ArrayList<>();
            String newModelId = AdvertisementParser.getNewModelId(serviceDataArray);
            Log.info(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog("new model id " + newModelId, mac));
            // A new model ID selects at most one entity by store lookup. Only without it does the
            // old model ID select every entity with a UUID regex of at least 8 characters that
            // finds the ID.
            if (TextUtils.isEmpty(newModelId)) {
                String oldModelId = AdvertisementParser.getOldModelId(serviceDataArray);
                if (TextUtils.isEmpty(oldModelId)) {
                    Log.warn(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog("both new and old modelId abnormal", mac));
                } else {
                    Log.info(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog("old model id " + oldModelId, mac));
                    for (MainHelpEntity interconnectEntity : BleScanManager.this.mInterconnectMainHelpList) {
                        if (interconnectEntity == null) {
                            Log.warn(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog("mainHelp is null, continue", mac));
                            continue;
                        }
                        if (interconnectEntity.getBtDevInfo() == null) {
                            Log.warn(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog("configuration is null, continue", mac));
                            continue;
                        }
                        MainHelpEntity.BtDevInfo btDevInfo = interconnectEntity.getBtDevInfo();
                        boolean isUuidMatched = false;
                        if (btDevInfo != null && !TextUtils.isEmpty(oldModelId)) {
                            ArrayList<String> uuidDataRegexList = btDevInfo.getBtUuidDataRegexList();
                            if (uuidDataRegexList != null) {
                                for (String uuidDataRegex : uuidDataRegexList) {
                                    if (uuidDataRegex != null && uuidDataRegex.length() >= 8
                                            && SharedHelpers.regexFind(uuidDataRegex, oldModelId)) {
                                        isUuidMatched = true;
                                        break;
                                    }
                                }
                            } else {
                                Log.warn(true, "g", "isInterconnectMatchUuidDataRegex uuidDataRegexList is null");
                            }
                        } else {
                            Log.warn(true, "g", "isInterconnectMatchUuidDataRegex parameter is abnormal");
                        }
                        if (isUuidMatched) {
                            interconnectEntityList.add(interconnectEntity);
                        }
                    }
                    // Here and when the new model lookup fails, only a log line is written; the
                    // empty-list check after both branches returns.
                    if (interconnectEntityList.isEmpty()) {
                        Log.warn(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog("match mainHelp by old model id fail", mac));
                    }
                }
            } else {
                MainHelpEntity newModelEntity = MainHelpStore.getInstance().get(newModelId);
                if (newModelEntity == null) {
                    Log.warn(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog("match mainHelp by new model id fail", mac));
                } else {
                    interconnectEntityList.add(newModelEntity);
                }
            }
            String address = scannedDevice.getAddress();
            if (interconnectEntityList.isEmpty()) {
                Log.warn(true, BleScanManager.TAG, BleScanManager.this.formatScanLog("mainHelp match fail", address));
                return;
            }
            MainHelpEntity matchedMainHelp;
            // With one candidate it is used directly. With several, the advertised name picks the
            // first whose name regex finds it, and no match drops the device. With several and no
            // name, the first candidate is taken.
            if (interconnectEntityList.size() == 1) {
                matchedMainHelp = interconnectEntityList.get(0);
                if (matchedMainHelp == null) {
                    Log.warn(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog("unique mainHelp is null", address));
                    return;
                }
                Log.info(true, BleScanManager.ICONNECT_TAG, BleScanManager.this.formatScanLog(SharedHelpers.newBuilder("matched unique productId ")
                        .append(matchedMainHelp.getDeviceId()).toString(), address));
            } else if (!TextUtils.isEmpty(deviceNameFromAdvert)) {
                matchedMainHelp = null;
                for (MainHelpEntity candidate : interconnectEntityList) {
                    if (candidate == null) {
                        continue;
                    }
                    MainHelpEntity.BtDevInfo btDevInfo = candidate.getBtDevInfo();
                    if (btDevInfo == null) {
                        Log.warn(true, "g", "getInterconnectTableByLocalName iConnect btDeviceConfiguration is null");
                        continue;
                    }
                    String deviceNameRegex = btDevInfo.getBtDevNameReg();
                    if (!TextUtils.isEmpty(deviceNameRegex) && SharedHelpers.regexFind(deviceNameRegex, deviceNameFromAdvert)) {
                        matchedMainHelp = candidate;
                        break;
                    }
                }
                if (matchedMainHelp == null) {
                    Log.warn(true, BleScanManager.TAG, BleScanManager.this.formatScanLog("unUnique mainHelp is null", address));
                    return;
                }
                Log.info(true, BleScanManager.TAG, BleScanManager.this.formatScanLog(SharedHelpers.newBuilder("matched unUnique productId ")
                        .append(matchedMainHelp.getDeviceId()).toString(), address));
            } else {
                matchedMainHelp = interconnectEntityList.get(0);
                if (matchedMainHelp == null) {
                    Log.warn(true, BleScanManager.TAG, BleScanManager.this.formatScanLog("unUnique exception mainHelp is null", address));
                    return;
                }
                Log.info(true, BleScanManager.TAG, BleScanManager.this.formatScanLog(SharedHelpers.newBuilder("localName is empty, select first ")
                        .append(matchedMainHelp.getDeviceId()).toString(), address));
            }
            BleScanManager.this.processInterconnectEntity(deviceNameFromAdvert, matchedMainHelp, scannedDevice, scanResult, serviceDataArray);
        }

        /**
         * Lets code outside the callback fill an entry through the given callback instance;
         * processInterconnectEntity uses it with mBleScanCallback.
         */
        public static void addDeviceFromResult(BleScanCallback2 bleScanCallback2, ScanResult scanResult, MainHelpEntity mainHelpEntity, BleAddDeviceInfo bleAddDeviceInfo, String productId, String subProductId) {
            bleScanCallback2.fillDeviceInfo(scanResult, mainHelpEntity, bleAddDeviceInfo, productId, subProductId);
        }

        /**
         * Copies scan and help-entity data into bleAddDeviceInfo. A missing device or record
         * returns before any field is set, so callers still report the empty entry.
         */
        public final void fillDeviceInfo(ScanResult scanResult, MainHelpEntity mainHelpEntity, BleAddDeviceInfo bleAddDeviceInfo, String productId, String subProductId) {
            BluetoothDevice scannedDevice = scanResult.getDevice();
            if (scannedDevice == null) {
                Log.warn(true, BleScanManager.TAG, "scannedDevice is null");
                return;
            }
            ScanRecord scanRecord = scanResult.getScanRecord();
            if (scanRecord == null) {
                Log.warn(true, BleScanManager.TAG, "scanRecord is null");
                return;
            }
            bleAddDeviceInfo.setProductId(productId);
            // An empty or null sub product ID is stored as "00".
            if (TextUtils.isEmpty(subProductId)) {
                bleAddDeviceInfo.setSubProductId("00");
            } else {
                bleAddDeviceInfo.setSubProductId(subProductId);
            }
            String deviceName = scanRecord.getDeviceName();
            bleAddDeviceInfo.setFactoryId(mainHelpEntity.getManufacturerId());
            bleAddDeviceInfo.setBleName(deviceName);
            bleAddDeviceInfo.setDeviceNameSpreading(DeviceEntityMapper.getDeviceNameSpreading(mainHelpEntity));
            bleAddDeviceInfo.setFactoryName(DeviceEntityMapper.getFactoryName(mainHelpEntity));
            bleAddDeviceInfo.setDeviceTypeCode(mainHelpEntity.getDeviceModel());
            bleAddDeviceInfo.setDeviceVersionCode(mainHelpEntity.getDeviceVersionCode());
            // The address serves as MAC, SSID and, upper-cased with the locale from LocaleUtil, as
            // device ID; "aa:bb:cc:dd:ee:ff" gives device ID "AA:BB:CC:DD:EE:FF".
            bleAddDeviceInfo.setMac(scannedDevice.getAddress());
            bleAddDeviceInfo.setSsid(scannedDevice.getAddress());
            bleAddDeviceInfo.setDeviceId(scannedDevice.getAddress().toUpperCase(LocaleUtil.getDefaultLocale()));
            bleAddDeviceInfo.setRssi(scanResult.getRssi());
            bleAddDeviceInfo.setScanRecord(scanRecord.getBytes());
            bleAddDeviceInfo.setAdvertisServiceUuids(BluetoothDeviceRegistry.getInstance().convertUuids(scannedDevice.getUuids()));
            bleAddDeviceInfo.setDeviceTypeId(mainHelpEntity.getDeviceTypeId());
            bleAddDeviceInfo.setDeviceTypeName(DeviceEntityMapper.getDeviceTypeName(mainHelpEntity));
            // Service data is read only under the nearby-service UUID, so other service UUIDs do
            // not reach the entry.
            SparseArray<byte[]> serviceData = AdvertisementParser.parseServiceBytes(scanRecord.getServiceData(AdvertisementParser.getNearbyServiceUuid()));
            bleAddDeviceInfo.setServiceData(AdvertisementParser.extractServiceDataInfo(serviceData));
            bleAddDeviceInfo.setSourceType("ble_device");
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override // android.bluetooth.le.ScanCallback
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    }

    /**
     * Looper thread for all scan-result processing; its run logs when the loop starts and when it
     * ends after the looper quits.
     */
    public static class BleScanThread extends HandlerThread {
        public BleScanThread(String name) {
            super(name);
        }

        @Override // android.os.HandlerThread
        public void run() {
            Log.info(true, BleScanManager.TAG, "BleScanHandlerThread in");
            super.run();
            Log.info(true, BleScanManager.TAG, "BleScanHandlerThread out");
        }
    }

    /**
     * Double-checked locking creates and starts the thread at most once per process. getLooper on
     * a started HandlerThread waits until its looper exists, so the handler built from this return
     * value is always usable.
     */
    public static Looper getScanLooper() {
        if (sThread == null) {
            synchronized (THREAD_LOCK) {
                if (sThread == null) {
                    BleScanThread bleScanThread = new BleScanThread("BleScanHandlerThread");
                    sThread = bleScanThread;
                    bleScanThread.start();
                }
            }
        }
        return sThread.getLooper();
    }

    /**
     * Produces "iConnectScan[<mac>-><message>]" with the MAC passed through
     * CommonLibUtil.fuzzyData; an empty MAC is passed through the same way.
     */
    public final String formatScanLog(String message, String mac) {
        return SharedHelpers.newBuilder("iConnectScan[").append(CommonLibUtil.fuzzyData(mac)).append("->")
                .append(message).append("]").toString();
    }

    /**
     * Returns length characters starting offset places after the end of the last occurrence of
     * marker, or "" when any argument is invalid, the marker is missing, or too few characters
     * follow. Data "0AFF0123", marker "FF", offset 0, length 2: the marker sits at 2, so markerEnd
     * is 4 and 8 >= 6 gives "01".
     */
    public String extractAfterLastMarker(String data, String marker, int offset, int length) {
        if (data == null || marker == null || offset < 0 || length < 0) {
            return "";
        }
        int dataLen = data.length();
        // Early exit for data too short even without a marker; the check after the search covers
        // the position of the marker itself.
        if (dataLen < offset || dataLen < offset + length) {
            return "";
        }
        int markerIndex = data.lastIndexOf(marker);
        if (markerIndex == -1) {
            return "";
        }
        int markerEnd = markerIndex + marker.length();
        if (dataLen >= markerEnd + offset + length) {
            return data.substring(markerEnd + offset, markerEnd + offset + length);
        }
        return "";
    }

    /**
     * Resets the reporting flag and empties the history, after which isReportedMac returns false
     * and reportAccessoryBluetoothDevice sends its next batch unfiltered.
     */
    public final synchronized void clearReported() {
        this.mIsReporting = false;
        if (this.mReportedAccessoryList != null && !this.mReportedAccessoryList.isEmpty()) {
            Object[] logArgs = new Object[1];
            logArgs[0] = "clearAccessoryBluetoothData clear";

            Log.info(true, TAG, Arrays.copyOf(logArgs, logArgs.length, Object[].class));
            this.mReportedAccessoryList.clear();
        }
    }

    /**
     * Compares case-sensitively with TextUtils.equals, while dispatchRecord compares registered
     * MACs ignoring case. A null list, which is never queried, counts as no registered devices.
     */
    public boolean isRegisteredMac(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        List<String> list = this.mBleRegisteredMacList;
        if (list == null) {
            return false;
        }
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(it.next(), mac)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized so the walk does not run while reportAccessoryBluetoothDevice or clearReported
     * change the list. A null mac matches only an entry whose MAC is also null.
     */
    public final synchronized boolean isReportedMac(String mac) {
        if (this.mReportedAccessoryList == null) {
            return false;
        }
        Iterator<AddDeviceInfo> it = this.mReportedAccessoryList.iterator();
        while (it.hasNext()) {
            AddDeviceInfo addDeviceInfo = it.next();
            if (addDeviceInfo != null && TextUtils.equals(mac, addDeviceInfo.getMac())) {
                return true;
            }
        }
        return false;
    }

}
