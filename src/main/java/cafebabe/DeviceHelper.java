/*
 * Static helpers that read device entities, stored tables and product profiles to answer questions
 * about a device and to drive a few device actions. Service data is held as JSON strings inside
 * each device's services, and paths of the form serviceId/field are split by getServiceIdFromPath
 * and getSubPath and resolved by getServiceValue, on which getDisplayValue, isConditionMatched and
 * getEnumDescription build. Switch handling starts at the first quick-menu SwitchInfo of the
 * product profile, passes through getSwitchValue and findSwitchService, and ends in modifySwitch,
 * which sends the toggled value through DeviceControlManager. Sharing and third-party checks
 * combine device-list rows, fixed product lists and ThirdPartyManager; the third-party checks
 * return false, and deleteThirdDevice reports failure, while the static mThirdChecker is null.
 * mergeDeviceChange, fillDeviceNames and fillDeviceNameIfEmpty change the passed entities in place
 * rather than building copies.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.DeviceDataChangeEntity;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.RefuseShareEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ConditionInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ContentExtendInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.QuickMenuInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.SwitchInfo;
import com.huawei.hilink.framework.kit.entity.rule.BaseConditionEntity;
import com.huawei.hilink.framework.kit.entity.rule.ConditionOnceTimerEntity;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.Resource;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbmanager.DeviceVersionInfoDataTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceVersionInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.GatewayLoginTable;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.MemberUnshareInfoListEntity;
import com.huawei.smarthome.common.entity.entity.model.token.HiLinkEventEntity;
import com.huawei.smarthome.common.entity.entity.model.token.HiLinkTokenEntity;
import com.huawei.smarthome.common.entity.entity.model.token.HiLinkUserInfoEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.constants.PluginApi;
import com.huawei.smarthome.common.lib.constants.ProdIdConstants;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceControlManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 设备工具类
 *
 */
public class DeviceHelper {
    /**
     * Log tag; each call takes substring(0, 3) of this three-character string, which yields the
     * whole tag.
     */
    private static final String TAG = "df4";
    /**
     * Device type ids that the non-standard-version branch of isShareable compares with the
     * device-list row's type id; Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> MBB_DEVICES = Arrays.asList(new String[]{"061", "002", "011", "06C"});
    public static final List<String> ONLY_SUPPORT_LED_DEVICES = Arrays.asList(new String[]{"2EKT"});
    /**
     * Device types that isShareable refuses when isDiffProject is true.
     */
    public static final List<String> NOT_SHOW_SUB_DEVICE_DEVICES = Arrays.asList(new String[]{"A0A"});
    /**
     * Product ids refused by isShareable: in the non-standard-version branch, again whenever a
     * device-list row exists, and once more at the end when isDiffProject is true.
     */
    public static final List<String> NOT_SUPPORT_SHARE_LIST = Arrays.asList("2AKC", "2AQ1", "100k", "A0KC");
    /**
     * Products whose devices the owner cannot delete from the app (only a shared copy can be
     * removed). The list of these products is not in the sources: no product is on it.
     */
    public static final List<String> specialTypeIds = Collections.emptyList();
    /**
     * Gate for the third-party checks: while it is null, isThirdPartyPlatform, hasThirdPartyAppId,
     * isThirdPartyEnabled and hasThirdPartyPluginClass return false and deleteThirdDevice answers
     * "not support delete". Only its null state is read here.
     */
    public static ThirdPartyChecker mThirdChecker = null;
    /**
     * Devices keyed by device id, removed again by hideSiemensCube; a plain static HashMap is not
     * synchronized, so callers on several threads must order their access themselves.
     */
    public static HashMap<String, AiLifeDeviceEntity> siemensCubeDevices = new HashMap<>(6);

    /**
     * 获取子设备数量
     *
     * @param deviceEntity 设备实体
     * @return 子设备数量
     */
    public static int getDeviceListCount(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return 0;
        }
        List<ServiceEntity> serviceEntities = deviceEntity.getServices();
        if (StringUtils2.isEmptyList(serviceEntities)) {
            return 0;
        }
        JSONArray deviceid = null;
        JSONObject serviceJSONObject = null;
        for (ServiceEntity serviceEntity : serviceEntities) {
            if (serviceEntity != null && TextUtils.equals(serviceEntity.getServiceId(), "deviceList")) {
                // When the first "deviceList" service's data does not parse as a JSON object, the
                // method returns 0 without looking at later services.
                serviceJSONObject = JsonUtil3.parseJsonObject(serviceEntity.getData());
                if (serviceJSONObject == null) {
                    return 0;
                }
                // castObject gives null when "list" is missing or not an array, and the loop then
                // goes on to later "deviceList" services; data {"list":["a","b","c"]} yields 3.
                deviceid = JsonUtils.castObject(serviceJSONObject.get("list"), JSONArray.class);
                if (deviceid != null) {
                    return deviceid.size();
                }
            }
        }
        return 0;
    }

    /**
     * 获取产品id
     *
     * @param deviceEntity 设备实体对象
     * @return 产品id
     */
    public static String getProductId3(AiLifeDeviceEntity deviceEntity) {
        // An empty product id is turned into null, so callers need only one kind of absence test.
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null || TextUtils.isEmpty(deviceEntity.getDeviceInfo().getProductId())) {
            return null;
        }
        return deviceEntity.getDeviceInfo().getProductId();
    }

    /**
     * 获取服务表
     *
     * @param deviceEntity 设备实体
     * @return 属性值
     */
    public static Map<String, String> getServiceAttributes(AiLifeDeviceEntity deviceEntity) {
        String attrValue;
        // A plain HashMap, so iteration order follows hashing, not the order of the services.
        Map<String, String> linkedHashMap = new HashMap(6);
        if (deviceEntity == null) {
            return linkedHashMap;
        }
        List<ServiceEntity> serviceEntities = deviceEntity.getServices();
        if (serviceEntities == null) {
            AppLogger.warn(true, "df4".substring(0, 3), new Object[]{"getServiceAttr serviceEntities is null"});
            return linkedHashMap;
        }

        for (ServiceEntity serviceEntity : serviceEntities) {
            if (serviceEntity != null) {
                String serviceId = serviceEntity.getServiceId();
                JSONObject json = JsonUtil3.parseJsonObject(serviceEntity.getData());
                if (json != null) {
                    for (String attr : json.keySet()) {
                        attrValue = json.getString(attr);
                        // Keys join service id and attribute with an underscore: service
                        // "faultDetection" with data {"code":5} gives key "faultDetection_code"
                        // with value "5", the key hasFaultCode reads. A later service with the
                        // same id overwrites earlier values of the same attribute, and getString
                        // turns numbers into their text.
                        linkedHashMap.put(serviceId + "_" + attr, attrValue);
                    }
                }
            }
        }
        return linkedHashMap;
    }

    /**
     * 获取设备网络状态
     *
     * @param deviceEntity 设备实体
     * @return 网络状态
     */
    public static String getStatusText(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            // A null device shows the standby text instead of being passed to DeviceStatusHelper.
            return AppContextHelper.getStringById(R.string.device_list_item_standby);
        }
        return DeviceStatusHelper.getDeviceStatusText(deviceEntity);
    }

    /**
     * 获取服务id
     *
     * @param servicePath 路径
     * @return 服务id
     */
    public static String getServiceIdFromPath(String servicePath) {
        if (StringUtils2.isEmptyString(servicePath)) {
            return "";
        }
        // Only the text before the first "/" is returned: "switch/on" gives "switch", "a/b/c"
        // gives "a", and a path without "/" gives "".
        int serviceIndex = servicePath.indexOf("/");
        if (serviceIndex == -1) {
            return "";
        }
        return StringUtils2.safeSubstring(servicePath, 0, serviceIndex);
    }

    /**
     * 是否在线
     *
     * @param deviceEntity 设备实体
     * @return true在线，false 不在线
     */
    public static boolean isOnline(AiLifeDeviceEntity deviceEntity) {
        // A null device counts as online here, and the status must be exactly "online" in lower
        // case; isDeviceOnline treats null as offline and ignores case.
        if (deviceEntity == null || "online".equals(deviceEntity.getStatus())) {
            return true;
        }
        return false;
    }

    /**
     * 获取开关信息
     *
     * @param deviceProId 产品Id
     * @return 开关信息
     */
    public static SwitchInfo getSwitchInfo(String deviceProId) {
        // Only the first quick-menu entry of the product's profile is consulted, so a switch
        // declared in a later entry is not returned.
        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfile(deviceProId);
        if (deviceProfileConfig == null) {
            AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"getSwitchInfo deviceProfileConfig is null"});
            return null;
        }
        List<QuickMenuInfo> quickMenuInfos = deviceProfileConfig.getQuickmenu();
        if (StringUtils2.isEmptyList(quickMenuInfos)) {
            return null;
        }
        QuickMenuInfo quickMenuInfo = ListUtils.getFirst(quickMenuInfos);
        if (quickMenuInfo == null) {
            return null;
        }
        return quickMenuInfo.getSwitchInfo();
    }

    /**
     * 判断设备开关是否可控
     *
     * @param deviceEntity 设备实体对象
     * @return true 可控， false 不可控
     */
    public static boolean isSwitchControllable(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return false;
        }
        String productId = getProductId3(deviceEntity);
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        // A profile without a switch in its first quick-menu entry makes the device uncontrollable
        // here.
        SwitchInfo switchInfo = getSwitchInfo(productId);
        if (switchInfo == null) {
            return false;
        }
        if (deviceEntity.getDeviceInfo() == null) {
            return false;
        }
        // For devices that SharedHelpers.matchesProdId matches with "115J", the switch counts as
        // controllable only when getDeviceListCount reports at least one child; every other device
        // that has switch info passes.
        if (!SharedHelpers.matchesProdId(deviceEntity, "115J") || getDeviceListCount(deviceEntity) != 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断设备是否开启
     *
     * @param deviceEntity 设备实体对象
     * @return 设备是否开启
     */
    public static boolean isSwitchOn(AiLifeDeviceEntity deviceEntity) {
        // Passing null as the parameter map makes findSwitchService only locate the switch service
        // without computing a toggled value.
        ServiceEntity serviceEntity = findSwitchService(deviceEntity, null);
        if (serviceEntity == null || deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return false;
        }
        SwitchInfo switchInfo = getSwitchInfo(deviceEntity.getDeviceInfo().getProductId());
        String switchValue = getSwitchValue(deviceEntity, serviceEntity, switchInfo);
        if (switchValue != null && switchInfo != null) {
            // The comparison is textual: with switch on value 1 and service data {"on":1},
            // getSwitchValue returns "1", which equals String.valueOf(1), so the switch reads as
            // on.
            return switchValue.equals(String.valueOf(switchInfo.getOn()));
        }
        return false;
    }

    /**
     * Whether the device reports itself online.
     */
    public static boolean isDeviceOnline(AiLifeDeviceEntity deviceEntity) {
        // Unlike isOnline, a null device is offline here and the status comparison ignores case,
        // so "ONLINE" also counts.
        return deviceEntity != null && "online".equalsIgnoreCase(deviceEntity.getStatus());
    }

    /**
     * The room of the device, or "" when it has none.
     */
    public static String getRoomName(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null || deviceEntity.getRoomName() == null) {
            return "";
        }
        return deviceEntity.getRoomName();
    }

    /**
     * The text of a "{serviceId/field}" placeholder: that field of the device's service data, or
     * null when the device has none.
     */
    public static String resolvePlaceholder(String path, AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return null;
        }
        // The lookup of path in the device's services is done by
        // GetDeviceInfoUtils.getServiceData, and any non-null result is turned into text with
        // String.valueOf.
        Object value = GetDeviceInfoUtils.getServiceData(path, deviceEntity.getServices());
        return value == null ? null : String.valueOf(value);
    }

    /**
     * The home a device is stored under.
     */
    public static String getHomeIdFor(String deviceId) {
        return DataBaseApiBase.getDeviceHomeId(deviceId);
    }

    /**
     * 根据设备id 判断是否支持发起分享能力
     *
     * @param deviceId 设备id
     * @return true 可控， false 不可控
     */
    public static boolean isShareableById(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        // The check runs with isDiffProject true, so child devices, "A0A" device types and
        // NOT_SUPPORT_SHARE_LIST products are refused as well.
        AiLifeDeviceEntity aiLifeDeviceEntity = DeviceGroupChecker.getDeviceById(deviceId);
        if (isShareable(aiLifeDeviceEntity, true)) {
            return true;
        }
        return false;
    }

    /**
     * 根据设备id判断设备是否支持AI
     *
     * @param deviceId 设备id
     * @return 是否支持AI
     */
    public static boolean hasSwitchInfoById(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        // If the lookup gives null, isAiSupported logs a warning and returns false.
        return isAiSupported(DeviceGroupChecker.getDeviceById(deviceId));
    }

    /**
     * 判断设备是否是插件设备扩展设备
     *
     * @param productId 产品id
     * @return 是否是插件设备拓展设备
     */
    public static boolean isExtendedProduct(String productId) {
        // The ProductUtils checks run first, so those product families count as extended without
        // loading a profile.
        if (ProductUtils.isAccessory(productId)) {
            return true;
        }
        if (ProductUtils.isRouterMbbDevice(productId)) {
            return true;
        }
        if (ProductUtils.isSmartSpeaker(productId)) {
            return true;
        }
        if (ProductUtils.isHomeVisionDevice(productId)) {
            return true;
        }
        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfile(productId);
        String uiType = null;
        if (deviceProfileConfig != null) {
            uiType = deviceProfileConfig.getUiType();
        }
        // Otherwise the profile must declare uiType "PLUGIN"; a missing profile leaves uiType null
        // and the result false.
        if (TextUtils.equals(uiType, "PLUGIN")) {
            return true;
        }
        return false;
    }

    /**
     * 是否支持离线控制
     *
     * @param productId 产品id
     * @return true  支持离线控制   false  不支持离线控制
     */
    public static boolean supportsOfflineControl(String productId) {
        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfile(productId);
        if (deviceProfileConfig == null) {
            return false;
        }
        // Only the value 1 enables offline control; any other value, and a missing profile, mean
        // no support.
        if (deviceProfileConfig.getSupportOfflineControl() == 1) {
            return true;
        }
        return false;
    }

    /**
     * 判断平台是否为三方
     *
     * @param platform 平台id
     * @return true  三方平台   false  非三方平台
     */
    public static boolean isThirdPartyPlatform(String platform) {
        if (TextUtils.isEmpty(platform)) {
            return false;
        }
        // Both a non-null mThirdChecker and an entry from getThirdPartyInfoByPlatform are needed;
        // the app-id check uses the same lookup, while the enabled and plugin-class checks use
        // getThirdPartyInfo.
        if (mThirdChecker == null || ThirdPartyManager.getThirdPartyInfoByPlatform(platform) == null) {
            return false;
        }
        return true;
    }

    /**
     * 判断设备是否为三方设备
     *
     * @param deviceId 设备id
     * @return true 三方设备    false 不是三方设备
     */
    public static boolean isThirdPartyDeviceById(String deviceId) {
        // The stored device-list row for the id supplies the platform, which isThirdPartyPlatform
        // then judges; no row means not third-party.
        MainHelpEntity deviceEntity = DeviceListManager.getDeviceListTableByDeviceId(deviceId);
        if (deviceEntity != null && isThirdPartyPlatform(deviceEntity.getPlatform())) {
            return true;
        }
        return false;
    }

    /**
     * 判断三方平台是否设置应用id
     *
     * @param platform 平台id
     * @return true 已设置应用id  false   未设置应用id
     */
    public static boolean hasThirdPartyAppId(String platform) {
        if (TextUtils.isEmpty(platform)) {
            return false;
        }
        if (mThirdChecker == null) {
            return false;
        }
        ThirdPartyInfo thirdPartyInfo = ThirdPartyManager.getThirdPartyInfoByPlatform(platform);
        // A configured third party with an empty app id still counts as not set.
        if (thirdPartyInfo == null || TextUtils.isEmpty(thirdPartyInfo.appId)) {
            return false;
        }
        return true;
    }

    /**
     * 判断三方平台是否启用
     *
     * @param platform 平台id
     * @return true 已启用   false  未启用
     */
    public static boolean isThirdPartyEnabled(String platform) {
        if (TextUtils.isEmpty(platform)) {
            return false;
        }
        if (mThirdChecker == null) {
            return false;
        }
        ThirdPartyInfo thirdPartyInfo = ThirdPartyManager.getThirdPartyInfo(platform);
        // The enabled flag of the looked-up config decides; a missing config reads as disabled.
        if (thirdPartyInfo == null || !thirdPartyInfo.enabled) {
            return false;
        }
        return true;
    }

    /**
     * 是否存在插件类
     *
     * @param platform 平台信息
     * @return true 存在插件类  false  不存在插件类
     */
    public static boolean hasThirdPartyPluginClass(String platform) {
        if (TextUtils.isEmpty(platform)) {
            return false;
        }
        if (mThirdChecker == null) {
            return false;
        }
        ThirdPartyInfo thirdPartyInfo = ThirdPartyManager.getThirdPartyInfo(platform);
        // deleteDeviceClassName is the class name deleteThirdDevice loads by reflection; this only
        // checks that a name is present, not that the class can be loaded.
        if (thirdPartyInfo == null || TextUtils.isEmpty(thirdPartyInfo.deleteDeviceClassName)) {
            return false;
        }
        return true;
    }

    /**
     * 根据设备类型退出路由器或MBB设备登录
     *
     * @param deviceId 设备id
     */
    public static void logoutRouterMbb(String deviceId) {
        DeviceInfoTable deviceTable = DataBaseApiBase.getSingleDevice(deviceId);
        if (deviceTable == null) {
            AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"logoutMbb deviceInfoTable is null"});
            return;
        } else if ("001".equals(deviceTable.getDeviceType())) {
            CoapIpHelper.resetMbbStatus(0);
            return;
        } else if ("061".equals(deviceTable.getDeviceType())) {
            CoapIpHelper.resetMbbStatus(1);
            return;
        } else {
            AppLogger.info(true, TAG.substring(0, 3), new Object[]{"logoutRouterMbb other device"});
            return;
        }
    }

    /**
     * 获取hag能力
     *
     * @param productId 产品id
     * @return hag能力
     */
    public static int getHagAbility(String productId) {
        DeviceProfileConfig profileConfig = DeviceProfileManager.getDeviceProfile(productId);
        if (profileConfig == null) {
            // -1 is returned when the product has no profile; otherwise the profile's own value is
            // passed through.
            return -1;
        }
        return profileConfig.getSupportHagAbility();
    }

    /**
     * 获取子路径
     *
     * @param serviceDataKey 数据key值
     * @return 子路径
     */
    public static String getSubPath(String serviceDataKey) {
        String str = "";
        if (serviceDataKey == null) {
            return str;
        }
        try {
            // Everything after the first "/" is returned: "switch/on" gives "on", "a/b/c" gives
            // "b/c", and a string without "/" is returned whole because indexOf gives -1 and the
            // substring starts at 0.
            return serviceDataKey.substring(serviceDataKey.indexOf("/") + 1);
        } catch (StringIndexOutOfBoundsException e) {
            AppLogger.error(false, TAG.substring(0, 3), new Object[]{"StringIndexOutOfBoundsException"});
            return str;
        }
    }

    /**
     * 将设备从西门子魔方缓存中移除
     *
     * @param aiLifeDeviceEntity 设备对象
     */
    public static void hideSiemensCube(AiLifeDeviceEntity aiLifeDeviceEntity) {
        HashMap<String, AiLifeDeviceEntity> hashMap = siemensCubeDevices;
        // The device must be non-null, since its id is read for the lookup; a device not in the
        // cache leaves the cache unchanged.
        if (hashMap == null || hashMap.get(aiLifeDeviceEntity.getDeviceId()) == null) {
            return;
        }
        siemensCubeDevices.remove(aiLifeDeviceEntity.getDeviceId());
        AppLogger.info(true, TAG.substring(0, 3), new Object[]{"hideOrDisplaySiemensCube() display cube name"});
    }

    /**
     * 获取服务数据表
     *
     * @param deviceEntity 设备实体
     * @param serviceId    服务id
     * @return 服务数据表
     */
    public static Map<String, String> getServiceDataMap(AiLifeDeviceEntity deviceEntity, String serviceId) {
        Map<String, String> linkedHashMap = new HashMap(6);
        if (deviceEntity == null || TextUtils.isEmpty(serviceId)) {
            AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"getServiceDataMap deviceEntity or serviceId is null"});
            return linkedHashMap;
        }
        List<ServiceEntity> serviceEntities = deviceEntity.getServices();
        if (serviceEntities == null) {
            AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"getServiceDataMap serviceEntities is null"});
            return linkedHashMap;
        }

        for (ServiceEntity serviceEntity : serviceEntities) {
            // Service ids are compared exactly; the first matching service whose data parses as a
            // JSON object fills the map, and a matching service with unparseable data is passed
            // over for a later one.
            if (serviceEntity != null && TextUtils.equals(serviceId, serviceEntity.getServiceId())) {
                JSONObject json = JsonUtil3.parseJsonObject(serviceEntity.getData());
                if (json == null) {
                    continue;
                }
                for (String attr : json.keySet()) {
                    // Keys here are plain attribute names, without the serviceId prefix that
                    // getServiceAttributes adds.
                    linkedHashMap.put(attr, json.getString(attr));
                }
                return linkedHashMap;
            }
        }
        return linkedHashMap;
    }

    /**
     * 判断设备是否有故障码
     *
     * @param deviceById 设备对象
     * @return 是否有故障码
     */
    public static boolean hasFaultCode(AiLifeDeviceEntity deviceById) {
        String str = "";
        if (deviceById != null) {
            // A missing, empty or "0" code means no fault, so data {"code":0} gives false and
            // {"code":3} gives true.
            String faultcode = getServiceAttributes(deviceById).get("faultDetection_code");
            if (faultcode != null) {
                str = faultcode;
            }
        }
        if (TextUtils.isEmpty(str) || TextUtils.equals(str, "0")) {
            return false;
        }
        return true;
    }

    /**
     * 根据设备id 判断设备是否离线
     *
     * @param deviceId 设备id
     * @return true 离线    false 在线
     */
    public static boolean isOfflineById(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        if (deviceInfoTable == null) {
            return false;
        }
        String strDeviceInfo = deviceInfoTable.getDeviceInfo();
        if (strDeviceInfo == null) {
            return false;
        }
        // The status comes from the device JSON stored in the device-info row, not from a live
        // query; a missing row, unparseable JSON or empty status all read as not offline, and only
        // the exact string "offline" returns true.
        AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtil3.parseObject(strDeviceInfo, AiLifeDeviceEntity.class);
        if (aiLifeDeviceEntity == null) {
            return false;
        }

        String status = aiLifeDeviceEntity.getStatus();
        if (TextUtils.isEmpty(status)) {
            return false;
        }
        if ("offline".equals(status)) {
            return true;
        }
        return false;
    }

    /**
     * 判断设备是否支持AI
     *
     * @param aiLifeDeviceEntity 设备对象
     * @return 是否支持AI
     */
    public static boolean isAiSupported(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"aiLifeDeviceEntity is null"});
            return false;
        }
        String productId = aiLifeDeviceEntity.getProdId();
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"productId is null"});
            return false;
        }
        // Owned devices on the standard version go through the checks below; devices that
        // isSharedDevice reports, and any device on another version, are decided only by
        // DeviceNameHelper.isSupportedProduct.
        if (!DeviceCapabilityChecker.isSharedDevice(aiLifeDeviceEntity.getDeviceId()) && CustCommUtil.isStandardVersion()) {
            if ("infrared".equals(productId)) {
                return true;
            }
            if (TextUtils.equals(productId, "21Z6")) {
                return true;
            }
            // Products in PHOENIX_OVERSEA_PRODUCT_LIST count only on the oversea version.
            if (ProdIdConstants.PHOENIX_OVERSEA_PRODUCT_LIST.contains(productId) && CustCommUtil.isOverseaVersion()) {
                AppLogger.info(true, TAG.substring(0, 3), new Object[]{productId, "oversea sound"});
                return true;
            }
            if (ProfileDeviceManager.getInstance().isSupportedDeviceType(aiLifeDeviceEntity.getDeviceType())) {
                return true;
            }
            String personal = getDevTag(aiLifeDeviceEntity, "personal");
            // The "personal" tag counts when Boolean.valueOf reads it as true, which ignores case:
            // "TRUE" passes, while "yes" and an absent tag do not.
            if (TextUtils.isEmpty(personal) ? false : Boolean.valueOf(personal).booleanValue()) {
                return true;
            }
            return false;
        }
        return DeviceNameHelper.isSupportedProduct(productId);
    }

    /**
     * 判断设备是否存在蓝牙信息
     *
     * @param deviceId 设备id
     * @return 是否存在蓝牙信息   true 存在  false 不存在
     */
    public static boolean hasBluetoothInfo(String deviceId) {
        MainHelpEntity deviceTableEntity = DataBaseApi.getSingleDeviceTable(deviceId);
        // Only the presence of Bluetooth info in the stored row matters, not its content.
        if (deviceTableEntity != null && deviceTableEntity.getBtDevInfo() != null) {
            return true;
        }
        return false;
    }

    /**
     * 根据设备信息设置开关
     *
     * @param aiLifeDeviceEntity 设备实体
     * @param switchCallback     开关设置回调
     * @param callback           属性修改结果回调
     * @return 是否找到开关服务
     */
    public static boolean modifySwitch(AiLifeDeviceEntity aiLifeDeviceEntity, SwitchCallback switchCallback, @Nullable final BaseCallback callback) {
        Map<String, Object> deviceData = new HashMap(6);
        // findSwitchService fills deviceData with the opposite of the current switch value, so the
        // request toggles the switch.
        ServiceEntity serviceEntity = findSwitchService(aiLifeDeviceEntity, deviceData);
        // Product "131F" always uses a "secSwitch" service built here, keeping whatever deviceData
        // findSwitchService put in the map, which is empty when it found no switch service.
        if (aiLifeDeviceEntity != null && TextUtils.equals("131F", aiLifeDeviceEntity.getProdId())) {
            serviceEntity = new ServiceEntity();
            serviceEntity.setServiceId("secSwitch");
            serviceEntity.setServiceType("secSwitch");
        }
        // Smart speakers replace both service and data: the map is cleared and "btSwitch" is set
        // to 1 when DeviceTimerUtil.hasSpeakerBluetooth is false and to 0 when it is true.
        if (ProductUtils.isSmartSpeaker(aiLifeDeviceEntity)) {
            serviceEntity = new ServiceEntity();
            serviceEntity.setServiceId("smartspeaker");
            deviceData.clear();
            deviceData.put("btSwitch", !DeviceTimerUtil.hasSpeakerBluetooth(aiLifeDeviceEntity) ? 1 : 0);
        }
        // false means no switch service was chosen, so no request is sent and no callback runs;
        // true means a request was sent or switchCallback.onFailure was called.
        if (serviceEntity == null) {
            return false;
        }
        String serviceId = serviceEntity.getServiceId();
        if (aiLifeDeviceEntity == null) {
            if (switchCallback != null) {
                switchCallback.onFailure();
            }
        } else {
            AppLogger.info(true, TAG.substring(0, 3), new Object[]{"modifySwitchPropertyAndDataReport ", ""});
            String speakerProdId;
            if (ProductUtils.isSmartSpeaker(aiLifeDeviceEntity)) {
                // Only smart speakers pass their product id to modifyDeviceProperty; all other
                // devices pass null.
                speakerProdId = aiLifeDeviceEntity.getProdId();
            } else {
                speakerProdId = null;
            }
            // The result is delivered through SwitchPropertyCallback, which wraps the device
            // together with switchCallback and callback.
            DeviceControlManager.getInstance().modifyDeviceProperty(aiLifeDeviceEntity.getDeviceId(), serviceId, speakerProdId, deviceData, new SwitchPropertyCallback(aiLifeDeviceEntity, switchCallback, callback));
        }
        return true;
    }

    /**
     * 获取子设备表
     *
     * @param deviceId 设备id
     * @return 子设备表
     */
    public static MainHelpEntity getDeviceListTable(String deviceId) {
        return DeviceListManager.getDeviceListTableByDeviceId(deviceId);
    }

    /**
     * 判断设备列表非空时是否存在智能主机（A0A）设备
     *
     * @return 是否存在智能主机设备
     */
    public static boolean hasHubDevice() {
        // Both conditions must hold: SecurityGuardUtils.getOwnedHubDevices returns at least one
        // device, and some stored device-info row has device type "A0A".
        List<AiLifeDeviceEntity> devices = SecurityGuardUtils.getOwnedHubDevices();
        if (devices == null || devices.isEmpty()) {
            return false;
        }
        List<DeviceInfoTable> tables = DeviceInfoManager.getAllDeviceInfoTables();
        if (tables == null || tables.isEmpty()) {
            return false;
        }
        for (DeviceInfoTable table : tables) {
            if (table != null && TextUtils.equals(table.getDeviceType(), "A0A")) {
                AppLogger.info(true, TAG.substring(0, 3), new Object[]{"has hub and smart host show laboratory"});
                return true;
            }
        }
        return false;
    }

    /**
     * 获取设备所在家庭id，查询不到时返回当前家庭id
     *
     * @param deviceId 设备id
     * @return 家庭id
     */
    public static String getDeviceHomeId(String deviceId) {
        // The stored "last_id" value keys the device-info lookup; when it is empty, or the row or
        // its home id is missing, the result falls back to DataBaseApi.getCurrentHomeId().
        String lastId = DataBaseApi.getInternalStorage("last_id");
        String homeId = "";
        if (!TextUtils.isEmpty(lastId)) {
            DeviceInfoTable deviceInfoTable = DataBaseApi.getDeviceInfo(lastId, "", deviceId);
            if (deviceInfoTable != null) {
                homeId = deviceInfoTable.getHomeId();
            }
        }
        return TextUtils.isEmpty(homeId) ? DataBaseApi.getCurrentHomeId() : homeId;
    }

    /**
     * 非首次启动时获取立体声组网数据
     */
    public static void initStereoData() {
        // Only a non-first start triggers the fetch; the callback only logs completion, so the
        // result is not used here.
        if (!SpeakerStereoManager.getInstance().appFirstStart) {
            AppLogger.info(true, TAG.substring(0, 3), new Object[]{"APP is not first start"});
            SpeakerStereoManager.getInstance().getStereoData(3, null, new GrsResultCallback() {
                /**
                 * On result.
                 *
                 * @param errorCode the error code
                 * @param result    the result
                 * @param obj       the obj
                 */
                @Override
                public void onResult(int errorCode, String result, @Nullable Object obj) {
                    AppLogger.info(true, TAG.substring(0, 3), new Object[]{"getStereoData finish"});
                }
            });
        }
    }

    /**
     * 查找开关服务id
     *
     * @param deviceEntity 设备实体
     * @param params       参数表
     * @return 开关服务id
     */
    public static ServiceEntity findSwitchService(AiLifeDeviceEntity deviceEntity, Map<String, Object> params) {
        String productId = getProductId3(deviceEntity);
        if (TextUtils.isEmpty(productId) || deviceEntity == null) {
            return null;
        }
        List<ServiceEntity> serviceEntities = deviceEntity.getServices();
        if (serviceEntities == null || serviceEntities.isEmpty()) {
            return null;
        }
        SwitchInfo switchInfo = getSwitchInfo(productId);
        // isSwitchPathValid guarantees the path has at least two "/"-separated parts, so
        // switchSplits[1] exists below.
        if (!isSwitchPathValid(switchInfo)) {
            return null;
        }
        String switchValue;
        for (ServiceEntity entity : serviceEntities) {
            String[] switchSplits = switchInfo.getPath().split("/");
            // The first service with a non-empty switch value wins; getSwitchValue returns a value
            // only for the service whose id is the path's first part, except in the "100g"/"100h"
            // cases that read "on" from any service.
            switchValue = getSwitchValue(deviceEntity, entity, switchInfo);
            if (!TextUtils.isEmpty(switchValue) && switchSplits.length > 1) {
                String switchKey = switchSplits[1];
                if (params != null) {
                    // Toggle example: path "switch/on", on 1, off 0 and data {"on":1} give current
                    // "1", equal to on, so params gets "on" -> 0; data {"on":0} gives "on" -> 1,
                    // and any other value such as "2" also maps to on.
                    if (switchValue.equals(String.valueOf(switchInfo.getOn()))) {
                        params.put(switchKey, switchInfo.getOff());
                    } else {
                        params.put(switchKey, switchInfo.getOn());
                    }
                }
                return entity;
            }
        }
        return null;
    }

    /**
     * 填充设备名称
     *
     * @param devices 设备列表
     */
    public static void fillDeviceNames(List<AiLifeDeviceEntity> devices) {
        if (devices == null || devices.isEmpty()) {
            return;
        }
        String stereoName;
        Iterator<AiLifeDeviceEntity> iterator = devices.iterator();
        AiLifeDeviceEntity device;
        while (iterator.hasNext()) {
            device = iterator.next();
            if (device == null) {
                continue;
            }
            // Each device with a non-empty stereo name from DeviceFilter has its name replaced in
            // place; all others keep their name.
            stereoName = DeviceFilter.getStereoName(device);
            if (!TextUtils.isEmpty(stereoName)) {
                device.setDeviceName(stereoName);
            }
        }
    }

    /**
     * 获取开关状态值
     *
     * @param deviceEntity  设备实体对象
     * @param serviceEntity 子设备实体
     * @param switchInfo    开关信息
     * @return 开关
     */
    public static String getSwitchValue(AiLifeDeviceEntity deviceEntity, ServiceEntity serviceEntity,
                                        SwitchInfo switchInfo) {
        if (serviceEntity == null || TextUtils.isEmpty(serviceEntity.getData())) {
            return null;
        }
        JSONObject json = JsonUtil3.parseJsonObject(serviceEntity.getData());
        if (json == null || deviceEntity == null) {
            return null;
        }
        // deviceType stays "" when there is no device info, which matches none of the type ids
        // checked below.
        String deviceType = "";
        DeviceInfoEntity deviceInfoEntity = deviceEntity.getDeviceInfo();
        if (deviceInfoEntity != null) {
            deviceType = deviceInfoEntity.getDeviceType();
        }
        boolean isSmartSpeaker = false;
        List<ServiceEntity> serviceList = deviceEntity.getServices();
        if (serviceList != null) {
            // serviceType is the service type DeviceManager maps from the device type; the loop
            // below compares each service's type against it.
            String serviceType = DeviceManager.convertDeviceTypeToServiceType(deviceType);
            Iterator it = serviceList.iterator();
            ServiceEntity item;
            // 服务列表为空或存在与设备类型对应的服务类型时为 true
            isSmartSpeaker = true;
            while (it.hasNext()) {
                item = (ServiceEntity) it.next();

                if (TextUtils.equals(item.getServiceType(), serviceType)) {
                    isSmartSpeaker = true;
                    break;
                }
                isSmartSpeaker = false;
            }
        } else {
            // Without a service list the flag comes from a fixed set of eight device type ids
            // instead.
            if (!(TextUtils.equals("012", deviceType) || TextUtils.equals("013", deviceType)
                    || TextUtils.equals("006", deviceType) || TextUtils.equals("005", deviceType)
                    || TextUtils.equals("01E", deviceType) || TextUtils.equals("01B", deviceType)
                    || TextUtils.equals("01D", deviceType) || TextUtils.equals("01C", deviceType))) {
                isSmartSpeaker = false;
            } else {
                isSmartSpeaker = true;
            }
        }

        // Product "100h" always reads the raw "on" field, and "100g" does so when the flag above
        // is true; in both cases the profile's switch path is not used.
        if ((isSmartSpeaker && SharedHelpers.matchesProdId(deviceEntity, "100g")) || SharedHelpers.matchesProdId(deviceEntity, "100h")) {
            if (json.getString("on") != null) {
                return json.getString("on");
            }
            return null;
        }
        if (!isSwitchPathValid(switchInfo)) {
            return null;
        }
        String[] data = switchInfo.getPath().split("/");
        // The path must have exactly two parts and its first part must equal this service's id:
        // "switch/on" on service "switch" with {"on":1} gives "1", on service "light" gives null,
        // and a three-part path such as "a/b/c" gives null.
        if (data.length == 2 && data[0].equals(serviceEntity.getServiceId())) {
            return json.getString(data[1]);
        }
        return null;
    }

    /**
     * 获取扩展信息
     *
     * @param deviceId 设备id
     * @return 扩展信息
     */
    public static ContentExtendInfo getContentExtendInfo(String deviceId) {
        if (StringUtils2.isEmptyString(deviceId)) {
            return null;
        }
        // The same id string is used for the exclusion check and for the table, accessory and
        // profile lookups below.
        if (DeviceNameHelper.isExcludedProduct(deviceId)) {
            return null;
        }
        MainHelpEntity deviceListTable = DataBaseApi.getSingleDeviceTable(deviceId);
        if (deviceListTable == null) {
            return null;
        }
        // Accessories on a commercial cloud get a built info with connection and battery set to 1;
        // its type is "audio" when the passed id is an accessory and "eyewear" otherwise, while
        // the outer check used the stored row's device id.
        if (IotHostManager.getInstance().isCommercialCloud() && ProductUtils.isAccessory(deviceListTable.getDeviceId())) {
            AppLogger.info(true, TAG.substring(0, 3), new Object[]{"commercial accessory eyewear need display"});
            ContentExtendInfo contentExtendInfo = new ContentExtendInfo();
            contentExtendInfo.setConnection(1);
            contentExtendInfo.setType(ProductUtils.isAccessory(deviceId) ? "audio" : "eyewear");
            contentExtendInfo.setBattery(1);
            return contentExtendInfo;
        }
        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfile(deviceId);
        if (deviceProfileConfig == null) {
            return null;
        }
        List<QuickMenuInfo> quickMenuInfos = deviceProfileConfig.getQuickmenu();
        if (StringUtils2.isEmptyList(quickMenuInfos)) {
            return null;
        }
        QuickMenuInfo quickMenuInfo = ListUtils.getFirst(quickMenuInfos);
        if (quickMenuInfo == null) {
            return null;
        }
        List<ContentExtendInfo> extendInfos = quickMenuInfo.getContentExtend();
        // The first contentExtend entry of the first quick-menu item is preferred; accessoryInfo
        // is used only when contentExtend is empty.
        if (!StringUtils2.isEmptyList(extendInfos)) {
            return ListUtils.getFirst(extendInfos);
        }
        List<ContentExtendInfo> mateExtendInfo = quickMenuInfo.getAccessoryInfo();
        if (StringUtils2.isEmptyList(mateExtendInfo)) {
            return null;
        }
        return ListUtils.getFirst(mateExtendInfo);
    }

    /**
     * 判断开关信息路径是否有效
     *
     * @param switchInfo 开关信息
     * @return 判断开关路径是否有效
     */
    public static boolean isSwitchPathValid(SwitchInfo switchInfo) {
        if (switchInfo == null || TextUtils.isEmpty(switchInfo.getPath()) || !switchInfo.getPath().contains("/")) {
            return false;
        }
        // "switch/on" passes; "switch/" fails because String.split drops trailing empty strings
        // and leaves one part, and "/" gives no parts at all, while "/on" passes with an empty
        // first part.
        if (switchInfo.getPath().split("/").length < 2) {
            return false;
        }
        return true;
    }

    /**
     * 判断设备是否满足条件要求
     *
     * @param conditionInfo 条件信息
     * @param serviceList   条件服务表
     * @return 设备是否满足条件要求
     */
    public static boolean isConditionMatched(ConditionInfo conditionInfo, List<ServiceEntity> serviceList) {
        boolean isMatched = false;
        try {
            String path = conditionInfo.getPath();
            String operator = conditionInfo.getOperator();
            String value = conditionInfo.getValue();

            // conditionInfo itself must be non-null; a missing path, operator or value fails the
            // condition with a warning.
            if (operator == null || value == null || path == null) {
                AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"isMatchedCondition conditions has empty value！"});
                return false;
            }

            // "ANY_VALUE" with "=" matches without reading the device, even when the path is
            // absent from the services.
            if ("ANY_VALUE".equalsIgnoreCase(value) && "=".equalsIgnoreCase(operator)) {
                return true;
            }

            // getServiceValue returns the raw fastjson value, so its Java type decides which
            // comparisons apply below.
            Object realValue = getServiceValue(path, serviceList);
            if (realValue == null) {
                return false;
            }
            if (realValue instanceof Integer) {
                int intValue = (Integer) realValue;
                int expectValue;
                try {
                    expectValue = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    AppLogger.error(true, TAG.substring(0, 3), new Object[]{"parse integer error"});
                    return false;
                }
                // Integer values support "=", ">", "<" and "!=": real 27 with ">" and "25"
                // matches, with "<" it does not, and any other operator string such as ">=" never
                // matches.
                if ((TextUtils.equals(operator, "=") && intValue == expectValue)
                        || (TextUtils.equals(operator, ">") && intValue > expectValue)
                        || (TextUtils.equals(operator, "<") && intValue < expectValue)
                        || (TextUtils.equals(operator, "!=") && intValue != expectValue)) {
                    AppLogger.info(true, TAG.substring(0, 3), new Object[]{"conditionsPath1 = ", path, " realValue = ", Integer.valueOf(intValue)});
                    return true;
                }
                return false;
            }
            if (realValue instanceof String) {
                String realStr = (String) realValue;
                // String values support only "=" and "!=", both ignoring case, so "ON" equals
                // "on"; values of any other type, such as a decimal number, leave isMatched false.
                if ((TextUtils.equals(operator, "=") && realStr.equalsIgnoreCase(value))
                        || (TextUtils.equals(operator, "!=") && !realStr.equalsIgnoreCase(value))) {
                    isMatched = true;
                }
                AppLogger.info(true, TAG.substring(0, 3), new Object[]{"conditionsPath2 = ", path, " realValue = ", realStr});
            }
            return isMatched;
        } catch (NumberFormatException e) {
            AppLogger.error(true, TAG.substring(0, 3), new Object[]{"isConditionMatched NumberFormatException"});
            return false;
        }
    }

    /**
     * 获取服务数据
     *
     * @param path         服务值
     * @param serviceList  服务列表
     * @return 服务值
     */
    public static Object getServiceValue(String path, List<ServiceEntity> serviceList) {
        // "switch/on" is split into service id "switch" and key "on"; a path without "/" gives an
        // empty service id and the whole path as key.
        String serviceId = getServiceIdFromPath(path);
        String attriKey = getSubPath(path);
        if (serviceId == null || attriKey == null || serviceList == null) {
            return null;
        }
        try {
            for (ServiceEntity serviceEntity : serviceList) {
                if (serviceEntity == null) {
                    continue;
                }
                if (TextUtils.equals(serviceId, serviceEntity.getServiceId())) {
                    // The first service with the id whose data parses to a non-null object
                    // supplies the value, and its value is returned even when the key is absent;
                    // malformed JSON raises JSONException, which is logged and gives null.
                    JSONObject serviceJSONObject = JSON.parseObject(serviceEntity.getData());
                    if (serviceJSONObject != null) {
                        return serviceJSONObject.get(attriKey);
                    }
                }
            }
        } catch (JSONException | NumberFormatException e) {
            AppLogger.error(true, TAG.substring(0, 3), new Object[]{"parse data error ："});
        }
        return null;
    }

    /**
     * 根据规则获取显示内容
     *
     * @param rulePattern 规则
     * @param deviceEntity   设备实体
     * @return 显示内容
     */
    public static String getDisplayValue(String rulePattern, AiLifeDeviceEntity deviceEntity) {
        String extraInfo = "";
        try {
            if (TextUtils.isEmpty(rulePattern) || deviceEntity == null) {
                return "";
            }
            // Patterns without "/" are not paths: any containing "$name" give the device name, all
            // others "".
            if (!rulePattern.contains("/")) {
                if (rulePattern.contains("$name")) {
                    return deviceEntity.getDeviceName();
                } else {
                    return extraInfo;
                }
            } else if (rulePattern.contains("%")) {
                // "power/value%10%1" splits into path, divisor and decimal places, and
                // "power/value%E" asks for the enum description instead; String.split drops
                // trailing empty parts, so "power/value%10%" yields two parts.
                String[] rulePath = rulePattern.split("%");
                if (rulePath.length < 2) {
                    return extraInfo;
                }
                String path = rulePath[0];
                String temp = rulePath[1];
                Object value = getServiceValue(path, deviceEntity.getServices());
                if (value == null) {
                    return extraInfo;
                }
                if (TextUtils.equals(temp, "E")) {
                    // The value must parse as an int for the enum lookup; a value such as "2.5"
                    // throws NumberFormatException, which the catch below turns into "".
                    return getEnumDescription(path, deviceEntity, Integer.parseInt(value.toString()));
                }
                return formatValue(rulePath, extraInfo, value, temp);
            } else {
                // A plain path gives the raw value's text, so "switch/on" with data {"on":1} gives
                // "1".
                Object value = getServiceValue(rulePattern, deviceEntity.getServices());
                if (value != null) {
                    return value.toString();
                }
                return extraInfo;
            }
        } catch (StringIndexOutOfBoundsException e) {
            AppLogger.error(false, TAG.substring(0, 3), new Object[]{"StringIndexOutOfBoundsException"});
            return extraInfo;
        } catch (NumberFormatException e) {
            AppLogger.error(false, TAG.substring(0, 3), new Object[]{"NumberFormatException"});
            return extraInfo;
        }
    }

    /**
     * 格式化显示内容
     *
     * @param splitStr 分割字符串
     * @param valueStr 默认显示内容
     * @param value    值
     * @param temp     除数
     * @return 格式化显示内容
     */
    public static String formatValue(String[] splitStr, String valueStr, Object value, String temp) {
        float divValue = 0.0f;
        if (value == null) {
            return valueStr;
        }
        float f;

        // ListUtils turns the value's text into the int that is divided below.
        int tempValue = ListUtils.parseIntSafely(value.toString());

        // A missing or unparseable divisor leaves f at 0.0f.
        if (!TextUtils.isEmpty(temp)) {
            String str1 = temp.trim();
            try {
                f = Float.parseFloat(str1);
            } catch (NumberFormatException e) {
                AppLogger.error(true, "od2", new Object[]{"NumberFormatException"});
                f = divValue;
            }
        } else {
            f = divValue;
        }

        if (splitStr.length == 2) {
            // Two parts round to the nearest whole number: value 235 with divisor "10" gives 23.5,
            // which Math.round turns into "24".
            valueStr = String.valueOf(Math.round(tempValue / f));
        } else if (splitStr.length == 3) {
            String digitStr = splitStr[2];
            if (TextUtils.isEmpty(digitStr)) {
                valueStr = String.valueOf(Math.round(tempValue / f));
            } else {
                // With decimal places the float quotient goes into BigDecimal with rounding mode
                // 4, BigDecimal.ROUND_HALF_UP: 235 / 10 with "2" gives "23.50". Any part count
                // other than two or three returns valueStr unchanged.
                valueStr = new BigDecimal((tempValue * 1.0f) / f).setScale(ListUtils.parseIntSafely(digitStr), 4).toString();
            }
        }
        return valueStr;
    }

    /**
     * 获取枚举描述内容
     *
     * @param path       例属性
     * @param deviceById 设备对象
     * @param enumValue  枚举值
     * @return 枚举描述
     */
    public static String getEnumDescription(String path, AiLifeDeviceEntity deviceById, int enumValue) {
        CharacteristicInfo characteristicInfo = null;
        String extraInfo = "";
        // The enum is found in three steps through the product profile: the service whose id is
        // the path's first part, the characteristic named by the rest of the path, and the enum
        // entry whose value equals enumValue; a step that finds nothing gives "".
        String serviceId = getServiceIdFromPath(path);
        String proId = null;
        if (deviceById != null && deviceById.getDeviceInfo() != null) {
            proId = deviceById.getDeviceInfo().getProductId();
        }
        DeviceProfileConfig deviceProfile = DeviceProfileManager.getDeviceProfile(proId);
        if (deviceProfile == null) {
            return extraInfo;
        }
        ServiceInfo serviceInfo = null;
        if (!TextUtils.isEmpty(serviceId)) {
            List<ServiceInfo> services = deviceProfile.getServices();
            if (services != null && !services.isEmpty()) {
                for (ServiceInfo service : services) {
                    if (service != null && TextUtils.equals(serviceId, service.getServiceId())) {
                        serviceInfo = service;
                        break;
                    }
                }
            }
        }

        if (serviceInfo == null) {
            return extraInfo;
        }
        List<CharacteristicInfo> characteristicInfos = serviceInfo.getCharacteristics();
        if (characteristicInfos != null && !characteristicInfos.isEmpty()) {
            String attr = getSubPath(path);
            for (CharacteristicInfo info : characteristicInfos) {
                if (info != null && TextUtils.equals(attr, info.getCharacteristicName())) {
                    characteristicInfo = info;
                    break;
                }
            }
        }

        if (characteristicInfo == null) {
            return extraInfo;
        }
        List<EnumInfo> enumInfos1 = characteristicInfo.getEnumList();
        if (enumInfos1 != null && !enumInfos1.isEmpty()) {
            for (EnumInfo enumInfo : enumInfos1) {
                if (enumInfo != null && enumValue == enumInfo.getEnumValue()) {
                    // No language check is made here; the matching entry's getChineseDesc text is
                    // returned.
                    return enumInfo.getChineseDesc();
                }
            }
        }

        return extraInfo;
    }

    /**
     * 判断设备是否可分享
     *
     * @param deviceEntity  设备实体
     * @param isDiffProject 是否进行额外过滤
     * @return 设备是否可分享
     */
    public static boolean isShareable(AiLifeDeviceEntity deviceEntity, boolean isDiffProject) {
        if (deviceEntity == null) {
            AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"aiLifeDeviceEntity is null"});
            return false;
        }
        // On non-standard versions a preliminary gate must pass before the common checks below; on
        // the standard version it is skipped.
        if (!CustCommUtil.isStandardVersion()) {
            boolean isShareable = false;
            String prodId = deviceEntity.getProdId();
            // The device-list row is looked up with the product id as key; without a row
            // isShareable stays false and sharing is refused.
            MainHelpEntity deviceListTable = DeviceListManager.getDeviceListTableByDeviceId(prodId);
            if (deviceListTable != null) {
                String deviceTypeId = deviceListTable.getDeviceTypeId();
                // The gate refuses MBB_DEVICES types, third-party platforms, type "051",
                // accessories, excluded products, NOT_SUPPORT_SHARE_LIST and the fixed product ids
                // listed.
                if (!MBB_DEVICES.contains(deviceTypeId) && !isThirdPartyPlatform(deviceListTable.getPlatform())
                        && !TextUtils.equals(deviceTypeId, "051")
                        && !(ProductUtils.isAccessory(prodId) || DeviceNameHelper.isExcludedProduct(prodId)
                        || NOT_SUPPORT_SHARE_LIST.contains(prodId)
                        || DeviceCapabilityChecker.isNotShareableProduct(prodId)
                        || DeviceCapabilityChecker.isRestrictedProduct(prodId) || TextUtils.equals(prodId, "107J")
                        || TextUtils.equals(prodId, "156U") || TextUtils.equals(prodId, "21AX")
                        || TextUtils.equals(prodId, "21Z6"))) {
                    // Plugin-controlled devices defer to the plugin config's share flag; others
                    // must not use the "nfcAiPassRegister" net config, must not be restricted, and
                    // must not be a device type that ProfileDeviceManager supports.
                    if (DeviceInfoManager.isSpecificPluginDevice(PluginApi.getUnderControlPluginTypeList(),
                            deviceTypeId, prodId)) {
                        isShareable = PluginConfigHelper.getInstance().isShareSupported(prodId);
                    } else {
                        String netConfigType = deviceListTable.getNetConfigType();
                        ShareConfigManager.getInstance();
                        if (!TextUtils.equals(netConfigType, "nfcAiPassRegister")
                                && !SecurityHelper.isRestricted(DeviceGroupChecker.getDeviceEntity(deviceListTable.getDeviceId()))) {
                            isShareable = !ProfileDeviceManager.getInstance().isSupportedDeviceType(deviceTypeId);
                        }
                    }
                }
            }
            if (!isShareable) {
                return false;
            }
        }
        // Devices that DeviceCapabilityChecker.isSharedDevice reports are refused on every
        // version.
        if (DeviceCapabilityChecker.isSharedDevice(deviceEntity.getDeviceId())) {
            return false;
        }

        String sharable = getDevTag(deviceEntity, "sharable");
        // An empty "sharable" tag allows sharing; any other value that Boolean.valueOf does not
        // read as true, such as "false" or "no", refuses it.
        if (TextUtils.isEmpty(sharable) ? false : !Boolean.valueOf(sharable).booleanValue()) {
            return false;
        }
        String productId = deviceEntity.getProdId();
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        String dbProdId = deviceEntity.getProdId();
        String devType = deviceEntity.getDeviceType();
        if (TextUtils.isEmpty(dbProdId) || TextUtils.isEmpty(devType)) {
            return false;
        }
        // The device-list row is again fetched by product id; no row means not shareable.
        MainHelpEntity tableEntity = DeviceListManager.getDeviceListTableByDeviceId(dbProdId);
        if (tableEntity != null) {
            if (isThirdPartyPlatform(tableEntity.getPlatform()) || DeviceNameHelper.isExcludedProduct(dbProdId)
                    || NOT_SUPPORT_SHARE_LIST.contains(dbProdId)
                    || DeviceCapabilityChecker.isNotShareableProduct(dbProdId)) {
                return false;
            }
            // Plugin devices need the plugin config's share support, device types that
            // ProfileDeviceManager supports are refused in the final else, and all others go
            // through the stereo, router and child checks.
            if (DeviceInfoManager.isSpecificPluginDevice(PluginApi.getUnderControlPluginTypeList(), devType, dbProdId)) {
                if (!PluginConfigHelper.getInstance().isShareSupported(dbProdId)) {
                    return false;
                }
            } else if (!ProfileDeviceManager.getInstance().isSupportedDeviceType(devType)) {
                // Products in PHOENIX_PRODUCT_LIST are refused when a main stereo mode is set or
                // DeviceFilter filters the device as stereo.
                if (ProdIdConstants.PHOENIX_PRODUCT_LIST.contains(deviceEntity.getProdId())
                        && (!TextUtils.isEmpty(DeviceUriCommUtils.getMainStereoMode(deviceEntity))
                        || DeviceFilter.isFilterStereo(deviceEntity.getDeviceId()))) {
                    return false;
                }
                // Devices of type "001" are decided by ApScanSupport.isRouterShareable; all other
                // types go through the restriction and child checks.
                if (TextUtils.equals("001", devType)) {
                    if (!ApScanSupport.isRouterShareable(deviceEntity)) {
                        return false;
                    }
                } else {
                    if (SecurityHelper.isRestricted(deviceEntity)) {
                        return false;
                    }
                    if (DeviceGroupChecker.hasChildDevices(deviceEntity)) {
                        List<HiLinkDeviceEntity.ChildrenDeviceEntity> deviceList = deviceEntity.getChildrenDeviceIds();
                        if (deviceList != null && !deviceList.isEmpty()) {
                            HiLinkDeviceEntity childDeviceEntity;
                            // Only the first child is examined: when its protocol type is not "1"
                            // and it has a gateway id that differs, ignoring case, from its own
                            // device id, sharing is refused; a missing child or child record only
                            // logs and lets the check pass.
                            HiLinkDeviceEntity.ChildrenDeviceEntity childrenDeviceEntity1 = ListUtils.getFirst(deviceList);
                            if (childrenDeviceEntity1 == null) {
                                AppLogger.warn(true, "re4".substring(0, 3), new Object[]{"child entity is null"});
                            } else {
                                String childId = childrenDeviceEntity1.getDeviceId();
                                childDeviceEntity = DeviceGroupChecker.getDeviceById(childId);
                                if (childDeviceEntity == null || childDeviceEntity.getDeviceInfo() == null) {
                                    AppLogger.warn(true, "re4".substring(0, 3), new Object[]{"child entity info is null"});
                                } else {
                                    String protocol = childDeviceEntity.getDeviceInfo().getProtType();
                                    String gateWayId = childrenDeviceEntity1.getGatewayId();
                                    if (!"1".equals(protocol) && gateWayId != null
                                            && !gateWayId.equalsIgnoreCase(childrenDeviceEntity1.getDeviceId())) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        // From here on isDiffProject adds refusals: child devices and device types in
        // NOT_SHOW_SUB_DEVICE_DEVICES.
        if (isDiffProject && DeviceGroupChecker.isChildDevice(deviceEntity)) {
            return false;
        }
        if (isDiffProject && NOT_SHOW_SUB_DEVICE_DEVICES.contains(deviceEntity.getDeviceType())) {
            return false;
        }
        // Without isDiffProject every device reaching this line is shareable.
        if (!isDiffProject || !NOT_SUPPORT_SHARE_LIST.contains(productId)) {
            return true;
        }
        return false;
    }

    /**
     * 删除三方设备
     *
     * @param thirdPartyId 三方id
     * @param deviceId     设备id
     * @param callback     回调
     */
    public static void deleteThirdDevice(String thirdPartyId, String deviceId, BaseResultCallback callback) {
        BaseThirdDeviceTask thirdDeviceHandler = null;
        // Without a callback nothing can be reported, so the method only logs; every later failure
        // reports -1 to the callback.
        if (callback == null) {
            AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"deleteThirdDevice callback is null"});
            return;
        }
        if (TextUtils.isEmpty(thirdPartyId) || TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"deleteThirdDevice thirdPartyId is empty or deviceId is empty"});
            callback.onResult(-1, "invalid thirdPartyId or deviceId", null);
            return;
        }
        if (mThirdChecker == null) {
            AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"deleteThirdDevice mThirdChecker is null"});
            callback.onResult(-1, "not support delete", null);
            return;
        }
        // The config is looked up by thirdPartyId, and its deleteDeviceClassName names the handler
        // class.
        ThirdPartyInfo thirdPartyInfo = ThirdPartyManager.getThirdPartyInfo(thirdPartyId);
        if (thirdPartyInfo != null) {
            String pluginClass = thirdPartyInfo.deleteDeviceClassName;
            if (!TextUtils.isEmpty(pluginClass)) {
                // 通过三方配置中的类名反射创建设备处理类
                try {
                    // The handler class is looked up by the name held in the third-party config
                    // and built with its no-argument constructor; a class that is not a
                    // BaseThirdDeviceTask leaves the handler null.
                    Object handlerInstance = Class.forName(pluginClass).newInstance();
                    if (handlerInstance instanceof BaseThirdDeviceTask) {
                        thirdDeviceHandler = (BaseThirdDeviceTask) handlerInstance;
                    }
                } catch (InstantiationException e) {
                    AppLogger.error(true, "uf5", new Object[]{"InstantiationException"});
                } catch (IllegalAccessException e) {
                    AppLogger.error(true, "uf5", new Object[]{"IllegalAccessException"});
                } catch (ClassNotFoundException e) {
                    AppLogger.error(true, "uf5", new Object[]{"NoSuchMethodException"});
                }
            }
        }
        // No usable handler, whether from a missing config, an empty class name or a failed
        // reflection step, gives onResult(-1, "", "").
        if (thirdDeviceHandler == null) {
            callback.onResult(-1, "", "");
        } else {
            // This cast assumes every handler created from the configured class is a
            // ThirdDeviceManager (ThirdPartyManager's device-delete action class); any other
            // BaseThirdDeviceTask throws ClassCastException here.
            ThirdDeviceManager deviceHandler = (ThirdDeviceManager) thirdDeviceHandler;
            ThirdPartyInfo handlerThirdPartyInfo = ThirdPartyManager.getThirdPartyInfo(thirdPartyId);
            if (handlerThirdPartyInfo == null) {
                AppLogger.warn(true, "pd5", new Object[]{"deleteThirdDevice thirdPartyInfo is null"});
                callback.onResult(-1, "", "");
            } else if (TextUtils.isEmpty(deviceId)) {
                AppLogger.warn(true, "pd5", new Object[]{"deleteThirdDevice deviceId is null"});
                callback.onResult(-1, "", "");
            } else {
                // The handler's fields are filled before ThirdDeviceCloudApi.deleteDevice is
                // called, and handler and callback are passed on together in a
                // DeleteThirdDeviceCallback.
                deviceHandler.deviceId = deviceId;
                deviceHandler.mUpCallback = callback;
                deviceHandler.mThirdPartyInfo = handlerThirdPartyInfo;
                deviceHandler.deviceEntity = DeviceGroupChecker.getDeviceEntity(deviceId);
                ThirdDeviceCloudApi.deleteDevice(deviceId, new DeleteThirdDeviceCallback(deviceHandler, callback));
            }
        }
    }

    /**
     * 获取设备而外属性
     *
     * @param deviceEntity 设备实体
     * @param serviceId    服务id
     * @param key          数据索引值
     * @return 属性值
     */
    public static String getServiceAttr(AiLifeDeviceEntity deviceEntity, String serviceId, String key) {
        // ListUtils.isAnyNull decides the early "" for the three arguments.
        if (ListUtils.isAnyNull("df4", deviceEntity, serviceId, key)) {
            return "";
        }
        List<ServiceEntity> serviceEntities = deviceEntity.getServices();
        if (serviceEntities == null) {
            return "";
        }
        for (ServiceEntity serviceEntity : serviceEntities) {
            // The first service with the exact id decides: missing data or unparseable JSON give
            // "", and a key absent from the data gives null from JSONObject.getString rather than
            // "".
            if (serviceEntity != null && serviceId.equals(serviceEntity.getServiceId())) {
                String data = serviceEntity.getData();
                if (data != null) {
                    JSONObject json = JsonUtil3.parseJsonObject(data);
                    if (json != null) {
                        return json.getString(key);
                    }
                    return "";
                }
                return "";
            }
        }
        return "";
    }

    /**
     * 取消分享用户设备
     *
     * @param userId     用户ID
     * @param memberId   家庭组成员ID
     * @param shareId    家庭ID
     * @param devList    设备列表
     * @param callback   回调
     */
    public static void memberUnshareDevices(String userId, String memberId, String shareId,
                                            List<AiLifeDeviceEntity> devList, BaseResultCallback callback) {
        AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"memberUnshareDevices"});
            // The request is sent for the current home, while shareId is written into the entity's
            // home id field.
            String homeId = DataBaseApi.getCurrentHomeId();
            if (TextUtils.isEmpty(homeId)) {
                AppLogger.warn(true, TAG.substring(0, 3), new Object[]{" homeId is null"});
                if (callback != null) {
                    callback.onResult(-1, "Error", "memberUnshareDevices homeId");
                }
                return;
            }

            // Without a current home the call returns before the callback null check, after
            // reporting the failure to a non-null callback.
            if (callback == null) {
                AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"memberUnshareDevices callback is null"});
                return;
            }

            if (devList == null) {
                AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"memberUnshareDevices devList is null"});
                callback.onResult(-1, "Error", "memberUnshareDevices");
                return;
            }
            // Both this check and the next need a non-empty list, so an empty list always fails
            // here with "memberUnshareDevices userId".
            if (devList.isEmpty() || TextUtils.isEmpty(userId) || TextUtils.isEmpty(shareId)) {
                AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"memberUnshareDevices devList is empty or userId is empty or homeId is empty"});
                callback.onResult(-1, "Error", "memberUnshareDevices userId");
                return;
            }
            if (devList.isEmpty() || TextUtils.isEmpty(memberId)) {
                AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"memberUnshareDevices devList is empty or memberId is empty"});
                callback.onResult(-1, "Error", "unshareUserToDevices memberId");
                return;
            }

            String lastId = DataBaseApi.getInternalStorage("last_id");
            // Local auth info for the listed devices is cleared under the stored "last_id" before
            // the cloud request is made, and nothing here restores it if the request fails.
            SecurityGuardUtils.clearAuthInfo2(lastId, devList, false);

            final MemberUnshareInfoListEntity requestEntity = new MemberUnshareInfoListEntity();
            requestEntity.setMemberUnshareInfoList(new ArrayList(6));
            final RefuseShareEntity refuseShareEntity = new RefuseShareEntity();
            refuseShareEntity.setUserId(userId);
            refuseShareEntity.setMemberId(memberId);
            refuseShareEntity.setHomeId(shareId);
            refuseShareEntity.setResources(new ArrayList(devList.size()));
            List<Resource> resources = refuseShareEntity.getResources();
            // Each device with a non-empty id becomes one "DEVICE" resource; null entries and
            // devices without an id are skipped, so the request may carry fewer resources than
            // devList has entries, or none.
            for (AiLifeDeviceEntity aiLifeDeviceEntity : devList) {
                if (resources == null) {
                    break;
                }
                if (aiLifeDeviceEntity != null && !TextUtils.isEmpty(aiLifeDeviceEntity.getDeviceId())) {
                    Resource resource = new Resource();
                    resource.setResourceType("DEVICE");
                    resource.setResourceId(aiLifeDeviceEntity.getDeviceId());
                    resources.add(resource);
                }
            }
            // All resources go into one RefuseShareEntity, the only entry of the request list.
            requestEntity.getMemberUnshareInfoList().add(refuseShareEntity);

            // The callback travels with the request; this method reports no success itself.
            CloudServiceControl.getInstance().unshareMemberDevices(homeId, requestEntity, callback, 3);

    }

    /**
     * 填充设备名称
     *
     * @param deviceList 设备列表
     * @return 填充名称后的设备列表
     */
    public static List<AiLifeDeviceEntity> fillDeviceNameIfEmpty(List<AiLifeDeviceEntity> deviceList) {
        // A null list is returned as is; otherwise items are named in place and the same list is
        // returned.
        if (deviceList == null) {
            return deviceList;
        }
        String productId;
        String deviceName;
        String deviceType;
        Iterator<AiLifeDeviceEntity> iterator = deviceList.iterator();
        AiLifeDeviceEntity item;
        while (iterator.hasNext()) {
            item = iterator.next();
            if (item == null) {
                continue;
            }
            deviceName = item.getDeviceName();
            DeviceInfoEntity deviceInfoEntity = item.getDeviceInfo();
            // Naming falls back in order: the device's own name, the spreading name of the stored
            // entry looked up by product id, the name of the device type, and finally the
            // unknown-device string.
            if (TextUtils.isEmpty(deviceName) && deviceInfoEntity != null) {
                productId = deviceInfoEntity.getProductId();
                if (TextUtils.isEmpty(productId)) {
                    // A nameless device with device info but an empty product id is skipped
                    // entirely and keeps its empty name.
                    continue;
                }

                MainHelpEntity deviceFromDb = DeviceController.getSingleDevice(productId);
                if (deviceFromDb != null) {
                    String spreadingName = GetDeviceInfoUtils.getDeviceNameSpreading(deviceFromDb);
                    if (!TextUtils.isEmpty(spreadingName)) {
                        DeviceNameHelper.updateName(item, spreadingName);
                        deviceName = spreadingName;
                    }
                }
            }

            if (TextUtils.isEmpty(deviceName) && deviceInfoEntity != null) {
                deviceType = deviceInfoEntity.getDeviceType();
                deviceName = GetDeviceInfoUtils.getDeviceTypeName(deviceType);
                DeviceNameHelper.updateName(item, deviceName);
            }

            // Devices with neither a name nor device info end here with the unknown-device string.
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = AppContextHelper.getAppContext().getString(R.string.ifttt_unknown_device_name);
            }
            if (!TextUtils.isEmpty(deviceName)) {
                item.setDeviceName(deviceName);
            }
        }
        return deviceList;
    }


    /**
     * 获取Token存入数据库
     *
     * @param aiLifeDeviceEntityList 路由器列表
     * @param homeId                 家庭组id
     * @param isUpdate               是否更新路由器token错误标记
     */
    public static void saveRouteLoginTokens(List<AiLifeDeviceEntity> aiLifeDeviceEntityList, String homeId, boolean isUpdate) {
        HiLinkTokenEntity entity;
        HiLinkEventEntity eventEntity;
        GatewayLoginTable loginTableItem;
        List<HiLinkUserInfoEntity> list;
        boolean hasErrorToken = false;
        AppLogger.info(true, TAG.substring(0, 3), new Object[]{"TokenError get error router login from IOT cloud getErrorRouteToken"});

        if (aiLifeDeviceEntityList == null || TextUtils.isEmpty(homeId)) {
            return;
        }
        Iterator<AiLifeDeviceEntity> iterator = aiLifeDeviceEntityList.iterator();

        while (iterator.hasNext()) {
            HiLinkDeviceEntity entity2 = iterator.next();
            if (entity2 == null) {
                continue;
            }
            String gatewayId = entity2.getDeviceId();
            // The variable deviceId holds the stored "last_id" value, the same for every device,
            // and keys the login lookup together with the gateway id.
            String deviceId = DataBaseApi.getInternalStorage("last_id");
            if (!TextUtils.isEmpty(gatewayId) && !TextUtils.isEmpty(deviceId)) {
                // Gateways that already have stored login info are skipped and never affect the
                // error flag.
                if (HomeDataBaseApi.getHilinkLoginInfo(deviceId, gatewayId) == null) {

                    List<ServiceEntity> serviceEntities = entity2.getServices();
                    if (serviceEntities == null) {
                        continue;
                    }
                    for (ServiceEntity entity1 : serviceEntities) {
                        if (entity1 != null && "router".equals(entity1.getServiceType())) {
                            String data = entity1.getData();
                            // A router service with empty data is skipped without counting as an
                            // error.
                            if (TextUtils.isEmpty(data)) {
                                continue;
                            }
                            AppLogger.info(true, TAG.substring(0, 3), new Object[]{"TokenError get error router login from IOT cloud parseToken"});
                            boolean isOK;
                            // The data must parse into a token entity with an event and a
                            // user-info list; anything less marks this service as an error.
                            if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(gatewayId) && (entity = JsonUtil3.parseObject(data, HiLinkTokenEntity.class)) != null && (eventEntity = entity.getEvent()) != null && (list = eventEntity.getUserInfo()) != null) {
                                isOK = true;
                                for (HiLinkUserInfoEntity userInfo : list) {
                                    if (userInfo != null) {
                                        String userIdItem = userInfo.getUserId();
                                        String tokenItem = userInfo.getToken();
                                        // Each complete user entry is saved as a gateway login row
                                        // at once; a null entry or one without user id or token
                                        // marks the service as bad but does not undo rows already
                                        // saved.
                                        if (TextUtils.isEmpty(userIdItem) || TextUtils.isEmpty(tokenItem)) {
                                            isOK = false;
                                        } else {
                                            loginTableItem = new GatewayLoginTable();
                                            loginTableItem.setUserId(userIdItem);
                                            loginTableItem.setGatewayId(gatewayId);
                                            loginTableItem.setServiceToken(tokenItem);
                                            HomeDataBaseApi.setHilinkLoginInfo(loginTableItem);
                                        }
                                    } else {
                                        isOK = false;
                                    }
                                }
                                AppLogger.info(true, TAG.substring(0, 3), new Object[]{"TokenError get error router login from IOT cloud isOK:", Boolean.valueOf(isOK)});
                            } else {
                                isOK = false;
                            }
                            if (!isOK) {
                                hasErrorToken = true;
                            }
                        }
                    }
                }
            }
        }
        AppLogger.info(true, TAG.substring(0, 3), new Object[]{"TokenError get error router login from IOT cloud setErrorRouteToken:", Boolean.valueOf(hasErrorToken), (" isSetFlag = "), Boolean.valueOf(isUpdate)});
        // The flag is written only when isUpdate is true, and then it is written even when false,
        // clearing an earlier error mark.
        if (isUpdate) {
            DataBaseApi.setErrorRouteToken(hasErrorToken);
        }
    }

    /**
     * 判断规则是否有单次定时条件
     *
     * @param ruleInfoEntity 规则信息
     * @return 是否有单次定时条件
     */
    public static boolean hasOnceTimerCondition(RuleInfoEntity ruleInfoEntity) {
        if (ruleInfoEntity == null) {
            return false;
        }
        List<BaseConditionEntity> conditions = ruleInfoEntity.getConditions();
        if (conditions == null) {
            return false;
        }

        for (BaseConditionEntity condition : conditions) {
            // Null entries fail instanceof, so they never count as a once-timer condition.
            if (condition instanceof ConditionOnceTimerEntity) {
                return true;
            }
        }
        return false;
    }

    /**
     * 合并设备数据
     *
     * @param aiLifeDeviceEntity 设备信息
     * @param deviceDataChange   设备数据变更对象
     * @return 包含新数据的对应服务添加到原服务列表中
     */
    public static AiLifeDeviceEntity mergeDeviceChange(AiLifeDeviceEntity aiLifeDeviceEntity, DeviceDataChangeEntity deviceDataChange) {
        if (deviceDataChange != null && aiLifeDeviceEntity != null) {
            // A change for another device id leaves the entity unchanged.
            if (!TextUtils.equals(aiLifeDeviceEntity.getDeviceId(), deviceDataChange.getDeviceId())) {
                AppLogger.warn(false, TAG.substring(0, 3), new Object[]{"device Id not match"});
                return aiLifeDeviceEntity;
            }
            // Empty strings in the change are treated as absent, so they cannot clear a field; the
            // room id is copied whenever it is non-null.
            if (!TextUtils.isEmpty(deviceDataChange.getStatus())) {
                aiLifeDeviceEntity.setStatus(deviceDataChange.getStatus());
            }
            if (!TextUtils.isEmpty(deviceDataChange.getDeviceName())) {
                aiLifeDeviceEntity.setDeviceName(deviceDataChange.getDeviceName());
            }
            if (!TextUtils.isEmpty(deviceDataChange.getGatewayId())) {
                aiLifeDeviceEntity.setGatewayId(deviceDataChange.getGatewayId());
            }
            if (deviceDataChange.getRoomId() != null) {
                aiLifeDeviceEntity.setRoomId(deviceDataChange.getRoomId());
            }
            if (!TextUtils.isEmpty(deviceDataChange.getRoomName())) {
                aiLifeDeviceEntity.setRoomName(deviceDataChange.getRoomName());
            }
            List<ServiceEntity> serviceList = null;
            if (deviceDataChange.getServices() != null) {
                serviceList = new ArrayList(deviceDataChange.getServices());
            }
            if (serviceList != null && !serviceList.isEmpty()) {
                List<ServiceEntity> serviceEntities = aiLifeDeviceEntity.getServices();
                if (serviceEntities == null) {
                    // With no existing services the copied incoming list is stored as is,
                    // including null entries and services with empty data.
                    aiLifeDeviceEntity.setServices(serviceList);
                } else {
                    // The copy holds the same ServiceEntity objects as the entity's list, so the
                    // setData and setTimeStamp calls below change those objects in the caller's
                    // list too.
                    List<ServiceEntity> serviceEntityList = new ArrayList<>(serviceEntities);
                    List<ServiceEntity> serviceList2 = new ArrayList(serviceList);
                    List<ServiceEntity> newService = new ArrayList(serviceList2.size());
                    for (ServiceEntity entityItem : serviceList2) {
                        if (entityItem == null) {
                            continue;
                        }
                        String serviceDataStr = entityItem.getData();
                        String property = entityItem.getServiceId();
                        if (!(TextUtils.isEmpty(serviceDataStr) || TextUtils.isEmpty(property))) {
                            boolean findOld = false;
                            // Every existing service with the same id is updated, not only the
                            // first: empty old data takes the new data, otherwise the result of
                            // JsonUtil.mergerJsonString is stored when non-empty.
                            for (ServiceEntity entity : serviceEntityList) {
                                if (!(entity == null || !TextUtils.equals(entity.getServiceId(), property))) {
                                    String data = entity.getData();
                                    String mergeData = JsonUtil.mergerJsonString(data, serviceDataStr);
                                    if (TextUtils.isEmpty(data)) {
                                        entity.setData(serviceDataStr);
                                    } else if (!TextUtils.isEmpty(mergeData)) {
                                        entity.setData(mergeData);
                                    } else {
                                        AppLogger.warn(false, TAG.substring(0, 3), new Object[]{"sourceData and serviceData is empty"});
                                    }
                                    if (!TextUtils.isEmpty(entityItem.getTimeStamp())) {
                                        entity.setTimeStamp(entityItem.getTimeStamp());
                                    }
                                    findOld = true;
                                }
                            }
                            // Incoming services without a match are appended after the existing
                            // ones, and incoming services with empty data or id are dropped;
                            // existing "switch" {"on":0} with incoming "switch" {"on":1} and
                            // "brightness" {"value":50} gives the merged "switch" followed by the
                            // new "brightness".
                            if (!findOld) {
                                newService.add(entityItem);
                            }
                        }
                    }
                    if (!newService.isEmpty()) {
                        serviceEntityList.addAll(newService);
                    }
                    if (serviceEntityList != null) {
                        aiLifeDeviceEntity.setServices(serviceEntityList);
                    }
                }
            }
        }
        return aiLifeDeviceEntity;
    }

    /**
     * 获取智能音箱设备
     *
     * @return 智能音箱对象
     */
    public static List<HiLinkDeviceEntity> getSmartSpeakerDevices() {
        List<DeviceInfoTable> tableList = DataBaseApiBase.getDeviceInfo();
        List<HiLinkDeviceEntity> deviceEntities = new ArrayList<>(tableList.size());
        for (DeviceInfoTable table : tableList) {
            // Rows are filtered by product id before parsing, and rows whose JSON does not parse
            // are left out.
            if (table == null || table.getDeviceInfo() == null || !ProductUtils.isSmartSpeaker(table.getProductId())) {
                continue;
            }
            HiLinkDeviceEntity deviceEntity = JsonUtil3.parseObject(table.getDeviceInfo(), HiLinkDeviceEntity.class);
            if (deviceEntity != null) {
                deviceEntities.add(deviceEntity);
            }
        }
        return deviceEntities;
    }

    /**
     * 获取设备标签
     *
     * @param deviceEntity 设备实体
     * @param key          键值
     * @return 标签对应值
     */
    public static String getDevTag(AiLifeDeviceEntity deviceEntity, String key) {
        // "" stands for every kind of absence (null device, empty key, no tags, no value), so
        // callers test with TextUtils.isEmpty.
        if (deviceEntity == null || TextUtils.isEmpty(key)) {
            return "";
        }

        Map<String, String> deviceTags = deviceEntity.getDevTags();
        if (deviceTags == null) {
            AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"deviceTags is null"});
            return "";
        }
        String value = deviceTags.get(key);
        if (value == null) {
            AppLogger.warn(true, TAG.substring(0, 3), new Object[]{"value is null"});
            return "";
        }
        return value;
    }

    /**
     * 按产品id查询设备支持列表中的条目
     *
     * @param productId 产品id
     * @return 条目，不在支持列表中为null
     */
    public static MainHelpEntity getMainHelpEntity(String productId) {
        return DeviceListManager.getDeviceListTableByDeviceId(productId);
    }

    public static MainHelpEntity getDeviceByProdId(String productId) {
        return getMainHelpEntity(productId);
    }

    public static boolean isPlatformSupported(String platform) {
        return isThirdPartyEnabled(platform);
    }

    public static boolean isThirdPartyDevice(String productId) {
        return isThirdPartyDeviceById(productId);
    }

    public static String getDeviceStatus(AiLifeDeviceEntity deviceEntity) {
        return getStatusText(deviceEntity);
    }

    public static boolean getOnlineState(AiLifeDeviceEntity deviceEntity) {
        return isOnline(deviceEntity);
    }

    public static String getStatusValue(AiLifeDeviceEntity deviceEntity) {
        // The raw status string, unlike the display text that getDeviceStatus returns.
        return deviceEntity == null ? null : deviceEntity.getStatus();
    }

    /**
     * Whether the product's device page is a plugin (the product's profile declares a plugin UI).
     */
    public static boolean hasDevicePlugin(String productId) {
        return DeviceUtils4.isPluginDevice(productId);
    }

    /**
     * Whether the product's stored profile is older than the config version that now matches the
     * app (the multi-version products' check of DeviceConfigManager.updateDeviceConfigsByVersion):
     * no version marked as matched yet, or a newer version code matches.
     */
    public static boolean needUpdateProfile(String productId) {
        if (!DeviceConfigManager.supportMultipleVersion(productId)) {
            return false;
        }
        DeviceVersionInfoDataTableManager tableManager = new DeviceVersionInfoDataTableManager();
        DeviceVersionInfoTable newVersionTable =
            DeviceConfigManager.getMatchedVersionInfoTable(tableManager.get(productId));
        if (newVersionTable == null) {
            return false;
        }
        DeviceVersionInfoTable matchedVersionTable = tableManager.getMatched(productId);
        // A newly matched version code of 5 against a stored matched code of 3 gives true; equal
        // codes give false.
        return matchedVersionTable == null || newVersionTable.getVersionCode() > matchedVersionTable.getVersionCode();
    }

    /**
     * Whether the device is tagged as a personal device ("personal" tag true).
     */
    public static boolean isPersonalDevice(String deviceId) {
        String personal = getDevTag(DeviceGroupChecker.getDeviceEntity(deviceId), "personal");
        // Boolean.parseBoolean ignores case, matching how isAiSupported reads the same tag.
        return !TextUtils.isEmpty(personal) && Boolean.parseBoolean(personal);
    }
}
