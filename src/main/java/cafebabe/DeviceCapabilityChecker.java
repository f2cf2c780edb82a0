/*
 * Static checks over device entities, product ids and device ids that decide how devices are
 * listed, shared and moved between homes. Most checks compare ids against the fixed lists and sets
 * declared at the top, the product list held by DeviceListManager, or stored device records.
 * canTransferDevice chains several of these checks and refuses at the first hit. Two pairs of
 * methods keep per-device IFTTT switches as one JSON object of device id to boolean in internal
 * storage, read and rewritten under a fixed key. filterDevicesByHome narrows a device list to the
 * current home according to that home's role.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 设备功能检查工具类
 *
 */
public class DeviceCapabilityChecker {

    /** 入网标识码列表 */
    public static final List<String> inHomeProductIds = Arrays.asList(
        "113X", "113Y", "113Z", "114A", "114B", "114C");

    /** 车机相关设备产品ID列表 */
    public static final List<String> hiCarProductIds = Arrays.asList(
        "114R", "114S", "114T", "114U", "103V", "107Q",
        "107P", "110Z", "A0DZ", "A0EW", "A0F2", "A0F4",
        "20YV", "223W", "2B65", "2B7E", "2ABX", "113L");

    /**
     * Products that cannot be shared, beyond DeviceHelper.NOT_SUPPORT_SHARE_LIST. The list of these
     * products is not in the sources: no product is on it.
     */
    public static final Set<String> notShareableProductIds = Collections.emptySet();

    /**
     * Products whose sharing is restricted. The list of these products is not in the sources: no
     * product is on it.
     */
    public static final Set<String> restrictedProductIds = Collections.emptySet();

    /**
     * 特殊设备类型集合
     */
    public static final Set<String> specialDeviceTypes = new HashSet<>(
        Arrays.asList("001", "061", "020", "A0A"));

    /**
     * 获取并填充设备实体列表：过滤null对象，验证设备名称，排序列表
     *
     * @param deviceList 设备列表
     * @return  ArrayList<AiLifeDeviceEntity>
     */
    public static ArrayList<AiLifeDeviceEntity> fillAndSortDevices(List<AiLifeDeviceEntity> deviceList) {
        // A null list yields an empty list rather than null. Null entries are dropped below, so
        // the result can be shorter than the input.
        if (deviceList == null) {
            return ListUtils.emptyArrayList();
        }

        int deviceCount = deviceList.size();
        ArrayList<AiLifeDeviceEntity> devices = new ArrayList<>(deviceCount);

        for (AiLifeDeviceEntity entity : deviceList) {
            if (entity == null) {
                continue;
            }
            String deviceName = entity.getDeviceName();
            // Only a blank name is filled, from the product id in the device info; a device with
            // neither a name nor device info is kept with its blank name.
            if (TextUtils.isEmpty(deviceName)) {
                DeviceInfoEntity deviceInfo = entity.getDeviceInfo();
                if (deviceInfo != null) {
                    entity.setDeviceName(GetDeviceInfoUtils.getDeviceNameByProductId(deviceInfo.getProductId()));
                }
            }
            devices.add(entity);
        }
        // Sorted by the entities' natural order; the result holds the same entity objects as the
        // input, renamed in place.
        Collections.sort(devices);
        return devices;
    }

    /**
     * 检查提供的应用ID是否已入网的集合中
     *
     * @param aiLifeDeviceEntity 设备实体对象
     * @return true为存在，false为不存在
     */
    public static boolean hasListedProductId(AiLifeDeviceEntity aiLifeDeviceEntity) {
        // A null entity or missing device info counts as not listed; otherwise the product id is
        // matched exactly against inHomeProductIds.
        if (aiLifeDeviceEntity == null || aiLifeDeviceEntity.getDeviceInfo() == null) {
            return false;
        }
        String productId = aiLifeDeviceEntity.getDeviceInfo().getProductId();
        return inHomeProductIds.contains(productId);
    }

    /**
     * 检查设备是否为家庭成员的设备
     *
     * @param aiLifeDeviceEntity 设备实体
     * @return true为是，false为不是
     */
    public static boolean isFamilyMemberDevice(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            AppLogger.warn(true, "pd4", "aiLifeDeviceEntity is null");
            return false;
        }
        // Requires the role "family" and excludes only the "MultiHome" home type, whereas
        // isFamilyOwnedDevice below also excludes "SNSGroup".
        return "family".equals(aiLifeDeviceEntity.getRole())
            && !"MultiHome".equals(aiLifeDeviceEntity.getHomeType());
    }

    /**
     * 检查提供的产品ID是否为特殊产品ID
     *
     * @param productId 产品ID
     * @return true为特殊产品ID，false为其他
     */
    public static boolean isSpecialProductId(String productId) {
        // A null id matches neither code and gives false.
        return TextUtils.equals("113E", productId) || TextUtils.equals("20X8", productId);
    }

    /**
     * 检查提供的设备ID是否为本地设备
     *
     * @param deviceId 设备id
     * @return 是否为本地设备 true为本地设备
     */
    public static boolean isLocalDevice(String deviceId) {
        // An empty or null id counts as local. Otherwise an id containing ':', the literal
        // "infrared", or one that ApScanSupport recognises as an AP or scan device is local;
        // canTransferDevice refuses all of these.
        if (TextUtils.isEmpty(deviceId)) {
            return true;
        }
        return deviceId.contains(":") || "infrared".equals(deviceId)
            || ApScanSupport.isApDevice(deviceId)
            || ApScanSupport.isScanDevice(deviceId);
    }

    /**
     * Local devices keep their place at the head of a room's cards instead of a saved position.
     */
    public static boolean isFixedOrderDevice(String deviceId) {
        return isLocalDevice(deviceId);
    }

    /**
     * 检查提供的产品ID是否为车机相关设备
     *
     * @param productId 需要校验的productId
     * @return true为车机相关设备，false则不是
     */
    public static boolean isHiCarDevice(String productId) {
        // Checks the fixed hiCarProductIds first, then the registry through ProductUtils.
        if (productId == null) {
            return false;
        }
        return hiCarProductIds.contains(productId) || ProductUtils.isHiCarRegisterDevice(productId);
    }

    /**
     * 检查提供的产品ID是否为特殊入网标识
     *
     * @param deviceId 需要校验的 deviceId
     * @return true：为特殊入网标识；false：其他
     */
    public static boolean isSpecialHostProductId(String deviceId) {
        // The argument is compared against four fixed codes; a null argument gives false.
        return TextUtils.equals("113C", deviceId) || TextUtils.equals("113B", deviceId)
            || TextUtils.equals("113D", deviceId) || TextUtils.equals("113L", deviceId);
    }

    /**
     * 检查提供的设备id是否为非智选入网标识设备
     *
     * @param deviceId 需要校验的 deviceId
     * @return true：是非智选入网标识设备； false ：不是智选入网标识设备
     */
    public static boolean isSmartHostDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        List<MainHelpEntity> smartHostList = DeviceListManager.getSmartHostList();
        if (smartHostList == null || smartHostList.isEmpty()) {
            return false;
        }
        // A null entry ends the search with false, even if later entries would match. An entry
        // matches either by its own device id or by listing the id among its product ids.
        for (MainHelpEntity mainHelpEntity : smartHostList) {
            if (mainHelpEntity == null) {
                return false;
            }
            if (TextUtils.equals(deviceId, mainHelpEntity.getDeviceId())) {
                return true;
            }
            List<String> prodIdList = mainHelpEntity.getProdIdList();
            if (prodIdList != null && !prodIdList.isEmpty() && prodIdList.contains(deviceId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查传入设备是否为同一家庭共享设备的所有者
     *
     * @param info 实体类信息
     * @return true为同一家庭共享设备的所有者，false为其他
     */
    public static boolean isFamilyOwnedDevice(AiLifeDeviceEntity info) {
        if (info == null) {
            return false;
        }
        return TextUtils.equals(info.getRole(), "family")
            && !TextUtils.equals("SNSGroup", info.getHomeType())
            && !TextUtils.equals("MultiHome", info.getHomeType());
    }

    /**
     * 检查设备ifttt能力是否关闭
     *
     * @param deviceId 设备id
     * @return true打开，false关闭
     */
    public static boolean isIftttEnabled(String deviceId) {
        // A missing id, a missing or unparseable stored JSON, or an id with no key all count as
        // enabled; otherwise the stored value is read as a boolean.
        if (TextUtils.isEmpty(deviceId)) {
            return true;
        }
        String ifttt = DataBaseApi.getInternalStorage("cloud_device_iftttconfig_status");
        JSONObject jsonObject = JsonUtil3.parseObject(ifttt);
        if (jsonObject == null) {
            return true;
        }
        return jsonObject.containsKey(deviceId) ? jsonObject.getBooleanValue(deviceId) : true;
    }

    /**
     * 判断设备是否可转移的
     *
     * @param deviceId 设备id
     * @return true 可转移
     */
    public static boolean canTransferDevice(String deviceId) {
        // Checks stop at the first refusal and each logs its reason. The order is: empty id,
        // multi-home feature off, member device, local id, no stored entity, then the entity-based
        // checks below.
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, "pd4", "deviceId is empty");
            return false;
        }
        if (!CustCommUtil.isFeatureEnabled("multiHome")) {
            AppLogger.info(true, "pd4", "not supported transferred, not support multi home");
            return false;
        }
        if (DeviceGroupChecker.isMemberDevice(deviceId)) {
            AppLogger.info(true, "pd4", "not supported transferred, member device");
            return false;
        }
        if (isLocalDevice(deviceId)) {
            AppLogger.info(true, "pd4", "not supported transferred, local device");
            return false;
        }
        AiLifeDeviceEntity deviceEntity = DeviceGroupChecker.getDeviceEntity(deviceId);
        if (deviceEntity == null) {
            AppLogger.warn(true, "pd4", "not supported transferred, deviceEntity is null");
            return false;
        }
        boolean isAiDevice = DeviceHelper.isAiSupported(deviceEntity);
        boolean isFamilyDevice = isFamilyMemberDevice(deviceEntity);
        boolean isInHomeDevice = false;
        // A missing device type is only logged. The type check then counts as not matched, and the
        // remaining checks still run.
        String deviceType = deviceEntity.getDeviceType();
        if (TextUtils.isEmpty(deviceType)) {
            AppLogger.warn(true, "pd4", "deviceType is empty");
        } else {
            // For example, a device of type "020" is in specialDeviceTypes and so cannot be
            // transferred.
            isInHomeDevice = specialDeviceTypes.contains(deviceType);
        }
        // 1. 个人、共享及网关设备不能转移
        if (isAiDevice || isFamilyDevice || isInHomeDevice) {
            AppLogger.info(true, "pd4", "not supported transferred, personal, shared or gateway device");
            return false;
        }

        // The entity's prodId is matched against DeviceHelper.NOT_SUPPORT_SHARE_LIST, so a product
        // on that list can be neither shared nor transferred.
        List<String> prodIds = DeviceHelper.NOT_SUPPORT_SHARE_LIST;
        // 2. 一些特定设备不能转移
        if (prodIds != null && !prodIds.isEmpty() && prodIds.contains(deviceEntity.getProdId())) {
            AppLogger.info(true, "pd4", "not supported transferred, special device");
            return false;
        }

        // 3. 健康eco设备不能转移
        if (DeviceNameHelper.isHealthEcoDevice(deviceEntity.getProdId())) {
            AppLogger.info(true, "pd4", "not supported transferred, healthEco device");
            return false;
        }

        // 4. 设备分组不能转移
        if (DeviceGroupChecker.isDeviceGroup(deviceEntity)) {
            AppLogger.info(true, "pd4", "not supported transferred, device group");
            return false;
        }

        // Reached only when no check above refused.
        return true;
    }

    /**
     * 设置设备ifttt开关
     *
     * @param deviceId 设备id
     * @param isEnable 开关状态
     */
    public static void setIftttEnabled(String deviceId ,boolean isEnable) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // The whole JSON object is read, changed and written back. If the stored text is missing
        // or unparseable, a new object is started, so only this one key is written.
        String ifttt = DataBaseApi.getInternalStorage("cloud_device_iftttconfig_status");
        JSONObject jsonObject = JsonUtil3.parseObject(ifttt);
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        jsonObject.put(deviceId, isEnable);
        DataBaseApi.setInternalStorage("cloud_device_iftttconfig_status", JsonUtil3.toJsonString(jsonObject));
    }

    /**
     * 检查候选值中是否有与目标相等的字符串
     *
     * @param supportProductType 目标值
     * @param candidate1 待检查数据
     * @return 候选值中是否包含目标值
     */
    public static boolean isAnyOf(String supportProductType, String... candidate1) {
        // An empty target or a null array gives false, and empty candidates never match. Example:
        // isAnyOf("001", "061", "001") returns true at the second candidate.
        if (TextUtils.isEmpty(supportProductType) || candidate1 == null) {
            return false;
        }
        for (String supportedversion : candidate1) {
            if (!TextUtils.isEmpty(supportedversion) && TextUtils.equals(supportedversion, supportProductType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取设备升级状态
     *
     * @param mainDeviceEntity 设备信息
     * @return 获取设备升级服务属性autoUdpate是否开启服务
     */
    public static int getAutoUpgradeStatus(AiLifeDeviceEntity mainDeviceEntity) {
        // Returns -1 for a null entity, no services, no "update" service, a null data map, or no
        // parseable "autoUpdateOn" value; otherwise it returns the parsed integer, so "1" gives 1.
        if (mainDeviceEntity == null) {
            return -1;
        }
        List<ServiceEntity> services = mainDeviceEntity.getServices();
        if (services == null || services.isEmpty()) {
            return -1;
        }
        for (ServiceEntity service : services) {
            if (service == null || TextUtils.isEmpty(service.getServiceId())) {
                continue;
            }

            if (!service.getServiceId().equals("update")) {
                continue;
            }

            Map<String, Object> dataMap = service.getDataMap();
            if (dataMap == null) {
                return -1;
            }

            // The value becomes text through + "" before parsing, so Integer values and numeric
            // strings both parse. A value that fails to parse moves on to any later "update"
            // service, while an "update" service without the key ends the search.
            if (dataMap.containsKey("autoUpdateOn")) {
                try {
                    return Integer.parseInt(dataMap.get("autoUpdateOn") + "");
                } catch (NumberFormatException e) {
                    AppLogger.error(true, "pd4", "check getAutoUpgradeStatus exception");
                    continue;
                }
            }
            break;
        }
        return -1;
    }

    /**
     * 检查是否存在特殊设备类型
     *
     * @return true 存在；false 不存在
     */
    public static boolean hasSpecialDeviceType() {
        // Scans the device records returned for the last stored user id for device type "025"; the
        // scan stops at the first null record.
        String userId = DataBaseApi.getInternalStorage("last_id");
        ArrayList<DeviceInfoTable> deviceInfoTables = DataBaseApi.getDeviceInfo(userId, "", 0);
        if (deviceInfoTables != null) {
            for (DeviceInfoTable deviceInfoTable : deviceInfoTables) {
                if (deviceInfoTable == null) {
                    break;
                }
                if (TextUtils.equals("025", deviceInfoTable.getDeviceType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查default ifttt能力是否关闭
     *
     * @param deviceId 设备id
     * @return true打开，false关闭
     */
    public static boolean isDefaultIftttEnabled(String deviceId) {
        // Unlike isIftttEnabled, an empty id gives false here. A missing or unparseable store, or
        // no entry for the id, still gives true.
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        String ifttt = DataBaseApi.getInternalStorage("cloud_device_default_ifttt_status");
        JSONObject jsonObject = JsonUtil3.parseObject(ifttt);
        if (jsonObject == null) {
            return true;
        }
        return jsonObject.containsKey(deviceId) ? jsonObject.getBooleanValue(deviceId) : true;
    }

    /**
     * 设置设备default ifttt开关
     *
     * @param deviceId 设备id
     * @param isEnable 开关状态
     */
    public static void setDefaultIftttEnabled(String deviceId, boolean isEnable) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // Same read, change and write-back as setIftttEnabled, under the default-IFTTT storage
        // key. A missing or unparseable store starts a new object.
        String ifttt = DataBaseApi.getInternalStorage("cloud_device_default_ifttt_status");
        JSONObject jsonObject = JsonUtil3.parseObject(ifttt);
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        jsonObject.put(deviceId, isEnable);
        DataBaseApi.setInternalStorage("cloud_device_default_ifttt_status", JsonUtil3.toJsonString(jsonObject));
    }

    /**
     * 过滤家庭对应的设备列表信息
     *
     * @param currentHome 当前homeTable
     * @param deviceList 设备列表
     * @param isNeedFilterMerged 是否需要过滤合屋设备
     * @return 过滤之后的设备列表
     */
    public static List<AiLifeDeviceEntity> filterDevicesByHome(HomeInfoTable currentHome,
        List<AiLifeDeviceEntity> deviceList, boolean isNeedFilterMerged) {
        // When home filtering is not supported, the input list itself is returned unfiltered, even
        // if it is null.
        if (!CustCommUtil.isHomeFilterSupported()) {
            return deviceList;
        }

        // 过滤出当前家庭下的所有设备，包括合屋出合屋父亲家庭的设备以及合屋成员家庭的设备
        ArrayList<AiLifeDeviceEntity> result = new ArrayList<>();
        // From here on the result is always a new list; an invalid home or list gives it back
        // empty.
        if (currentHome == null || deviceList == null) {
            AppLogger.warn(true, "pd4", "parameter invalid");
            return result;
        }

        String currentHomeId = currentHome.getHomeId();
        if (TextUtils.isEmpty(currentHomeId)) {
            AppLogger.warn(true, "pd4", "homeId is null");
            return result;
        }

        // The home's role chooses the filter; any role other than "owner" or "family" is logged
        // and gives the empty result.
        switch (currentHome.getRole()) {
            case "owner":
                // 如果是本人家庭，则除了有共享属性的设备无需过滤，其他设备都要根据homeInfo过滤
                for (AiLifeDeviceEntity aiLifeDeviceEntity : deviceList) {
                    if (aiLifeDeviceEntity == null) {
                        AppLogger.warn(true, "pd4", "aiLifeDeviceEntity is null");
                        continue;
                    }
                    // In an owner's home, a device is kept when it belongs to this home, is
                    // AI-supported per DeviceHelper, or is a family member device, unless
                    // DeviceDataManager2 marks it hidden.
                    if (currentHomeId.equals(aiLifeDeviceEntity.getHomeId())
                        || DeviceHelper.isAiSupported(aiLifeDeviceEntity)
                        || isFamilyMemberDevice(aiLifeDeviceEntity)) {
                        if (!DeviceDataManager2.INSTANCE.isHideDevice(aiLifeDeviceEntity)) {
                            result.add(aiLifeDeviceEntity);
                        }
                    }

                    // 增加合屋功能后，需要显示当前家庭下对应的成员家庭的设备
                    if (isNeedFilterMerged) {
                        // The merged member homes are looked up for each device. A device whose
                        // homeId is one of them is added as well, without the hidden check.
                        List<String> memberIdList = HomeDataBaseApi.getMergedMemberHomeId(currentHomeId);
                        boolean isMerged = memberIdList != null && !memberIdList.isEmpty();
                        if (!isMerged) {
                            continue;
                        }

                        // 主屋和合屋成员屋只能1对1
                        if (memberIdList.size() > 1) {
                            // More than one member home is only logged; every member home is still
                            // matched below.
                            AppLogger.warn(true, "pd4",
                                "The current home is merged with multiple member homes.");
                        }
                        for (String homeId : HomeDataBaseApi.getMergedMemberHomeId(currentHomeId)) {
                            if (homeId != null && homeId.equals(aiLifeDeviceEntity.getHomeId())) {
                                result.add(aiLifeDeviceEntity);
                            }
                        }
                    }
                }
                break;
            case "family":
                // 如果是家庭成员，根据homeInfo过滤即可，如果当前是个人家庭，需要过滤出合屋前和合屋后的设备
                // 非个人家庭 根据当前家庭的id来过滤
                for (AiLifeDeviceEntity aiLifeDeviceEntity : deviceList) {
                    if (aiLifeDeviceEntity == null) {
                        AppLogger.warn(true, "pd4", "aiLifeDeviceEntity is null");
                        continue;
                    }
                    // In a family member's home, only devices whose homeId equals this home's id
                    // are kept, minus hidden ones; merged homes play no part.
                    if (currentHomeId.equals(aiLifeDeviceEntity.getHomeId())) {
                        if (!DeviceDataManager2.INSTANCE.isHideDevice(aiLifeDeviceEntity)) {
                            result.add(aiLifeDeviceEntity);
                        }
                    }
                }
                break;
            default:
                AppLogger.warn(true, "pd4", "Unknown role");
                break;
        }
        return result;
    }

    /**
     * 检查设备是否为他人共享给当前用户的设备（角色不是所有者）
     *
     * @param aiLifeDeviceEntity 设备实体
     * @return true为共享设备
     */
    public static boolean isShareDevice(AiLifeDeviceEntity aiLifeDeviceEntity) {
        // A device with any non-empty role other than "owner" counts as shared to the user; an
        // empty role does not.
        return aiLifeDeviceEntity != null && !TextUtils.isEmpty(aiLifeDeviceEntity.getRole())
            && !"owner".equals(aiLifeDeviceEntity.getRole());
    }

    /**
     * 检查本地记录的设备是否为共享设备
     *
     * @param deviceId 设备id
     * @return true为共享设备
     */
    public static boolean isSharedDevice(String deviceId) {
        // An empty id or no stored record gives false. A record counts as shared when its isShared
        // flag is 1, or its role is non-empty and not "owner".
        DeviceInfoTable table = TextUtils.isEmpty(deviceId) ? null : DataBaseApiBase.getSingleDevice(deviceId);
        if (table == null) {
            return false;
        }
        return table.getIsShared() == 1 || (!TextUtils.isEmpty(table.getRole()) && !"owner".equals(table.getRole()));
    }

    public static boolean isNotShareableProduct(String productId) {
        // A null id gives false; otherwise the id is looked up in the set declared above, which is
        // empty, so every call returns false.
        return productId != null && notShareableProductIds.contains(productId);
    }

    public static boolean isRestrictedProduct(String productId) {
        return productId != null && restrictedProductIds.contains(productId);
    }

    /**
     * Whether the device is left out of the family's device lists: a device of the in-home
     * identification codes (inHomeProductIds), which is no device of its own.
     */
    public static boolean isExcludedDevice(String deviceId) {
        // Loads the stored entity for the id and applies hasListedProductId, so an id with no
        // stored entity gives false.
        return hasListedProductId(DeviceGroupChecker.getDeviceEntity(deviceId));
    }

    /**
     * Whether the device belongs to its user rather than to one home: tagged personal ("personal"
     * true) or a product that follows the phone (Bluetooth accessories, eyewear). Such a device is
     * shown in a home the user owns.
     */
    public static boolean isPublicDevice(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return false;
        }
        String personal = DeviceHelper.getDevTag(aiLifeDeviceEntity, "personal");
        // The "personal" tag counts only when Boolean.parseBoolean reads it as true, which ignores
        // case. Otherwise the product is checked with DeviceNameHelper.isRoomlessDevice.
        return (!TextUtils.isEmpty(personal) && Boolean.parseBoolean(personal))
            || DeviceNameHelper.isRoomlessDevice(aiLifeDeviceEntity.getProdId());
    }

    public static boolean isTypeIn(String deviceType, String... types) {
        return isAnyOf(deviceType, types);
    }

    /**
     * Whether the device can be moved to another home.
     */
    public static boolean isSupported(String deviceId) {
        return canTransferDevice(deviceId);
    }

    /**
     * The devices of the list that can be shared.
     */
    public static List<AiLifeDeviceEntity> filterShareableDevices(List<AiLifeDeviceEntity> deviceList) {
        // A null list gives an empty list. Each device, nulls included, is passed to
        // DeviceHelper.isShareable with true as its second argument.
        List<AiLifeDeviceEntity> shareable = new ArrayList<>(10);
        if (deviceList == null) {
            return shareable;
        }
        for (AiLifeDeviceEntity device : deviceList) {
            if (DeviceHelper.isShareable(device, true)) {
                shareable.add(device);
            }
        }
        return shareable;
    }

    /**
     * A product id that names no product (missing or empty); "0" (any product) is valid.
     */
    public static boolean isInvalid(String productId) {
        return TextUtils.isEmpty(productId);
    }

    /**
     * A router or MBB product: its product list entry has a router type ("001", "061", "002").
     */
    public static boolean isRouterProductId(String productId) {
        return ProductUtils.isRouterMbbDevice(productId);
    }

    /**
     * A gateway product: its product list entry has the gateway type "020".
     */
    public static boolean isGatewayProductId(String productId) {
        // An empty id skips the lookup; the product counts as a gateway when its product list
        // entry has device type id "020".
        MainHelpEntity entity = TextUtils.isEmpty(productId) ? null : DeviceListManager.getMainHelpEntity(productId);
        return entity != null && TextUtils.equals("020", entity.getDeviceTypeId());
    }

    /**
     * A sub-device of the iHorn security gateway ("113E"): one of the products its product list
     * entry names as the sub-devices it supports (as its add-sub-device page lists them).
     */
    public static boolean isIhornSubDevice(String prodId) {
        if (TextUtils.isEmpty(prodId)) {
            return false;
        }
        // The sub-device list is the prodIdList of the product list entry found for "113E". If
        // that entry or its list is missing, no product matches.
        MainHelpEntity gateway = DeviceListManager.getDeviceListTableByDeviceId("113E");
        List<String> subProdIds = gateway == null ? null : gateway.getProdIdList();
        return subProdIds != null && subProdIds.contains(prodId);
    }
}
