/*
 * Static helpers that sort devices for network configuration by reading their rows from the device
 * list tables and testing device type ids, factory ids, fixed device ids and tokens in the net
 * config type. Rows are fetched through DeviceListManager or DataBaseApi.getSingleDeviceTable, and
 * most checks return false for a null or empty id or a missing row. Discovery results arrive as
 * AddDeviceInfo lists: one method filters a list in place, one counts entries whose SSID carries a
 * marker, and one picks out bonded Bluetooth entries. Two methods parse the cached device-info
 * JSON from internal storage through DeviceInfoBuilder, and a static entity field, set through
 * setDeviceEntity, keeps one device's data between calls.
 */
package com.huawei.smarthome.common.entity.sdk;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.HomeAppUtils;
import cafebabe.Logger;
import cafebabe.SecurityHelper;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddBleDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.entity.entity.builder.json.device.DeviceInfoBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 设备工具类
 *
 */
public class DeviceUtils {
    public static final String TAG = DeviceUtils.class.getSimpleName();

    /**
     * 无wifi配网设备
     */
    public static final String NO_WIFI = "noWifi";

    /**
     * 网口配网设备
     */
    public static final String NO_ROUTER = "noRouter";

    /**
     * 组播配网
     */
    public static final String MULTICAST = "multicast";

    /**
     * 分类不显示
     */
    public static final String CATEGORY_NOT_SHOW = "NOT_SHOW";

    /**
     * PLC设备类型：PLC
     */
    public static final String TYPE_OF_PLC = "PLC";

    /**
     * 是否需要用户确认
     */
    public static final String USER_CONFIRM = "userConfirm";

    /**
     * SoftAp密码
     */
    public static final String SOFTAP_PIN = "softApPin";

    /**
     * 是否需要授权
     */
    public static final String SPEAKER_AUTHORIZE = "speakerAuthorize";

    /**
     * 切割符
     */
    public static final String REGEX_STR = "\\.";

    /**
     * 插座扩展升级Wan口基础上升级个数
     */
    public static final int INSERT_WAN_BASE_COUNT = 0;

    /**
     * 插座扩展升级Wan口基础上升级个数
     */
    public static final int UP_INSERT_WAN_COUNT = 1;

    /**
     * The SSID_OF_INSERT_WAN_* values drive isInsertUpWan: an SSID qualifies only when it has at
     * least 32 characters, "3" at index 2 and "2" at index 31.
     */
    public static final int SSID_OF_INSERT_WAN_LEN = 32;

    public static final int SSID_OF_INSERT_WAN_FLAG_INDEX = 31;

    public static final int SSID_OF_INSERT_WAN_VERSION_INDEX = 2;

    public static final String SSID_OF_INSERT_WAN_FLAG = "2";

    public static final String SSID_OF_INSERT_WAN_VERSION = "3";

    /**
     * 支持标志
     */
    public static final int SUPPORT_CAPS = 1;

    /**
     * 跨网配网蓝牙前缀
     */
    public static final String BLE_CONFIG = "bleConfig";

    /**
     * Ble注册前缀
     */
    public static final String BLE_REGISTER = "bleRegister";

    /**
     * 组播配网：本地保存的设备信息
     */
    public static AiLifeDeviceEntity sDeviceEntity;

    /**
     * Compared with AddBleDeviceInfo.getInterconnectDiscoverType() so that
     * getReportedBondedBluetoothDevice keeps only bonded entries.
     */
    public static final String INTERCONNECT_BONDED_TYPE = "bluetooth_bonded";

    /**
     * Replaces the shared static sDeviceEntity; the value stays visible to every reader of this
     * class until the next call, and passing null clears it.
     */
    public static void setDeviceEntity(AiLifeDeviceEntity deviceEntity) {
        DeviceUtils.sDeviceEntity = deviceEntity;
    }

    /**
     * A null or empty id returns null without querying DeviceListManager; otherwise the by-id
     * lookup result is returned, and that may also be null.
     */
    public static MainHelpEntity getDeviceListTable(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        return DeviceListManager.getDeviceListTableByDeviceId(deviceId);
    }

    /**
     * Logs the model and then delegates to the by-name lookup; empty input returns null.
     */
    @Nullable
    public static MainHelpEntity getDeviceListTableByDeviceName(String deviceModel) {
        if (TextUtils.isEmpty(deviceModel)) {
            return null;
        }
        Logger.info(true, TAG, "getDeviceListTableByDeviceName deviceModel: ", deviceModel);

        return DeviceListManager.getDeviceListTableByDeviceName(deviceModel);
    }

    /**
     * Looks up by device type id on a new DeviceListManager instance, unlike the static lookups
     * used by the other methods.
     */
    @Nullable
    public static MainHelpEntity getDeviceListOtherTable(String deviceTypeId) {
        if (TextUtils.isEmpty(deviceTypeId)) {
            return null;
        }
        return new DeviceListManager().getDeviceListTableByDeviceTypeId(deviceTypeId);
    }

    /**
     * Scans the "other" device list and returns the first entry whose device model equals the
     * argument exactly; null entries are skipped, and a miss is logged and yields null.
     */
    @Nullable
    public static MainHelpEntity getDeviceListOtherTableByDeviceName(String deviceModel) {
        if (TextUtils.isEmpty(deviceModel)) {
            return null;
        }
        List<MainHelpEntity> otherList = DeviceListManager.getOtherDeviceList();
        for (MainHelpEntity table : otherList) {
            if (table == null) {
                continue;
            }
            if (deviceModel.equals(table.getDeviceModel())) {
                return table;
            }
        }
        Logger.info(true, TAG, "getDeviceListOtherTable deviceModel:", deviceModel);
        return null;
    }

    /**
     * Only reads the type and manufacturer ids of a non-null entity; it returns nothing and
     * changes no state.
     */
    public static void deviceListTableDebug(MainHelpEntity entity) {
        if (entity != null) {
            entity.getDeviceTypeId();
            entity.getManufacturerId();
        }
    }

    /**
     * Filters the caller's list in place so that only non-null entries accepted by
     * isHomeOrMbbOrRepeaterDevice remain, so the list must be mutable. Example with [accepted,
     * null, rejected]: index 0 is kept and index becomes 1; null is removed and rejected moves to
     * index 1; rejected is removed; size 1 ends the loop.
     */
    public static void keepHiLinkRouterOnly(List<AddDeviceInfo> deviceInfoList) {
        if (deviceInfoList == null) {
            return;
        }
        int index = 0;
        while (index < deviceInfoList.size()) {
            AddDeviceInfo deviceInfo = deviceInfoList.get(index);
            if (deviceInfo != null
                && isHomeOrMbbOrRepeaterDevice(deviceInfo.getDeviceTypeId(), deviceInfo.getFactoryId())) {
                index++;
                continue;
            }
            // 删除后不移动下标，下一个元素已前移到当前位置
            deviceInfoList.remove(index);
        }
    }

    /**
     * Counts entries that both look like a router and were discovered via coap or wifiap or match
     * prodId, and whose SSID carries the insert-WAN markers. Entries with source type "unknown"
     * are ignored, and the result is true only when exactly one entry matches, so zero or two
     * matches both give false.
     */
    public static boolean isInsertUpWan(List<AddDeviceInfo> deviceInfoList, String prodId) {
        if (deviceInfoList == null || deviceInfoList.isEmpty()) {
            return false;
        }

        // The counter starts at INSERT_WAN_BASE_COUNT (0) and must equal UP_INSERT_WAN_COUNT (1)
        // at the end.
        int i = INSERT_WAN_BASE_COUNT;
        for (AddDeviceInfo deviceInfo : deviceInfoList) {
            if (deviceInfo == null) {
                continue;
            }
            String type = deviceInfo.getSourceType();
            String deviceTypeId = deviceInfo.getDeviceTypeId();
            if ("unknown".equals(type)) {
                continue;
            }
            // 设备可能是插座或者路由器
            boolean isRouter = TextUtils.equals(deviceInfo.getDeviceTypeId(), "001")
                || isHuaweiRepeter(deviceTypeId, deviceInfo.getFactoryId())
                || TextUtils.equals(deviceInfo.getDeviceTypeId(), "061");
            // AP扫描或者coap入网
            boolean isDiscover =
                "coap".equals(type) || "wifiap".equals(type)
                    || TextUtils.equals(deviceInfo.getProductId(), prodId);
            // Both conditions must hold; a router type that was neither scanned nor matched by
            // prodId is skipped, and so is a scanned device of another type.
            if (!isRouter || !isDiscover) {
                continue;
            }
            String ssid = deviceInfo.getSsid();
            // The length check guards both charAt calls below, because index 31 needs at least 32
            // characters.
            if (TextUtils.isEmpty(ssid) || ssid.length() < SSID_OF_INSERT_WAN_LEN) {
                continue;
            }
            String version = String.valueOf(ssid.charAt(SSID_OF_INSERT_WAN_VERSION_INDEX));
            String flag = String.valueOf(ssid.charAt(SSID_OF_INSERT_WAN_FLAG_INDEX));
            // Example: a 32-character SSID with "3" at index 2 and "2" at index 31 raises the
            // count; the same SSID with "3" at index 31 does not.
            if (TextUtils.equals(version, SSID_OF_INSERT_WAN_VERSION) && TextUtils.equals(flag,
                SSID_OF_INSERT_WAN_FLAG)) {
                i++;
            }
        }

        return i == UP_INSERT_WAN_COUNT;
    }

    /**
     * 比较版本号，判断当前设备是否为新版本设备
     *
     * @param currentVersion 厂家版本号
     * @param newVersion 当前版本号
     * @return 是否为新版本设备
     */
    public static boolean checkIsNewVersion(String currentVersion, String newVersion) {
        // A null on either side gives false. Otherwise the dot-separated segments are compared in
        // order, and the first differing pair of numeric segments decides: "1.2.10" against
        // "1.2.9" gives true because 10 > 9, "1.2.9" against "1.2.10" gives false, and equal
        // strings give false.
        if (currentVersion == null || newVersion == null) {
            return false;
        }
        boolean isNewVersion = false;
        // REGEX_STR escapes the dot because String.split takes a regular expression, and an
        // unescaped dot would match every character.
        String[] currentVersionStringArray = currentVersion.split(REGEX_STR);
        String[] versionStringArray = newVersion.split(REGEX_STR);
        if (currentVersionStringArray.length == versionStringArray.length) {
            for (int i = 0; i < versionStringArray.length; i++) {
                String currentVersionString = currentVersionStringArray[i];
                String versionString = versionStringArray[i];
                // Empty segments, such as the middle one in "1..2", are skipped instead of
                // compared.
                if (TextUtils.isEmpty(currentVersionString) || TextUtils.isEmpty(versionString)) {
                    continue;
                }
                if (!TextUtils.equals(currentVersionString, versionString)) {
                    try {
                        isNewVersion = Integer.parseInt(currentVersionString) > Integer.parseInt(versionString);
                        break;
                    } catch (NumberFormatException error) {
                        // A differing segment that is not numeric, such as "1a" against "1b", is
                        // logged and skipped, so the comparison moves on to the next segment
                        // instead of stopping.
                        Logger.error(true, TAG, "currentVersion an exception occurs.");
                    }
                }
            }
        } else {
            // Any difference in segment count counts as new: "1.2" against "1.2.3" and "1.2.3"
            // against "1.2" both return true.
            isNewVersion = true;
        }
        return isNewVersion;
    }

    /**
     * True when the net config type marks the device as noWifi or noRouter, or when ProductUtils
     * reports a BLE-register or direct-cloud-activation device; the checks run in that order and
     * stop at the first hit.
     */
    public static boolean isCrossingWifiSetting(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        if (isDeviceWithoutWifi(deviceId)) {
            return true;
        }
        if (isDeviceNoRouter(deviceId)) {
            return true;
        }
        if (ProductUtils.isHiLinkBleRegisterDevice(deviceId) || ProductUtils.isDirectActivateCloudDevice(deviceId)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是支持5g的设备
     *
     * @param deviceId 设备Id
     * @return 是否是5g设备
     */
    public static boolean isSupportWifiCapacity5G(String deviceId) {
        if (deviceId == null) {
            return false;
        }
        // Only the exact string "5G" in the row's wifiCapacity counts; a null id or a missing row
        // gives false.
        MainHelpEntity table = DeviceListManager.getDeviceListTableByDeviceId(deviceId);
        if (table == null) {
            return false;
        }
        return TextUtils.equals("5G", table.getWifiCapacity());
    }

    /**
     * 是否是华为路由器、MBB或中继器设备
     *
     * @param deviceTypeId 设备类型
     * @param factoryId 厂家id
     * @return 是否是路由器、MBB或中继器设备
     */
    public static boolean isHomeOrMbbOrRepeaterDevice(String deviceTypeId, String factoryId) {
        // Both ids must be non-empty even for type ids "001" and "061", which are then accepted
        // whatever the factory id is; type "002" also needs a matching factory id through
        // isHuaweiRepeter.
        if (TextUtils.isEmpty(deviceTypeId) || TextUtils.isEmpty(factoryId)) {
            return false;
        }
        boolean isHuawei = TextUtils.equals("001", deviceTypeId)
            || TextUtils.equals("061", deviceTypeId);
        return isHuawei || isHuaweiRepeter(deviceTypeId, factoryId);
    }

    /**
     * True only for device type id "002" combined with FACTORY_ID_HUAWEI or FACTORY_ID_HONOR; any
     * other factory id with "002" gives false.
     */
    public static boolean isHuaweiRepeter(String deviceTypeId, String factoryId) {
        if (deviceTypeId == null || factoryId == null) {
            return false;
        }
        return TextUtils.equals(deviceTypeId, "002")
            && (TextUtils.equals(factoryId, DeviceFactoryId.FACTORY_ID_HUAWEI)
            || TextUtils.equals(factoryId, DeviceFactoryId.FACTORY_ID_HONOR));
    }

    /**
     * 判断组播配网设备是否需要授权
     *
     * @param deviceId 设备id
     * @return 智能音箱、带语音模组的摄像头等需要授权
     */
    public static boolean isDeviceNeedAuthorize(String deviceId) {
        if (deviceId == null) {
            return false;
        }
        // The row must exist in DataBaseApi.getSingleDeviceTable before any test runs, so even the
        // fixed-id checks below return false when this lookup finds nothing.
        MainHelpEntity entity = DataBaseApi.getSingleDeviceTable(deviceId);
        if (entity == null) {
            return false;
        }

        // Any one of four tests is enough: a ProductUtils smart-speaker match on the row's ids, a
        // fixed BLE speaker id, the voice camera id, or a third-party speakerAuthorize device.
        if (ProductUtils.isSmartSpeaker(entity.getDeviceTypeId(), entity.getManufacturerId())
            || isSmartSpeakerBleDevice(
            deviceId) || isSupportVoiceFunctionCamera(deviceId) || isThirdSpeakerAuthorizeDevice(deviceId)) {
            return true;
        }

        return false;
    }

    /**
     * 判断是否为需要授权的第三方音箱设备
     *
     * @param deviceId 设备id
     * @return true 需要授权
     */
    public static boolean isThirdSpeakerAuthorizeDevice(String deviceId) {
        if (deviceId == null) {
            return false;
        }
        MainHelpEntity entity = DataBaseApi.getSingleDeviceTable(deviceId);
        if (entity == null) {
            return false;
        }
        String mode = entity.getNetConfigType();
        if (TextUtils.isEmpty(mode)) {
            return false;
        }
        // The net config type must contain the speakerAuthorize token as a substring, and the
        // manufacturer must differ from both factory constants; an empty type gives false.
        String manufacturerId = entity.getManufacturerId();
        return mode.contains(SPEAKER_AUTHORIZE)
            && !TextUtils.equals(DeviceFactoryId.FACTORY_ID_HUAWEI, manufacturerId)
            && !TextUtils.equals(DeviceFactoryId.FACTORY_ID_HONOR, manufacturerId);
    }

    /**
     * 判断是否为语音带屏模组摄像头
     *
     * @param deviceId 设备Id
     * @return true 支持语音带屏模组
     */
    public static boolean isSupportVoiceFunctionCamera(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        // An exact, case-sensitive match against one fixed device id.
        return TextUtils.equals(deviceId, "113J");
    }

    /**
     * 判断是否为指定摄像头
     *
     * @param deviceId 设备Id
     * @return true 是
     */
    public static boolean isSupportDindingCamera(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        return TextUtils.equals(deviceId, "133G");
    }

    public static boolean isSmartSpeakerBleDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        // Exactly two fixed device ids are treated as BLE smart speakers.
        return TextUtils.equals("186J", deviceId)
            || TextUtils.equals("110E", deviceId);
    }

    /**
     * 判断是否为蓝牙音箱或华为智能音箱
     *
     * @param deviceId 设备Id
     * @return true 是
     */
    public static boolean isBleSpeakerDevice(String deviceId) {
        if (deviceId == null) {
            return false;
        }
        // Joins the fixed BLE speaker ids with the table-based smart speaker check; a null id
        // returns false before either runs.
        return isSmartSpeakerBleDevice(deviceId) || isHwSmartSpeaker(deviceId);
    }

    /**
     * 判断是否为华为智能音箱
     *
     * @param deviceId 设备Id
     * @return true 是华为智能音箱
     */
    public static boolean isHwSmartSpeaker(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        MainHelpEntity dbTable = DeviceListManager.getDeviceListTableByDeviceId(deviceId);
        if (dbTable == null) {
            return false;
        }
        // A row whose category is NOT_SHOW is rejected before ProductUtils.isSmartSpeaker is
        // asked.
        if (TextUtils.equals(CATEGORY_NOT_SHOW, dbTable.getCategory())) {
            return false;
        }
        return ProductUtils.isSmartSpeaker(dbTable.getDeviceTypeId(), dbTable.getManufacturerId());
    }

    /**
     * 判断是否为海外华为智能音箱
     *
     * @param deviceId 设备Id
     * @return true 是
     */
    public static boolean isOverseaSpeaker(String deviceId) {
        if (deviceId == null) {
            return false;
        }
        // Applies only in global region or oversea mode; otherwise false, without the speaker
        // lookup.
        if (!CustCommUtil.isGlobalRegion() && !CustCommUtil.isOverseaMode()) {
            return false;
        }
        return isHwSmartSpeaker(deviceId);
    }

    /**
     * 判断是否支持热点配网
     *
     * @param deviceId 设备Id
     * @return true 支持热点配网
     */
    public static boolean isSupportHotSpotNetConfig(String deviceId) {
        if (deviceId == null) {
            return false;
        }
        // Hot-spot configuration support is decided only by isHwSmartSpeaker.
        return isHwSmartSpeaker(deviceId);
    }

    /**
     * 判断是否为智能主机
     *
     * @param deviceId 设备id
     * @return boolean
     */
    public static boolean isSmartHost(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        // Membership is an exact device id match against DeviceListManager's smart host list; a
        // null or empty list gives false.
        List<MainHelpEntity> smartHostList = DeviceListManager.getSmartHostList();
        if (smartHostList == null || smartHostList.isEmpty()) {
            return false;
        }
        for (MainHelpEntity table : smartHostList) {
            if (table == null) {
                // Null entries are skipped so that hosts listed after them are still matched.
                continue;
            }
            if (TextUtils.equals(deviceId, table.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * isDeviceWithoutWifi, isDeviceNoRouter, isTypeOfPlc and isDeviceUserConfirm share one
     * pattern: fetch the net config type and test for a token as a substring, so one type string
     * holding several tokens satisfies each matching method; an empty or missing type gives false.
     */
    public static boolean isDeviceWithoutWifi(String deviceId) {
        if (deviceId == null) {
            return false;
        }
        String type = getNetConfigType(deviceId);
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.contains(NO_WIFI);
    }

    public static boolean isDeviceNoRouter(String deviceId) {
        if (deviceId == null) {
            return false;
        }
        String type = getNetConfigType(deviceId);
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.contains(NO_ROUTER);
    }

    public static boolean isTypeOfPlc(String deviceId) {
        if (deviceId == null) {
            return false;
        }
        String type = getNetConfigType(deviceId);
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.contains(TYPE_OF_PLC);
    }

    /**
     * Returns 0 for a null id or a missing row, and also for a stored pin value of 0, so callers
     * cannot tell these cases apart.
     */
    public static int getDevicePinType(String deviceId) {
        if (deviceId == null) {
            return 0;
        }
        MainHelpEntity deviceInfo = DataBaseApi.getSingleDeviceTable(deviceId);
        if (deviceInfo == null) {
            return 0;
        }
        return deviceInfo.getDevicePin();
    }

    public static boolean isDeviceUserConfirm(String deviceId) {
        if (deviceId == null) {
            return false;
        }
        String type = getNetConfigType(deviceId);
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.contains(USER_CONFIRM);
    }

    /**
     * 是否支持从路由器
     *
     * @return true: 支持
     */
    public static boolean isSupportSlaveRouter() {
        // Reads the cached device-info JSON stored under "cur_hilink_info2", the same key that
        // isHuaweiWiFiExTender reads.
        String devInfoCache = DataBaseApi.getInternalStorage("cur_hilink_info2");
        if (TextUtils.isEmpty(devInfoCache)) {
            return false;
        }
        boolean isSupport = false;
        DeviceInfoBuilder builder = new DeviceInfoBuilder();
        BaseEntityModel model = builder.makeResponseEntity(devInfoCache);
        DeviceInfoResponseEntityModel responseEntityModel = null;
        // If the builder returns any other model type, or there is no WLAN model, the result stays
        // false.
        if (model instanceof DeviceInfoResponseEntityModel) {
            responseEntityModel = (DeviceInfoResponseEntityModel) model;
        }
        if (responseEntityModel != null && responseEntityModel.getWlanModelFromDevice() != null) {
            // Supported only when getIsSupportWifiMps() equals SUPPORT_CAPS (1); any other value
            // means unsupported.
            isSupport = (responseEntityModel.getWlanModelFromDevice().getIsSupportWifiMps() == SUPPORT_CAPS);
        }
        return isSupport;
    }

    /**
     * 改接口判断厂家id是否华为路由器
     *
     * @param deviceInfo 设备信息实例
     * @return 是否是华为路由器, true：是，false 否
     */
    public static boolean isMbbOrRepeaterDevice(AddDeviceInfo deviceInfo) {
        // True for a non-null entry with type id "061" (isMbbDevice) or one that passes
        // isHuaweiRepeter; unlike isHomeOrMbbOrRepeaterDevice, type "001" is not accepted, and an
        // empty factory id does not rule out "061".
        return deviceInfo != null && (isMbbDevice(deviceInfo) || isHuaweiRepeter(deviceInfo.getDeviceTypeId(),
            deviceInfo.getFactoryId()));
    }

    public static boolean isMbbDevice(AddDeviceInfo deviceInfo) {
        return deviceInfo != null && TextUtils.equals("061", deviceInfo.getDeviceTypeId());
    }

    /**
     * 根据设备列表或历史路由器判断是否为MBB设备
     *
     * @param deviceId 设备Id
     * @return true 是
     */
    public static boolean isMbbFromDeviceListManager(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        // True when the device list row has type id "061"; otherwise it falls back to
        // SecurityHelper.isHistoryRouter, so a device absent from the list can still return true.
        MainHelpEntity table = DeviceListManager.getDeviceListTableByDeviceId(deviceId);
        if (table != null && "061".equals(table.getDeviceTypeId())) {
            return true;
        }
        if (SecurityHelper.isHistoryRouter(deviceId)) {
            Logger.info(true, TAG, "isMbbFromDeviceListManager history router");
            return true;
        }
        return false;
    }

    public static boolean isUnregisterRouter(String deviceId) {
        // An exact match on the id "unregister_router"; null gives false.
        return TextUtils.equals("unregister_router", deviceId);
    }

    public static boolean isHuaweiWiFiExTender() {
        boolean isEx = false;
        // Outside the global region the result is always false, and the getEntityByKey call on
        // that path does not change the returned value.
        if (CustCommUtil.isGlobalRegion()) {
            String deviceInfoJson = DataBaseApi.getInternalStorage("cur_hilink_info2");
            if (TextUtils.isEmpty(deviceInfoJson)) {
                return false;
            }
            DeviceInfoBuilder builder = new DeviceInfoBuilder();
            BaseEntityModel model = builder.makeResponseEntity(deviceInfoJson);
            DeviceInfoResponseEntityModel responseEntityModel = null;
            if (model instanceof DeviceInfoResponseEntityModel) {
                responseEntityModel = (DeviceInfoResponseEntityModel) model;
            }
            if (responseEntityModel != null && responseEntityModel.getSmartDevInfo() != null) {
                // The product id from the cached smartDevInfo serves as the device id for the
                // device list lookup, and the row's type and manufacturer ids are then tested with
                // isHuaweiRepeter.
                MainHelpEntity table = getDeviceListTable(responseEntityModel.getSmartDevInfo().getProdId());
                deviceListTableDebug(table);
                if (table != null) {
                    isEx = isHuaweiRepeter(table.getDeviceTypeId(), table.getManufacturerId());
                }
            }
        } else {
            HomeAppUtils.getEntityByKey("device-info");
        }
        return isEx;
    }

    /**
     * 获取设备配网类型
     *
     * @param deviceId 设备id
     * @return 设备配网类型
     */
    public static String getNetConfigType(String deviceId) {
        // Returns "" for a null id or a missing row, and otherwise the row's value as stored,
        // which is why callers guard the result with TextUtils.isEmpty.
        if (deviceId == null) {
            return "";
        }
        MainHelpEntity table = DeviceListManager.getDeviceListTableByDeviceId(deviceId);
        if (table == null) {
            return "";
        }
        return table.getNetConfigType();
    }

    public static List<AddDeviceInfo> getReportedBondedBluetoothDevice(List<AddDeviceInfo> deviceInfoList) {
        if (deviceInfoList == null || deviceInfoList.isEmpty()) {
            Logger.warn(true, TAG, "getReportedBondedBluetoothDevice list is empty");
            // Empty input yields Collections.emptyList(), which is immutable, while the normal
            // path returns a new ArrayList, so callers cannot count on adding to the result.
            return Collections.emptyList();
        }
        List<AddDeviceInfo> bondedBluetoothList = new ArrayList<>();
        for (AddDeviceInfo info : deviceInfoList) {
            if (info == null) {
                continue;
            }
            // Only AddBleDeviceInfo entries carry an interconnect discover type, so other
            // AddDeviceInfo kinds are dropped.
            if (!(info instanceof AddBleDeviceInfo)) {
                continue;
            }
            AddBleDeviceInfo bleDeviceInfo = (AddBleDeviceInfo) info;
            boolean isBonded =
                TextUtils.equals(bleDeviceInfo.getInterconnectDiscoverType(), INTERCONNECT_BONDED_TYPE);
            if (isBonded) {
                // The MAC address is masked through SecurityHelper before it is logged.
                Logger.info(true, TAG, "getReportedBondedBluetoothDevice mac ",
                    SecurityHelper.maskSensitive(info.getMac()));
                bondedBluetoothList.add(info);
            }
        }
        return bondedBluetoothList;
    }
}
