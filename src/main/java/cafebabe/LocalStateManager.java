/*
 * Static helpers used when adding devices. They keep a lock-guarded cache of CoAP-sourced devices,
 * rebuild the stored router's serial number into an AddDeviceInfo, and copy BLE registration data
 * into a DeviceAddBleEntity. They also offer small utilities for closing streams, checking URIs
 * and reading module switches. getRouterDeviceInfo reads stored values, decrypts the serial number
 * and passes it to createRouterDeviceInfo, which fills in names and type ids. In the shown code,
 * updateCoapDevices and clearCoapDevices change mCoapDevices only while holding LOCK.
 */
package cafebabe;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceAddBleEntity;
import com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.entity.entity.model.BleDeviceRegister;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.R;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;

import java.io.Closeable;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocalStateManager {
    /**
     * Monitor held by both methods here that change mCoapDevices.
     */
    public static final Object LOCK = new Object();
    /**
     * Rebuilt on each update that receives a non-empty list; it keeps only the entries that pass
     * the filter.
     */
    public static List<AddDeviceInfo> mCoapDevices = new ArrayList();
    public static boolean mIsEnabled = true;
    /**
     * The Wi-Fi gateway address, set when the Wi-Fi state changes.
     */
    public static volatile String fastPingAddress;

    static {
        // Runs once when the class loads: it starts a handler thread named "CommonUtil" and builds
        // a Handler on its looper.
        HandlerThread thread = SharedHelpers.startHandlerThread("CommonUtil");
        new Handler(thread.getLooper());
    }

    /**
     * A null argument is ignored. An IOException from close is logged and swallowed, so callers
     * never see it.
     */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            Object[] args = new Object[1];
            args[0] = "closeIO: error";
            AppLogger.error(true, "uj3", args);
        }
    }

    public static GlobalModuleSwitchEntityModel getModuleSwitch() {
        // Returns null when there is no DeviceEnvironmentHelper instance or it has no device;
        // otherwise returns that device's capability model.
        if ((DeviceEnvironmentHelper.getInstance() == null ? null
                : DeviceEnvironmentHelper.getInstance().getDevice()) == null) {
            return null;
        }
        return (DeviceEnvironmentHelper.getInstance() == null ? null
                : DeviceEnvironmentHelper.getInstance().getDevice())
                        .getDeviceCapability();
    }

    public static void setFastPingAddress(String address) {
        fastPingAddress = address;
    }

    public static void setEnabled(boolean enabled) {
    }

    public static boolean isModuleSwitchOn() {
        HomeAppUtils.getEntityByKey("module-switch");
        return false;
    }

    public static boolean isValidUri(String u) {
        if (TextUtils.isEmpty(u)) {
            return false;
        }
        boolean isValid = false;
        try {
            URI.create(u).normalize().toURL();
            return true;
        } catch (MalformedURLException | IllegalArgumentException e) {
            Object[] args = new Object[1];
            args[0] = "checkUri failed.";
            AppLogger.error(true, "uj3", args);
            return isValid;
        }
    }

    public static void onUrlChanged(String url) {
    }

    public static void updateCoapDevices(List<AddDeviceInfo> devices) {
        // A null or empty input leaves the previous cache unchanged. Any non-empty input clears it
        // first, even if no entry then passes the filter.
        if (devices == null || devices.size() <= 0) {
            return;
        }
        synchronized (LOCK) {
            LocalStateManager.mCoapDevices.clear();
            devices.size();
            Iterator<AddDeviceInfo> iterator = devices.iterator();
            while (iterator.hasNext()) {
                AddDeviceInfo info = iterator.next();
                // Null entries are skipped. An entry is kept only if its device type id is "002",
                // its source type is "coap" and it has a non-empty CoAP IP.
                if (info == null) {
                } else if (!CommonLibUtil.isStringEqual(info.getDeviceTypeId(), "002")
                        || !CommonLibUtil.isStringEqual(info.getSourceType(), "coap")
                        || TextUtils.isEmpty(info.getCoapIp())) {
                } else {
                    LocalStateManager.mCoapDevices.add(info);
                    SecurityHelper.maskSensitive(info.toString());
                    SecurityHelper.maskSensitive(info.getCoapIp());
                }
            }
        }
    }

    public static void clearCoapDevices() {
        synchronized (LOCK) {
            LocalStateManager.mCoapDevices.clear();
        }
    }

    public static AddDeviceInfo getRouterDeviceInfo(Context context) {
        String serialNumber = DataBaseApi.getInternalStorage("key_router_serial_number");
        String productId = DataBaseApi.getInternalStorage("key_router_prodid");
        String lastId = DataBaseApi.getInternalStorage("last_id");
        // The text-crypt flag takes priority. Otherwise the SN-specific AES decrypt is used only
        // when that flag is set and no "last_id" is stored; in every other case plain aesDecrypt
        // is used. productId is passed through unchanged.
        if (CustCommUtil.isSnTextCrypt()) {
            return LocalStateManager.createRouterDeviceInfo(context,
                    CryptoTextUtil.decrypt(serialNumber), productId);
        }
        return LocalStateManager.createRouterDeviceInfo(context,
                CustCommUtil.isSnAesCrypt() && TextUtils.isEmpty(lastId) ? AesCryptUtils
                        .aesDecryptForSn(serialNumber)
                        : AesCryptUtils.aesDecrypt(serialNumber),
                productId);
    }

    public static AddDeviceInfo createRouterDeviceInfo(Context context, String serialNum,
            String productId) {
        AddDeviceInfo info = new AddDeviceInfo();
        // A null serial becomes "". In the global region, or when it has at most one character, it
        // is kept as is; otherwise it is replaced by SharedHelpers.suffixFrom(serialNum, 1).
        serialNum = serialNum == null ? ""
                : CustCommUtil.isGlobalRegion() || serialNum.length() <= 1 ? serialNum
                        : SharedHelpers.suffixFrom(serialNum, 1);
        MainHelpEntity mainHelpEntity = DeviceListManager.getDeviceListTableByDeviceId(productId);
        String ssid = NetworkUtils.getSsid(context);
        CommonLibUtil.processString(ssid);
        // The type id is "061" when the device list manager reports the product as MBB, and "001"
        // otherwise.
        String deviceTypeId = DeviceUtils.isMbbFromDeviceListManager(productId) ? "061"
                : "001";
        String deviceName = context.getString(R.string.Honor_Router_name);
        // If productId is found in the device list table, it is kept and that entry supplies the
        // display name. If not, the product id becomes "0003" and the name stays the string
        // resource.
        if (mainHelpEntity != null) {
            info.setProductId(productId);
            deviceName = GetDeviceInfoUtils.getDeviceNameSpreading(mainHelpEntity);
        } else {
            info.setProductId("0003");
        }
        String manufacturerName = GetDeviceInfoUtils.getManufacturerName("002");
        String deviceTypeName = GetDeviceInfoUtils.getDeviceTypeName(deviceTypeId);
        info.setSsid(ssid);
        info.setDeviceSn(serialNum);
        info.setFactoryId("002");
        info.setFactoryName(manufacturerName);
        info.setDeviceTypeId(deviceTypeId);
        info.setDeviceTypeName(deviceTypeName);
        info.setDeviceNameSpreading(deviceName);
        info.setSourceType("unregister_router");
        return info;
    }

    /**
     * Always returns a non-null entity. With an empty homeId or a null info, no field is set. With
     * a null deviceInfo, only the home id, device type and name are set.
     */
    public static DeviceAddBleEntity buildBleDeviceEntity(BleDeviceRegister info, String homeId,
            String deviceType) {
        DeviceAddBleEntity entity = new DeviceAddBleEntity();
        if (TextUtils.isEmpty(homeId) || info == null) {
            Object[] args = new Object[1];
            args[0] = "getAddBleEntity registerInfo or homeId is null";
            AppLogger.info(true, "uj3", args);
        } else {
            entity.setHomeId(homeId);
            entity.setDeviceType(deviceType);
            entity.setDeviceName(info.getDeviceName());
            BleDeviceRegister.DeviceInfo deviceInfo = info.getDeviceInfo();
            if (deviceInfo == null) {
                Object[] args = new Object[1];
                args[0] = "getAddBleEntity deviceInfo is null";
                AppLogger.info(true, "uj3", args);
            } else {
                entity.setProductId(deviceInfo.getProductId());
                entity.setSubProductId(deviceInfo.getSubProductId());
                entity.setMac(deviceInfo.getMac());
                entity.setSn(deviceInfo.getSn());
                entity.setFirmwareVersion(deviceInfo.getFirmwareVersion());
                entity.setHardwareVersion(deviceInfo.getHardwareVersion());
                entity.setDeviceModel(deviceInfo.getModel());
                entity.setManufacturer(deviceInfo.getManufacturer());
                entity.setServices(info.getServicesData());
            }
        }
        return entity;
    }
}
