/*
 * Decides which feeds apply to a device's service data or to the UPDATE condition type, and fills
 * their text with live values. findUpgradeFeed and findDeviceDataFeed run each candidate FeedInfo
 * through getMatchedFeed. getMatchedFeed checks each condition against service data parsed as JSON
 * and, when all pass, returns a filled clone from fillFeedFormat. Filling goes through
 * replacePlaceholders, which resolves {service/key} placeholders through getPlaceholderString and
 * getPlaceholderValue, and {$...} placeholders from the device entity through
 * replaceDeviceInfoPlaceholder. Matching has side effects: inactive or failing feeds can have
 * their stored data deleted through GlobalFeedManager, after isFeedDataValid confirms an unexpired
 * stored record exists. The class has no fields and every method is static.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedDataTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedButtonEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedConditionEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedFormatEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedInfo;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedKeyEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.StartInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FeedMatcher {
    /**
     * process update data
     *
     * @param feedInfoList update data
     * @return update info
     */
    public static FeedInfo findUpgradeFeed(List<FeedInfo> feedInfoList) {
        // Returns the first feed, in list order, that getMatchedFeed accepts in UPDATE mode and
        // stops there. No device or service list is passed, so only conditions of type UPDATE can
        // succeed.
        if (StringUtils2.isListEmpty(feedInfoList)) {
            AppLogger.warn(true, "ge3", new Object[]{"getMatchedFeedDataForUpgrade:feedInfoList is null or empty."});
            return null;
        }
        for (FeedInfo feedInfo : feedInfoList) {
            if (feedInfo == null) {
                continue;
            }
            FeedInfo upgradeFeedInfo = getMatchedFeed(feedInfo, null, null, null,
                "UPDATE");
            if (upgradeFeedInfo != null) {
                return upgradeFeedInfo;
            }
        }
        return null;
    }

    /**
     * Checks whether a stored record exists for this feed once its keys have placeholders
     * substituted. The keys are resolved on the clone, the clone is looked up through
     * DeviceCheckUtil.queryFeedData, and the result is true only when a record is found. A failed
     * clone yields false.
     */
    public static boolean isFeedDataValid(FeedInfo feedInfo, List<ServiceEntity> serviceList, AiLifeDeviceEntity deviceEntity) {
        FeedInfo tmpFeedInfo;
        try {
            tmpFeedInfo = feedInfo.clone();
        } catch (CloneNotSupportedException e1) {
            AppLogger.error(false, "ge3", new Object[]{"CloneNotSupportedException"});
            return false;
        }
        // Key substitution writes into tmpFeedInfo's key entities, so the lookup uses resolved
        // keys rather than template text.
        replaceFeedKeys(serviceList, deviceEntity, tmpFeedInfo);
        FeedDataTable feedData = DeviceCheckUtil.queryFeedData(tmpFeedInfo);
        // A missing record or any non-zero expired value counts as invalid.
        if (feedData == null || feedData.getExpired() != 0) {
            return false;
        }
        return true;
    }

    /**
     * process device data
     *
     * @param feedInfoList feed info list
     * @return feed info
     */
    public static FeedInfo findDeviceDataFeed(List<FeedInfo> feedInfoList, String deviceFeedName,
                                              AiLifeDeviceEntity deviceEntity) {
        // Returns null unless a feed list and a device are given and the device has services.
        // Otherwise the result is the first feed, in list order, that matches in DEVICE_DATA mode,
        // tagged with the device's product id.
        if (StringUtils2.isListEmpty(feedInfoList) || deviceEntity == null) {
            return null;
        }
        List<ServiceEntity> serviceEntityList = deviceEntity.getServices();
        if (StringUtils2.isListEmpty(serviceEntityList)) {
            return null;
        }
        // Get all the service IDs of the current device
        List<String> serviceIdList = new ArrayList<>(10);
        // Only services with both an id and non-empty data count, since condition values are read
        // from that data.
        for (ServiceEntity serviceEntity : serviceEntityList) {
            if (serviceEntity == null) {
                continue;
            }
            String serviceId = serviceEntity.getServiceId();
            if (TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(serviceEntity.getData())) {
                continue;
            }
            serviceIdList.add(serviceId);
        }
        // The feed service is in the device service and is processed by the feed matching corresponding to the current device
        if (deviceFeedName != null && serviceIdList.contains(deviceFeedName)) {
            List<FeedInfo> matchFeedInfoList = new ArrayList<>(10);
            // Every feed is evaluated even after a match is found, so getMatchedFeed's deletion of
            // stored data for failing feeds runs for all of them; only the first match is kept.
            for (FeedInfo feedInfo : feedInfoList) {
                if (feedInfo == null) {
                    continue;
                }
                FeedInfo feedInfoUp = getMatchedFeed(feedInfo, deviceFeedName, deviceEntity,
                    serviceEntityList, "DEVICE_DATA");
                if (feedInfoUp != null) {
                    matchFeedInfoList.add(feedInfoUp);
                }
            }
            int updatedFeedCount = matchFeedInfoList.size();
            FeedInfo feedInfoUp = ListUtils.getFirstElement(matchFeedInfoList);
            // A match is dropped when the device has no device info, because the product id used
            // to tag it comes from there.
            if (feedInfoUp == null || deviceEntity.getDeviceInfo() == null) {
                return null;
            }
            feedInfoUp.setMarkProductId(deviceEntity.getDeviceInfo().getProductId());
            return feedInfoUp;
        }
        return null;
    }

    /**
     * Evaluates one feed in the mode named by conditionType, "UPDATE" or "DEVICE_DATA". It returns
     * the feed itself for an active UPDATE feed, or a filled clone from fillFeedFormat when all
     * DEVICE_DATA conditions and the feed's time window pass; otherwise it returns null. feedInfo
     * must not be null.
     */
    public static FeedInfo getMatchedFeed(FeedInfo feedInfo, String deviceFeedName,
                                          AiLifeDeviceEntity deviceEntity,
                                          List<ServiceEntity> serviceEntityList, String conditionType) {
        if (feedInfo.isIgnore()) {
            return null;
        }
        List<FeedConditionEntity> conditionList = feedInfo.getConditions();
        if (StringUtils2.isListEmpty(conditionList)) {
            return null;
        }
        // Starts true, so a condition list whose entries are all null counts as matched; any
        // failing condition sets it false and leaves the loop.
        boolean matchAllCondition = true;
        for (FeedConditionEntity condition : conditionList) {
            if (condition == null) {
                continue;
            }
            boolean isDeviceDataUpdate = "DEVICE_DATA".equalsIgnoreCase(condition.getType())
                && "DEVICE_DATA".equalsIgnoreCase(conditionType);
            boolean isUpdate = "UPDATE".equalsIgnoreCase(condition.getType())
                && "UPDATE".equalsIgnoreCase(conditionType);
            // Unless both the condition type and the mode are DEVICE_DATA, this condition settles
            // the result at once. Only an UPDATE condition in UPDATE mode can return non-null, so
            // a condition of the other type in either mode rejects the feed.
            if (!isDeviceDataUpdate) {
                if (isUpdate) {
                    // Validity is computed before the status checks, because an inactive feed has
                    // its stored data deleted only when an unexpired record exists.
                    boolean isValid = isFeedDataValid(feedInfo, serviceEntityList, deviceEntity);
                    // Status is compared ignoring case. An active feed is returned unfilled; an
                    // inactive one with valid stored data has that data deleted and returns null;
                    // any other status returns null.
                    if ("active".equalsIgnoreCase(feedInfo.getStatus())) {
                        AppLogger.info(true, "ge3", new Object[]{"service upgrade show"});
                    } else if ("inactive".equalsIgnoreCase(feedInfo.getStatus()) && isValid) {
                        AppLogger.info(true, "ge3", new Object[]{"service upgrade hide"});
                        GlobalFeedManager.getInstance().deleteFeedData(feedInfo);
                        return null;
                    } else {
                        return null;
                    }
                    return feedInfo;
                }
                return null;
            }

            if (deviceEntity == null) {
                return null;
            }
            String feedConditionPath = condition.getPath();
            // The condition path must contain deviceFeedName as a substring, e.g. path
            // "{battery/level}" with feed name "battery", which ties the condition to the service
            // being processed.
            if (feedConditionPath == null ||
                (deviceFeedName == null || !feedConditionPath.contains(deviceFeedName))) {
                return null;
            }

            String conditionPath = condition.getPath();
            String conditionOperator = condition.getOperator();
            String conditionValue = condition.getValue();
            String databaseTypeNew = deviceEntity.getDeviceType();
            String conditionDeviceType = condition.getDeviceType();
            // The literal "{$deviceType}" in a condition matches every device type; otherwise the
            // types must be equal, and a mismatch fails the whole feed.
            boolean isTypeEquals = TextUtils.equals(databaseTypeNew, conditionDeviceType)
                || TextUtils.equals(conditionDeviceType, "{$deviceType}");
            if (isTypeEquals) {
                if (conditionOperator == null || conditionValue == null || conditionPath == null) {
                    AppLogger.warn(true, "ge3", new Object[]{"Incomplete data, matching condition failed"});
                    matchAllCondition = false;
                    break;
                } else {
                    boolean isMatchCondition = true;
                    // ANY_VALUE with operator = passes without reading the service value, so the
                    // condition holds even if the key is missing from the data.
                    if (!("ANY_VALUE".equalsIgnoreCase(conditionValue)
                        && "=".equalsIgnoreCase(conditionOperator))) {
                        // Reads the current value named by the path from the matching service's
                        // JSON data. A missing service, a missing key or unparsable data gives
                        // null, which fails the feed.
                        Object serviceEntityValue = getPlaceholderValue(conditionPath, serviceEntityList);
                        if (serviceEntityValue == null) {
                            matchAllCondition = false;
                            break;
                        }
                        // Integer values are compared as numbers after the condition value is
                        // parsed. For example, a service value of 30 with operator < and value
                        // "50" matches. An unparsable condition value, or any operator other than
                        // =, >, < and !=, fails.
                        if (serviceEntityValue instanceof Integer) {
                            Integer serviceEntityValueInt = (Integer) serviceEntityValue;
                            Integer conditionValueInt = null;
                            try {
                                conditionValueInt = Integer.valueOf(conditionValue);
                            } catch (NumberFormatException e1) {
                                AppLogger.error(true, "ge3", new Object[]{"Integer exception in parsing condition"});
                            }
                            if (conditionValueInt == null) {
                                matchAllCondition = false;
                                break;
                            }
                            isMatchCondition = (TextUtils.equals(conditionOperator, "=") &&
                                serviceEntityValueInt.equals(conditionValueInt))
                                || (TextUtils.equals(conditionOperator, ">") &&
                                serviceEntityValueInt > conditionValueInt)
                                || (TextUtils.equals(conditionOperator, "<") &&
                                serviceEntityValueInt < conditionValueInt)
                                || (TextUtils.equals(conditionOperator, "!=") &&
                                !serviceEntityValueInt.equals(conditionValueInt));
                        } else if (serviceEntityValue instanceof String) {
                            // Strings support only = and !=, both ignoring case; any other
                            // operator, such as >, fails the condition.
                            String serviceEntityValueString = (String) serviceEntityValue;
                            if (!(TextUtils.equals(conditionOperator, "=")
                                && serviceEntityValueString.equalsIgnoreCase(conditionValue)
                                || (TextUtils.equals(conditionOperator, "!=")
                                && !serviceEntityValueString.equalsIgnoreCase(conditionValue)))) {
                                AppLogger.warn(true, "ge3", new Object[]{
                                    "isMatchedCondition:conditionOperator not in case."});
                                isMatchCondition = false;
                            }
                        } else {
                            // Values of any other JSON type, such as a boolean, fail the
                            // condition.
                            AppLogger.warn(true, "ge3",
                                new Object[]{"serviceEntityValue type is not String or Integer"});
                            isMatchCondition = false;
                        }
                    }
                    if (isMatchCondition) {
                        // A positive duration with a start placeholder adds a time check, and the
                        // start value read from service data must be a String. If it is a valid
                        // time, the result of DeviceCheckUtil.getTimeDifference divided by 1000
                        // must be at most -duration: with duration 60, -75 passes and -30 fails.
                        // An invalid time format leaves the condition passing.
                        int duration = condition.getDuration();
                        StartInfoEntity start = condition.getStart();
                        if (start != null && duration > 0) {
                            Object startServiceEntityValue = getPlaceholderValue(start.getValue(),
                                serviceEntityList);
                            if (startServiceEntityValue == null
                                || !(startServiceEntityValue instanceof String)) {
                                isMatchCondition = false;
                            } else {
                                String startValue = (String) startServiceEntityValue;
                                if (DeviceCheckUtil.isTimeFormatValid(startValue)) {
                                    long differValue = DeviceCheckUtil.getTimeDifference(startValue) / 1000;
                                    isMatchCondition = differValue <= -duration && differValue <= 0;
                                }
                            }
                        }
                    }
                    if (!isMatchCondition) {
                        matchAllCondition = false;
                        break;
                    }
                }
            } else {
                matchAllCondition = false;
                break;
            }
        }
        // Once every condition has passed, the feed-level start and duration form a second window.
        // The start template is resolved, duration is multiplied by 1000, and the raw time
        // difference must lie between -duration and 0 inclusive. For duration 60, a difference of
        // -30000 keeps the feed and -90000 drops it. A missing start, a non-positive duration or
        // an invalid time skips the check.
        if (matchAllCondition) {
            AppLogger.info(true, "ge3", new Object[]{"getMatchedFeedData condition matched"});
            boolean isTimeMatch = true;
            if (feedInfo.getStart() != null) {
                String startRawValue = feedInfo.getStart().getValue();
                if (startRawValue != null) {
                    String startValue = replacePlaceholders(startRawValue, serviceEntityList, deviceEntity);
                    AppLogger.warn(true, "ge3", new Object[]{"startTime = , ", startValue});
                    int durationInt = feedInfo.getDuration();
                    durationInt = durationInt * 1000;
                    AppLogger.warn(true, "ge3", new Object[]{"duration = , ", durationInt});
                    if (DeviceCheckUtil.isTimeFormatValid(startValue)) {
                        if (durationInt > 0
                            && (DeviceCheckUtil.getTimeDifference(startValue) < -durationInt
                            || DeviceCheckUtil.getTimeDifference(startValue) > 0)) {
                            isTimeMatch = false;
                        }
                    }
                }
            }
            return isTimeMatch ? fillFeedFormat(feedInfo, serviceEntityList, deviceEntity) : null;
        }
        // When a feed fails to match but an unexpired stored record exists, it is removed from
        // storage only if disappear equals 3. Deletion is given a filled clone, so it sees
        // substituted keys rather than template text.
        if (deviceEntity != null && serviceEntityList != null
            && isFeedDataValid(feedInfo, serviceEntityList, deviceEntity)
            && feedInfo.getDisappear() == 3) {
            FeedInfo feedInfoUp = fillFeedFormat(feedInfo, serviceEntityList, deviceEntity);
            GlobalFeedManager.getInstance().deleteFeedData(feedInfoUp);
        }
        return null;
    }

    /**
     * Two feeds are the same when both are non-null, their feed ids are equal under ==, and their
     * keys agree pairwise by position, ignoring case. Pairs where either key is null are skipped.
     * If either key list is null or the sizes differ, the keys are not compared and the result is
     * true.
     */
    public static boolean isSameFeed(FeedInfo feedInfo, FeedInfo newFeedInfo) {
        if (feedInfo != null && newFeedInfo != null
            && feedInfo.getFeedId() == newFeedInfo.getFeedId()) {
            List<FeedKeyEntity> feedKeysOld = feedInfo.getFeedKeys();
            List<FeedKeyEntity> feedKeysNew = newFeedInfo.getFeedKeys();
            if (feedKeysOld != null && feedKeysNew != null
                && feedKeysOld.size() == feedKeysNew.size()) {
                for (int i = 0; i < feedKeysOld.size(); i++) {
                    String feedKeyOld = feedKeysOld.get(i).getFeedKey();
                    String feedKeyNew = feedKeysNew.get(i).getFeedKey();
                    if (feedKeyOld == null || feedKeyNew == null) {
                        continue;
                    }
                    if (!feedKeyOld.equalsIgnoreCase(feedKeyNew)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a clone of the feed with placeholders resolved in its keys, title and button
     * parameters. Depending on the format type it also resolves the content ("title") or each
     * digital value ("digital"). The setters are called on the clone's format and entities; a
     * failed clone returns null.
     */
    public static FeedInfo fillFeedFormat(FeedInfo feedInfo, List<ServiceEntity> serviceEntityList,
                                          AiLifeDeviceEntity deviceEntity) {
        AppLogger.warn(true, "ge3", new Object[]{"Replacement data"});
        FeedInfo tmpFeedInfo;
        try {
            tmpFeedInfo = feedInfo.clone();
        } catch (CloneNotSupportedException e1) {
            AppLogger.error(false, "ge3", new Object[]{"CloneNotSupportedException"});
            return null;
        }
        replaceFeedKeys(serviceEntityList, deviceEntity, tmpFeedInfo);
        FeedFormatEntity feedFormat = tmpFeedInfo.getFormat();
        if (feedFormat != null) {
            String tempData = feedFormat.getTitle();
            if (tempData != null) {
                tempData = replacePlaceholders(tempData, serviceEntityList, deviceEntity);
                feedFormat.setTitle(tempData);
            }

            String type = feedFormat.getType();
            if (type != null && type.equalsIgnoreCase("title")) {
                tempData = feedFormat.getContent();
                if (tempData != null) {
                    tempData = replacePlaceholders(tempData, serviceEntityList, deviceEntity);
                    feedFormat.setContent(tempData);
                }
            } else if (type != null && type.equalsIgnoreCase("digital")) {
                List<FeedButtonEntity> digitals = feedFormat.getDigitals();
                if (digitals != null && digitals.size() > 0) {
                    for (FeedButtonEntity digitalInfo : digitals) {
                        tempData = digitalInfo.getDigital();
                        if (tempData != null) {
                            tempData = replacePlaceholders(tempData, serviceEntityList, deviceEntity);
                            digitalInfo.setDigital(tempData);
                        }
                    }
                }
            } else {
                AppLogger.warn(true, "ge3", new Object[]{"type is null or type is wrong"});
            }

            // Button parameters are substituted for every format type, including unknown ones.
            List<FeedButtonEntity> buttons = feedFormat.getButtons();
            if (buttons != null && buttons.size() > 0) {
                for (FeedButtonEntity buttonInfo : buttons) {
                    tempData = buttonInfo.getParameter();
                    if (tempData != null) {
                        tempData = replacePlaceholders(tempData, serviceEntityList, deviceEntity);
                        buttonInfo.setParameter(tempData);
                    }
                }
            }
        }
        return tmpFeedInfo;
    }

    /**
     * Replaces placeholders in each feed key, in place, on the given FeedInfo; the callers in this
     * class always pass a clone.
     */
    public static void replaceFeedKeys(List<ServiceEntity> serviceEntityList,
                                       AiLifeDeviceEntity deviceEntity, FeedInfo tmpFeedInfo) {
        String tempData;
        List<FeedKeyEntity> feedKeyList = tmpFeedInfo.getFeedKeys();
        if (feedKeyList != null) {
            for (FeedKeyEntity feedKeyEntity : feedKeyList) {
                tempData = feedKeyEntity.getFeedKey();
                if (tempData != null) {
                    tempData = replacePlaceholders(tempData, serviceEntityList, deviceEntity);
                    feedKeyEntity.setFeedKey(tempData);
                }
            }
        }
    }

    /**
     * Resolves a "{serviceId/key}" reference. The service id is the text between the first { and
     * the first /, and the key is the text between the first / and the first }, so
     * "{battery/level}" gives service battery and key level. The first service with that id whose
     * data parses to a JSON object supplies the value, in its parsed JSON type. A null list, no
     * such service, or a JSON error gives null. data must not be null.
     */
    public static Object getPlaceholderValue(String data, List<ServiceEntity> serviceEntityList) {
        int leftMatchIndex = data.indexOf("{");
        int rightMatchIndex = data.indexOf("/");
        String serviceId = "";
        // Missing delimiters are only logged; the lookup goes on with whatever was extracted.
        if (leftMatchIndex >= 0 && rightMatchIndex >= 0) {
            serviceId = substringBetween(data, leftMatchIndex, rightMatchIndex);
        } else {
            AppLogger.error(true, "ge3", new Object[]{"getServiceEntityDataServiceId index invalid"});
        }

        leftMatchIndex = data.indexOf("/");
        rightMatchIndex = data.indexOf("}");
        String dataKey = "";
        if (leftMatchIndex >= 0 && rightMatchIndex >= 0) {
            dataKey = substringBetween(data, leftMatchIndex, rightMatchIndex);
        } else {
            AppLogger.warn(true, "ge3", new Object[]{"getServiceEntityDataKey index invalid"});
        }

        if (serviceEntityList == null) {
            return null;
        }
        try {
            for (ServiceEntity serviceEntity : serviceEntityList) {
                if (serviceEntity == null) {
                    continue;
                }
                if (TextUtils.equals(serviceId, serviceEntity.getServiceId())) {
                    // Service data is parsed again on every call; nothing is cached between
                    // placeholders.
                    JSONObject jsonObject = JSON.parseObject(serviceEntity.getData());
                    if (jsonObject != null) {
                        return jsonObject.get(dataKey);
                    }
                }
            }
        } catch (JSONException | NumberFormatException e1) {
            AppLogger.error(true, "ge3", new Object[]{"getPlaceHolderObject json exception"});
        }
        return null;
    }

    /**
     * Returns the text strictly between positions open and close; for example, ("{a/b}", 0, 2)
     * gives "a". It returns an empty string when close is negative, when either index exceeds the
     * length, or when open + 1 is past close. An open of -1 starts from the beginning.
     */
    public static String substringBetween(String str, int open, int close) {
        String result = "";
        if (close < 0) {
            return result;
        }
        if (open <= str.length() && close <= str.length()) {
            int begin = open + 1;
            if (begin <= close) {
                result = str.substring(begin, close);
            }
        }
        return result;
    }

    /**
     * replace placeholders
     *
     * @param data placeholders
     * @return replaced placeholder
     */
    public static String replacePlaceholders(String data, List<ServiceEntity> serviceEntityList,
                                             AiLifeDeviceEntity deviceEntity) {
        // Makes one pass per { in the template. Each pass cuts the first {...} from the
        // still-unscanned remainder, then substitutes it everywhere it occurs in the result. A
        // placeholder containing / reads service data, one containing $ reads device info, and any
        // other is left as is. For "Level {battery/level} on {$deviceName}", two passes resolve
        // both. If a pass finds no { or } in the remainder, or a } before the {, substring throws
        // and the original template is returned unchanged.
        String replaceData = data;
        if (data.contains("{") && data.contains("}")) {
            int extractCount = data.length() - data.replace("{", "").length();
            String remainingString = data;
            String placeHolderObject;
            try {
                for (int i = 0; i < extractCount; i++) {
                    placeHolderObject = remainingString.substring(remainingString.indexOf("{"),
                        remainingString.indexOf("}") + 1);
                    remainingString = remainingString.substring(remainingString.indexOf("}") + 1);
                    if (placeHolderObject.contains("/")) {
                        replaceData = replaceData.replace(placeHolderObject,
                            getPlaceholderString(serviceEntityList, deviceEntity, placeHolderObject));
                    } else if (placeHolderObject.contains("$")) {
                        replaceData = replaceDeviceInfoPlaceholder(deviceEntity, replaceData, placeHolderObject);
                    }
                }
            } catch (StringIndexOutOfBoundsException e1) {
                AppLogger.error(false, "ge3", new Object[]{"StringIndexOutOfBoundsException"});
                return data;
            } catch (ArithmeticException e2) {
                AppLogger.error(false, "ge3", new Object[]{"Division by zero"});
                return data;
            } catch (NumberFormatException e3) {
                AppLogger.error(false, "ge3", new Object[]{"NumberFormatException"});
                return data;
            }
        }
        return replaceData;
    }

    /**
     * Substitutes one {$...} placeholder from the device entity. The first keyword the placeholder
     * contains wins, in the order deviceId, deviceName, transfer_device_info_flag, mac, sn,
     * devType; a placeholder with none of them leaves data unchanged. mac, sn and devType come
     * from the device info and fall back to "--" when it is null. deviceEntity must not be null.
     */
    public static String replaceDeviceInfoPlaceholder(AiLifeDeviceEntity deviceEntity,
                                                      String data, String placeHolderObject) {
        String replaceData = data;
        if (placeHolderObject.contains("deviceId")) {
            replaceData = data.replace(placeHolderObject, deviceEntity.getDeviceId());
        } else if (placeHolderObject.contains("deviceName")) {
            replaceData = data.replace(placeHolderObject,
                SharedHelpers.newBuilderFrom("").append(deviceEntity.getDeviceName()).toString());
        } else if (placeHolderObject.contains("transfer_device_info_flag")) {
            // The whole device entity is serialized to JSON and replaces the placeholder together
            // with its surrounding double quotes. A quoted string in a JSON template therefore
            // becomes an embedded object: "info":"{$transfer_device_info_flag}" becomes
            // "info":{...}.
            String devicesDetailInfo = JSON.toJSONString(deviceEntity);
            replaceData = data.replace(SharedHelpers.concatThree("\"", placeHolderObject, "\""),
                devicesDetailInfo);
        } else if (placeHolderObject.contains("mac")) {
            if (deviceEntity.getDeviceInfo() != null) {
                replaceData = data.replace(placeHolderObject, deviceEntity.getDeviceInfo().getMac());
            } else {
                replaceData = data.replace(placeHolderObject, "--");
            }
        } else if (placeHolderObject.contains("sn")) {
            if (deviceEntity.getDeviceInfo() != null) {
                replaceData = data.replace(placeHolderObject, deviceEntity.getDeviceInfo().getSn());
            } else {
                replaceData = data.replace(placeHolderObject, "--");
            }
        } else if (placeHolderObject.contains("devType")) {
            if (deviceEntity.getDeviceInfo() != null) {
                replaceData = data.replace(placeHolderObject, deviceEntity.getDeviceInfo().getDeviceType());
            } else {
                replaceData = data.replace(placeHolderObject, "--");
            }
        }
        return replaceData;
    }

    /**
     * Resolves one {service/key} placeholder to display text, or "--" when the value cannot be
     * read. A %suffix before the } selects formatting. %E maps an integer value to its enum
     * description, and a number N divides the value by N and prints two decimals in the English
     * locale: "{battery/level%10}" with value 125 gives "12.50".
     */
    public static String getPlaceholderString(List<ServiceEntity> serviceEntityList,
                                              AiLifeDeviceEntity deviceEntity, String data) {
        String placeHolderValue = "--";
        if (data.contains("%")) {
            String[] placeHolderArray = data.split("%");
            // Returns empty text when nothing follows the first %, because split drops trailing
            // empty parts.
            if (placeHolderArray.length < 2) {
                return "";
            }
            // The part before % is closed with } again, so getPlaceholderValue can read it as an
            // ordinary reference.
            String placeHolderFirst = SharedHelpers.appendTwoStrings(new StringBuilder(),
                placeHolderArray[0], "}");
            String tempData = placeHolderArray[1].replace("}", "");
            Object objectValue = getPlaceholderValue(placeHolderFirst, serviceEntityList);
            if (objectValue != null) {
                try {
                    if (TextUtils.equals(tempData, "E")) {
                        // The enum lookup key is the text inside the braces, e.g. "battery/level"
                        // for "{battery/level}", and the value must parse as an integer.
                        placeHolderValue = DeviceContentUtil.getEnumDesc(substringBetween(placeHolderFirst,
                            placeHolderFirst.indexOf("{"), placeHolderFirst.indexOf("}")), deviceEntity,
                            Integer.parseInt(objectValue.toString()));
                    } else {
                        // A divisor of zero, whether the literal "0" or a string that parses to
                        // zero, and any non-integer value or divisor give empty text rather than
                        // "--".
                        if (!TextUtils.equals(tempData, "0")) {
                            int divisor = Integer.parseInt(tempData);
                            if (divisor != 0) {
                                tempData = String.format(Locale.ENGLISH, "%.2f",
                                    (Integer.parseInt(objectValue.toString()) * 1.0f / divisor));
                                placeHolderValue = tempData;
                            } else {
                                placeHolderValue = "";
                            }
                        } else {
                            AppLogger.warn(false, "ge3", new Object[]{"secondString is invalid"});
                            placeHolderValue = "";
                        }
                    }
                } catch (NumberFormatException e1) {
                    AppLogger.error(true, "ge3", new Object[]{"getPlacedHolderString:parseInt exception"});
                    placeHolderValue = "";
                }
            }
        } else {
            // Without %, the value's text is used, replaced by DateParser.formatDate's output when
            // that output is non-empty.
            Object objectValue = getPlaceholderValue(data, serviceEntityList);
            if (objectValue != null) {
                placeHolderValue = objectValue.toString();
                if (!TextUtils.isEmpty(DateParser.formatDate(placeHolderValue))) {
                    placeHolderValue = DateParser.formatDate(placeHolderValue);
                }
            }
        }
        return placeHolderValue;
    }
}
