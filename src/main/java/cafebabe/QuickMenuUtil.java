/*
 * Turns a device profile's quick-menu definition and the device's live service data into what a
 * quick menu shows and does. Profiles come from DeviceConfigCache by product id, and live values
 * come from the JSON data of each ServiceEntity, addressed by paths of the form
 * serviceId/characteristic. In getQuickMenuShowEntity, isSpecialDeviceShowQuickMenu gates the
 * menu, handleDeviceOn works out the toggle target, and getDeviceContent picks a content entry by
 * its conditions and fills its {…} placeholders through parseDeviceCharacteristic and
 * getDeviceData. checkQuickMenuPath keeps a per-product set of referenced paths in the static
 * sPathCache to test whether reported data matters to the menu.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.QuickMenuShowEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.ServiceEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.deviceprofile.CommonDbEnumInfo;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.deviceprofile.ConditionInfo;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.deviceprofile.DeviceProfile;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.deviceprofile.QuickMenuInfo;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.deviceprofile.ServiceInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All members are static; the only mutable state is sPathCache, and nothing here removes its
 * entries.
 */
public class QuickMenuUtil {
    /**
     * Condition value that, with operator "=", matches whatever the device reports;
     * isConditionMatched compares it ignoring case.
     */
    public static final String ANY_VALUE = "ANY_VALUE";

    /**
     * Placeholder delimiters in content text; one space-separated token may hold several {…}
     * pairs, and each pair is counted by its opening brace.
     */
    public static final String CONTENT_KEY_SUBSCRIPT_LEFT_BRACE = "{";

    public static final String CONTENT_KEY_SUBSCRIPT_RIGHT_BRACE = "}";

    public static final String TAG = "QuickMenuUtil";

    /**
     * A placeholder without a slash that contains this text is replaced by the device name in
     * parseDeviceCharacteristic.
     */
    public static final String TEXT_NAME = "$name";

    // Service paths referenced by each product's quick menu, keyed by product id
    public static Map<String, Set<String>> sPathCache = new HashMap<>();

    /**
     * Returns true when any top-level key reported in the services' JSON data, written as
     * serviceId/key, is a path the product's quick menu uses: its switch path, a placeholder path
     * in content text, or a condition path. Example: service "switch" with data {"on":1} yields
     * "switch/on", which matches a switch path of "switch/on". Null or empty services, or an empty
     * product id, give false.
     */
    public static boolean checkQuickMenuPath(List<ServiceEntity> services, String productId) {
        if (services == null || services.isEmpty() || TextUtils.isEmpty(productId)) {
            return false;
        }
        // The path set is built once per product and then reused, so later profile changes are not
        // seen. It is stored only when both the profile and its quick menu list exist; otherwise
        // an empty set serves this call and the build is tried again on the next call.
        Set<String> set = sPathCache.get(productId);
        if (set == null) {
            set = new HashSet<>();
            DeviceProfile deviceProfile = DeviceConfigCache.INSTANCE.getDeviceProfile(productId);
            if (deviceProfile != null) {
                List<QuickMenuInfo> quickmenu = deviceProfile.getQuickmenu();
                if (quickmenu != null) {
                    for (QuickMenuInfo quickMenuInfo : quickmenu) {
                        if (quickMenuInfo != null) {
                            QuickMenuInfo.SwitchInfo switchInfo = quickMenuInfo.getSwitchInfo();
                            if (switchInfo != null) {
                                // The switch path is added as it is, without an empty check.
                                set.add(switchInfo.getPath());
                            }
                            List<QuickMenuInfo.ContentInfo> contents = quickMenuInfo.getContent();
                            if (contents != null) {
                                for (QuickMenuInfo.ContentInfo contentInfo : contents) {
                                    if (contentInfo != null && !TextUtils.isEmpty(contentInfo.getText())) {
                                        String text = contentInfo.getText();
                                        if (!TextUtils.isEmpty(text)) {
                                            // Text is split on single spaces; a token such as
                                            // "a{s1/k1}b{s2/k2%10}c" carries several placeholders.
                                            for (String token : text.split(" ")) {
                                                if (token != null && token.contains("{") && token.contains("}")) {
                                                    // Counts the opening braces to set the number of
                                                    // passes; the example token gives 2.
                                                    int length = token.length() - token.replaceAll("\\{", "").length();
                                                    int braceIndex = 0;
                                                    while (braceIndex < length) {
                                                        String piece;
                                                        // The last pass takes the whole remaining token, and
                                                        // earlier passes cut it just after the first '}'.
                                                        // For the example, pass 0 reads "a{s1/k1}" and pass
                                                        // 1 reads "b{s2/k2%10}c".
                                                        if (braceIndex == length - 1) {
                                                            piece = token;
                                                        } else {
                                                            piece = token.substring(0, token.indexOf(CONTENT_KEY_SUBSCRIPT_RIGHT_BRACE) + 1);
                                                        }
                                                        // The brace positions come from the current piece,
                                                        // and the token is trimmed past its '}' after each
                                                        // pass, so each pass reads the next placeholder.
                                                        int pathStart = piece.indexOf("{") + 1;
                                                        int pathEnd = piece.indexOf(CONTENT_KEY_SUBSCRIPT_RIGHT_BRACE);
                                                        String placeholderPath = pathStart < pathEnd ? piece.substring(pathStart, pathEnd) : "";
                                                        // Only placeholders that contain a slash count as
                                                        // paths, so "{$name}" adds nothing. A '%' suffix is
                                                        // stripped: "s2/k2%10" becomes "s2/k2", while
                                                        // "s2/k2%" splits into one piece and is dropped.
                                                        if (!TextUtils.isEmpty(placeholderPath) && placeholderPath.contains("/")) {
                                                            if (placeholderPath.contains("%")) {
                                                                String[] split = placeholderPath.split("%");
                                                                placeholderPath = split.length > 1 ? split[0] : "";
                                                            }
                                                        } else {
                                                            placeholderPath = "";
                                                        }
                                                        if (!TextUtils.isEmpty(placeholderPath)) {
                                                            set.add(placeholderPath);
                                                        }
                                                        if (braceIndex < length - 1) {
                                                            token = token.substring(token.indexOf(CONTENT_KEY_SUBSCRIPT_RIGHT_BRACE) + 1);
                                                        }
                                                        braceIndex++;
                                                    }
                                                }
                                            }
                                        }
                                        // Condition paths are collected only for entries that
                                        // passed the non-empty text check above.
                                        List<ConditionInfo> conditions = contentInfo.getConditions();
                                        if (conditions != null) {
                                            for (ConditionInfo conditionInfo : conditions) {
                                                if (!(conditionInfo == null || TextUtils.isEmpty(conditionInfo.getPath()))) {
                                                    set.add(conditionInfo.getPath());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Log.debug(true, "QuickMenuUtil", "parse path list:", set);
                    sPathCache.put(productId, set);
                }
            }
        }
        // Gathers every reported path as serviceId/key from each service's top-level JSON keys; a
        // service whose data JsonUtil.parseObject turns into null contributes nothing.
        HashSet<String> reportedKeys = new HashSet<>();
        for (ServiceEntity serviceEntity : services) {
            HashSet<String> serviceKeys = new HashSet<>();
            String serviceId = serviceEntity.getServiceId();
            JSONObject parseObject = JsonUtil.parseObject(serviceEntity.getData());
            if (parseObject != null) {
                Set<String> keySet = parseObject.keySet();
                if (keySet != null && !keySet.isEmpty()) {
                    for (String key : keySet) {
                        serviceKeys.add(serviceId + "/" + key);
                    }
                }
            }
            reportedKeys.addAll(serviceKeys);
        }
        // A single overlap is enough, so the scan order does not change the result.
        for (String path : reportedKeys) {
            if (set.contains(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns everything after the first '/': "switch/on" gives "on" and "a/b/c" gives "b/c"; a
     * null path or a path without a slash gives "".
     */
    public static String getCharacteristicKey(String path) {
        if (path == null) {
            return "";
        }
        String key = "";
        int slashIndex = path.indexOf("/");
        if (slashIndex >= 0) {
            key = path.substring(slashIndex + 1);
        }
        return key;
    }

    /**
     * Reads one characteristic value from the device's service data with JsonUtil.getObject, and
     * returns null when the entity, its services or a matching service is missing. For a legacy
     * device (see isLegacyDevice) the service id in the path is ignored and the first service
     * whose data text contains the quoted string "on" is used; otherwise the service id must match
     * exactly.
     */
    public static Object getDeviceData(String path, HiLinkDeviceEntity hiLinkDeviceEntity) {
        if (hiLinkDeviceEntity == null || hiLinkDeviceEntity.getDeviceInfo() == null) {
            Log.debug(true, "QuickMenuUtil", "getServiceData entity or deviceInfo is null");
            return null;
        }
        List<ServiceEntity> services = hiLinkDeviceEntity.getServices();
        if (services == null || services.isEmpty()) {
            Log.debug(true, "QuickMenuUtil", "getServiceData services is null");
            return null;
        }
        String serviceId = getServiceId(path);
        String characteristicKey = getCharacteristicKey(path);
        if (serviceId == null || characteristicKey == null) {
            Log.debug(true, "QuickMenuUtil", "getServiceData conditionsEntityPath is null");
            return null;
        }
        Log.debug(true, "QuickMenuUtil", "getServiceData : serviceEntityData = ", characteristicKey);
        boolean isLegacyDevice = isLegacyDevice(hiLinkDeviceEntity);
        for (ServiceEntity serviceEntity : services) {
            // Services with null or empty data are skipped, so a later service with the same id
            // can still supply the value.
            if (!(serviceEntity == null || TextUtils.isEmpty(serviceEntity.getData()))) {
                if (isLegacyDevice) {
                    if (serviceEntity.getData().contains("\"on\"")) {
                        Log.debug(true, "QuickMenuUtil", "getServiceData() old device serviceId = ", serviceEntity.getServiceId());
                        return JsonUtil.getObject(serviceEntity.getData(), characteristicKey);
                    }
                } else if (TextUtils.equals(serviceId, serviceEntity.getServiceId())) {
                    return JsonUtil.getObject(serviceEntity.getData(), characteristicKey);
                }
            }
        }
        return null;
    }

    /**
     * Only the first quick menu entry is consulted; a null result makes isShowQuickMenu report no
     * quick menu.
     */
    public static QuickMenuInfo.SwitchInfo getDeviceQuickMenuInfo(String productId) {
        DeviceProfile deviceProfile = DeviceConfigCache.INSTANCE.getDeviceProfile(productId);
        if (deviceProfile == null) {
            return null;
        }
        List<QuickMenuInfo> quickmenu = deviceProfile.getQuickmenu();
        if (quickmenu == null || quickmenu.isEmpty()) {
            return null;
        }
        QuickMenuInfo quickMenuInfo = ListUtil.getFirst(quickmenu);
        if (quickMenuInfo != null) {
            return quickMenuInfo.getSwitchInfo();
        }
        return null;
    }

    /**
     * Null when the entity or its device info is missing; the id returned may still be empty.
     */
    public static String getProductId(HiLinkDeviceEntity hiLinkDeviceEntity) {
        if (hiLinkDeviceEntity == null || hiLinkDeviceEntity.getDeviceInfo() == null) {
            return null;
        }
        return hiLinkDeviceEntity.getDeviceInfo().getProductId();
    }

    /**
     * The quick menu of the device, under the name the device service uses.
     */
    public static QuickMenuShowEntity getQuickMenuEntity(HiLinkDeviceEntity hiLinkDeviceEntity) {
        return getQuickMenuShowEntity(hiLinkDeviceEntity);
    }

    /**
     * Returns null when the device is gated out or has no product id. The switch status is set
     * only when the profile has switch info, while text and icon come from getDeviceContent even
     * without it.
     */
    public static QuickMenuShowEntity getQuickMenuShowEntity(HiLinkDeviceEntity hiLinkDeviceEntity) {
        if (!isSpecialDeviceShowQuickMenu(hiLinkDeviceEntity)) {
            return null;
        }
        String quickMenuProductId = getProductId(hiLinkDeviceEntity);
        if (TextUtils.isEmpty(quickMenuProductId)) {
            return null;
        }
        QuickMenuInfo.SwitchInfo deviceQuickMenuInfo = getDeviceQuickMenuInfo(quickMenuProductId);
        // handleDeviceOn puts at most one entry, the value the switch would change to, so a
        // capacity of 1 fits.
        HashMap hashMap = new HashMap(1);
        if (deviceQuickMenuInfo != null) {
            handleDeviceOn(hiLinkDeviceEntity, hashMap, deviceQuickMenuInfo);
        }
        QuickMenuShowEntity quickMenuShowEntity = new QuickMenuShowEntity();
        if (deviceQuickMenuInfo != null) {
            // Status is 1 when the stored next value is the off value, which handleDeviceOn stores
            // only after reading the on value; otherwise it is 0.
            quickMenuShowEntity.setSwitchStatus(ListUtil.getFirst(new ArrayList<>(hashMap.values())) == deviceQuickMenuInfo.getOff() ? 1 : 0);
        }
        Map deviceContent = getDeviceContent(hiLinkDeviceEntity);
        quickMenuShowEntity.setText((String) deviceContent.get("text"));
        quickMenuShowEntity.setIcon((String) deviceContent.get("icon"));
        return quickMenuShowEntity;
    }

    // Picks the first content entry whose conditions match and fills its placeholders with device values
    private static Map getDeviceContent(HiLinkDeviceEntity hiLinkDeviceEntity) {
        Log.debug(true, "QuickMenuUtil", "getDeviceContent enter");
        // Early exits return this map before any key is set.
        Map deviceContent = ListUtil.getEmptyMap();
        if (hiLinkDeviceEntity == null || hiLinkDeviceEntity.getDeviceInfo() == null) {
            Log.warn(true, "QuickMenuUtil", "getDeviceContent entity or deviceInfo is null");
            return deviceContent;
        }
        DeviceProfile deviceProfile = DeviceConfigCache.INSTANCE.getDeviceProfile(getProductId(hiLinkDeviceEntity));
        if (deviceProfile == null) {
            Log.warn(true, "QuickMenuUtil", "getDeviceContent deviceProfile is null");
            return deviceContent;
        }
        List<QuickMenuInfo> quickmenu = deviceProfile.getQuickmenu();
        if (quickmenu == null || quickmenu.isEmpty()) {
            return deviceContent;
        }
        // Only the first quick menu entry supplies content, the same entry getDeviceQuickMenuInfo
        // reads.
        QuickMenuInfo quickMenuInfo = quickmenu.get(0);
        Log.debug(true, "QuickMenuUtil", "getDeviceContent quickMenuInfo is not null");
        if (quickMenuInfo == null || quickMenuInfo.getContent() == null) {
            return deviceContent;
        }
        List<QuickMenuInfo.ContentInfo> contents = quickMenuInfo.getContent();
        HashMap contentMap = new HashMap();
        if (contents != null && !contents.isEmpty()) {
            for (QuickMenuInfo.ContentInfo contentInfo : contents) {
                if (contentInfo == null) {
                    continue;
                }
                // Any logic value other than "and", null included, is handled as OR.
                String logic = contentInfo.getLogic();
                List<ConditionInfo> conditions = contentInfo.getConditions();
                boolean isOrMatched = false;
                if (!TextUtils.equals(logic, "and")) {
                    // Under OR, an entry with no conditions matches at once; otherwise one
                    // matching condition is enough.
                    isOrMatched = conditions == null || conditions.isEmpty();
                    if (!isOrMatched) {
                        for (ConditionInfo conditionInfo : conditions) {
                            if (isConditionMatched(conditionInfo, hiLinkDeviceEntity)) {
                                isOrMatched = true;
                                break;
                            }
                        }
                    }
                }
                boolean isAndMatched = false;
                if (TextUtils.equals(logic, "and")) {
                    // Under AND every condition must match, and an empty or null list matches.
                    isAndMatched = true;
                    if (conditions != null && !conditions.isEmpty()) {
                        for (ConditionInfo conditionInfo : conditions) {
                            if (!isConditionMatched(conditionInfo, hiLinkDeviceEntity)) {
                                isAndMatched = false;
                                break;
                            }
                        }
                    }
                }
                // Entries whose conditions matched neither way are skipped. The first entry that
                // survives supplies text and icon, and later entries are not checked. If none
                // survives, the text renders as "" and no icon key is set.
                if (conditions != null && !conditions.isEmpty() && !isOrMatched && !isAndMatched) {
                    continue;
                }
                contentMap.put("text", contentInfo.getText());
                contentMap.put("icon", contentInfo.getIcon());
                break;
            }
        }
        String text = (String) contentMap.get("text");
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            // Each space-separated token is copied, with each {…} placeholder replaced by its
            // value, and tokens are appended back to back with no separator. Example: "{$name}
            // {s1/temp%10}C" on a device named Lamp that reports temp 235 renders as "Lamp24C".
            String[] contentArray = text.split(" ");
            int length = contentArray.length;
            Log.debug(true, "QuickMenuUtil", "parseContentText : contentArray = ", Integer.valueOf(length));
            for (int i = 0; i < length; i++) {
                String contentItem = contentArray[i];
                Log.debug(true, "QuickMenuUtil", "parseContentText : contentItem = ", contentItem);
                if (contentItem != null && contentItem.contains("{") && contentItem.contains("}")) {
                    // One pass per opening brace, as in checkQuickMenuPath.
                    int braceCount = contentItem.length() - contentItem.replaceAll("\\{", "").length();
                    for (int j = 0; j < braceCount; j++) {
                        int lastIndex = braceCount - 1;
                        String currentContent;
                        if (j == lastIndex) {
                            currentContent = contentItem;
                        } else {
                            // Earlier passes cut the token just after its first '}', so the brace
                            // indexes taken from contentItem below also hold inside
                            // currentContent.
                            currentContent = contentItem.substring(0, contentItem.indexOf("}") + 1);
                        }
                        Log.debug(true, "QuickMenuUtil", "currentContent ", currentContent);
                        // Appends the literal text before the brace, for example "a" from
                        // "a{s/x}b{s/y}c".
                        builder.append(currentContent.substring(0, contentItem.indexOf("{")));
                        int start = contentItem.indexOf("{") + 1;
                        int end = contentItem.indexOf("}");
                        String serviceContent;
                        if (start < end) {
                            serviceContent = currentContent.substring(start, end);
                            Log.debug(true, "QuickMenuUtil", "serviceContent ", serviceContent);
                        } else {
                            serviceContent = "";
                        }
                        String characteristic = parseDeviceCharacteristic(serviceContent, hiLinkDeviceEntity);
                        // Empty results add nothing, but a missing device value still shows as the
                        // marker text returned by parseDeviceCharacteristic.
                        if (!TextUtils.isEmpty(characteristic)) {
                            builder.append(characteristic);
                        }
                        int rightBraceIndex = contentItem.indexOf("}");
                        // Text after the last '}' is appended only on the final pass, because
                        // earlier passes leave it in the trimmed token. For "a{s/x}b{s/y}c" the
                        // trailing "c" is appended on pass 1.
                        if (j == lastIndex && rightBraceIndex < contentItem.length() - 1) {
                            builder.append(currentContent.substring(rightBraceIndex + 1));
                        }
                        if (j < lastIndex) {
                            // Drops the handled placeholder, so for the example the next pass sees
                            // "b{s/y}c".
                            contentItem = contentItem.substring(contentItem.indexOf("}") + 1);
                            Log.debug(true, "QuickMenuUtil", "tempContent ", contentItem);
                        }
                    }
                } else {
                    builder.append(contentItem);
                }
            }
        }
        String contentString = builder.toString();
        // The rendered text replaces the raw template, and the icon stays as chosen above.
        contentMap.put("text", contentString);
        Log.debug(true, "QuickMenuUtil", "getDeviceContent contentString is : ", contentString);
        return contentMap;
    }

    // Resolves a placeholder of the form serviceId/characteristic[%divisor[%digits]] or %E for an enum description
    private static String parseDeviceCharacteristic(String serviceContent, HiLinkDeviceEntity hiLinkDeviceEntity) {
        if (TextUtils.isEmpty(serviceContent)) {
            return "";
        }
        // Without a slash, only a placeholder containing "$name" resolves; any other text gives
        // "".
        if (!serviceContent.contains("/")) {
            if (serviceContent.contains(TEXT_NAME)) {
                String deviceName = hiLinkDeviceEntity.getDeviceName();
                Log.debug(true, "QuickMenuUtil", "parseDeviceCharacteristic name");
                return deviceName;
            }
            Log.debug(true, "QuickMenuUtil", "parseDeviceCharacteristic other service");
            return "";
        }
        // A plain path returns the raw value's toString. When getDeviceData finds nothing it
        // returns the marker "DeviceDataReportAbnormal", which then appears in the shown text.
        if (!serviceContent.contains("%")) {
            Log.debug(true, "QuickMenuUtil", "parseDeviceCharacteristic Does not contain %");
            Object deviceData = getDeviceData(serviceContent, hiLinkDeviceEntity);
            if (deviceData != null) {
                return deviceData.toString();
            }
            Log.debug(true, "QuickMenuUtil", "parseDeviceCharacteristic getServiceData error");
            return "DeviceDataReportAbnormal";
        }
        // String.split drops trailing empty pieces, so "s/k%" yields one piece and returns "".
        String[] splitStrings = serviceContent.split("%");
        if (splitStrings.length <= 1) {
            return "";
        }
        String path = splitStrings[0];
        String divisor = splitStrings[1];
        Object deviceData = getDeviceData(path, hiLinkDeviceEntity);
        if (deviceData == null) {
            Log.debug(true, "QuickMenuUtil", "parseDeviceCharacteristic serviceEntityValue = null");
            return "DeviceDataReportAbnormal";
        }
        try {
            // Checked before any number parsing, so "s/mode%E" passes the value, parsed as an
            // integer, to parseEnumDescription; a non-integer value ends in the catch below.
            if (TextUtils.equals(divisor, "E")) {
                Log.debug(true, "QuickMenuUtil", "parseDeviceCharacteristic E");
                return parseEnumDescription(path, hiLinkDeviceEntity, Integer.parseInt(deviceData.toString()));
            }
            // Divides by the divisor and rounds to a whole number: 235 with "%10" gives 23.5,
            // which Math.round makes 24. A divisor within 1e-6 of zero skips both branches and
            // returns "".
            if (splitStrings.length == 2 && Math.abs(Float.parseFloat(divisor)) > 1e-06F) {
                Log.debug(true, "QuickMenuUtil", "splitStrings.length two");
                return String.valueOf(Math.round(Integer.parseInt(deviceData.toString()) / Float.parseFloat(divisor)));
            }
            if (splitStrings.length == 3 && Math.abs(Float.parseFloat(divisor)) > 1e-06F) {
                Log.debug(true, "QuickMenuUtil", "splitStrings.length three");
                String digit = splitStrings[2];
                if (TextUtils.isEmpty(digit)) {
                    Log.debug(true, "QuickMenuUtil", "digit isEmpty");
                    return String.valueOf(Math.round(Integer.parseInt(deviceData.toString()) / Float.parseFloat(divisor)));
                }
                // Example: value 235 with "%10%1" gives 23.5 with HALF_UP at one decimal. The
                // float quotient goes through its shortest decimal string, so scaling rounds the
                // value as it reads.
                return new BigDecimal(Float.toString(Integer.parseInt(deviceData.toString()) * 1.0F / Float.parseFloat(divisor)))
                        .setScale(Integer.parseInt(digit), BigDecimal.ROUND_HALF_UP)
                        .toString();
            }
            Log.debug(true, "QuickMenuUtil", "splitStrings length more three");
            return "";
        } catch (NumberFormatException e) {
            Log.error("QuickMenuUtil", "parseDeviceCharacteristic NumberFormatException");
            return "";
        }
    }

    /**
     * Returns the text before the first '/', only when that index is above 0: "switch/on" gives
     * "switch", while "/on" and "on" give "".
     */
    public static String getServiceId(String path) {
        if (path == null) {
            return "";
        }
        int slashIndex = path.indexOf("/");
        return slashIndex > 0 ? path.substring(0, slashIndex) : "";
    }

    /**
     * Finds the current switch value and puts into map, under the characteristic name, the value
     * that flips it: the off value when the current value equals the on value as text, otherwise
     * the on value. Returns the id of the service that was read, or null when no value was found.
     * A missing or malformed switch path falls back to ListUtil.getDefaultSwitchPath.
     */
    public static String handleDeviceOn(HiLinkDeviceEntity hiLinkDeviceEntity, Map<String, Object> map, QuickMenuInfo.SwitchInfo switchInfo) {
        String[] pathParts;
        if (switchInfo == null || TextUtils.isEmpty(switchInfo.getPath()) || !switchInfo.getPath().contains("/")) {
            pathParts = ListUtil.getDefaultSwitchPath();
        } else {
            String[] split = switchInfo.getPath().split("/");
            // Only the first two parts are used: "switch/on" gives service "switch" and key "on".
            pathParts = split.length < 2 ? ListUtil.getDefaultSwitchPath() : split;
        }
        if (pathParts.length < 2 || hiLinkDeviceEntity == null) {
            return null;
        }
        boolean isLegacyDevice = isLegacyDevice(hiLinkDeviceEntity);
        List<ServiceEntity> services = hiLinkDeviceEntity.getServices();
        if (services == null || services.isEmpty()) {
            return null;
        }
        for (ServiceEntity serviceEntity : services) {
            if (serviceEntity != null && !TextUtils.isEmpty(serviceEntity.getData())) {
                String currentValue;
                // Legacy devices are read from the "on" key of the first service that has it,
                // whatever its id, while the map key still comes from the path.
                if (isLegacyDevice) {
                    currentValue = JsonUtil.getString(serviceEntity.getData(), "on");
                } else if (!pathParts[0].equals(serviceEntity.getServiceId())) {
                    continue;
                } else {
                    currentValue = JsonUtil.getString(serviceEntity.getData(), pathParts[1]);
                }
                // Services without a value for the key are skipped, so the first service that has
                // a value decides.
                if (TextUtils.isEmpty(currentValue)) {
                    continue;
                } else {
                    // The on value goes through String.valueOf, so an on value of 1 matches a
                    // reported "1".
                    if (TextUtils.equals(currentValue, String.valueOf(switchInfo.getOn()))) {
                        map.put(pathParts[1], switchInfo.getOff());
                    } else {
                        map.put(pathParts[1], switchInfo.getOn());
                    }
                    return serviceEntity.getServiceId();
                }
            }
        }
        return null;
    }

    /**
     * Evaluates one condition against live data. Null fields fail, and ANY_VALUE with "=" matches
     * without reading the device. Integer data supports =, !=, > and <; String data supports = and
     * !=, compared ignoring case. Other data types, other operators, and a value that is not an
     * integer for Integer data all fail. Example: path "s/brightness", operator ">", value "50"
     * with a reported 80 matches.
     */
    public static boolean isConditionMatched(ConditionInfo conditionInfo, HiLinkDeviceEntity hiLinkDeviceEntity) {
        if (conditionInfo == null || hiLinkDeviceEntity == null) {
            return false;
        }
        String path = conditionInfo.getPath();
        String operator = conditionInfo.getOperator();
        String value = conditionInfo.getValue();
        if (path == null || operator == null || value == null) {
            Log.warn(true, "QuickMenuUtil", "isMatchedCondition conditionInfo null");
            return false;
        } else if (ANY_VALUE.equalsIgnoreCase(value) && "=".equalsIgnoreCase(operator)) {
            return true;
        } else {
            Object deviceData = getDeviceData(path, hiLinkDeviceEntity);
            if (deviceData == null) {
                return false;
            }
            if (deviceData instanceof Integer) {
                Log.debug(true, "QuickMenuUtil", "isMatchedCondition int");
                Integer currentValue = (Integer) deviceData;
                Integer expectedValue = null;
                try {
                    expectedValue = Integer.valueOf(value);
                } catch (NumberFormatException e) {
                    Log.error(true, "QuickMenuUtil", "isConditionMatched NumberFormatException");
                }
                if (expectedValue == null) {
                    return false;
                }
                // Only the flag for the given operator can be true, so any true flag means a
                // match.
                boolean isEqual = TextUtils.equals(operator, "=") && currentValue.equals(expectedValue);
                boolean isGreater = TextUtils.equals(operator, ">") && currentValue.intValue() > expectedValue.intValue();
                boolean isLess = TextUtils.equals(operator, "<") && currentValue.intValue() < expectedValue.intValue();
                boolean isNotEqual = TextUtils.equals(operator, "!=") && !currentValue.equals(expectedValue);
                if (!isEqual && !isGreater && !isLess && !isNotEqual) {
                    return false;
                }
            } else if (deviceData instanceof String) {
                Log.debug(true, "QuickMenuUtil", "isMatchedCondition String");
                String currentText = (String) deviceData;
                boolean textEqual = TextUtils.equals(operator, "=") && currentText.equalsIgnoreCase(value);
                boolean textNotEqual = TextUtils.equals(operator, "!=") && !currentText.equalsIgnoreCase(value);
                if (!textEqual && !textNotEqual) {
                    return false;
                }
            } else {
                Log.debug(true, "QuickMenuUtil", "other type");
                return false;
            }
            return true;
        }
    }

    /**
     * True only when LegacyDeviceChecker agrees and, if device info exists, the product id is one
     * of the two listed ids; without device info the checker decides alone.
     */
    public static boolean isLegacyDevice(HiLinkDeviceEntity hiLinkDeviceEntity) {
        if (hiLinkDeviceEntity == null) {
            return false;
        }
        if (hiLinkDeviceEntity.getDeviceInfo() == null) {
            return LegacyDeviceChecker.isLegacyDevice(hiLinkDeviceEntity);
        }
        return LegacyDeviceChecker.isLegacyDevice(hiLinkDeviceEntity) && (TextUtils.equals(hiLinkDeviceEntity.getDeviceInfo().getProductId(), "100g") || TextUtils.equals(hiLinkDeviceEntity.getDeviceInfo().getProductId(), "100h"));
    }

    /**
     * Every product passes except "115J", which needs a non-empty "list" array in its first
     * "deviceList" service; with no such service the size stays 0 and the menu is hidden.
     */
    public static boolean isSpecialDeviceShowQuickMenu(HiLinkDeviceEntity hiLinkDeviceEntity) {
        if (hiLinkDeviceEntity == null || hiLinkDeviceEntity.getDeviceInfo() == null) {
            Log.warn(true, "QuickMenuUtil", "isSpecialDeviceShowQuickMenu entity or deviceInfo is null");
            return false;
        }
        String productId = hiLinkDeviceEntity.getDeviceInfo().getProductId();
        if (TextUtils.equals(productId, "115J")) {
            List<ServiceEntity> services = hiLinkDeviceEntity.getServices();
            int jsonObjectArraySize = 0;
            if (services != null && !services.isEmpty()) {
                for (ServiceEntity serviceEntity : services) {
                    if (TextUtils.equals(serviceEntity.getServiceId(), "deviceList")) {
                        jsonObjectArraySize = JsonUtil.getJsonObjectArraySize(serviceEntity.getData(), "list");
                        break;
                    }
                }
            }
            if (jsonObjectArraySize == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stricter than getQuickMenuShowEntity: it also needs a product id and switch info on the
     * profile's first quick menu entry.
     */
    public static boolean isShowQuickMenu(HiLinkDeviceEntity hiLinkDeviceEntity) {
        if (hiLinkDeviceEntity == null || hiLinkDeviceEntity.getDeviceInfo() == null) {
            return false;
        }
        String productId = hiLinkDeviceEntity.getDeviceInfo().getProductId();
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        if (getDeviceQuickMenuInfo(productId) == null) {
            return false;
        }
        return isSpecialDeviceShowQuickMenu(hiLinkDeviceEntity);
    }

    /**
     * Maps integer value enumValue to the Chinese description of the matching enum entry of the path's
     * characteristic in the profile, or "" when any step fails to match.
     */
    public static String parseEnumDescription(String path, HiLinkDeviceEntity hiLinkDeviceEntity, int enumValue) {
        if (TextUtils.isEmpty(path) || hiLinkDeviceEntity == null || hiLinkDeviceEntity.getDeviceInfo() == null) {
            return "";
        }
        String serviceId = getServiceId(path);
        String characteristicKey = getCharacteristicKey(path);
        Log.debug(true, "QuickMenuUtil", "parseEnumDescription : serviceId = ", serviceId, " serviceData = ", characteristicKey);
        if (TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(characteristicKey)) {
            return "";
        }
        DeviceProfile deviceProfile = DeviceConfigCache.INSTANCE.getDeviceProfile(getProductId(hiLinkDeviceEntity));
        if (deviceProfile == null) {
            return "";
        }
        List<ServiceInfo> services = deviceProfile.getServices();
        ServiceInfo serviceInfo = null;
        // The lookup goes from service by id to characteristic by name to enum entry by value,
        // taking the first match at each level.
        if (services != null && !services.isEmpty()) {
            Iterator<ServiceInfo> it = services.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ServiceInfo next = it.next();
                if (next != null && TextUtils.equals(serviceId, next.getServiceId())) {
                    serviceInfo = next;
                    break;
                }
            }
        }
        if (serviceInfo == null) {
            return "";
        }
        ServiceInfo.CharacteristicInfo characteristicInfo = null;
        List<ServiceInfo.CharacteristicInfo> characteristics = serviceInfo.getCharacteristics();
        if (characteristics != null && !characteristics.isEmpty()) {
            Iterator<ServiceInfo.CharacteristicInfo> characteristicIterator = characteristics.iterator();
            while (true) {
                if (!characteristicIterator.hasNext()) {
                    break;
                }
                ServiceInfo.CharacteristicInfo characteristic = characteristicIterator.next();
                if (characteristic != null && TextUtils.equals(characteristicKey, characteristic.getCharacteristicName())) {
                    characteristicInfo = characteristic;
                    break;
                }
            }
        }
        Log.debug(true, "QuickMenuUtil", "matchedCharacteristicInfo ", characteristicInfo);
        if (characteristicInfo == null) {
            return "";
        }
        List<CommonDbEnumInfo> enumList = characteristicInfo.getEnumList();
        if (enumList == null || enumList.isEmpty()) {
            return "";
        }
        String description = "";
        // Example: enumValue 2 with entries valued 1 and 2 returns the second entry's description;
        // with no match the result stays "".
        for (CommonDbEnumInfo commonDbEnumInfo : enumList) {
            if (commonDbEnumInfo != null && enumValue == commonDbEnumInfo.getEnumVal()) {
                description = commonDbEnumInfo.getDescCh();
                break;
            }
        }
        Log.debug(true, "QuickMenuUtil", "enumDescription ", description);
        return description;
    }
}
