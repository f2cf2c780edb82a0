/*
 * Builds AddDeviceInfo entries for routers the user can add. One is the local router, whose serial
 * number is decrypted from internal storage and whose name and product id are chosen from the
 * device table. The other is an outdoor CPE looked up by product id. The main-looper handler
 * repeats the scan: a message with what 1 carries the DeviceScanCallback in obj and the remaining
 * pass count in arg1. Each pass reports non-empty results and reposts itself 2 seconds later with
 * the count lowered by one. scanRouters returns null when the local router is a history router;
 * getDeviceList turns that into an empty list.
 */
package cafebabe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.R;
import com.huawei.smarthome.homeservice.manager.network.OutdoorCpeConnectManager;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;

import java.util.ArrayList;
import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback;

public class AddDeviceInfoProvider {
    /**
     * Runs on the main thread. A scan series starts with a what=1 message holding the callback in
     * obj and the number of passes in arg1; every other message is ignored.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override // android.os.Handler
        public void handleMessage(Message message) {
            if (message == null) {
                return;
            }
            if (message.what == 1 && (message.obj instanceof DeviceScanCallback)) {
                int scanTimes = message.arg1;
                DeviceScanCallback discoveryListener = (DeviceScanCallback) message.obj;
                ArrayList<AddDeviceInfo> deviceInfos = AddDeviceInfoProvider.scanRouters();
                // A null result ends the series: nothing is reported and no further message is
                // posted.
                if (deviceInfos == null) {
                    return;
                }
                // An empty result is not reported but still uses up a pass.
                if (discoveryListener != null && !deviceInfos.isEmpty()) {
                    discoveryListener.onDeviceDiscovered(deviceInfos);
                }
                // schedule the next scan while scans remain
                int remainingTimes = scanTimes - 1;
                // Example: arg1 = 3 gives passes at 0, 2 and 4 seconds, and the third pass
                // computes 0 and posts nothing. An arg1 of 0 or less still runs one pass.
                if (remainingTimes > 0) {
                    Message nextScan = AddDeviceInfoProvider.handler.obtainMessage(1);
                    nextScan.obj = discoveryListener;
                    nextScan.arg1 = remainingTimes;
                    AddDeviceInfoProvider.handler.sendMessageDelayed(nextScan, 2000L);
                }
            }
        }
    };

    /**
     * The routers to offer for adding: the local router for scan type 1 or 2 or connect type 4,
     * and the unregistered outdoor CPE; none when the local router is a history router.
     */
    public static ArrayList<AddDeviceInfo> getDeviceList() {
        // Callers of this method never get null.
        ArrayList<AddDeviceInfo> deviceInfos = scanRouters();
        return deviceInfos == null ? new ArrayList<>() : deviceInfos;
    }

    /**
     * The list of {@link #getDeviceList}, or null when the local router is a history router.
     */
    @Nullable
    static ArrayList<AddDeviceInfo> scanRouters() {
        ArrayList<AddDeviceInfo> deviceInfos = new ArrayList<>();
        int scanType = DataBaseApi.getScanType();
        LogUtil.info(true, "i63", new Object[]{"startScanRouter, scanType:", Integer.valueOf(scanType)});
        // The local router is considered only under these scan or connect types; otherwise the
        // list holds at most the outdoor CPE.
        if (scanType == 2 || scanType == 1 || DataBaseApi.getConnectType() == 4) {
            AddDeviceInfo localRouterInfo = getLocalRouterInfo();
            // Returning here also drops the outdoor CPE entry that would otherwise be added below.
            if (SecurityHelper.isHistoryRouter(localRouterInfo.getProductId())) {
                LogUtil.info(true, "i63", new Object[]{"history router skip"});
                return null;
            }
            LogUtil.info(true, "i63", new Object[]{"find router:", localRouterInfo.getProductId()});
            deviceInfos.add(localRouterInfo);
        }
        String unregisterProductId = OutdoorCpeConnectManager.getInstance().getUnregisterProductId();
        AddDeviceInfo unregisterOutdoorCpeInfo = null;
        // An empty id skips the lookup. A non-empty id adds the CPE only if getOutdoorCpeInfo
        // finds its device table row.
        if (TextUtils.isEmpty(unregisterProductId)) {
            LogUtil.warn(true, "i63", new Object[]{"getUnregisterOutdoorCpe productId is null"});
        } else {
            unregisterOutdoorCpeInfo = getOutdoorCpeInfo(unregisterProductId, "unregister_router");
        }
        if (unregisterOutdoorCpeInfo != null && !TextUtils.isEmpty(unregisterOutdoorCpeInfo.getProductId())) {
            LogUtil.info(true, "i63", new Object[]{"find outdoor cpe:", unregisterOutdoorCpeInfo.getProductId()});
            deviceInfos.add(unregisterOutdoorCpeInfo);
        }
        // Order is local router first, then the CPE, so the list holds zero to two entries.
        return deviceInfos;
    }

    /**
     * The router the phone is connected to, as an entry to add.
     */
    public static AddDeviceInfo getCurrentAddDeviceInfo() {
        return getLocalRouterInfo();
    }

    /**
     * A router entry (the router placeholder of an access point that reports a router).
     */
    public static AddDeviceInfo createDefault() {
        return getLocalRouterInfo();
    }

    /**
     * The local router's entry under its stored product id.
     */
    public static AddDeviceInfo getLocalRouterInfo() {
        // The product id comes from internal storage under "key_router_prodid"; the serial number
        // is read by the method it calls.
        return getAddDeviceInfoByProductId(DataBaseApi.getInternalStorage("key_router_prodid"));
    }

    /**
     * The local router's entry (its stored serial number) under the given product id. Picks the
     * serial-number decryption by configuration. Text crypto wins; SN crypto applies only when
     * "last_id" is empty; otherwise plain AES is used.
     */
    public static AddDeviceInfo getAddDeviceInfoByProductId(String productId) {
        String serialNumber = DataBaseApi.getInternalStorage("key_router_serial_number");
        String lastId = DataBaseApi.getInternalStorage("last_id");
        if (CustCommUtil.useTextCrypto()) {
            return buildRouterDeviceInfo(CryptoTextUtil.decrypt(serialNumber), productId);
        }
        if (CustCommUtil.useSnCrypto() && TextUtils.isEmpty(lastId)) {
            return buildRouterDeviceInfo(AesCryptUtils.aesDecryptForSn(serialNumber), productId);
        }
        return buildRouterDeviceInfo(AesCryptUtils.aesDecrypt(serialNumber), productId);
    }

    /**
     * Outdoor CPE entry tagged "unconfig_router", or null for an empty id or a product with no
     * device table row.
     */
    @Nullable
    public static AddDeviceInfo getUnconfiguredRouterInfo(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }
        return getOutdoorCpeInfo(productId, "unconfig_router");
    }

    /**
     * Same as getUnconfiguredRouterInfo but tagged "unregister_router".
     */
    @Nullable
    public static AddDeviceInfo getUnregisteredRouterInfo(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }
        return getOutdoorCpeInfo(productId, "unregister_router");
    }

    /**
     * Fills a router entry with factory "002", the current Wi-Fi SSID and the given serial number,
     * and always tags it "unregister_router". The type is "061" when the device list manager
     * reports the product id as MBB, otherwise "001".
     */
    public static AddDeviceInfo buildRouterDeviceInfo(String deviceSn, String productId) {
        AddDeviceInfo addDeviceInfo = new AddDeviceInfo();
        Context appContext = AppContextHelper.getAppContext();
        String ssid = NetworkUtils.getWifiSsid(appContext);
        LogUtil.info(true, "i63", new Object[]{"parseRouterEntityToDeviceInfo: ssid is ", SecurityHelper.maskSensitive(ssid)});
        addDeviceInfo.setFactoryName(GetDeviceInfoUtils.getManufacturerName("002"));
        String deviceTypeId = "001";
        if (DeviceUtils.isMbbFromDeviceListManager(productId)) {
            deviceTypeId = "061";
        }
        addDeviceInfo.setDeviceTypeName(GetDeviceInfoUtils.getDeviceTypeName(deviceTypeId));
        // A null context leaves the name empty unless a branch below replaces it.
        String deviceName = appContext != null ? appContext.getString(R.string.Honor_Router_name) : "";
        MainHelpEntity singleDeviceTable = DataBaseApi.getSingleDeviceTable(productId);
        // The history check comes first, so a history router keeps the SSID as its name even if it
        // has a device table row. A known product uses the table's spread name. Any other product
        // id is replaced by "0003" and keeps the default name.
        if (SecurityHelper.isHistoryRouter(productId)) {
            deviceName = NetworkUtils.getWifiSsid(appContext);
            addDeviceInfo.setProductId(productId);
        } else if (singleDeviceTable != null) {
            deviceName = GetDeviceInfoUtils.getDeviceNameSpreading(singleDeviceTable);
            addDeviceInfo.setProductId(productId);
        } else {
            addDeviceInfo.setProductId("0003");
        }
        addDeviceInfo.setSsid(ssid);
        addDeviceInfo.setDeviceSn(deviceSn);
        addDeviceInfo.setFactoryId("002");
        addDeviceInfo.setDeviceTypeId(deviceTypeId);
        addDeviceInfo.setDeviceNameSpreading(deviceName);
        addDeviceInfo.setSourceType("unregister_router");
        return addDeviceInfo;
    }

    /**
     * Builds an entry with device id "outdoor_cpe", the stored outdoor CPE domain as SSID, the
     * serial number from OutdoorCpeControlManager and type "061". The caller picks the source
     * type. Returns null for an empty id or a product with no device table row.
     */
    @Nullable
    public static AddDeviceInfo getOutdoorCpeInfo(String productId, String sourceType) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }
        MainHelpEntity singleDeviceTable = DataBaseApi.getSingleDeviceTable(productId);
        if (singleDeviceTable == null) {
            LogUtil.warn(true, "i63", new Object[]{"deviceListTable is null"});
            return null;
        }
        AddDeviceInfo addDeviceInfo = new AddDeviceInfo();
        addDeviceInfo.setProductId(productId);
        addDeviceInfo.setDeviceId("outdoor_cpe");
        addDeviceInfo.setFactoryId("002");
        addDeviceInfo.setFactoryName(GetDeviceInfoUtils.getManufacturerName("002"));
        addDeviceInfo.setSsid(DataBaseApi.getOutdoorCpeDomain());
        addDeviceInfo.setDeviceSn(OutdoorCpeControlManager.getDeviceSn());
        addDeviceInfo.setDeviceTypeId("061");
        addDeviceInfo.setDeviceTypeName(GetDeviceInfoUtils.getDeviceTypeName(singleDeviceTable, true));
        addDeviceInfo.setDeviceNameSpreading(GetDeviceInfoUtils.getDeviceNameSpreading(singleDeviceTable));
        addDeviceInfo.setSourceType(sourceType);
        return addDeviceInfo;
    }
}
