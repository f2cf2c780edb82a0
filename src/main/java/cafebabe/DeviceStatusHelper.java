/*
 * Builds the status text shown for a device. The result is either the raw status value, a
 * localized resource string or text configured in the device profile. getDeviceStatusText chooses
 * by type code, product id and status, and covers null, offline, some type codes, gateways and
 * switchable devices. It passes the remaining cases to getDeviceStatusNumText. That method handles
 * a few products from their service attributes and otherwise calls getDeviceContent.
 * getDeviceContent picks the first profile content entry whose conditions match the device
 * services and fills in its {…} placeholders.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ConditionInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ContentInfoEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.OfflineInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.QuickMenuInfo;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.lib.constants.ProdIdConstants;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 设备状态辅助工具类
 *
 */
public class DeviceStatusHelper {
    /**
     * 获取设备展示的状态
     *
     * @param device 设备信息
     * @return 获取设备展示的状态
     */
    public static String getDeviceStatusText(AiLifeDeviceEntity device) {
        // A null device yields the standby text rather than an empty string.
        if (device == null) {
            return AppContextHelper.getStringById(R.string.device_list_item_standby);
        }
        String statusText;
        DeviceInfoEntity deviceInfo = device.getDeviceInfo();
        if (null == deviceInfo) {
            // A missing deviceInfo is replaced by a new empty entity so that the getters below can
            // be called. The entity is only a local value and is not set on the device.
            deviceInfo = new DeviceInfoEntity();
        }
        String deviceType = deviceInfo.getDeviceType();
        // For type "025" the status is forced to "online" on the caller's entity before the status
        // is read. Such devices therefore never take the offline branch, and the change stays on
        // the passed object.
        if ("025".equals(deviceType)) {
            device.setStatus("online");
        }
        String productId = deviceInfo.getProductId();
        // Products with bluetooth info whose type is not a supported profile type show no status
        // text at all.
        if (DeviceHelper.hasBluetoothInfo(productId)
            && !ProfileDeviceManager.getInstance().isSupportedDeviceType(deviceType)) {
            return "";
        }
        String status = device.getStatus();
        // Supported profile types return the raw status string unlocalized and skip every branch
        // below.
        if (ProfileDeviceManager.getInstance().isSupportedDeviceType(deviceType)) {
            return status;
        }
        // Offline devices get the generic offline text unless their product is in the dormant
        // list. Dormant products continue to the type-specific branches.
        if ("offline".equals(status) && !ProdIdConstants.DORMANT_DEVICE_LIST.contains(productId)) {
            statusText = AppContextHelper.getStringById(R.string.IDS_plugin_devicelist_remote_state_outline);
            // The quick menu entry chosen by ListUtils.getQuickMenuInfo can replace the generic
            // text with its own non-null offline text.
            DeviceProfileConfig deviceProfile = DeviceProfileManager.getDeviceProfile(productId);
            if (deviceProfile != null) {
                List<QuickMenuInfo> quickmenu = deviceProfile.getQuickmenu();
                QuickMenuInfo info;
                if (!StringUtils2.isListEmpty(quickmenu)) {
                    info = ListUtils.getQuickMenuInfo(quickmenu);
                    if (info != null) {
                        OfflineInfo offlineInfo = info.getOfflineInfo();
                        if (offlineInfo != null && offlineInfo.getText() != null) {
                            statusText = offlineInfo.getText();
                        }
                    }
                }
            }
            return statusText;
        }
        // statusText is changed and returned at the end only by the "020"/"A0A" branch. All other
        // branches return directly.
        statusText = "";
        String deviceId = device.getDeviceId();
        Object[] logArgs = new Object[4];
        logArgs[0] = "getStatus deviceType = ";
        logArgs[1] = deviceType;
        logArgs[2] = " status = ";
        logArgs[3] = status;
        AppLogger.info(true, "ef4", logArgs);
        // Types "001" and "061", and devices that DeviceUtils classifies as repeaters by type and
        // manufacturer, take this branch.
        if (("001".equals(deviceType) || "061".equals(deviceType) || DeviceUtils.isHuaweiRepeter(deviceType, deviceInfo.getManu())) ? true
            : false) {
            // A device managed locally, either through the enabled local manager while connected
            // to it or found by the AP scan, shows its raw status. Any other device shows the
            // generic online text whatever its status.
            if ((HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager() && HomeMbbDeviceControlManager.isConnectThisDevice(deviceId))
                || ApScanSupport.isLocalDevice(deviceId)) {
                return status;
            }
            return AppContextHelper.getStringById(R.string.IDS_plugin_devicelist_remote_state_online);
        } else if (("020".equals(deviceType) || "A0A".equals(deviceType)) && !"101A".equals(productId)) {
            DeviceInfoEntity deviceInfo2 = device.getDeviceInfo();
            if (deviceInfo2 == null) {
                deviceInfo2 = new DeviceInfoEntity();
            }
            if ("113E".equals(deviceInfo2.getProductId())) {
                // The cast requires the attribute map to be a HashMap.
                HashMap<String, String> attrs = (HashMap) DeviceHelper.getServiceAttributes(device);
                // An active alarm event wins over both enable flags. Otherwise, with alertorEnable
                // "1" and lightEnable "1", the text is the warning-on string followed directly by
                // the light-on string.
                if ("1".equals(attrs.get("alertor_alarmEvent"))) {
                    statusText = AppContextHelper.getStringById(R.string.seven_device_call);
                } else {
                    String alertorEnable = "1".equals(attrs.get("alertor_alertorEnable"))
                        ? AppContextHelper.getStringById(R.string.seven_warning_on)
                        : AppContextHelper.getStringById(R.string.seven_warning_off);
                    if ("1".equals(attrs.get("light_lightEnable"))) {
                        statusText = SharedHelpers.newBuilderFrom(alertorEnable).append(AppContextHelper.getStringById(R.string.seven_light_on)).toString();
                    } else {
                        statusText = alertorEnable;
                    }
                }
            } else {
                // 统计挂在该网关下的子设备数量，设备列表为空时为-1
                List devices = DataBaseApiBase.getDeviceInfo();
                int subDeviceCount;
                if (devices != null && !devices.isEmpty()) {
                    subDeviceCount = 0;
                    if (!TextUtils.isEmpty(deviceId)) {
                        for (DeviceInfoTable table : (List<DeviceInfoTable>) devices) {
                            // The gateway match is a substring test, so deviceId "G1" counts rows
                            // whose gateway id is "G1" or "G12". The gateway's own row and rows
                            // without a gateway id are skipped. With an empty deviceId the count
                            // stays 0.
                            if (table == null || TextUtils.equals(deviceId, table.getDeviceId())
                                || TextUtils.isEmpty(table.getGatewayId()) || !table.getGatewayId().contains(deviceId)) {
                                continue;
                            }
                            subDeviceCount++;
                        }
                    }
                } else {
                    AppLogger.warn(true, "df4", new Object[] {"devices is empty"});
                    // -1 marks that no device list was available, which is different from a
                    // gateway with zero children.
                    subDeviceCount = -1;
                }
                if (subDeviceCount != -1) {
                    // Locale.ENGLISH keeps the number in ASCII digits whatever the phone locale.
                    // For example, two matching rows give the item-count string formatted with 2.
                    statusText = String.format(Locale.ENGLISH, AppContextHelper.getStringById(R.string.device_item_num),
                        Integer.valueOf(subDeviceCount));
                } else {
                    // With no device list, the device's own stored status is used if it is not
                    // empty. Otherwise a count of 0 is shown.
                    DeviceInfoTable singleDevice = DataBaseApiBase.getSingleDevice(device.getDeviceId());
                    statusText = singleDevice != null && !TextUtils.isEmpty(singleDevice.getStatus())
                        ? singleDevice.getStatus()
                        : String.format(Locale.ENGLISH, AppContextHelper.getStringById(R.string.device_item_num),
                            Integer.valueOf(0));
                }
            }
        } else if (DeviceHelper.isSwitchControllable(device)) {
            // A switched-on device gets the same text as a non-switchable one. A switched-off
            // device gets an off text, with a separate one for product "113J".
            if (DeviceHelper.isSwitchOn(device)) {
                return getDeviceStatusNumText(device, deviceInfo);
            } else if ("113J".equals(productId)) {
                return AppContextHelper.getStringById(R.string.device_card_switch_camera_off);
            } else {
                return AppContextHelper.getStringById(R.string.device_card_switch_off);
            }
        } else {
            return getDeviceStatusNumText(device, deviceInfo);
        }
        // Reached only from the "020"/"A0A" branch.
        return statusText;
    }

    /**
     * Chooses a status text from the service attributes for a few product ids and otherwise from
     * the profile content. An empty string means nothing could be resolved.
     */
    private static String getDeviceStatusNumText(AiLifeDeviceEntity hilinkDevice, DeviceInfoEntity deviceModel) {
        String statusText;
        Map<String, String> serviceAttrs = DeviceHelper.getServiceAttributes(hilinkDevice);
        if ("113C".equals(deviceModel.getProductId()) || "113D".equals(deviceModel.getProductId())) {
            // For "113C" and "113D", only the low-battery flag "1" changes the text. Every other
            // value shows online.
            if ("1".equals((String) ((HashMap) serviceAttrs).get("battery_lowBattery"))) {
                return AppContextHelper.getStringById(R.string.IDS_plugin_battery_power_low);
            }
            return AppContextHelper.getStringById(R.string.IDS_plugin_devicelist_remote_state_online);
        } else if (!"113B".equals(deviceModel.getProductId())) {
            // Product "115J" shows online only when its device list count is 0. With any other
            // count it uses the profile content like other products.
            if (TextUtils.equals(deviceModel.getProductId(), "115J")
                && DeviceHelper.getDeviceListCount(hilinkDevice) == 0) {
                statusText = AppContextHelper.getStringById(R.string.IDS_plugin_devicelist_remote_state_online);
            } else if (TextUtils.equals("108M", deviceModel.getProductId())) {
                statusText = AppContextHelper.getStringById(R.string.IDS_plugin_devicelist_remote_state_online);
            } else {
                Map<String, String> consistentInfo = getDeviceContent(hilinkDevice);
                // A null map, or a map whose "text" is null or empty, yields an empty status.
                String contentText = consistentInfo != null ? consistentInfo.get("text") : null;
                if (!TextUtils.isEmpty(contentText)) {
                    statusText = contentText;
                } else {
                    statusText = "";
                }
            }
            return statusText;
        } else {
            HashMap<String, String> attrs_attrs = (HashMap) serviceAttrs;
            // For "113B" the checks run in priority order: tamper, then low battery, then open
            // ("1"), then closed ("0"), then online. Tamper "1" with event "1" therefore shows
            // tamper.
            if ("1".equals(attrs_attrs.get("doorSensor_tamper"))) {
                return AppContextHelper.getStringById(R.string.seven_door_tamper);
            } else if ("1".equals(attrs_attrs.get("battery_lowBattery"))) {
                return AppContextHelper.getStringById(R.string.IDS_plugin_battery_power_low);
            } else if ("1".equals(attrs_attrs.get("doorSensor_event"))) {
                return AppContextHelper.getStringById(R.string.already_open);
            } else if ("0".equals(attrs_attrs.get("doorSensor_event"))) {
                return AppContextHelper.getStringById(R.string.already_closed);
            } else {
                return AppContextHelper.getStringById(R.string.IDS_plugin_devicelist_remote_state_online);
            }
        }
    }

    /**
     * 根据设备Profile中快捷菜单的内容配置，获取与当前服务状态匹配的文本和图标
     *
     * @param hilinkDevice 设备信息
     * @return 包含text和icon的map，配置缺失时返回null
     */
    private static Map<String, String> getDeviceContent(AiLifeDeviceEntity hilinkDevice) {
        // Returns null when device info, product id, profile, quick menu or its content is
        // missing. The caller treats null and an empty text the same way.
        if (hilinkDevice.getDeviceInfo() == null) {
            AppLogger.warn(true, "df4", new Object[] {"getDeviceContent entity or deviceInfo is null"});
            return null;
        }
        String productId = hilinkDevice.getDeviceInfo().getProductId();
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, "df4", new Object[] {"getDeviceContent productId is null"});
            return null;
        }
        DeviceProfileConfig deviceProfile = DeviceProfileManager.getDeviceProfile(productId);
        if (deviceProfile == null) {
            AppLogger.warn(true, "df4", new Object[] {"getDeviceContent Profile cfg is null, prodId = ", productId});
            return null;
        }
        List<QuickMenuInfo> quickmenu = deviceProfile.getQuickmenu();
        if (StringUtils2.isListEmpty(quickmenu)) {
            return null;
        }
        QuickMenuInfo info = ListUtils.getQuickMenuInfo(quickmenu);
        if (info == null || info.getContent() == null) {
            return null;
        }
        List<ContentInfoEntity> contents = info.getContent();
        List<ServiceEntity> services = hilinkDevice.getServices();
        // The capacity of 6 is only a sizing hint; the map holds "text" and at most "icon".
        HashMap<String, String> consistentInfo = new HashMap<>(6);
        if (!ListUtils.isAnyEmpty("df4", contents, services)) {
            for (ContentInfoEntity content : contents) {
                if (content == null) {
                    continue;
                }
                // The first matching entry in list order wins because of the break. An entry with
                // no conditions matches unconditionally, so later entries are never reached.
                if (isContentMatched(content, services)) {
                    AppLogger.info(true, "df4", new Object[] {"getConsistentText content.getText() is : ", content.getText()});
                    consistentInfo.put("text", content.getText());
                    consistentInfo.put("icon", content.getIcon());
                    break;
                }
            }
        }
        // When nothing matched, or contents or services are empty, "text" is set to "" and "icon"
        // is absent.
        consistentInfo.put("text", getContentDisplay(consistentInfo.get("text"), hilinkDevice));
        return consistentInfo;
    }

    /**
     * 判断内容配置的条件是否满足，"and"要求全部满足，否则任一满足即可
     */
    private static boolean isContentMatched(ContentInfoEntity content, List<ServiceEntity> services) {
        // Any logic value other than "and", including null, makes a single matching condition
        // enough.
        String logic = content.getLogic();
        List<ConditionInfo> conditions = content.getConditions();
        // Empty or missing conditions count as matched.
        if (conditions == null || conditions.isEmpty()) {
            return true;
        }
        if ("and".equals(logic)) {
            for (ConditionInfo condition : conditions) {
                if (!DeviceHelper.isConditionMatched(condition, services)) {
                    return false;
                }
            }
            return true;
        }
        for (ConditionInfo condition : conditions) {
            if (DeviceHelper.isConditionMatched(condition, services)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将文本中的{...}占位符替换为设备对应的属性值
     */
    private static String getContentDisplay(String text, AiLifeDeviceEntity hilinkDevice) {
        // The capacity of 6 is only an initial size; the builder grows as needed.
        StringBuilder builder = new StringBuilder(6);
        if (TextUtils.isEmpty(text)) {
            return builder.toString();
        }
        try {
            if (text.contains("{") && text.contains("}")) {
                // The number of '{' characters is taken from the length lost when they are
                // removed. For example, "A{x}B{y}C" gives 2.
                int placeholderCount = text.length() - text.replaceAll("\\{", "").length();
                for (int i = 0; i < placeholderCount; i++) {
                    int lastIndex = placeholderCount - 1;
                    String segment;
                    if (i == lastIndex) {
                        // The last pass uses all the remaining text so that the trailing tail can
                        // be appended. Earlier passes stop at the first '}'.
                        segment = text;
                    } else {
                        segment = text.substring(0, text.indexOf("}") + 1);
                    }
                    // Indexes are computed on text and applied to segment, which works because
                    // segment is always a prefix of text. For "A{x}B{y}C", the first pass appends
                    // "A" and the value for "x", then cuts text to "B{y}C". The last pass appends
                    // "B", the value for "y" and the tail "C".
                    builder.append(segment.substring(0, text.indexOf("{")));
                    String value = DeviceHelper.resolvePlaceholder(
                        segment.substring(text.indexOf("{") + 1, text.indexOf("}")), hilinkDevice);
                    // A placeholder whose resolved value is empty disappears from the output.
                    if (!TextUtils.isEmpty(value)) {
                        builder.append(value);
                    }
                    if (i == lastIndex && text.indexOf("}") < text.length() - 1) {
                        builder.append(segment.substring(text.indexOf("}") + 1));
                    }
                    if (i < lastIndex) {
                        // Only the part after the handled '}' is kept, so the next pass finds the
                        // next placeholder at the front.
                        text = text.substring(text.indexOf("}") + 1);
                    }
                }
            } else {
                builder.append(text);
            }
        } catch (StringIndexOutOfBoundsException e) {
            // Malformed text, such as "}{", makes a substring call throw. The text built so far is
            // returned in place of the rest.
            AppLogger.error(false, "df4", new Object[] {"StringIndexOutOfBoundsException"});
        } catch (NumberFormatException e) {
            // A NumberFormatException raised in the loop is handled the same way, returning the
            // partial text.
            AppLogger.error(false, "df4", new Object[] {"NumberFormatException"});
        }
        return builder.toString();
    }
}
