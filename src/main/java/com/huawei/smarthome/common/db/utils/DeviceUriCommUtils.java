/*
 * Builds device icon URIs and reads stereo and Wi-Fi details from device records kept in the local
 * database. A device row is fetched by id, its stored JSON is parsed into an AiLifeDeviceEntity,
 * and getService picks out the "stereo" or "netInfo" service. That service's data JSON is then
 * read for the stereo type, mode, link state, icon name or SSID. Cloud icon URIs join the root
 * path from IotHostManager with the product id and either a sub-product id or a fallback name.
 * Each explicit failure check returns an empty string or false rather than throwing.
 */
package com.huawei.smarthome.common.db.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import cafebabe.JsonUtil;
import cafebabe.Logger;
import cafebabe.SharedHelpers;
import cafebabe.StringUtils2;
import cafebabe.ViewHelper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.constants.ProdIdConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 与默认图片和设备在线图片URI获取字段相关的工具类
 */
public class DeviceUriCommUtils {
    public static final String TAG = DeviceUriCommUtils.class.getSimpleName();

    /**
     * 服务id
     */
    public static final String NET_SERVICE_ID = "netInfo";

    /**
     * 服务id
     */
    public static final String STEREO_SERVICE_ID = "stereo";

    /**
     * ssid信息
     */
    public static final String SSID_KEY = "SSID";

    /**
     * 立体声设备名称
     */
    public static final String STEREO_DEVICE_NAME = "stereoName";

    /**
     * 立体声连接状态
     */
    public static final String STEREO_LINK_STATE = "linkState";

    /**
     * 立体声设备类型
     */
    public static final String STEREO_DEVICE_TYPE = "deviceType";

    /**
     * 立体声模式
     */
    public static final String STEREO_DEVICE_MODE = "stereoMode";

    /**
     * Key of the icon name inside the stereo service data. getMainStereoIconName also uses it as a
     * prefix, so "icon" plus "Stereo2.1" gives "iconStereo2.1".
     */
    public static final String EXTRA_ICON_KEY = "icon";

    /**
     * 主音箱
     */
    public static final Integer STEREO_MAIN = 0;

    /**
     * 副音箱
     */
    public static final Integer STEREO_SLAVE = 1;

    /**
     * 立体声模式未打开
     */
    public static final Integer STEREO_MODE_NOT_OPENED = STEREO_MAIN;

    /**
     * 立体声状态正常
     */
    public static final Integer STEREO_NORMAL_STATE = STEREO_MODE_NOT_OPENED;

    /**
     * 立体声模式1
     */
    public static final String STEREO_MODE_1 = "1";

    /**
     * 立体声模式2
     */
    public static final String STEREO_MODE_2 = "2";

    /**
     * 立体声模式3
     */
    public static final String STEREO_MODE_3 = "3";

    /**
     * 立体声模式4
     */
    public static final String STEREO_MODE_4 = "4";

    /**
     * 分隔符
     */
    public static final String SEPARATOR = "/";

    /**
     * 图片后缀
     */
    public static final String ICON_PNG = ".png";

    /**
     * getSubProductIdByDeviceId treats this sub-product id as no sub-product at all, unless the
     * device's product is an accessory.
     */
    public static final String DEFAULT_SUB_PROD_ID = "00";

    /**
     * B面
     */
    public static final String ICON_B = "/iconB";

    /**
     * Maps the mode text returned by getMainStereoMode to a mode type name. The map is public and
     * mutable. A mode other than "1" to "4" gets null from get, and getStereoModeType passes that
     * null on.
     */
    public static Map<String, String> sModeExtraTypeMap = new HashMap<>();

    static {
        // 立体声模式
        sModeExtraTypeMap.put(STEREO_MODE_1, "Stereo2.0");
        sModeExtraTypeMap.put(STEREO_MODE_2, "Stereo2.1");
        sModeExtraTypeMap.put(STEREO_MODE_3, "Stereo5.0");
        sModeExtraTypeMap.put(STEREO_MODE_4, "Stereo5.1");
    }

    /**
     * DB类型的设备数据转化为设备实体类
     *
     * @param deviceInfo
     *            数据
     * @return com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity
     */
    public static AiLifeDeviceEntity deviceTableToEntity(String deviceInfo) {
        // Parses the stored device JSON straight into the entity. Every caller here hands the
        // result to code that null-checks it, either directly or through getService.
        return JsonUtil.parseObject(deviceInfo, AiLifeDeviceEntity.class);
    }

    /**
     * 获取设备图标的uri，有子类型id时使用子类型的图标，否则使用默认图片名
     *
     * @param productId  设备类型id
     * @param deviceId   设备id
     * @param defaultUri 默认图片uri
     * @return java.lang.String
     */
    public static String getDeviceIcon(String productId, String deviceId, String defaultUri) {
        // An empty product id ends here, before the root path or the database is read.
        if (TextUtils.isEmpty(productId)) {
            return "";
        }

        // 红外设备使用本地图片
        if (TextUtils.equals(productId, "infrared")) {
            // A local resource name is returned instead of a cloud URL, so callers must tell the
            // two forms apart.
            return "com.huawei.android.remotecontroller.icon";
        }
        // Unlike getOnlineDeviceUri, this path does not test the root path for emptiness or URL
        // validity before building on it.
        String hilinkRootPath = IotHostManager.getInstance().getCloudUrlRootPath();

        // A sub-product icon wins over the default name. For example, product "ABC" with sub id
        // "01" gives root + "ABC/01/iconB.png".
        String subProductId = getSubProductId(productId, deviceId);
        if (!TextUtils.isEmpty(subProductId)) {
            StringBuilder mainDeviceIcon = new StringBuilder();
            mainDeviceIcon.append(hilinkRootPath).append(productId).append(SEPARATOR).append(subProductId)
                .append(ICON_B).append(ICON_PNG);
            return mainDeviceIcon.toString();
        }

        // Without a sub id the caller's default name is used. For example, defaultUri "iconA"
        // gives root + "ABC/iconA.png".
        StringBuilder mainDeviceIcon = new StringBuilder();
        mainDeviceIcon.append(hilinkRootPath).append(productId).append(SEPARATOR).append(defaultUri)
            .append(ICON_PNG);
        return mainDeviceIcon.toString();
    }

    /**
     * 通过deviceId，获取uri
     *
     * @param productId  设备类型id
     * @param deviceId   设备id
     * @param defaultUri 默认图片uri
     * @return java.lang.String
     */
    public static String getMainStereoDeviceIcon(String productId, String deviceId, String defaultUri) {
        // Only products in PHOENIX_PRODUCT_LIST are looked up as stereo devices. Any other
        // product, an empty id, or an empty stereo result falls back to defaultUri unchanged.
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(deviceId)) {
            if (ProdIdConstants.PHOENIX_PRODUCT_LIST.contains(productId)) {
                String stereoUri = getMainStereoDeviceIconById(deviceId);
                if (!TextUtils.isEmpty(stereoUri)) {
                    return stereoUri;
                }
            }
        }
        return defaultUri;
    }

    /**
     * 通过deviceId，获取uri
     *
     * @param deviceId 设备id
     * @return java.lang.String
     */
    public static String getMainStereoDeviceIconById(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        // Returns null when no row is stored for this id, and that case gives "".
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        if (deviceInfoTable == null) {
            return "";
        }
        AiLifeDeviceEntity aiLifeDeviceEntity = deviceTableToEntity(deviceInfoTable.getDeviceInfo());
        // Delegates to the entity overload. Its result is a relative path with no cloud root in
        // front.
        return getMainStereoDeviceIcon(aiLifeDeviceEntity);
    }

    /**
     * 根据设备id，获取主音箱的stereoMode，然后拼接出Icon的名字
     *
     * @param deviceId 设备id
     * @return java.lang.String
     */
    public static String getMainStereoIconName(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        // The mode type may be null for an unmapped mode. TextUtils.isEmpty treats null as empty,
        // so the icon name stays "".
        String modeType = getStereoModeType(deviceId);
        String iconName = "";
        if (!TextUtils.isEmpty(modeType)) {
            StringBuilder mainDeviceIconName = new StringBuilder();
            mainDeviceIconName.append(EXTRA_ICON_KEY).append(modeType);
            iconName = mainDeviceIconName.toString();
        }
        return iconName;
    }

    /**
     * 从设备实体类中获取主音箱的立体声模式
     *
     * @param aiLifeDeviceEntity 设备实体类
     * @return java.lang.String
     */
    public static String getMainStereoMode(AiLifeDeviceEntity aiLifeDeviceEntity) {
        // getService already handles a null entity, so no separate null check is needed here.
        ServiceEntity serviceEntity = getService(aiLifeDeviceEntity, STEREO_SERVICE_ID);
        if (serviceEntity == null) {
            return "";
        }
        JSONObject data = JsonUtil.parseJsonObject(serviceEntity.getData());
        if (data == null) {
            return "";
        }
        // fastjson's getInteger gives null when the key is absent. Both null cases are handled in
        // the branches below.
        Integer stereoType = data.getInteger(STEREO_DEVICE_TYPE);
        Integer stereoMode = data.getInteger(STEREO_DEVICE_MODE);
        // The entity is known to be non-null here, because getService returned a service.
        Logger.info(true, TAG, "deviceName=", aiLifeDeviceEntity.getDeviceName(), ",stereoType=",
            stereoType, ",stereoMode", stereoMode);
        // Only a main speaker (type 0) with an opened mode yields a value. For example, type 0
        // with mode 3 gives "3", type 1 gives "", and type 0 with mode 0 or no mode gives "".
        if (!STEREO_MAIN.equals(stereoType)) {
            return "";
        } else if (STEREO_MODE_NOT_OPENED.equals(stereoMode) || stereoMode == null) {
            return "";
        } else {
            return stereoMode.toString();
        }
    }

    /**
     * 获取设备的Icon
     *
     * @param productId 设备类型id
     * @param deviceId  设备id
     * @return java.lang.String
     */
    public static String getOnlineDeviceUri(String productId, String deviceId) {
        String hilinkRootPath = IotHostManager.getInstance().getCloudUrlRootPath();
        // Both the product id and the root path must be present, and the root must also pass
        // ViewHelper's URL check.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(hilinkRootPath)) {
            return "";
        }
        if (!ViewHelper.isValidUrl(hilinkRootPath)) {
            return "";
        }
        // The sub-product icon is checked before the infrared and "24FH" local names, so a sub id
        // takes precedence over them.
        String subProductId = getSubProductId(productId, deviceId);
        if (!TextUtils.isEmpty(subProductId)) {
            StringBuilder mainDeviceIcon = new StringBuilder();
            mainDeviceIcon.append(hilinkRootPath).append(productId).append(SEPARATOR).append(subProductId)
                .append(ICON_B).append(ICON_PNG);
            return mainDeviceIcon.toString();
        }
        if (TextUtils.equals(productId, "infrared")) {
            // 红外设备使用本地图片
            return "com.huawei.android.remotecontroller.icon";
        } else if (TextUtils.equals(productId, "24FH")) {
            // 该类型使用本地图片
            return "24FH";
        }

        // Falls back to the icon name stored for the product id. A missing entry only logs a
        // warning, and the result then depends on how SharedHelpers.concat treats an empty or null
        // name.
        String deviceName = HomeDataBaseApi.getDeviceIdIconMap().get(productId);
        if (TextUtils.isEmpty(deviceName)) {
            Logger.warn(true, TAG, "getOnlineDeviceUri find no productId=", productId);
        }
        return SharedHelpers.concat(hilinkRootPath, deviceName);
    }

    /**
     * 根据serviceId获取service实例
     *
     * @param aiLifeDeviceEntity 设备实体类
     * @param serviceId          服务id
     * @return com.huawei.hilink.framework.kit.entity.ServiceEntity 服务实体类
     */
    public static ServiceEntity getService(AiLifeDeviceEntity aiLifeDeviceEntity, String serviceId) {
        if (aiLifeDeviceEntity == null) {
            Logger.warn(true, TAG, "hiLinkDeviceEntity is null");
            return null;
        }
        List<ServiceEntity> serviceEntityList = aiLifeDeviceEntity.getServices();
        if (StringUtils2.isEmpty(serviceEntityList)) {
            Logger.warn(true, TAG, "serviceEntityList is null");
            return null;
        }
        // The loop does not break, so if several services share the id, the last match is
        // returned.
        ServiceEntity resultService = null;
        for (ServiceEntity entity : serviceEntityList) {
            if (entity != null && TextUtils.equals(entity.getServiceId(), serviceId)) {
                resultService = entity;
            }
        }
        return resultService;
    }

    /**
     * 从服务实例的数据中获取SSID
     *
     * @param data service实例的数据
     * @return java.lang.String
     */
    public static String getSsidFromData(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        // A null result from parsing, such as for text that is not a JSON object, ends in "".
        JSONObject netJsonObj = JsonUtil.parseJsonObject(data);
        if (netJsonObj == null) {
            return "";
        }
        // fastjson's getString gives null when the SSID key is absent, so the result may be null
        // rather than "".
        return netJsonObj.getString(SSID_KEY);
    }

    /**
     * 获取当前设备的类型，通过设备id先获取设备，然后获取主音箱的立体声模式
     *
     * @param deviceId 设备id
     * @return java.lang.String
     */
    public static String getStereoModeType(String deviceId) {
        // Resolves the stored row, reads the main speaker's mode, and maps it to a type name. For
        // example, mode "2" gives "Stereo2.1".
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        if (deviceInfoTable == null) {
            return "";
        }
        AiLifeDeviceEntity aiLifeDeviceEntity = deviceTableToEntity(deviceInfoTable.getDeviceInfo());
        String mainStereoMode = getMainStereoMode(aiLifeDeviceEntity);
        if (TextUtils.isEmpty(mainStereoMode)) {
            return "";
        }
        // A mode outside the map, such as "5", returns null here.
        return sModeExtraTypeMap.get(mainStereoMode);
    }

    /**
     * 设备类型有子类型时，通过设备获取子类型Id
     *
     * @param productId 设备类型id
     * @param deviceId  设备id
     * @return java.lang.String
     */
    public static String getSubProductId(String productId, String deviceId) {
        // The device's sub-product id is read only when the product's help entity lists
        // sub-product ids. That list is not matched against the device's own value.
        MainHelpEntity mainHelpEntity = DeviceListManager.getMainHelpEntity(productId);
        if (mainHelpEntity == null) {
            return "";
        }
        List<String> subProdIdList = mainHelpEntity.getSubProdIds();
        if (subProdIdList == null || subProdIdList.isEmpty()) {
            return "";
        }
        return getSubProductIdByDeviceId(deviceId);
    }

    /**
     * 通过设备获取子类型Id
     *
     * @param deviceId 设备id
     * @return java.lang.String
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static String getSubProductIdByDeviceId(String deviceId) {
        // Reads the row through DeviceInfoManager, not DataBaseApiBase.getSingleDevice as the
        // stereo lookups do.
        DeviceInfoTable deviceInfoTable = DeviceInfoManager.getDevice(deviceId);
        if (deviceInfoTable == null) {
            return "";
        }
        String deviceInfo = deviceInfoTable.getDeviceInfo();

        if (TextUtils.isEmpty(deviceInfo)) {
            return "";
        }

        // Parsed as AiLifeDeviceEntity but held through its HiLinkDeviceEntity type, since only
        // the base getters are needed below.
        HiLinkDeviceEntity hilinkDeviceEntity = JsonUtil.parseObject(deviceInfo, AiLifeDeviceEntity.class);
        if (hilinkDeviceEntity == null) {
            return "";
        }

        DeviceInfoEntity deviceInfoEntity = hilinkDeviceEntity.getDeviceInfo();
        if (deviceInfoEntity == null) {
            return "";
        }

        String subProdId = deviceInfoEntity.getSubProductId();
        if (TextUtils.isEmpty(subProdId)) {
            return "";
        }
        // "00" counts as no sub-product for ordinary devices. An accessory keeps "00", so its icon
        // path becomes product/00/iconB.png.
        if (TextUtils.equals(subProdId, DEFAULT_SUB_PROD_ID)
            && !ProductUtils.isAccessory(hilinkDeviceEntity.getProdId())) {
            return "";
        }

        return subProdId;
    }

    /**
     * 设备是否处于立体声正常连接状态
     *
     * @param deviceEntity 设备实体类
     * @return java.lang.Boolean
     */
    public static boolean isNormalStereo(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return false;
        }
        ServiceEntity serviceEntity = getService(deviceEntity, STEREO_SERVICE_ID);
        if (serviceEntity == null) {
            return false;
        }
        JSONObject data = JsonUtil.parseJsonObject(serviceEntity.getData());
        if (data == null) {
            return false;
        }
        // A missing or non-numeric link state comes back as null and so counts as not normal.
        Integer linkState = JsonUtil.getInteger(data, STEREO_LINK_STATE);
        Logger.info(true, TAG, "deviceName=", deviceEntity.getDeviceName(), ",linkstate", linkState);
        // Only link state 0 is normal. A null value or any other value gives false.
        if (STEREO_NORMAL_STATE.equals(linkState)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 当且仅当主音箱已经进入立体声时，该方法才有意义
     *
     * @param deviceId 设备id
     * @return java.lang.Boolean
     */
    public static boolean isMainDeviceInStereo(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        // A stored device in the stereo product list counts as in stereo only when
        // getMainStereoMode finds it is the main speaker with an opened mode.
        if (deviceInfoTable != null && ProdIdConstants.PHOENIX_PRODUCT_LIST.contains(deviceInfoTable.getProductId())) {
            AiLifeDeviceEntity aiLifeDeviceEntity = deviceTableToEntity(deviceInfoTable.getDeviceInfo());
            String mainStereoMode = getMainStereoMode(aiLifeDeviceEntity);
            return !TextUtils.isEmpty(mainStereoMode);
        } else {
            return false;
        }
    }

    /**
     * 判断设备是否支持立体声
     *
     * @param aiLifeDeviceEntity 设备实体类
     * @return java.lang.Boolean
     */
    public static boolean isSupportStereo(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return false;
        }

        // The top-level prodId takes precedence. deviceInfo's productId is used only when prodId
        // is empty.
        String productId = "";
        if (!TextUtils.isEmpty(aiLifeDeviceEntity.getProdId())) {
            productId = aiLifeDeviceEntity.getProdId();
        } else if (aiLifeDeviceEntity.getDeviceInfo() != null) {
            productId = aiLifeDeviceEntity.getDeviceInfo().getProductId();
        } else {
            Logger.warn(true, TAG, "entity's productId is null");
        }

        if (TextUtils.isEmpty(productId)) {
            return false;
        }

        return ProdIdConstants.PHOENIX_PRODUCT_LIST.contains(productId);
    }

    /**
     * 获取wifi名称
     *
     * @param aiLifeDeviceEntity 设备实体类
     * @return java.lang.String wifi名称
     */
    public static String getWifiName(AiLifeDeviceEntity aiLifeDeviceEntity) {
        // A null entity or a missing netInfo service gives "" through getService.
        ServiceEntity deviceService = getService(aiLifeDeviceEntity, NET_SERVICE_ID);
        if (deviceService == null) {
            return "";
        }

        return getSsidFromData(deviceService.getData());
    }

    /**
     * 比较两个设备的wifi是否一致
     *
     * @param first  第一个设备
     * @param second 第二个设备
     * @return java.lang.Boolean
     */
    public static boolean isWifiEqual(AiLifeDeviceEntity first, AiLifeDeviceEntity second) {
        // 获取设备A的wifi名称
        String wifiNameA = getWifiName(first);
        // Both devices need a non-empty SSID. Two devices that both lack one are reported as not
        // equal.
        if (TextUtils.isEmpty(wifiNameA)) {
            Logger.warn(false, TAG, "canCreateStereo first wifi is null");
            return false;
        }

        // 获取设备B的wifi名称
        String wifiNameB = getWifiName(second);
        if (TextUtils.isEmpty(wifiNameB)) {
            Logger.warn(false, TAG, "canCreateStereo second wifi is null");
            return false;
        }

        // The comparison is exact and case-sensitive.
        return TextUtils.equals(wifiNameA, wifiNameB);
    }

    /**
     * 通过AiLifeDeviceEntity对象，获取uri
     *
     * @param deviceEntity 设备实体类
     * @return java.lang.String
     */
    public static String getMainStereoDeviceIcon(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return "";
        }
        ServiceEntity serviceEntity = getService(deviceEntity, STEREO_SERVICE_ID);
        if (serviceEntity == null) {
            return "";
        }
        JSONObject data = JsonUtil.parseJsonObject(serviceEntity.getData());
        if (data == null) {
            return "";
        }
        // With an icon name in the stereo data, the path is prodId/stereo/icon/iconB.png. For
        // example, prodId "ABC" with icon "X" gives "ABC/stereo/X/iconB.png", with no cloud root.
        String icon = data.getString(EXTRA_ICON_KEY);
        if (!TextUtils.isEmpty(icon)) {
            StringBuilder iconUriBuilder = new StringBuilder();
            iconUriBuilder.append(deviceEntity.getProdId());
            iconUriBuilder.append(SEPARATOR);
            iconUriBuilder.append(STEREO_SERVICE_ID);
            iconUriBuilder.append(SEPARATOR);
            iconUriBuilder.append(icon);
            iconUriBuilder.append(SEPARATOR).append("iconB.png");
            // The second builder only copies the first one's text, so the returned value is the
            // same path.
            StringBuilder resultUriBuilder = new StringBuilder();

            return resultUriBuilder.append(iconUriBuilder.toString()).toString();
        } else {
            // Without an icon name, the sub-product id is used. It can be "", which gives
            // "ABC//iconB.png".
            String subProductId = getSubProductId(deviceEntity.getProdId(), deviceEntity.getDeviceId());
            StringBuilder iconUriBuilder = new StringBuilder();
            iconUriBuilder.append(deviceEntity.getProdId());
            iconUriBuilder.append(SEPARATOR);
            iconUriBuilder.append(subProductId);
            iconUriBuilder.append(SEPARATOR).append("iconB.png");
            return new StringBuilder().append(iconUriBuilder.toString()).toString();
        }
    }

    /**
     * 获取设备的Icon
     *
     * @param productId 设备类型id
     * @return java.lang.String
     */
    public static String getOnlineDeviceUri(String productId) {
        // Unlike the two-argument overload, this one skips the sub-product and "24FH" checks and
        // goes straight to the infrared case and the stored icon-name map.
        String hilinkRootPath = IotHostManager.getInstance().getCloudUrlRootPath();
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(hilinkRootPath)) {
            return "";
        }
        if (!ViewHelper.isValidUrl(hilinkRootPath)) {
            return "";
        }

        if (TextUtils.equals(productId, "infrared")) {
            // 红外设备使用本地图片
            return "com.huawei.android.remotecontroller.icon";
        }
        String deviceName = HomeDataBaseApi.getDeviceIdIconMap().get(productId);
        if (TextUtils.isEmpty(deviceName)) {
            Logger.warn(true, TAG, "getOnlineDeviceUri find no productId=", productId);
        }
        return SharedHelpers.concat(hilinkRootPath, deviceName);
    }
}
