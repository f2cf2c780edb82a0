/*
 * Keeps locally registered car head-unit devices in the device database and the Bluetooth device
 * cache, tagged "local_hi_car" and keyed by serial number. saveLocalDeviceInfo builds a table row
 * and an AiLifeDeviceEntity from a registration and the product's catalog entry, using the serial
 * plus ":" as device id. getLocalDeviceInfo finds such a row again, deleteLocalHiCarDevice removes
 * it from both stores, and isLocalHiCarDevice recognises it by the ":" in the id or by the tag.
 * getDeviceUdId derives a device identifier by hashing the MAC address with SHA-256 and then
 * SHA-224, and one shared instance is created lazily.
 */
package com.huawei.smarthome.homeservice.manager.device;

import android.text.TextUtils;
import android.util.Base64;

import cafebabe.DeviceCache;
import cafebabe.JsonUtil;
import cafebabe.Logger;
import cafebabe.SecurityHelper;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.BleDeviceRegister;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

/**
 * 车机设备信息保存相关类
 *
 */
public class HiCarDeviceInfoManager {
    public static final String TAG = "HiCarDeviceInfoManager";

    /**
     * Guards only the creation of the shared instance in getInstance.
     */
    public static final Object LOCK = new Object();

    /**
     * Volatile so that the unlocked read in getInstance sees a fully constructed object once
     * another thread has published it.
     */
    public static volatile HiCarDeviceInfoManager sHiCarDeviceInfoManager;

    public HiCarDeviceInfoManager() {
        Logger.info(true, TAG, "HiCarDeviceManager constructor");
    }

    /**
     * Identity fields come from the registration and model and type come from the product's
     * catalog entry. The protocol type is the literal "4" for every record built here.
     */
    private DeviceInfoEntity getDeviceInfoEntity(BleDeviceRegister.DeviceInfo deviceInfo,
        MainHelpEntity mainHelpEntity) {
        DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
        deviceInfoEntity.setProductId(deviceInfo.getProductId());
        deviceInfoEntity.setMac(deviceInfo.getMac());
        deviceInfoEntity.setFirmwareVersion(deviceInfo.getFirmwareVersion());
        deviceInfoEntity.setHardwareVersion(deviceInfo.getHardwareVersion());
        deviceInfoEntity.setSn(deviceInfo.getSn());
        deviceInfoEntity.setModel(mainHelpEntity.getDeviceModel());
        deviceInfoEntity.setDeviceType(mainHelpEntity.getDeviceTypeId());
        deviceInfoEntity.setProtType("4");
        return deviceInfoEntity;
    }

    /**
     * 获取单例
     *
     * @return HiCarDeviceInfoManager
     */
    public static HiCarDeviceInfoManager getInstance() {
        // The first check skips locking once the instance exists. The second check, made under the
        // lock, stops two threads that both saw null from each creating an instance.
        if (sHiCarDeviceInfoManager == null) {
            synchronized (LOCK) {
                if (sHiCarDeviceInfoManager == null) {
                    sHiCarDeviceInfoManager = new HiCarDeviceInfoManager();
                }
            }
        }
        return sHiCarDeviceInfoManager;
    }

    /**
     * Scans every stored row and converts only rows tagged "local_hi_car". It matches on the
     * serial inside the row's stored device-info JSON, not on the device id, and returns the first
     * match. It returns null when nothing matches. TextUtils.equals treats two nulls as equal, so
     * a null sn matches a row whose parsed serial is null.
     */
    private DeviceInfoTable getLocalDeviceInfo(String sn) {
        List<DeviceInfoTable> deviceList = DataBaseApiBase.getDeviceInfo();
        if (deviceList.isEmpty()) {
            return null;
        }

        for (DeviceInfoTable table : deviceList) {
            if (table == null || !TextUtils.equals(table.getLocalDeviceType(), "local_hi_car")) {
                continue;
            }

            // Rows that fail to convert or carry no device info are skipped rather than ending the
            // search.
            HiLinkDeviceEntity deviceEntity = GetDeviceInfoUtils.convertDeviceInfoTable2HilinkDeviceEntity(table);
            if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
                if (TextUtils.equals(sn, deviceEntity.getDeviceInfo().getSn())) {
                    return table;
                }
            }
        }

        return null;
    }

    /**
     * 删除本地设备信息
     *
     * @param sn sn号
     */
    public void deleteLocalHiCarDevice(String sn) {
        // Does nothing when no row matches. Otherwise it deletes by product id and device id from
        // the database and by device id from the Bluetooth cache.
        DeviceInfoTable deviceInfoTable = getLocalDeviceInfo(sn);
        if (deviceInfoTable != null) {
            DeviceInfoManager.overseaDeleteDeviceFromDb(deviceInfoTable.getProductId(),
                deviceInfoTable.getDeviceId());
            DeviceCache.instance.deleteBluetoothDevice(deviceInfoTable.getDeviceId());
        }
    }

    /**
     * 获取deviceUdId
     *
     * @param mac        mac
     * @param productId  productId
     */
    public String getDeviceUdId(String mac, String productId) {
        // For example, with MAC "AA:BB:CC:DD:EE:FF" and first UUID regex "R", SHA-256 hex runs
        // over "RAABBCCDDEEFF". The hex is uppercased, then SHA-224 hashed and Base64 encoded.
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(productId)) {
            Logger.warn(true, TAG, "mac or productId is null");
            return "";
        }
        MainHelpEntity mainHelpEntity = DeviceListManager.getDeviceListTableByDeviceId(productId);
        // When the product is unknown or has no UUID regex list, this stays empty and the hash
        // covers the MAC alone.
        String modelIds = "";
        if (mainHelpEntity != null && mainHelpEntity.getBtDevInfo() != null) {
            List<String> uuidlist = mainHelpEntity.getBtDevInfo().getBtUuidDataRegexList();
            if (uuidlist != null && !uuidlist.isEmpty()) {
                modelIds = uuidlist.get(0);
            }
        }
        Logger.info(true, TAG, "modelIds = ", SecurityHelper.maskSensitive(modelIds));
        String deviceUdId = SecurityHelper.sha256Hex(modelIds + mac.replace(":", ""));
        if (TextUtils.isEmpty(deviceUdId)) {
            return "";
        }
        // The fixed locale keeps the case conversion independent of the device's default locale.
        // The uppercase bytes are what SHA-224 hashes, so changing the case changes the result.
        deviceUdId = deviceUdId.toUpperCase(Locale.ENGLISH);
        return sha224AndBase64(deviceUdId);
    }

    /**
     * 设备是否是车机设备
     *
     * @param productId 产品ID
     * @param mac       mac地址
     * @return true表示是车机设备，false表示不是
     */
    public boolean isDeviceFilter(String productId, String mac) {
        // The MAC argument is ignored, and only the product id decides the result.
        return ProductUtils.isHiCarRegisterDevice(productId);
    }

    /**
     * 根据设备信息判断是本地的设备还是云端设备
     *
     * @param hiLinkDeviceInfo 设备信息
     * @return 是否是本地设备
     */
    public boolean isLocalHiCarDevice(AiLifeDeviceEntity hiLinkDeviceInfo) {
        if (hiLinkDeviceInfo == null) {
            Logger.warn(true, TAG, "hiLinkDeviceInfo is null");
            return false;
        }
        String deviceId = hiLinkDeviceInfo.getDeviceId();
        // This fast path matches the id shape saveLocalDeviceInfo produces (serial plus ":") for a
        // registered car product. Any other case, including a null id, falls back to the database
        // lookup.
        if (ProductUtils.isHiCarRegisterDevice(hiLinkDeviceInfo.getProdId())
            && !TextUtils.isEmpty(deviceId) && deviceId.contains(":")) {
            return true;
        }

        DeviceInfoTable deviceInfoTable = DeviceInfoManager.getDevice(deviceId);

        return deviceInfoTable != null && TextUtils.equals(deviceInfoTable.getLocalDeviceType(),
            "local_hi_car");
    }

    /**
     * 保存本地设备信息
     *
     * @param deviceRegisterInfo 开机注册信息
     */
    public void saveLocalDeviceInfo(BleDeviceRegister deviceRegisterInfo) {
        if (deviceRegisterInfo == null || deviceRegisterInfo.getDeviceInfo() == null) {
            Logger.warn(true, TAG, "deviceInfo is null");
            return;
        }
        BleDeviceRegister.DeviceInfo deviceInfo = deviceRegisterInfo.getDeviceInfo();
        String productId = deviceInfo.getProductId();
        MainHelpEntity mainHelpEntity = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (mainHelpEntity == null) {
            Logger.warn(true, TAG, "mainHelpEntity is null");
            return;
        }
        String deviceName = mainHelpEntity.getDeviceName();
        String sn = deviceInfo.getSn();
        //有就不存了
        if (getLocalDeviceInfo(sn) != null) {
            Logger.info(true, TAG, "The local card has been created.");
            return;
        }

        DeviceInfoTable deviceTable = new DeviceInfoTable();
        // The ":" suffix is what isLocalHiCarDevice's fast path looks for.
        deviceTable.setDeviceId(sn + ":");
        deviceTable.setDeviceName(deviceName);
        deviceTable.setProductId(productId);
        deviceTable.setDeviceType(mainHelpEntity.getDeviceTypeId());
        deviceTable.setRole("owner");
        deviceTable.setLocalDeviceType("local_hi_car");
        // The row belongs to the user stored under "last_id" and to the currently selected home.
        String userId = DataBaseApi.getInternalStorage("last_id");
        String homeId = DataBaseApi.getCurrentHomeId();
        deviceTable.setUserId(userId);
        deviceTable.setHomeId(homeId);

        AiLifeDeviceEntity aiLifeDeviceInfo = new AiLifeDeviceEntity();
        aiLifeDeviceInfo.setDeviceId(sn + ":");
        aiLifeDeviceInfo.setDeviceName(deviceName);
        aiLifeDeviceInfo.setRole("owner");
        aiLifeDeviceInfo.setDeviceInfo(getDeviceInfoEntity(deviceInfo, mainHelpEntity));

        // The JSON stored here is what getLocalDeviceInfo later parses to read the serial back. If
        // serialization yields nothing, neither the cache nor the database is written.
        String strDeviceInfo = JsonUtil.toJsonString(aiLifeDeviceInfo);
        if (TextUtils.isEmpty(strDeviceInfo)) {
            Logger.warn(true, TAG, "saveLocalDeviceInfo deviceInfo is empty");
            return;
        }
        deviceTable.setDeviceInfo(strDeviceInfo);
        Logger.info(true, TAG, "save local device");
        // The cache is updated before the database row is written.
        DeviceCache.instance.updateBluetoothDevice(aiLifeDeviceInfo);
        DataBaseApi.updateDeviceInfo(deviceTable);
    }

    /**
     * sha224
     *
     * @param deviceUdId sha256Hex
     * @return String
     */
    public String sha224AndBase64(String deviceUdId) {
        Logger.info(true, TAG, "deviceUdId = ", SecurityHelper.maskSensitive(deviceUdId));
        if (TextUtils.isEmpty(deviceUdId)) {
            return "";
        }

        // Stays empty if hashing throws, because both exceptions are logged and not rethrown, so
        // callers receive "".
        String hash = "";
        // 加密算法
        String sha224 = "SHA-224";
        if (!TextUtils.isEmpty(deviceUdId)) {
            byte[] bytes = null;
            try {
                // SHA-224 yields 28 bytes, which Base64 with NO_WRAP turns into 40 characters with
                // one "=" of padding and no line breaks.
                bytes = MessageDigest.getInstance(sha224).digest(deviceUdId.getBytes("UTF-8"));
                hash = Base64.encodeToString(bytes, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException ignored) {
                Logger.error(false, "nd2", "sha224 NoSuchAlgorithmException");
            } catch (UnsupportedEncodingException ignored) {
                Logger.error(false, "nd2", "sha224 UnsupportedEncodingException");
            }
        }
        Logger.info(true, TAG, "sha224AndBase64 = ", SecurityHelper.maskSensitive(hash));
        return hash;
    }
}
