package com.huawei.smarthome.common.entity.sdk;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.AppBuildHelper;
import cafebabe.AppContext2;
import cafebabe.BaseTask2;
import cafebabe.JsonUtil3;
import cafebabe.ListUtils;
import cafebabe.LocaleTagUtil;
import cafebabe.AppLogger;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.BackgroundTaskExecutor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ConditionInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ContentInfoEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.QuickMenuInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.SwitchInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.R;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import cafebabe.StringUtils2;

/**
 * Obtain the tool class parameters of the device.
 *
 */
public class GetDeviceInfoUtils {
    public static final String TAG = GetDeviceInfoUtils.class.getSimpleName();

    public static final String DEFAULT_DIR_ZH = "zh-CN";

    public static final int SUBSTRING_NOT_FOUND = -1;

    public static final int DEVICE_NAME_OFFSET = 2;

    public static final int BEGIN_INDEX = 1;

    public static final String OK = "OK";

    public static final int SUBSTRING_INDEX_STEP = 1;

    /**
     * Quick setup card no display data constant
     */
    public static final String TEXT = "text";

    public static final String LIGHT = "light";

    public static final String SOCKET = "socket";

    public static final String MOTORIZATION = "motorization";

    public static final String AIR_CONDITIONER = "airCondition";

    public static final String AIR_PURIFIER = "airPurifier";

    public static final String MULTI_SWITCH = "multiSwitch";

    public static final String MULTI_SOCKET = "multiSocket";

    public static final String ICON = "icon";

    /**
     * Switch control button to cancel display. Constant.
     */
    public static final int SWITCHINFO_PATH_LENGTH = 2;

    /**
     * Switch Control Button Cancel and Display Switch Status Constant
     */
    public static final String SWITCH_ON = "switch_on";

    /**
     * Constants for canceling the switch status of the 3D Light Control button
     */
    public static final String LIGHT_ON = "light_on";

    public static final String PLUGIN_DEVICE = "PLUGIN";
    public static final String LEFT_PARENTHESES = "(";
    public static final String RIGHT_PARENTHESES = ")";

    public static final String UI_TYPE_NATIVE = "N";
    public static final String UI_TYPE_PLUGIN = "P";
    public static final String UI_TYPE_H5 = "H";

    public static final String DEVICE_NAME = "deviceName";
    public static final String DEVICE_NAME_EN = "deviceNameEn";
    public static final String DEVICE_NAME_SPREADING = "deviceNameSpreading";
    public static final String DEVICE_NAME_SPREADING_EN = "deviceNameSpreadingEN";

    public static final float DEFAULT_VALUE = 1.0f;

    public static final String URL_SEPARATOR = "/";
    public static final String SEPARATOR_BOTTOM_SLASH = "_";
    public static final String DEVICE_ID_PREFIX = "local-card-";

    public static final String LIST = "list";

    /**
     * get the server data
     *
     * @param path  path
     * @param serviceEntities serviceEntities
     * @return get the server data object
     */
    public static Object getServiceData(String path, List<ServiceEntity> serviceEntities) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String serviceId = getServiceId(path);
        String serviceData = getServiceData(path);
        // getServiceId returns "" rather than null, so a path with no '/' reaches the loop and
        // matches only a service with an empty ID.
        if ((serviceId == null) || (serviceData == null) || (serviceEntities == null)) {
            return null;
        }
        try {
            for (ServiceEntity serviceEntity : serviceEntities) {
                if (serviceEntity == null) {
                    continue;
                }
                if (TextUtils.equals(serviceId, serviceEntity.getServiceId())) {
                    // Only the first service with a matching ID is parsed. A match with
                    // unparseable or empty data falls through to later services.
                    JSONObject serviceDataObj = JSON.parseObject(serviceEntity.getData());
                    if (serviceDataObj != null) {
                        return serviceDataObj.get(serviceData);
                    }
                }
            }
        } catch (JSONException | NumberFormatException exp) {
            AppLogger.error(true, TAG, new Object[] {
                "parse data error\uff1a "
            });
        }
        return null;
    }

    /**
     * Obtain the URI service ID.
     *
     * @param path  path
     * @return the part of the path before the first separator, or an empty string if there is none
     */
    public static String getServiceId(String path) {
        if (path == null) {
            return "";
        }
        // Only the first '/' splits the path: "a/b/c" yields "a" here and "b/c" from
        // getServiceData.
        int index = path.indexOf(URL_SEPARATOR);
        if (index == SUBSTRING_NOT_FOUND) {
            return "";
        }
        String serviceId = "";
        try {
            serviceId = path.substring(0, index);
        } catch (StringIndexOutOfBoundsException exception) {
            AppLogger.error(true, TAG, new Object[] {
                "StringIndexOutOfBoundsException"
            });
        }
        return serviceId;
    }

    /**
     * determine whether if  three-dimensional card.
     *
     * @param deviceInfo deviceInfo
     * @return boolean type（true：is if three - dimensional card；false  is old card.）
     */
    public static boolean isOldDevice(AiLifeDeviceEntity deviceInfo) {
        if (deviceInfo == null) {
            return true;
        }
        String devType = "";
        DeviceInfoEntity lightDeviceEntity = deviceInfo.getDeviceInfo();
        if (lightDeviceEntity != null) {
            devType = lightDeviceEntity.getDeviceType();
        }
        List<ServiceEntity> services = deviceInfo.getServices();
        boolean isOldDevice = true;
        if (services != null) {
            String serviceType = convertDevTypeToSt(devType);
            isOldDevice = true;
            // Returns true at the first service whose type matches the device type's service type.
            // Once any other service has been seen without a match, the result becomes false.
            for (ServiceEntity service : services) {
                if (service != null && TextUtils.equals(service.getServiceType(), serviceType)) {
                    return true;
                }
                isOldDevice = false;
            }
            return isOldDevice;
        }
        // With no service list, the device counts as old only when its type is in this fixed list.
        String[] oldDeviceTypes = {"012", "013", "006", "005", "01E", "01B", "01D", "01C"};
        boolean isContain = false;
        for (String devicetype : oldDeviceTypes) {
            if (TextUtils.equals(devicetype, devType)) {
                isContain = true;
                break;
            }
        }
        if (!isContain) {
            isOldDevice = false;
        }
        return isOldDevice;
    }

    /**
     * Obtain the equipment type name of the device.
     *
     * @param deviceTypeId deviceTypeId
     * @return Equipment Type Name
     */
    public static String getDeviceTypeName(String deviceTypeId) {
        if (TextUtils.isEmpty(deviceTypeId)) {
            return "";
        }

        MainHelpEntity entity = new DeviceListManager().getDeviceListTableByDeviceTypeId(deviceTypeId);
        if (entity == null) {
            return "";
        }
        if (isChinese()) {
            return entity.getDeviceTypeName();
        }
        return entity.getDeviceTypeNameEn();
    }

    /**
     * Obtain the equipment type name of the device.
     *
     * @param productId product Id
     * @return  the generic name of the device
     */
    public static String getDeviceNameByProductId(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return "";
        }
        MainHelpEntity mainHelpEntity = DeviceListManager.getMainHelpEntity(productId);
        if (mainHelpEntity == null) {
            return "";
        }
        if (isChinese()) {
            return mainHelpEntity.getDeviceNameSpreading();
        } else {
            return mainHelpEntity.getDeviceNameSpreadingEn();
        }
    }

    /**
     * Get the manufacturer name of the equipment based on the equipment category ID.
     *
     * @param productId product Id
     * @return Manufacturer name
     */
    public static String getManufacturerNameByProductId(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return "";
        }
        MainHelpEntity mainHelpEntity = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (mainHelpEntity == null) {
            return "";
        }
        if (isChinese()) {
            return mainHelpEntity.getManufacturerName();
        } else {
            return mainHelpEntity.getManufacturerNameEn();
        }
    }

    /**
     * Obtain the Device Type ID based on the equipment category ID.
     *
     * @param productId  product Id
     * @return Device Type ID
     */
    public static String getDeviceTypeByProductId(String productId) {
        if (StringUtils2.isEmpty(productId)) {
            return "";
        }
        MainHelpEntity mainHelpEntity = DeviceListManager.getMainHelpEntity(productId);
        if (mainHelpEntity != null) {
            return mainHelpEntity.getDeviceTypeId();
        }
        return "";
    }

    /**
     * Obtain the default device name based on the device category ID.
     *
     * @param productId   piv  product Id
     * @return the default device name
     */
    public static String getDefaultDeviceName(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return "";
        }
        MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
        if (mainHelpEntity == null) {
            return "";
        }
        String deviceName = getDeviceNameSpreading(mainHelpEntity);
        if (!TextUtils.isEmpty(deviceName)) {
            return deviceName;
        }
        return "";
    }

    /**
     * determine whether support Chinese
     *
     * @return whether it support Chinese
     */
    public static boolean isChinese() {
        return (TextUtils.equals(DEFAULT_DIR_ZH, LocaleTagUtil.getLanguageTag()));
    }

    /**
     * Obtain the device group name based on the device category ID.
     *
     * @param productId   piv  product Id
     * @return to device group name
     */
    public static String getDeviceGroupDefaultName(String productId) {
        String defaultName = getDeviceNameByProductId(productId);
        if (TextUtils.isEmpty(defaultName)) {
            return "";
        }
        ArrayList<DeviceInfoTable> infoTables = DataBaseApiBase.getDeviceInfo();
        if (StringUtils2.isEmptyList(infoTables)) {
            return defaultName;
        }
        ArrayList<String> deviceNames = new ArrayList<>(10);
        for (DeviceInfoTable infoTable : infoTables) {
            if (infoTable == null) {
                continue;
            }
            String name = infoTable.getDeviceName();
            if (!TextUtils.isEmpty(name) && name.startsWith(defaultName)) {
                deviceNames.add(name.trim());
            }
        }
        // A suffix is needed only when the bare default name is already taken. Names that merely
        // share its prefix do not force one.
        if (deviceNames.isEmpty() || !deviceNames.contains(defaultName)) {
            return defaultName;
        }
        // One row is tried beyond the number of matching names, so among "n" candidates some "(i)"
        // for i in 1..n+1 is always free. For example, with "Lamp" and "Lamp(1)" it tries 1, 2 and
        // 3 and returns "Lamp(2)".
        int size = deviceNames.size() + DEVICE_NAME_OFFSET;
        for (int i = 1; i < size; i++) {
            String tempName = defaultName + LEFT_PARENTHESES + i + RIGHT_PARENTHESES;
            if (!deviceNames.contains(tempName)) {
                return tempName;
            }
        }
        return defaultName;
    }

    /**
     * get the device menu data based on the device info and service attribute.
     *
     * @param lightDeviceEntity    lightDeviceEntity
     * @param serviceAttrInfo    serviceAttrInfo
     * @return Map type data
     */
    public static Map<String, String> getContentText(List<ContentInfoEntity> lightDeviceEntity,
            List<ServiceEntity> serviceAttrInfo) {
        Map<String, String> hashMap = new HashMap<>(10);
        if ((lightDeviceEntity == null) || lightDeviceEntity.isEmpty()) {
            return hashMap;
        }
        if ((serviceAttrInfo == null) || serviceAttrInfo.isEmpty()) {
            return hashMap;
        }
        // Entries are tried in order, and the first whose conditions hold supplies both text and
        // icon. An entry with no conditions matches unconditionally and ends the search.
        for (ContentInfoEntity contentInfoEntity : lightDeviceEntity) {
            if (contentInfoEntity == null) {
                continue;
            }
            String logic = contentInfoEntity.getLogic();
            List<ConditionInfo> conditionInfoList = contentInfoEntity.getConditions();
            if ((conditionInfoList == null) || conditionInfoList.isEmpty()) {
                hashMap.put(TEXT, contentInfoEntity.getText());
                hashMap.put(ICON, contentInfoEntity.getIcon());
                break;
            }
            // Any logic other than "and", including null, is treated as "any condition matches".
            if ((!"and".equals(logic)) && isSingleConditionOk(conditionInfoList, serviceAttrInfo)) {
                hashMap.put(TEXT, contentInfoEntity.getText());
                hashMap.put(ICON, contentInfoEntity.getIcon());
                break;
            } else if ("and".equals(logic) && isAllConditionOk(conditionInfoList, serviceAttrInfo)) {
                hashMap.put(TEXT, contentInfoEntity.getText());
                hashMap.put(ICON, contentInfoEntity.getIcon());
                break;
            } else {
                continue;
            }
        }
        return hashMap;
    }

    /**
     * grtDeviceMenuContent.
     *
     * @param deviceInfo deviceInfo
     * @return grtDeviceMenuContent
     */
    public static Map<String, String> getDeviceContent(AiLifeDeviceEntity deviceInfo) {
        Map<String, String> menuContentMap = new HashMap<>(10);
        if (deviceInfo == null || deviceInfo.getDeviceInfo() == null) {
            return menuContentMap;
        }
        String productId = deviceInfo.getDeviceInfo().getProductId();
        if (TextUtils.isEmpty(productId)) {
            return menuContentMap;
        }
        DeviceProfileConfig deviceProfile = DeviceProfileManager.getDeviceProfile(productId);
        if (deviceProfile == null) {
            return menuContentMap;
        }
        List<QuickMenuInfo> menuInfos = deviceProfile.getQuickmenu();
        if (menuInfos == null || menuInfos.isEmpty()) {
            return menuContentMap;
        }
        QuickMenuInfo menuInfo = ListUtils.getFirstItem(menuInfos);
        if (menuInfo == null || menuInfo.getContent() == null) {
            return menuContentMap;
        }
        menuContentMap = getContentText(menuInfo.getContent(), deviceInfo.getServices());
        // Placeholders in the chosen text are replaced with live service values. When no entry
        // matched, the text is null and becomes "".
        menuContentMap.put(TEXT, parseContentText(menuContentMap.get(TEXT), deviceInfo));
        return menuContentMap;
    }

    /**
     * get the status of the rear end of the device
     *
     * @param deviceInfo   deviceInfo
     * @return  get the status of the rear end of the device
     */
    public static String getStatusExtension(AiLifeDeviceEntity deviceInfo) {
        Context context = AppContext2.getAppContext();
        Map<String, String> contentMap = getDeviceContent(deviceInfo);
        String text = contentMap.get(TEXT);
        // An empty text, or a quick-menu entry that matched nothing, shows as standby.
        if (TextUtils.isEmpty(text) || text == null) {
            return context.getString(R.string.device_standby);
        } else {
            return text;
        }
    }

    /**
     * Obtain the UI type of the device.
     *
     * @param deviceEntity  deviceEntity
     * @return   UI type of the device: H5, plugin or native
     */
    public static String getActivityType(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return UI_TYPE_NATIVE;
        }
        DeviceInfoEntity deviceInfo = deviceEntity.getDeviceInfo();
        if (deviceInfo == null) {
            return UI_TYPE_NATIVE;
        }
        String productId = deviceInfo.getProductId();
        if (TextUtils.isEmpty(productId)) {
            return UI_TYPE_NATIVE;
        }
        DeviceProfileConfig profile = DeviceProfileManager.getDeviceProfile(productId);
        if (profile == null) {
            return UI_TYPE_NATIVE;
        }
        String uiType = profile.getUiType();
        if (TextUtils.isEmpty(uiType)) {
            return UI_TYPE_NATIVE;
        }
        // Only the exact text "H5" selects H5. Any other value than a plugin type falls back to
        // native.
        if (TextUtils.equals(uiType, "H5")) {
            return UI_TYPE_H5;
        } else if (PLUGIN_DEVICE.equalsIgnoreCase(uiType)) {
            return UI_TYPE_PLUGIN;
        } else {
            return UI_TYPE_NATIVE;
        }
    }

    /**
     * getStatus.
     *
     * @param deviceEntity  deviceEntity
     * @return  device page status String type
     */
    public static String getStatus(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return "";
        }
        String status;
        Context context = AppContext2.getAppContext();
        DeviceInfoEntity deviceInfoEntity = deviceEntity.getDeviceInfo();
        if (deviceInfoEntity == null) {
            return "";
        }

        // Type "025" is always forced online before the status is read, so it never shows as
        // offline. This changes the entity passed in.
        if ("025".equals(deviceInfoEntity.getDeviceType())) {
            deviceEntity.setStatus("online");
        }

        // Precedence runs offline first, then type "001" standby, then the child-device count for
        // "020"/"A0A" (except product "101A"), then the switch state or quick-menu text.
        if ("offline".equals(deviceEntity.getStatus())) {
            status = context.getString(R.string.device_outline);
        } else if ("001".equals(deviceInfoEntity.getDeviceType())) {
            status = context.getString(R.string.device_standby);
        } else if (("020".equals(deviceInfoEntity.getDeviceType())
            || "A0A".equals(deviceInfoEntity.getDeviceType()))
            && !"101A".equals(deviceInfoEntity.getProductId())) {
            int num = getDeviceNumber(deviceEntity.getDeviceId());
            status = String.format(Locale.ROOT, context.getString(R.string.device_item_num), num);
        } else {
            Map<String, String> mapTemp = getServiceAttr(deviceEntity);
            String switchValue;
            // Switch value taken from the switch service, or else the light service
            if (mapTemp.containsKey(SWITCH_ON)) {
                switchValue = mapTemp.get(SWITCH_ON);
            } else if (mapTemp.containsKey(LIGHT_ON)) {
                switchValue = mapTemp.get(LIGHT_ON);
            } else {
                switchValue = "";
            }
            // An empty switch value, meaning no switch or light attribute, falls through to the
            // quick-menu text.
            if (StringUtils2.isEqual("0", switchValue)) {
                status = context.getString(R.string.device_off);
            } else {
                status = getStatusExtension(deviceEntity);
            }
        }
        // Debug builds append the UI type, for example "On (N)", and that string is also what gets
        // stored in the table status.
        if (AppBuildHelper.isDebugMode(AppContext2.getAppContext())) {
            StringBuilder builder = new StringBuilder();
            builder.append(status).append(" (").append(getActivityType(deviceEntity)).append(")");
            status = builder.toString();
        }
        return status;
    }

    /**
     * get the fault code fo the device
     *
     * @param deviceEntity  deviceEntity
     * @return  The fault code fo the device
     */
    public static String getFaultCode(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return "";
        }
        Map<String, String> mapTemp = getServiceAttr(deviceEntity);
        String fault = mapTemp.get("faultDetection_code");
        if (fault != null) {
            return fault;
        } else {
            return "";
        }
    }

    /**
     * Obtain the visible status of the device.
     *
     * @param deviceEntity deviceEntity
     * @return Activation state
     */
    public static boolean isOnline(AiLifeDeviceEntity deviceEntity) {
        // A null entity counts as online.
        return (deviceEntity == null) || "online".equals(deviceEntity.getStatus());
    }

    /**
     * Obtain the number of mounted devices.
     *
     * @param deviceId Id
     * @return Number of devices
     */
    public static int getDeviceNumber(String deviceId) {
        int number = 0;
        List<DeviceInfoTable> infoTables = DataBaseApiBase.getDeviceInfo();
        if (StringUtils2.isEmptyList(infoTables) || TextUtils.isEmpty(deviceId)) {
            return number;
        }
        for (DeviceInfoTable localDevice : infoTables) {
            if (localDevice == null) {
                continue;
            }
            if (TextUtils.equals(deviceId, localDevice.getDeviceId())) {
                continue;
            }
            String gatewayId = localDevice.getGatewayId();
            if (!TextUtils.isEmpty(gatewayId) && gatewayId.contains(deviceId)) {
                number++;
            }
        }
        return number;
    }

    /**
     * Obtain the device names of the entity as a JSON string.
     *
     * @param deviceTypeId deviceTypeId
     * @return   Device name
     */
    public static String getDeviceName(MainHelpEntity deviceTypeId) {
        if (deviceTypeId == null) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(DEVICE_NAME, deviceTypeId.getDeviceName());
        jsonObject.put(DEVICE_NAME_EN, deviceTypeId.getDeviceNameEn());
        jsonObject.put(DEVICE_NAME_SPREADING, deviceTypeId.getDeviceNameSpreading());
        jsonObject.put(DEVICE_NAME_SPREADING_EN, deviceTypeId.getDeviceNameSpreadingEn());
        return JSON.toJSONString(jsonObject);
    }

    /**
     * Get the device group ID based on the device ID.
     *
     * @param deviceTypeId deviceTypeId
     * @return Equipment Group Category ID
     */
    public static String getDeviceGroupProductId(String deviceTypeId) {
        if (StringUtils2.isEmpty(deviceTypeId)) {
            return "";
        }
        MainHelpEntity dev = DeviceListManager.getMainHelpEntity(deviceTypeId);
        if (dev != null) {
            return dev.getSupportGroup();
        }
        return "";
    }

    /**
     * Obtain the spreading name of the device in the current language.
     *
     * @param mainHelpEntity device entity
     * @return spreading name
     */
    public static String getDeviceNameSpreading(MainHelpEntity mainHelpEntity) {
        if (mainHelpEntity == null) {
            return "";
        }
        // A custom app language overrides the system locale check.
        if (LanguageUtil.isCustomLanguage()) {
            if (LanguageUtil.isChineseLanguage()) {
                return mainHelpEntity.getDeviceNameSpreading();
            } else {
                return mainHelpEntity.getDeviceNameSpreadingEn();
            }
        }
        if (isChinese()) {
            return mainHelpEntity.getDeviceNameSpreading();
        } else {
            return mainHelpEntity.getDeviceNameSpreadingEn();
        }
    }

    /**
     * Obtain the device ID.
     *
     * @param deviceId deviceId
     * @return id
     */
    public static String getHilinkProdId(AiLifeDeviceEntity deviceId) {
        String prodId = null;
        if (deviceId != null && deviceId.getDeviceInfo() != null) {
            prodId = deviceId.getDeviceInfo().getProductId();
        }
        if (TextUtils.isEmpty(prodId)) {
            return null;
        }
        return prodId;
    }

    /**
     * Obtain the device list size.
     *
     * @param deviceInfo deviceInfo
     * @return Size result
     */
    public static int getDeviceListSize(AiLifeDeviceEntity deviceInfo) {
        if (deviceInfo == null) {
            return 0;
        }
        List<ServiceEntity> serviceEntities = deviceInfo.getServices();
        if (serviceEntities == null || serviceEntities.isEmpty()) {
            return 0;
        }
        try {
            for (ServiceEntity serviceEntity : serviceEntities) {
                if ((serviceEntity != null) && TextUtils.equals("deviceList", serviceEntity.getServiceId())) {
                    JSONObject serviceData = JSON.parseObject(serviceEntity.getData());
                    if (serviceData != null) {
                        if (serviceData.get(LIST) instanceof JSONArray) {
                            JSONArray jsonArray = (JSONArray) serviceData.get(LIST);
                            if (jsonArray != null) {
                                return jsonArray.size();
                            }
                        }
                    }
                }
            }
        } catch (JSONException | NumberFormatException exp) {
            AppLogger.error(true, TAG, new Object[] {
                "JSON conversion failed or Number format is abnormal"
            });
        }
        return 0;
    }

    /**
     * Obtain the Manufacturer Name.
     *
     * @param manufacturerId deviceTypeId, Device Manufacturer ID
     * @return Manufacturer Name
     */
    public static String getManufacturerName(String manufacturerId) {
        if (TextUtils.isEmpty(manufacturerId)) {
            return "";
        }
        MainHelpEntity entity = new DeviceListManager().getDeviceListTableByManufacturerId(manufacturerId);
        if (entity == null) {
            return "";
        }
        if (isChinese()) {
            return entity.getManufacturerName();
        }
        return entity.getManufacturerNameEn();
    }

    /**
     * Obtain the Device Type Name.
     *
     * @param entity    entity
     * @return Device Type Name
     */
    public static String getDeviceTypeName(MainHelpEntity entity) {
        return getDeviceTypeName(entity, false);
    }

    /**
     * Obtain the Device Type Name.
     *
     * @param entity    entity
     * @param needLogic needLogic
     * @return Device Type Name
     */
    public static String getDeviceTypeName(MainHelpEntity entity, boolean needLogic) {
        if (entity == null) {
            return "";
        }
        if (isChinese()) {
            return entity.getDeviceTypeName();
        }
        String enDeviceTypeName = entity.getDeviceTypeNameEn();
        if (needLogic) {
            if (TextUtils.isEmpty(enDeviceTypeName)) {
                AppLogger.info(true, TAG, new Object[] {
                    "default use cn name"
                });
                return entity.getDeviceTypeName();
            }
        }
        return enDeviceTypeName;
    }

    /**
     * Collect all service attributes of the device, keyed by "serviceId_attribute".
     *
     * @param deviceEntity deviceEntity
     * @return attribute map
     */
    public static Map<String, String> getServiceAttr(AiLifeDeviceEntity deviceEntity) {
        Map<String, String> serviceInfoMap = new HashMap<>(10);
        if (deviceEntity == null) {
            return serviceInfoMap;
        }
        List<ServiceEntity> serviceEntities = deviceEntity.getServices();
        if (serviceEntities == null) {
            return serviceInfoMap;
        }
        int serviceSize = serviceEntities.size();
        for (int index = 0; index < serviceSize; index++) {
            ServiceEntity serviceTable = serviceEntities.get(index);
            if (serviceTable == null) {
                continue;
            }

            String serviceId = serviceTable.getServiceId();

            JSONObject jsonObject = JsonUtil3.parseJsonObject(serviceTable.getData());
            if (jsonObject == null) {
                continue;
            }
            Set<String> key = jsonObject.keySet();
            for (String value : key) {
                String serviceAttrValue = jsonObject.getString(value);
                // Keys have the form "serviceId_attribute", for example "switch_on". Attributes
                // with the same name in different services do not collide.
                serviceInfoMap.put(serviceId + SEPARATOR_BOTTOM_SLASH + value, serviceAttrValue);
            }
        }
        return serviceInfoMap;
    }

    /**
     * Obtain the part of the path after the first separator, or the whole path if there is none.
     *
     * @param path path
     * @return service data name
     */
    public static String getServiceData(String path) {
        if (path == null) {
            return "";
        }
        String serviceData = "";
        int index = path.indexOf(URL_SEPARATOR);
        // A path with no '/' is returned whole, unlike getServiceId, which returns "" in that
        // case.
        if (index == SUBSTRING_NOT_FOUND) {
            return path;
        }
        int startIndex = index + 1;
        try {
            serviceData = path.substring(startIndex);
        } catch (StringIndexOutOfBoundsException exception) {
            AppLogger.error(true, TAG, new Object[] {
                "StringIndexOutOfBoundsException"
            });
        }
        return serviceData;
    }

    /**
     * Switch information on the Cancel button on the configured device.
     *
     * @param prodId   prodId
     * @return  switchInfo
     */
    public static SwitchInfo getSwitchInfo(String prodId) {
        DeviceProfileConfig deviceProfile = DeviceProfileManager.getDeviceProfile(prodId);
        if (deviceProfile == null) {
            return null;
        }
        SwitchInfo switchInfo = null;
        List<QuickMenuInfo> quickMenuInfoList = deviceProfile.getQuickmenu();
        QuickMenuInfo quickMenuInfo = ListUtils.getFirstItem(quickMenuInfoList);
        if (quickMenuInfo != null) {
            switchInfo = quickMenuInfo.getSwitchInfo();
        }
        return switchInfo;
    }

    /**
     * Check that the switch path has the form "serviceId/attribute".
     *
     * @param switchInfo switchInfo
     * @return whether the switch info can be used
     */
    public static boolean isSwitchInfoValid(SwitchInfo switchInfo) {
        if ((switchInfo == null) || TextUtils.isEmpty(switchInfo.getPath()) || !switchInfo.getPath().contains("/")) {
            return false;
        }
        String[] targetTmp = switchInfo.getPath().split("/");
        return targetTmp.length >= SWITCHINFO_PATH_LENGTH;
    }

    /**
     * Obtain the current configuration of the switch control button on the device, and type the control type.
     *
     * @param deviceInfo deviceInfo
     * @param serviceEntity serviceEntity
     * @param switchInfo switchInfo
     * @return Types of switch control and integer types
     */
    public static String getCurrentSwitchValue(AiLifeDeviceEntity deviceInfo, ServiceEntity serviceEntity,
            SwitchInfo switchInfo) {
        if ((serviceEntity == null) || TextUtils.isEmpty(serviceEntity.getData())) {
            return "";
        }
        if (deviceInfo == null) {
            return "";
        }

        JSONObject jsonObject = JsonUtil3.parseJsonObject(serviceEntity.getData());
        if (jsonObject == null) {
            return "";
        }

        String productId = "";
        if (deviceInfo.getDeviceInfo() != null) {
            productId = deviceInfo.getDeviceInfo().getProductId();
        }
        // Products "100h", and "100g" when it counts as an old device, read the switch state from
        // the "on" field and ignore the switch path. All other products go through the profile's
        // switch path.
        if ((isOldDevice(deviceInfo) && TextUtils.equals(productId, "100g")) || TextUtils.equals(productId, "100h")) {
            return jsonObject.getString("on") != null ? jsonObject.getString("on") : "";
        } else {
            if (switchInfo == null) {
                return "";
            }
            // The path must be exactly "serviceId/attribute" and must name this service. Otherwise
            // the service is skipped, so each call yields a value from at most one matching
            // service.
            String[] targetTmp = switchInfo.getPath().split(URL_SEPARATOR);

            if (targetTmp.length != SWITCHINFO_PATH_LENGTH
                    || !TextUtils.equals(targetTmp[0], serviceEntity.getServiceId())) {
                return "";
            }
            return jsonObject.getString(targetTmp[1]);
        }
    }

    /**
     * Obtain the server and control information about the quick setup menu of the device.
     *
     * @param deviceInfo  deviceInfo
     * @param controlInfo   controlInfo, may be null when only the service is needed
     * @return ServiceEntity information
     */
    public static ServiceEntity getHilinkQuickMenuServiceAndControlInfo(final AiLifeDeviceEntity deviceInfo,
        final Map<String, Object> controlInfo) {
        if (deviceInfo == null) {
            return null;
        }
        String prodId = getHilinkProdId(deviceInfo);
        if (TextUtils.isEmpty(prodId)) {
            return null;
        }

        List<ServiceEntity> serviceEntities = deviceInfo.getServices();
        if (StringUtils2.isEmptyList(serviceEntities)) {
            return null;
        }

        SwitchInfo switchInfo = getSwitchInfo(prodId);
        if (!isSwitchInfoValid(switchInfo)) {
            return null;
        }

        for (ServiceEntity serviceEntity : serviceEntities) {
            // Every service is tried in order, and the first one that yields a non-empty current
            // value is the one controlled and returned.
            String[] path = switchInfo.getPath().split(URL_SEPARATOR);

            String curValue = getCurrentSwitchValue(deviceInfo, serviceEntity, switchInfo);
            // isSwitchInfoValid has already ensured at least two path parts, so path[1] is in
            // range.
            if (TextUtils.isEmpty(curValue) || path.length < 1) {
                continue;
            }

            // Device control switch, determined based on current status
            setSwitchControlParam(controlInfo, switchInfo, path[1], curValue);
            return serviceEntity;
        }
        return null;
    }

    /**
     * Put the toggled switch value for the given attribute into the control map.
     *
     * @param controlInfo control map
     * @param switchInfo switchInfo
     * @param path attribute name
     * @param curValue current switch value
     */
    public static <T> void setSwitchControlParam(Map<String, Object> controlInfo, SwitchInfo switchInfo, String path,
        T curValue) {
        if (controlInfo == null) {
            return;
        }

        // The control map receives the opposite of the current state. When the current value
        // equals the configured "on" value as text, "off" is sent; any other value, including an
        // unknown one, sends "on".
        if (Objects.equals(curValue, String.valueOf(switchInfo.getOn()))) {
            controlInfo.put(path, switchInfo.getOff());
        } else {
            controlInfo.put(path, switchInfo.getOn());
        }
    }

    /**
     * Determine whether the switch control button is displayed.
     *
     * @param deviceInfo   deviceInfo
     * @return is whether support Switch
     */
    public static boolean isSupportSwitch(AiLifeDeviceEntity deviceInfo) {
        if (deviceInfo == null) {
            return false;
        }
        String prodId = getHilinkProdId(deviceInfo);
        if (TextUtils.isEmpty(prodId)) {
            return false;
        }
        SwitchInfo switchInfo = getSwitchInfo(prodId);
        if (switchInfo == null) {
            return false;
        }
        // Product "115J" shows the switch only when its device list service holds at least one
        // entry. Other products need only a switch configuration.
        if (!SharedHelpers.isProductId(deviceInfo, "115J")) {
            return true;
        }
        return getDeviceListSize(deviceInfo) != 0;
    }

    /**
     * Check whether to display the ON flag control button on the equipment.
     *
     * @param deviceInfo deviceInfo
     * @return Determine the result True: ON flag is displayed. False: ON flag is not displayed
     */
    public static boolean isSwitchOn(AiLifeDeviceEntity deviceInfo) {
        if (deviceInfo == null) {
            return false;
        }
        // Passing a null control map only locates the switch service and writes nothing.
        ServiceEntity serviceEntity = getHilinkQuickMenuServiceAndControlInfo(deviceInfo, null);
        if (serviceEntity == null) {
            return false;
        }
        // Reaching here means getHilinkProdId found a product ID, so getDeviceInfo() is not null.
        SwitchInfo switchInfo = getSwitchInfo(deviceInfo.getDeviceInfo().getProductId());
        if (switchInfo == null) {
            return false;
        }

        String curValue = getCurrentSwitchValue(deviceInfo, serviceEntity, switchInfo);
        if (curValue == null) {
            return false;
        }

        return curValue.equals(String.valueOf(switchInfo.getOn()));
    }

    /**
     * Convert the database table to Gateway Entity.
     *
     * @param deviceInfoTable Gateway Table
     * @return Gateway Entity
     */
    public static AiLifeDeviceEntity convertDeviceInfoTable2HilinkDeviceEntity(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null) {
            AppLogger.warn(true, TAG, new Object[] {
                "deviceInfoTable is null"
            });
            return null;
        }
        AiLifeDeviceEntity deviceInfo = null;
        String deviceEntityInfo = deviceInfoTable.getDeviceInfo();
        if (deviceEntityInfo != null) {
            deviceInfo = JsonUtil3.parseObject(deviceEntityInfo, AiLifeDeviceEntity.class);
        }
        return deviceInfo;
    }

    /**
     * Convert the device entity to a database table.
     *
     * @param roomId home ID, or null to look it up by device ID
     * @param entity device entity
     * @return database table
     */
    public static DeviceInfoTable convertHilinkDeviceEntity2DeviceInfoTable(String roomId,
            AiLifeDeviceEntity entity) {
        if (entity == null) {
            return null;
        }
        DeviceInfoTable deviceInfoTable = new DeviceInfoTable();
        deviceInfoTable.setUserId(DataBaseApi.getInternalStorage("last_id"));
        Long roomIdIndex = entity.getRoomId();
        // A missing room ID is stored as 0.
        deviceInfoTable.setRoomId(roomIdIndex == null ? 0L : roomIdIndex);

        deviceInfoTable.setRoomName(entity.getRoomName());
        deviceInfoTable.setDeviceId(entity.getDeviceId());
        // A null home ID is looked up from the stored record of the same device.
        if (null == roomId) {
            deviceInfoTable.setHomeId(DataBaseApiBase.getDeviceHomeId(entity.getDeviceId()));
        } else {
            deviceInfoTable.setHomeId(roomId);
        }
        deviceInfoTable.setDeviceInfo(JSON.toJSONString(entity));

        deviceInfoTable.setRole(entity.getRole());
        String prodId = "";
        if (entity.getDeviceInfo() != null) {
            prodId = entity.getDeviceInfo().getProductId();
        }
        String deviceName = entity.getDeviceName();
        // An empty name falls back to the catalog device name. When the product is not found, the
        // name is left unset.
        if (StringUtils2.isEmpty(deviceName)) {
            MainHelpEntity dev = DataBaseApi.getSingleDeviceTable(prodId);
            if (dev != null) {
                deviceInfoTable.setDeviceName(dev.getDeviceName());
            }
        } else {
            deviceInfoTable.setDeviceName(deviceName);
        }
        String deviceType = "";
        if (entity.getDeviceInfo() != null) {
            deviceType = entity.getDeviceInfo().getDeviceType();
        }
        deviceInfoTable.setDeviceType(deviceType);
        deviceInfoTable.setProductId(prodId);
        deviceInfoTable.setStatus(getStatus(entity));
        deviceInfoTable.setFaultCode(getFaultCode(entity));
        deviceInfoTable.setIsFastSwitchDevice(isSupportSwitch(entity));

        int fastSwitchStatus = 0;
        if (isSwitchOn(entity)) {
            fastSwitchStatus = 1;
        }

        deviceInfoTable.setFastSwitchStatus(fastSwitchStatus);
        deviceInfoTable.setIsOnline(isOnline(entity));
        return deviceInfoTable;
    }

    /**
     * Convert the database table to Gateway Entity.
     *
     * @param deviceInfoTableList Gateway Table
     * @return Gateway Entity
     */
    public static ArrayList<AiLifeDeviceEntity> convertDeviceInfoTableList2HilinkDeviceEntitys(
            List<DeviceInfoTable> deviceInfoTableList) {
        ArrayList<AiLifeDeviceEntity> devices = new ArrayList<>(10);
        if (deviceInfoTableList == null) {
            return devices;
        }
        for (DeviceInfoTable deviceInfoTable : deviceInfoTableList) {
            AiLifeDeviceEntity deviceInfo = convertDeviceInfoTable2HilinkDeviceEntity(deviceInfoTable);
            if (deviceInfo != null) {
                devices.add(deviceInfo);
            }
        }
        return devices;
    }

    /**
     * Fill in a display name for devices that have none.
     *
     * @param deviceEntities device list
     * @return copy of the device list
     */
    public static ArrayList<AiLifeDeviceEntity> filterNameForDeviceList(List<AiLifeDeviceEntity> deviceEntities) {
        ArrayList<AiLifeDeviceEntity> deviceCopy = new ArrayList<>(10);
        if (deviceEntities == null || deviceEntities.isEmpty()) {
            return deviceCopy;
        }
        int startIndex = 0;
        int len = deviceEntities.size();
        while (startIndex < len) {
            AiLifeDeviceEntity hilinkDeviceEntity = deviceEntities.get(startIndex);
            if (hilinkDeviceEntity == null) {
                startIndex++;
                continue;
            }
            String deviceName = hilinkDeviceEntity.getDeviceName();
            DeviceInfoEntity deviceInfoEntity = hilinkDeviceEntity.getDeviceInfo();
            if (TextUtils.isEmpty(deviceName) && deviceInfoEntity != null) {
                deviceName = GetDeviceInfoUtils.getDefaultDeviceName(deviceInfoEntity.getProductId());
            }
            if (TextUtils.isEmpty(deviceName) && deviceInfoEntity != null) {
                deviceName = GetDeviceInfoUtils.getDeviceTypeName(deviceInfoEntity.getDeviceType());
            }
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = AppContext2.getAppContext().getString(R.string.unknown_device_name);
            }

            // The unknown-device fallback ensures a name is always set. The original entities are
            // changed in place, and the returned list holds those same objects.
            if (!TextUtils.isEmpty(deviceName)) {
                hilinkDeviceEntity.setDeviceName(deviceName);
            }
            startIndex++;
        }
        deviceCopy.addAll(deviceEntities);
        return deviceCopy;
    }

    /**
     * Obtain the list of devices in the local database.
     *
     * @return Gateway Entity list
     */
    public static ArrayList<AiLifeDeviceEntity> getAllHilinkDeviceEntity() {
        ArrayList<DeviceInfoTable> deviceInfoTables = DataBaseApiBase.getDeviceInfo();
        ArrayList<AiLifeDeviceEntity> devices = new ArrayList<>(10);
        if (deviceInfoTables != null) {
            devices = convertDeviceInfoTableList2HilinkDeviceEntitys(deviceInfoTables);
            devices = filterNameForDeviceList(devices);
        }
        return devices;
    }

    /**
     * Obtain all devices from local storage.
     *
     * @param callback the caller can listen here to get the result of a operation.
     */
    public static void getAllHilinkDevicesFromLocal(final BaseResultCallback callback) {
        if (callback == null) {
            return;
        }
        BackgroundTaskExecutor.execute(new BaseTask2() {
            @Override
            public void doRun() {
                ArrayList<AiLifeDeviceEntity> entities = getAllHilinkDeviceEntity();
                // The result is delivered on the executor's thread, not the caller's, with code 0
                // and "OK".
                callback.onResult(0, OK, entities);
            }

            @Override
            public String getIdentify() {
                return "getAllHilinkDevicesFromLocal";
            }
        });
    }

    /**
     * Check whether the product uses a plugin UI.
     *
     * @param productId product Id
     * @return whether it is a plugin device
     */
    public static boolean isPluginDevice(String productId) {
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, TAG, new Object[] {
                "isPluginDevice productId is empty"
            });
            return false;
        }

        MainHelpEntity deviceListTable = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (deviceListTable == null) {
            AppLogger.warn(true, TAG, new Object[] {
                "isPluginDevice deviceListTable is null"
            });
            return false;
        }

        String uiType = deviceListTable.getUiType();

        // The comparison with "PLUGIN" is case-sensitive here, unlike getActivityType, which
        // ignores case.
        return TextUtils.equals(uiType, PLUGIN_DEVICE);
    }

    /**
     * Obtain the current uniqueness of the device name in the entered family.
     *
     * @param deviceName the default device name which is user input
     * @param deviceId   the id of the device.
     * @return Device Names of the Same Type
     */
    public static String getCurrentDeviceName(String deviceName, String deviceId) {
        if (TextUtils.isEmpty(deviceName)) {
            return "";
        }
        ArrayList<DeviceInfoTable> infoTables = DataBaseApiBase.getDeviceInfo();
        if (infoTables == null || infoTables.isEmpty()) {
            return deviceName;
        }
        List<String> deviceNames = new ArrayList<>(10);
        for (DeviceInfoTable infoTable : infoTables) {
            if (infoTable == null) {
                continue;
            }
            String deviceJson = infoTable.getDeviceInfo();
            if (TextUtils.isEmpty(deviceJson)) {
                continue;
            }
            AiLifeDeviceEntity lifeDeviceEntity = JsonUtil3.parseObject(deviceJson, AiLifeDeviceEntity.class);
            if ((lifeDeviceEntity == null) || (lifeDeviceEntity.getDeviceName() == null)) {
                continue;
            }
            // Filter local card equipment
            String tempDeviceId = lifeDeviceEntity.getDeviceId();
            // Local card entries, whose ID contains "local-card-", are left out of the uniqueness
            // check.
            if (!TextUtils.isEmpty(tempDeviceId) && tempDeviceId.contains(DEVICE_ID_PREFIX)) {
                AppLogger.warn(true, TAG, new Object[] {
                    "filter local device"
                });
                continue;
            }
            String name = lifeDeviceEntity.getDeviceName();
            // The device being renamed is excluded, so keeping its own name does not force a
            // suffix.
            if (name.startsWith(deviceName) && !TextUtils.equals(tempDeviceId, deviceId)) {
                deviceNames.add(name.trim());
            }
        }
        // Same numbering as the group default name: suffixes 1 to n+1 are tried, and the first one
        // not in use is returned.
        if (!deviceNames.isEmpty() && deviceNames.contains(deviceName)) {
            int size = deviceNames.size() + DEVICE_NAME_OFFSET;
            for (int index = BEGIN_INDEX; index < size; index++) {
                String tempName = deviceName + LEFT_PARENTHESES + index + RIGHT_PARENTHESES;
                if (!deviceNames.contains(tempName)) {
                    return tempName;
                }
            }
        }
        return deviceName;
    }

    /**
     * parse the text of device menu contents
     *
     * @param content text content
     * @param deviceInfo deviceInfo
     * @return the text of device menu contents
     */
    public static String parseContentText(String content, AiLifeDeviceEntity deviceInfo) {
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(content)) {
            return builder.toString();
        }
        try {
            if (content.contains("{") && content.contains("}")) {
                // Counts the '{' characters by removing them and measuring how much shorter the
                // string gets: "a{x}b{y}" has 8 characters and 6 without braces, so there are 2
                // placeholders.
                int leftBracketCount = content.length() - content.replaceAll("\\{", "").length();
                for (int index = 0; index < leftBracketCount; index++) {
                    String completeContent;
                    // Each placeholder but the last takes the text up to and including its '}' as
                    // its chunk. The last one takes whatever remains, so that the trailing literal
                    // text can be appended after it.
                    if (index == leftBracketCount - 1) {
                        completeContent = content;
                    } else {
                        completeContent = content.substring(0, content.indexOf("}") + 1);
                    }
                    // Indices come from the remaining content, not from the chunk. Content is
                    // shortened past each '}' at the end of the pass, so the two agree at the
                    // start of every pass.
                    builder.append(completeContent.substring(0, content.indexOf("{")));
                    String serviceAttrName = completeContent.substring(content.indexOf("{") + 1,
                            content.indexOf("}"));
                    String serviceAttrValue = parseDeviceCharacteristic(serviceAttrName, deviceInfo);
                    if (!TextUtils.isEmpty(serviceAttrValue)) {
                        builder.append(serviceAttrValue);
                    }
                    // Trailing text after the final '}' is appended only on the last pass. Earlier
                    // passes never reach beyond their own '}'.
                    if (index == leftBracketCount - 1 && content.indexOf("}") < content.length() - 1) {
                        builder.append(completeContent.substring(content.indexOf("}") + 1));
                    }
                    if (index < leftBracketCount - 1) {
                        // Drops the placeholder just handled so that the next pass finds the next
                        // '{' and '}' from the start. For "a{x}b{y}c", the second pass sees
                        // "b{y}c" and yields "b", the value of y and "c".
                        content = content.substring(content.indexOf("}") + 1);
                    }
                }
            } else {
                builder.append(content);
            }
        } catch (StringIndexOutOfBoundsException exp) {
            AppLogger.error(true, TAG, new Object[] {
                "StringIndexOutOfBoundsException"
            });
        } catch (NumberFormatException exp) {
            AppLogger.error(true, TAG, new Object[] {
                "NumberFormatException"
            });
        }
        return builder.toString();
    }

    /**
     * Parse equipment expansion.
     *
     * @param path  Service ID
     * @param deviceInfo      Device Object
     * @return Data result
     */
    public static String parseDeviceCharacteristic(String path, AiLifeDeviceEntity deviceInfo) {
        String serviceData = "";
        if (!TextUtils.isEmpty(path) && (deviceInfo != null)) {
            try {
                if (path.contains(URL_SEPARATOR)) {
                    // The placeholder "service/attr%divisor[%scale]" scales a numeric attribute.
                    // "service/attr%E" maps an integer value to its enum description. A path with
                    // no '%' returns the raw value.
                    if (path.contains("%")) {
                        String[] afterSplit = path.split("%");
                        // A path ending in '%' splits to a single element, so there is no divisor
                        // and the result is empty.
                        if (afterSplit.length <= SUBSTRING_INDEX_STEP) {
                            return "";
                        }
                        String servicePath = afterSplit[0];
                        String serviceValue = afterSplit[1];
                        Object dataObject = getServiceData(servicePath, deviceInfo.getServices());
                        if (dataObject == null) {
                            return "";
                        }
                        if (TextUtils.equals(serviceValue, "E")) {
                            // Integer.parseInt throws NumberFormatException when the value is not
                            // an integer. The catch below turns that into an empty result.
                            serviceData = parseEnumDescription(servicePath, deviceInfo, Integer.parseInt(dataObject.toString()));
                        } else {
                            serviceData = parseDeviceExpend(afterSplit, dataObject, serviceValue);
                        }
                    } else {
                        Object dataObject = getServiceData(path, deviceInfo.getServices());
                        if (dataObject != null) {
                            serviceData = dataObject.toString();
                        }
                    }
                } else if (path.contains("$name")) {
                    serviceData = deviceInfo.getDeviceName();
                } else {
                    AppLogger.warn(true, TAG, new Object[] {
                        "serviceContent illegal"
                    });
                }
            } catch (StringIndexOutOfBoundsException e) {
                AppLogger.error(true, TAG, new Object[] {
                    "StringIndexOutOfBoundsException"
                });
            } catch (NumberFormatException e) {
                AppLogger.error(true, TAG, new Object[] {
                    "NumberFormatException"
                });
            }
        }
        return serviceData;
    }

    /**
     * Divide the service value by the divisor, optionally keeping the given number of decimals.
     *
     * @param stringArray path, divisor and optional scale
     * @param value service value
     * @param serviceValue divisor
     * @return formatted value
     */
    public static <T> String parseDeviceExpend(String[] stringArray, T value, String serviceValue) {
        String result = "";
        try {
            // Two parts means "path%divisor": the value is divided and rounded to a whole number.
            // For a value of 235 and a divisor of 10, 23.5 rounds to "24".
            if (stringArray.length == 2) {
                // A divisor of exactly "0" gives an empty result. A divisor such as "0.0" is not
                // caught by this check and divides to Infinity or NaN.
                if (!"0".equals(serviceValue)) {
                    result = String.valueOf(Math.round(Integer.parseInt(value.toString()) / Float.valueOf(serviceValue)));
                }
            } else if (stringArray.length == 3) {
                String multiple = stringArray[2];
                if (!"0".equals(serviceValue)) {
                    if (TextUtils.isEmpty(multiple)) {
                        result = String.valueOf(Math.round(Integer.parseInt(value.toString())
                                / Float.valueOf(serviceValue)));
                    } else {
                        // Multiplying by 1.0f forces float division before the scale is applied.
                        // For 235, divisor 10 and scale 1, the result is "23.5".
                        Float serviceTemp = (Integer.parseInt(value.toString()) * (DEFAULT_VALUE + 0.0f))
                                / Float.valueOf(serviceValue);
                        // The BigDecimal is built from the float's exact binary value, so half-up
                        // rounding acts on that value and not on the decimal text. Ties that float
                        // cannot represent exactly may round down.
                        result = new BigDecimal(serviceTemp).setScale(Integer.parseInt(multiple),
                                BigDecimal.ROUND_HALF_UP).toString();
                    }
                }
            }
        } catch (StringIndexOutOfBoundsException e) {
            AppLogger.error(true, TAG, new Object[] {
                "StringIndexOutOfBoundsException"
            });
        } catch (NumberFormatException exception) {
            AppLogger.error(true, TAG, new Object[] {
                "NumberFormatException"
            });
        }
        return result;
    }

    /**
     * Compare an integer service value with the condition value.
     *
     * @param serviceEntityData service value
     * @param value condition value
     * @param operator comparison operator
     * @return whether the condition matches
     */
    public static <T> boolean isConditionMatchedIntExtension(T serviceEntityData, String value, String operator) {
        // A non-numeric condition value makes Integer.valueOf throw, and the condition then fails
        // instead of propagating the error.
        if (serviceEntityData == null || operator == null || value == null || !(serviceEntityData instanceof Integer)) {
            return false;
        }
        boolean isMatchValue = false;
        try {
            Integer serviceData = (Integer) serviceEntityData;
            Integer valueTemp = Integer.valueOf(value);
            if (TextUtils.equals(operator, "=") && Objects.equals(serviceData, valueTemp)) {
                isMatchValue = true;
            }
            if (TextUtils.equals(operator, ">") && serviceData > valueTemp) {
                isMatchValue = true;
            }
            if (TextUtils.equals(operator, "<") && serviceData < valueTemp) {
                isMatchValue = true;
            }
            if (TextUtils.equals(operator, "!=") && !Objects.equals(serviceData, valueTemp)) {
                isMatchValue = true;
            }
        } catch (NumberFormatException e) {
            AppLogger.error(true, TAG, new Object[] {
                "NumberFormatException"
            });
        }
        return isMatchValue;
    }

    /**
     * Check a single condition against the service data.
     *
     * @param conditionInfo condition
     * @param services all services
     * @return whether the condition matches
     */
    public static boolean isConditionMatched(ConditionInfo conditionInfo, List<ServiceEntity> services) {
        if (conditionInfo == null) {
            return false;
        }
        boolean isMatchValue = false;
        try {
            String keyPath = conditionInfo.getPath();
            String operator = conditionInfo.getOperator();
            String value = conditionInfo.getValue();
            if (operator == null || value == null || keyPath == null) {
                return false;
            }
            // Determine whether the value of "ANY_VALUE" for "=" is true.
            // Matching does not determine the value
            if ("ANY_VALUE".equalsIgnoreCase(value) && TextUtils.equals("=", operator)) {
                return true;
            }
            Object serviceEntityData = getServiceData(keyPath, services);
            if (serviceEntityData == null) {
                return false;
            }
            // Only Integer and String values are compared. Other JSON types, such as Long or
            // Boolean, never match.
            if (serviceEntityData instanceof Integer) {
                isMatchValue = isConditionMatchedIntExtension(serviceEntityData, value, operator);
            } else if (serviceEntityData instanceof String) {
                String data = (String) serviceEntityData;
                // String values support only "=" and "!=", both case-insensitive. Any other
                // operator on a string value fails the condition.
                if ((TextUtils.equals(operator, "=") && data.equalsIgnoreCase(value))
                        || (TextUtils.equals(operator, "!=") && !data.equalsIgnoreCase(value))) {
                    isMatchValue = true;
                } else {
                    AppLogger.warn(true, TAG, new Object[] {
                        "conditionOperator illegal"
                    });
                }
            } else {
                AppLogger.warn(true, TAG, new Object[] {
                    "serviceEntityData illegal"
                });
            }
        } catch (NumberFormatException exception) {
            AppLogger.error(true, TAG, new Object[] {
                "NumberFormatException"
            });
        }
        return isMatchValue;
    }

    /**
     * Obtain the enum description of a service attribute value from the device profile.
     *
     * @param path service path
     * @param deviceInfo deviceInfo
     * @param status enum value
     * @return enum description
     */
    public static String parseEnumDescription(String path, AiLifeDeviceEntity deviceInfo, int status) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String result = "";
        String serviceId = getServiceId(path);
        DeviceProfileConfig deviceProfileConfig;
        String productId = null;
        if (deviceInfo != null) {
            if (deviceInfo.getDeviceInfo() != null) {
                productId = deviceInfo.getDeviceInfo().getProductId();
            }
        }
        deviceProfileConfig = DeviceProfileManager.getDeviceProfile(productId);
        if (deviceProfileConfig == null) {
            return result;
        }
        List<ServiceInfo> serviceInfoList = deviceProfileConfig.getServices();
        if (serviceInfoList == null || serviceInfoList.isEmpty()) {
            return result;
        }
        ServiceInfo serviceInfoTemp = null;
        // When several services share the ID, the last one in the profile wins.
        for (ServiceInfo serviceInfo : serviceInfoList) {
            if (serviceInfo == null || !TextUtils.equals(serviceId, serviceInfo.getServiceId())) {
                continue;
            }
            serviceInfoTemp = serviceInfo;
        }
        if (serviceInfoTemp == null) {
            return result;
        }
        String serviceDataCharacteristic = getServiceData(path);

        return parseEnumDescriptionExtension("", serviceInfoTemp, serviceDataCharacteristic, status);
    }

    /**
     * Look up the enum description of a characteristic in the service info.
     *
     * @param result default result
     * @param serviceInfoTemp service info
     * @param serviceDataCharacteristic characteristic name
     * @param status enum value
     * @return enum description, or the default result
     */
    public static String parseEnumDescriptionExtension(String result,
        ServiceInfo serviceInfoTemp, String serviceDataCharacteristic, int status) {
        List<CharacteristicInfo> characteristicInfos =
            serviceInfoTemp.getCharacteristics();
        CharacteristicInfo characteristicInfo = null;
        if (characteristicInfos != null && !characteristicInfos.isEmpty()) {
            // When several characteristics share the name, the last one wins.
            for (CharacteristicInfo characteristicInfo1 : characteristicInfos) {
                if (characteristicInfo1 == null
                    || !TextUtils.equals(serviceDataCharacteristic,
                    characteristicInfo1.getCharacteristicName())) {
                    continue;
                }
                characteristicInfo = characteristicInfo1;
            }
        }
        if (characteristicInfo == null) {
            return result;
        }

        List<EnumInfo> enumInfoList =
            characteristicInfo.getEnumList();
        if (enumInfoList != null && !enumInfoList.isEmpty()) {
            for (EnumInfo enumInfo : enumInfoList) {
                if (enumInfo == null || status != enumInfo.getEnumValue()) {
                    continue;
                }

                // Always returns the Chinese description, whatever the locale. When several
                // entries have the same value, the last one wins.
                result = enumInfo.getChineseDesc();
            }
        }
        return result;
    }

    /**
     * Switch Control in Determining Condition Settings
     *
     * @param conditionInfoList all condition info
     * @param serviceAttrInfo   all service attr info
     * @return is condition ok
     */
    public static boolean isSingleConditionOk(List<ConditionInfo> conditionInfoList,
            List<ServiceEntity> serviceAttrInfo) {
        // An empty condition list counts as satisfied here.
        if ((conditionInfoList == null) || conditionInfoList.isEmpty()) {
            return true;
        }
        for (ConditionInfo conditionInfo : conditionInfoList) {
            if (conditionInfo == null) {
                continue;
            }
            if (isConditionMatched(conditionInfo, serviceAttrInfo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Switch Control in Determining Condition Settings
     *
     * @param conditionInfoList all condition info
     * @param serviceAttrInfo   all service attr info
     * @return is condition ok
     */
    public static boolean isAllConditionOk(List<ConditionInfo> conditionInfoList, List<ServiceEntity> serviceAttrInfo) {
        // Null conditions are skipped, so a list of only nulls counts as satisfied.
        if ((conditionInfoList == null) || conditionInfoList.isEmpty()) {
            return true;
        }
        for (ConditionInfo conditionInfo : conditionInfoList) {
            if (conditionInfo == null) {
                continue;
            }
            if (!isConditionMatched(conditionInfo, serviceAttrInfo)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Convert the device type of the loaded device into service types (12-air conditioner 13-air purifier three-dimension).
     *
     * @param category category
     * @return type
     */
    public static String convertDevTypeToSt(String category) {
        if (category == null) {
            return "";
        }
        String serviceType = "";
        // Types not listed map to "", which no service type is expected to equal.
        switch (category) {
            case "01B":
            case "046":
            case "04F":
                // three-dimensional Light Bulb: three-dimensional MESH Light Bulb: three-dimensional
                serviceType = LIGHT;
                break;
            case "01C":
                // 3D Curtain
                serviceType = MOTORIZATION;
                break;
            case "01D":
                // 3D Socket
                serviceType = SOCKET;
                break;
            case "01E":
                // three-dimensional multi-loop Socket
                serviceType = MULTI_SOCKET;
                break;
            case "012":
                // Air conditioning
                serviceType = AIR_CONDITIONER;
                break;
            case "013":
                // three-dimensional Air purifier
                serviceType = AIR_PURIFIER;
                break;
            case "005":
                // three-dimensional multi-way switch
                serviceType = MULTI_SWITCH;
                break;
            default:
                break;
        }
        return serviceType;
    }
}
