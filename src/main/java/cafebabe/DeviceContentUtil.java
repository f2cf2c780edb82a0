/*
 * Turns a device's reported state into a short status text and icon taken from its product
 * profile. getDeviceContent finds the profile by product id, walks the content entries of the
 * first quick-menu item and keeps the first one whose conditions hold, then expands each
 * {placeholder} in its text. Each condition goes through isConditionMatched, which reads the live
 * value with getServiceValue, a key lookup in the JSON data of one of the device's services.
 * getEnumDesc maps an enum number back to its description in the same profile. No state is kept
 * between calls.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ConditionInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ContentInfoEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.QuickMenuInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceContentUtil {
    /**
     * Returns null when the entity, its product id, its profile or a first quick-menu item with
     * content is missing. Otherwise the map always gets a "text" key: when no content entry
     * matches, it holds an empty string and "icon" is absent. A non-empty text is rebuilt word by
     * word with a space after each word, so "Temp {svc/t} C" with t reported as 25 comes back as
     * "Temp 25 C " with a trailing space.
     */
    public static Map<String, String> getDeviceContent(AiLifeDeviceEntity entity) {
        List<ConditionInfo> conditionInfos;
        if (entity == null || entity.getDeviceInfo() == null) {
            AppLogger.warn(true, "pc0", new Object[]{"getDeviceContent entity or deviceInfo is null"});
            return null;
        }
        String activePdId = entity.getDeviceInfo().getProductId();
        if (TextUtils.isEmpty(activePdId)) {
            return null;
        }
        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(activePdId);
        if (deviceProfileConfig == null) {
            return null;
        }
        List<QuickMenuInfo> quickMenuInfos = deviceProfileConfig.getQuickmenu();
        if (quickMenuInfos == null || quickMenuInfos.isEmpty()) {
            return null;
        }
        // Only the first quick-menu item is read; any further items are ignored.
        QuickMenuInfo quickMenuInfo = quickMenuInfos.get(0);
        if (quickMenuInfo == null || quickMenuInfo.getContent() == null) {
            return null;
        }
        List<ContentInfoEntity> contents = quickMenuInfo.getContent();
        Map<String, String> info = new HashMap<String, String>(10);
        if (contents != null && !contents.isEmpty()) {
            // Entries are tried in list order, and the break below makes the first one that
            // qualifies win; null entries are skipped.
            for (ContentInfoEntity content : contents) {
                if (content == null) {
                    continue;
                }
                boolean isMatchedOr = false;
                boolean isMatchedAnd = false;
                String logic = content.getLogic();
                conditionInfos = content.getConditions();
                // Any logic value other than "and", null included, is treated as OR, so at least
                // one condition must hold. The flag starts true so that an entry with no
                // conditions passes.
                if (!TextUtils.equals(logic, "and")) {
                    isMatchedOr = true;
                    if (conditionInfos != null && !conditionInfos.isEmpty()) {
                        isMatchedOr = false;
                        for (ConditionInfo conditionInfo : conditionInfos) {
                            if (isConditionMatched(conditionInfo, entity)) {
                                isMatchedOr = true;
                                break;
                            }
                        }
                    }
                }
                // AND needs every condition to hold; the loop stops at the first one that fails.
                if (TextUtils.equals(logic, "and")) {
                    isMatchedAnd = true;
                    if (conditionInfos != null && !conditionInfos.isEmpty()) {
                        for (ConditionInfo conditionInfo : conditionInfos) {
                            if (!isConditionMatched(conditionInfo, entity)) {
                                isMatchedAnd = false;
                                break;
                            }
                        }
                    }
                }
                // An entry with a null or empty condition list is always accepted; otherwise it is
                // skipped unless the flag for its logic came out true.
                if (conditionInfos != null && !conditionInfos.isEmpty()
                    && !isMatchedOr && !isMatchedAnd) {
                    continue;
                }

                content.getText();
                info.put("text", content.getText());
                info.put("icon", content.getIcon());
                break;
            }
        }
        String priorityDescription = info.get("text");
        StringBuilder parseDeviceContent = new StringBuilder(16);
        if (!TextUtils.isEmpty(priorityDescription)) {
            // Splitting on a single space keeps runs of spaces, because an empty word appends
            // nothing but still gets its trailing space.
            for (String word : priorityDescription.split(" ")) {
                //expand each {placeholder} of word
                if (word.contains("{") && word.contains("}")) {
                    // The number of '{' characters sets how many placeholders are expanded. For
                    // "x{a/b}y{c/d}z" the first pass cuts temp down to "x{a/b}", emits "x" and the
                    // value of a/b, then trims word to "y{c/d}z". The last pass uses the whole
                    // remaining word and emits "y", the value of c/d and the tail "z".
                    String withoutLeftBraces = word.replaceAll("\\{", "");
                    int leftBraceCount = word.length() - withoutLeftBraces.length();
                    for (int index = 0; index < leftBraceCount; index++) {
                        String temp = word;
                        if (index != leftBraceCount - 1) {
                            temp = word.substring(0, word.indexOf("}") + 1);
                        }
                        //add the string before {
                        parseDeviceContent.append(temp.substring(0, word.indexOf("{")));
                        int leftBraceIndex = word.indexOf("{") + 1;
                        int rightBraceIndex = word.indexOf("}");
                        String desc = "";
                        // When '}' does not come after '{', desc stays empty and nothing is
                        // substituted.
                        if (leftBraceIndex < rightBraceIndex) {
                            desc = temp.substring(leftBraceIndex, rightBraceIndex);
                        }
                        String replaceValue = "";
                        // A placeholder takes one of three forms. "service/key%type[%scale]" gives
                        // a converted number or enum text, and "service/key" gives the raw value.
                        // Text without '/' is replaced by the device name when it contains "$name"
                        // and is dropped otherwise.
                        if (!TextUtils.isEmpty(desc)) {
                            if (desc.contains("/")) {
                                if (desc.contains("%")) {
                                    // split drops trailing empty strings, so "svc/k%" yields a
                                    // single item and the placeholder expands to nothing.
                                    String[] items = desc.split("%");
                                    if (items.length > 1) {
                                        String path = items[0];
                                        String type = items[1];
                                        Object objValue = getServiceValue(path, entity);
                                        // A value that has not been reported is shown as the
                                        // literal marker DeviceDataReportAbnormal rather than
                                        // dropped, the same as in the raw-value branch.
                                        if (objValue != null) {
                                            try {
                                                // "E" turns the reported number into the matching
                                                // enum description from the profile, which is empty
                                                // when no entry matches.
                                                if (TextUtils.equals(type, "E")) {
                                                    replaceValue = getEnumDesc(path, entity, Integer.parseInt(objValue.toString()));
                                                } else if (items.length == 2 && Math.abs(Float.parseFloat(type)) > 1.0E-6f) {
                                                    // A numeric type is a divisor: the integer value is
                                                    // divided by it and rounded to a whole number, so
                                                    // 255 with "svc/k%10" gives 25.5, shown as 26. A
                                                    // divisor within 1e-6 of zero, or more than three
                                                    // items, leaves the placeholder empty.
                                                    replaceValue = String.valueOf(Math.round(Integer.parseInt(objValue.toString()) / Float.parseFloat(type)));
                                                } else if (items.length == 3 && Math.abs(Float.parseFloat(type)) > 1.0E-6f) {
                                                    String round = items[2];
                                                    if (TextUtils.isEmpty(round)) {
                                                        replaceValue = String.valueOf(Math.round(Integer.parseInt(objValue.toString()) / Float.parseFloat(type)));
                                                    } else {
                                                        // Rounding mode 4 is HALF_UP: 255 with "%10%1" gives
                                                        // 25.5, and 1 with "%3%2" gives 0.33. The float
                                                        // quotient goes through its shortest decimal string,
                                                        // so the digits round as the value reads.
                                                        BigDecimal bigDecimal = new BigDecimal(Float.toString(Integer.parseInt(objValue.toString()) * 1.0f / Float.parseFloat(type)));
                                                        BigDecimal setScale = bigDecimal.setScale(Integer.parseInt(round), 4);
                                                        replaceValue = setScale.toString();
                                                    }
                                                }
                                            } catch (NumberFormatException except) {
                                                // A type or reported value that is not a plain
                                                // integer, such as a reported "25.5", lands here and
                                                // the placeholder expands to nothing.
                                                AppLogger.error(false, "pc0", new Object[]{"parseDeviceCharacteristic NumberFormatException"});
                                            }
                                        } else {
                                            //if data is empty
                                            replaceValue = "DeviceDataReportAbnormal";
                                        }
                                    }
                                } else {
                                    Object objValue = getServiceValue(desc, entity);
                                    if (objValue != null) {
                                        replaceValue = objValue.toString();
                                    } else {
                                        replaceValue = "DeviceDataReportAbnormal";
                                    }

                                }
                            } else {
                                if (desc.contains("$name")) {
                                    replaceValue = entity.getDeviceName();
                                } else {
                                    replaceValue = "";
                                }
                            }
                        }
                        // An empty replacement appends nothing, so an unresolved placeholder
                        // vanishes from the text.
                        if (!TextUtils.isEmpty(replaceValue)) {
                            //add the replaced string
                            parseDeviceContent.append(replaceValue);
                        }
                        //add the string behind }
                        int closingBraceIndex = word.indexOf("}");
                        // Text after a '}' is emitted only on the last pass; text between two
                        // placeholders is emitted as the prefix of the next one.
                        if (index == leftBraceCount - 1 && closingBraceIndex < word.length() - 1) {
                            parseDeviceContent.append(temp.substring(closingBraceIndex + 1));
                        }
                        if (index < leftBraceCount - 1) {
                            // Dropping everything up to the first '}' lets the next pass find the
                            // next placeholder's braces.
                            word = word.substring(word.indexOf("}") + 1);
                        }
                    }
                } else {
                    //not contain { }
                    parseDeviceContent.append(word);
                }
                //add space
                parseDeviceContent.append(" ");
                parseDeviceContent.toString();
            }
            parseDeviceContent.toString();
        }
        // The expanded text replaces the raw template under "text".
        info.put("text", parseDeviceContent.toString());
        return info;
    }

    /**
     * Checks whether the device state matches the condition.
     *
     * @param conditionInfo condition info
     * @param deviceEntity  deviceEntity currentDevice entity
     * @return true if the condition is matched
     */
    public static boolean isConditionMatched(ConditionInfo conditionInfo, AiLifeDeviceEntity deviceEntity) {
        if (conditionInfo == null || deviceEntity == null) {
            return false;
        }
        String path = conditionInfo.getPath();
        String operatorValue = conditionInfo.getOperator();
        String paramValue = conditionInfo.getValue();
        if (path == null || operatorValue == null || paramValue == null) {
            AppLogger.warn(true, "pc0", new Object[]{"isMatchedCondition conditionInfo null"});
            return false;
        }
        // "ANY_VALUE" in any case, used with "=", matches without reading the device, so it holds
        // even when the service has not reported.
        if ("ANY_VALUE".equalsIgnoreCase(paramValue) && "=".equalsIgnoreCase(operatorValue)) {
            return true;
        }
        // A missing service or an unreported key makes the condition fail.
        Object entityValue = getServiceValue(path, deviceEntity);
        if (entityValue == null) {
            return false;
        }
        // Integer values are compared numerically with the parsed parameter, so a reported 3
        // matches ">" with "2". The condition fails when the parameter is not an integer or the
        // operator is anything other than =, >, < or !=.
        if (entityValue instanceof Integer) {
            Integer entityIntValue = (Integer) entityValue;
            Integer paramIntValue = null;
            try {
                paramIntValue = Integer.valueOf(paramValue);
            } catch (NumberFormatException numberFormatException) {
                AppLogger.error(true, "pc0", new Object[]{"isConditionMatched NumberFormatException"});
            }
            if (paramIntValue == null) {
                return false;
            }
            boolean isEqual = TextUtils.equals(operatorValue, "=") && entityIntValue.equals(paramIntValue);
            boolean isGreaterThan = TextUtils.equals(operatorValue, ">") && entityIntValue > paramIntValue;
            boolean isLessThan = TextUtils.equals(operatorValue, "<") && entityIntValue < paramIntValue;
            boolean isNotEqual = TextUtils.equals(operatorValue, "!=") && !entityIntValue.equals(paramIntValue);
            if (!isEqual && !isGreaterThan && !isLessThan && !isNotEqual) {
                return false;
            }
        } else if (entityValue instanceof String) {
            // Strings support only = and !=, compared ignoring case, so "ON" equals "on"; any
            // other operator fails.
            String entityStrValue = (String) entityValue;
            boolean isEqual = TextUtils.equals(operatorValue, "=") && entityStrValue.equalsIgnoreCase(paramValue);
            boolean isNotEqual = TextUtils.equals(operatorValue, "!=") && !entityStrValue.equalsIgnoreCase(paramValue);
            if (!isEqual && !isNotEqual) {
                return false;
            }
        } else {
            // Values of any other type, Boolean included, never match.
            return false;
        }
        return true;
    }

    /**
     * Reads a reported value of the device by its service path.
     *
     * @param uiPath       service id and key, separated by /
     * @param deviceEntity deviceEntity
     * @return the reported value, or null
     */
    public static Object getServiceValue(String uiPath, AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return null;
        }
        List<ServiceEntity> deviceCharacteristicEntities = deviceEntity.getServices();
        if (deviceCharacteristicEntities == null || deviceCharacteristicEntities.isEmpty()) {
            return null;
        }
        String serviceId = "";
        // For "switch/on" the service id is "switch" and the key is "on". A leading '/' leaves the
        // id empty, and with no '/' both stay empty.
        if (uiPath.indexOf("/") > 0) {
            serviceId = uiPath.substring(0, uiPath.indexOf("/"));
        }
        String storagePath = "";
        if (uiPath.indexOf("/") >= 0) {
            storagePath = uiPath.substring(uiPath.indexOf("/") + 1);
        }
        if (serviceId == null || storagePath == null) {
            return null;
        }
        // Services with empty data are skipped. The first service that matches and parses ends the
        // search and returns the key's value, or null if the key is absent; later services are not
        // tried.
        for (ServiceEntity deviceCharacteristicEntity : deviceCharacteristicEntities) {
            if (deviceCharacteristicEntity == null || TextUtils.isEmpty(deviceCharacteristicEntity.getData())) {
                continue;
            }
            // For product ids "100g" and "100h", when DeviceUtils4.isServiceSupported holds, the
            // service id from the path is ignored. Instead the first service whose data contains
            // the quoted key "on" is used.
            boolean matchedSnw003 = SharedHelpers.isSameProductId(deviceEntity, "100g")
                || SharedHelpers.isSameProductId(deviceEntity, "100h");
            if (DeviceUtils4.isServiceSupported(deviceEntity) && matchedSnw003) {
                if (deviceCharacteristicEntity.getData().contains("\"on\"")) {
                    serviceId = deviceCharacteristicEntity.getServiceId();
                } else {
                    continue;
                }
            } else {
                if (!TextUtils.equals(serviceId, deviceCharacteristicEntity.getServiceId())) {
                    continue;
                }
            }
            // When the data does not parse to an object, the loop goes on to the next service.
            JSONObject data = JsonUtil3.parseJsonObject(deviceCharacteristicEntity.getData());
            if (data != null) {
                return data.get(storagePath);
            }
        }
        return null;
    }

    /**
     * get enum desc
     *
     * @param path         device path
     * @param deviceEntity currentDevice
     * @param value        enum value
     * @return enum desc
     */
    public static String getEnumDesc(String path, AiLifeDeviceEntity deviceEntity, int value) {
        if (TextUtils.isEmpty(path) || deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return "";
        }
        // The path is split as in getServiceValue, but both the service id and the characteristic
        // name must be non-empty.
        String serviceId = "";
        if (path.indexOf("/") > 0) {
            serviceId = path.substring(0, path.indexOf("/"));
        }
        String characterName = "";
        if (path.indexOf("/") >= 0) {
            characterName = path.substring(path.indexOf("/") + 1);
        }
        if (TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(characterName)) {
            return "";
        }
        // The profile is looked up again from the entity's product id rather than passed in.
        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(deviceEntity.getDeviceInfo().getProductId());
        if (deviceProfileConfig == null) {
            return "";
        }
        List<ServiceInfo> serviceInfos = deviceProfileConfig.getServices();
        ServiceInfo serviceInfo = null;
        if (serviceInfos != null && !serviceInfos.isEmpty()) {
            // The first service with the id is used, and then its first characteristic with the
            // name.
            for (ServiceInfo info : serviceInfos) {
                if (info != null && TextUtils.equals(serviceId, info.getServiceId())) {
                    serviceInfo = info;
                    break;
                }
            }
        }
        if (serviceInfo == null) {
            return "";
        }
        List<CharacteristicInfo> characteristics = serviceInfo.getCharacteristics();
        CharacteristicInfo characteristicInfo = null;
        if (characteristics != null && !characteristics.isEmpty()) {
            for (CharacteristicInfo characteristic : characteristics) {
                if (characteristic != null && TextUtils.equals(characterName, characteristic.getCharacteristicName())) {
                    characteristicInfo = characteristic;
                    break;
                }
            }
        }
        if (characteristicInfo == null) {
            return "";
        }
        List<EnumInfo> enumInfos = characteristicInfo.getEnumList();
        String desc = "";
        if (enumInfos != null && !enumInfos.isEmpty()) {
            // The first enum entry whose number equals value gives the description. With no match
            // the result is the empty string, which getDeviceContent drops.
            for (EnumInfo enumInfo : enumInfos) {
                if (enumInfo != null && value == enumInfo.getEnumValue()) {
                    desc = enumInfo.getChineseDesc();
                    break;
                }
            }
        }
        return desc;
    }
}
