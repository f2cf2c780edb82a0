/*
 * Polls a Wi-Fi SSID scanner on the main looper every three seconds for up to twenty rounds,
 * filtering and de-duplicating the reported devices into an accumulated list, and reports the
 * first one whose product ID matches the requested one. startScan records the callback and product
 * ID, clears the list and posts the first round. Each round in ScanHandler reads the scanner,
 * merges new entries, checks for a match and posts the next round. A match is delivered once,
 * after which the callback is dropped. When the round limit is reached without a match, the
 * callback receives null.
 */
package cafebabe;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.smarthome.common.db.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 扫描待添加设备的管理类
 */
public class AddDeviceScanManager {
    /**
     * Held only while creating or returning the singleton in getInstance.
     */
    public static final Object LOCK = new Object();

    /**
     * Created lazily by getInstance under LOCK.
     */
    public static volatile AddDeviceScanManager sAddCentralControlManager = null;

    /**
     * 扫描Wi-Fi设备的回调
     */
    public ScanCallback mCallback;

    /**
     * 扫描Wi-Fi设备的句柄
     */
    public ScanHandler mScanHandler;

    /**
     * 扫描到的设备列表
     */
    public List<AddDeviceInfo> mAddDeviceInfosList;

    /**
     * 扫描次数，超过指定的扫描次数，则终止扫描
     */
    public int mScanCounts = 0;

    /**
     * Wi-Fi扫描工具类
     */
    public WifiSsidDeviceScanner mWifiDeviceScanner = WifiSsidDeviceScanner.getInstance();

    /**
     * 需要扫描的设备对应的产品ID
     */
    public String mProductId;

    /**
     * The handler is given this manager, which handleMessage receives back as its object argument.
     * The list is a Vector, so its individual calls are synchronized.
     */
    public AddDeviceScanManager() {
        mScanHandler = new ScanHandler(this);
        mAddDeviceInfosList = new Vector(5);
    }

    /**
     * 设备添加单例管理类
     *
     * @return AddDeviceScanManager 实例
     */
    public static AddDeviceScanManager getInstance() {
        // Every call takes the lock rather than testing first, so creation is straightforward but
        // each call synchronizes.
        synchronized (LOCK) {
            if (sAddCentralControlManager == null) {
                sAddCentralControlManager = new AddDeviceScanManager();
            }
            return sAddCentralControlManager;
        }
    }

    /**
     * 开始扫描
     *
     * @param productId 需要扫描的设备对应的产品ID
     * @param callback  扫描结果回调
     */
    public void startScan(String productId, ScanCallback callback) {
        // A null callback is ignored entirely, leaving any earlier scan state untouched.
        if (callback == null) {
            return;
        }
        mCallback = callback;
        mProductId = productId;
        if (mAddDeviceInfosList != null) {
            // Clearing here means devices collected by a previous scan cannot satisfy the new
            // product ID.
            mAddDeviceInfosList.clear();
        }
        if (mScanHandler != null) {
            // Removing queued rounds before posting a fresh one keeps two polling chains from
            // running at once. The first round is posted without the three-second delay.
            mScanHandler.removeMessages(ScanHandler.MESSAGE_SCAN_DEVICE);
            mScanHandler.sendEmptyMessage(ScanHandler.MESSAGE_SCAN_DEVICE);
            mScanCounts = 0;
            Log.debug(true, "l", "startScan");
        }
    }

    /**
     * 停止扫描，并清除当前存储的设备信息
     */
    public void stopScan() {
        // Only cancels queued rounds and empties the list; the callback, product ID and round
        // count stay set, which is why reset exists.
        if (mScanHandler != null) {
            mScanHandler.removeMessages(ScanHandler.MESSAGE_SCAN_DEVICE);
            Log.debug(true, "l", "stopScan");
        }
        if (mAddDeviceInfosList != null) {
            mAddDeviceInfosList.clear();
        }
    }

    /**
     * Stops the scan and forgets its callback, product ID and round count, as after a failed add.
     */
    public void reset() {
        // stopScan runs first so no round is left queued once the fields are cleared.
        stopScan();
        mCallback = null;
        mProductId = null;
        mScanCounts = 0;
    }

    /**
     * 扫描Wi-Fi设备的句柄
     */
    public static class ScanHandler extends SafeHandler {
        private static final int MESSAGE_SCAN_DEVICE = 1;
        /**
         * Rounds run at 0, 3, …, 57 seconds; after the twentieth, the message posted for about 60
         * seconds after startScan finds the limit reached and reports null.
         */
        private static final long TIME_DELAY_TO_SCAN = 3000L;
        // 循环20次后退出扫描
        private static final int CIRCLE_TIMES_TO_END = 20;

        ScanHandler(AddDeviceScanManager addCentralControlManager) {
            // Bound to the main looper, so rounds, list updates and callbacks all run on the main
            // thread.
            super(addCentralControlManager, Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            // The object is the manager given to the constructor; a null object or message ends
            // the round without posting another.
            AddDeviceScanManager deviceAddManager2 = (AddDeviceScanManager) object;
            if (deviceAddManager2 == null || msg == null) {
                return;
            }
            if (msg.what != MESSAGE_SCAN_DEVICE) {
                return;
            }
            // Once mScanCounts reaches twenty, this branch is skipped and no further round is
            // posted.
            if (deviceAddManager2.mScanCounts < CIRCLE_TIMES_TO_END) {
                List<AddDeviceInfo> deviceInfoList = deviceAddManager2.mWifiDeviceScanner.getAddDeviceInfos();
                // 第一个数据处理
                ArrayList<AddDeviceInfo> firstRemoveRepeatDataList = new ArrayList<>();
                // First pass: drop speaker devices and entries missing an SSID, type name or
                // source type, and keep only the first entry for each SSID and source-type pair.
                // For example, two reports of SSID "A" from the same source leave one entry, while
                // "A" from two sources leaves two.
                if (deviceInfoList != null) {
                    for (AddDeviceInfo addDeviceInfo : deviceInfoList) {
                        String ssid = addDeviceInfo.getSsid();
                        String deviceTypeName = addDeviceInfo.getDeviceTypeName();
                        String sourceType = addDeviceInfo.getSourceType();
                        // 第零条，跳过不展示的设备类型
                        if (ProductUtils.isSmartSpeaker(addDeviceInfo.getDeviceTypeId(), addDeviceInfo.getFactoryId())) {
                            Log.debug(true, "e", new Object[]{"firstRemoveRepeatDeviceInfo scan AI Speaker，but no show"});
                            continue;
                        }
                        // 第一条，ssid/sn/类型 数据判空
                        if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(deviceTypeName) && !TextUtils.isEmpty(sourceType)) {
                            boolean isIn = false;
                            // 第二条，去重（同类型ssid 与已有设备重复）
                            if (firstRemoveRepeatDataList.size() > 0) {
                                for (AddDeviceInfo cenInfo : firstRemoveRepeatDataList) {
                                    // 与已有数据进行比较，过滤出ssid不重复
                                    if (cenInfo != null && ssid.equals(cenInfo.getSsid())
                                            && cenInfo.getSourceType().equals(sourceType)) {
                                        isIn = true;
                                        break;
                                    }
                                }
                            }
                            if (!isIn) {
                                firstRemoveRepeatDataList.add(addDeviceInfo);
                            }
                        } else {
                            Log.debug(true, "e", new Object[]{"firstRemoveRepeatDeviceInfo ssid,sn,type is null"});
                        }
                    }
                    Log.debug(true, "e", new Object[]{"firstRemoveRepeatDeviceInfo all add info is: ", firstRemoveRepeatDataList});
                }
                // Second pass, only when earlier rounds already stored devices: a first-pass entry
                // is kept only if no stored device has the same SSID and source type, so a device
                // is added to the accumulated list once across rounds. On the first round after
                // startScan the list is empty and the first-pass result is used as it is.
                if (!deviceAddManager2.mAddDeviceInfosList.isEmpty()) {
                    List<AddDeviceInfo> mAddDeviceInfoList = deviceAddManager2.mAddDeviceInfosList;
                    Log.debug(true, "e", new Object[]{"removeRepeatDeviceInfoProcess", ", addDeviceInfos is:", mAddDeviceInfoList});
                    // 新扫描返回数据处理，依次对已有设备和新扫出来的设备进行去重
                    ArrayList<AddDeviceInfo> secondRemoveRepeatDataList = new ArrayList<>();
                    if (mAddDeviceInfoList != null) {

                        for (AddDeviceInfo firstAddDeviceInfo : firstRemoveRepeatDataList) {
                            String ssid = firstAddDeviceInfo.getSsid();
                            String deviceTypeName = firstAddDeviceInfo.getDeviceTypeName();
                            String sourceType = firstAddDeviceInfo.getSourceType();
                            // 第一条，ssid/sn/类型 数据判空
                            if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(deviceTypeName) && !TextUtils.isEmpty(sourceType)) {
                                boolean isIn = false;
                                // 与已有设备比较ssid和来源类型
                                for (AddDeviceInfo secondDeviceInfo : mAddDeviceInfoList) {
                                    if (!TextUtils.isEmpty(secondDeviceInfo.getSsid()) && secondDeviceInfo.getSsid().equals(ssid) && secondDeviceInfo.getSourceType().equals(sourceType)) {
                                        isIn = true;
                                        break;
                                    }
                                }
                                if (!isIn) { // 加入不重复数据
                                    secondRemoveRepeatDataList.add(firstAddDeviceInfo);
                                } else { // 重复移除
                                    Log.debug(true, "e", new Object[]{"remove info cause repeat, info is:", firstAddDeviceInfo});
                                }
                            } else {
                                Log.debug(true, "e", new Object[]{"removeRepeatDeviceInfoProcess ssid,sn,type is null"});
                                break;
                            }
                        }
                        Log.debug(true, "e", new Object[]{"removeRepeatDeviceInfoProcess all add info is: ", secondRemoveRepeatDataList});
                    }
                    firstRemoveRepeatDataList = secondRemoveRepeatDataList;
                }
                // Appends only entries new to this scan; the list is not trimmed between rounds.
                deviceAddManager2.mAddDeviceInfosList.addAll(firstRemoveRepeatDataList);
                Log.debug(true, "l", new Object[]{"updateAddDevices:", deviceAddManager2.mAddDeviceInfosList});
                // Checks the whole accumulated list, so a device stored in an earlier round can
                // still match. TextUtils.equals treats two nulls as equal, so a null product ID
                // matches an entry whose product ID is also null.
                if (deviceAddManager2.mCallback != null && deviceAddManager2.mAddDeviceInfosList != null) {
                    for (AddDeviceInfo addDeviceInfo : deviceAddManager2.mAddDeviceInfosList) {
                        if (TextUtils.equals(deviceAddManager2.mProductId, addDeviceInfo.getProductId())) {
                            // The list is cleared before the callback runs, and the loop breaks
                            // right after, so the clear is not followed by another iteration step.
                            // Setting mCallback to null makes this the only delivery of a found
                            // device.
                            deviceAddManager2.stopScan();
                            deviceAddManager2.mCallback.onDeviceFound(addDeviceInfo);
                            deviceAddManager2.mCallback = null;
                            break;
                        }
                    }
                }
                // The count and the next round are updated on every round below the limit,
                // including one that just delivered a match.
                deviceAddManager2.mScanCounts += 1;
                sendEmptyMessageDelayed(MESSAGE_SCAN_DEVICE, TIME_DELAY_TO_SCAN);
            } else {
                // After the last round the callback, if still set, receives null to signal that
                // nothing matched, and is then cleared so it fires at most once.
                if (deviceAddManager2.mCallback != null) {
                    deviceAddManager2.mCallback.onDeviceFound(null);
                }
                deviceAddManager2.mCallback = null;
            }
        }
    }

    /**
     * Called on the main thread with the matching device, or with null when the round limit passes
     * without a match.
     */
    public interface ScanCallback {
        void onDeviceFound(AddDeviceInfo newDevice);
    }
}
