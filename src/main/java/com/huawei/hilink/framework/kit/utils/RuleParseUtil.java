/*
 * Turns JSON strings from a rule service into typed rule, condition, action and event entities.
 * Each list parser splits a JSON array into element strings, then a per-element helper reads the
 * element's "type" field and picks the entity class, dropping elements whose type is missing or
 * unknown. parseStringToRuleInfo and parseStringToRuleEvent build the top-level objects and pass
 * nested fields to these parsers: a rule flows through parseConditions and parseActions, and an
 * event page through parseSingEvent, parseEventObject and parseActionEvents. For DEVICE_CMD items
 * whose device type equals DEVICE_TYPE, transltAction and transltEvent rewrite the parsed command
 * in place from a "rebase" block in its message body. The class keeps no mutable state and every
 * method is static.
 */
package com.huawei.hilink.framework.kit.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.rule.ActionDelayEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionDelayResultEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionDeviceCmdEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionDeviceCmdResultEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionPushEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionPushResultEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionRuleEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionRuleResultEntity;
import com.huawei.hilink.framework.kit.entity.rule.BaseActionEntity;
import com.huawei.hilink.framework.kit.entity.rule.BaseActionResultEntity;
import com.huawei.hilink.framework.kit.entity.rule.BaseConditionEntity;
import com.huawei.hilink.framework.kit.entity.rule.CmdEntity;
import com.huawei.hilink.framework.kit.entity.rule.ConditionDailyTimerEntity;
import com.huawei.hilink.framework.kit.entity.rule.ConditionDeviceDataEntity;
import com.huawei.hilink.framework.kit.entity.rule.ConditionNoDetectedEntity;
import com.huawei.hilink.framework.kit.entity.rule.ConditionOnceTimerEntity;
import com.huawei.hilink.framework.kit.entity.rule.RuleEventDataEntity;
import com.huawei.hilink.framework.kit.entity.rule.RuleEventObject;
import com.huawei.hilink.framework.kit.entity.rule.RuleEventsEntity;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.hilink.framework.kit.entity.rule.RuleTransInfoEntity;
import com.huawei.hilink.framework.kit.entity.rule.TimeRangeEntity;
import com.huawei.hilink.framework.kit.log.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动化规则解析工具
 */
public class RuleParseUtil {
    /**
     * Log tag used by the rebase warnings in transltAction and transltEvent.
     */
    public static final String TAG = "RuleParseUtil";

    /**
     * 默认List大小
     */
    public static final int DEFAULT_LIST_SIZE = 10;

    /**
     * 默认规则类型
     */
    public static final int DEFAULT_RULE_TYPE = 1;

    /**
     * de转换接口使用产品类型
     */
    public static final String DEVICE_TYPE = "06C";

    /**
     * 解析Action上报事件内容
     *
     * @param param 规则Json
     * @return 事件列表
     */
    public static List<BaseActionResultEntity> parseActionEvents(String param) {
        // The size is only an initial capacity; callers always get a list, never null, even for
        // empty or unparseable input.
        ArrayList<BaseActionResultEntity> results = new ArrayList<>(DEFAULT_LIST_SIZE);
        if (TextUtils.isEmpty(param)) {
            return results;
        }

        // Elements are taken as strings so that parseActionEventsInfo can parse each one twice:
        // once to read its type and once into the chosen class.
        List<String> datas = JsonUtil.parseArray(param, String.class);
        if (datas == null || datas.isEmpty()) {
            return results;
        }

        for (String action : datas) {
            if (TextUtils.isEmpty(action)) {
                continue;
            }

            // Appends into the shared results list; elements that fail to parse or carry an
            // unknown type add nothing, so the output can be shorter than the input array.
            parseActionEventsInfo(action, results);
        }
        return results;
    }

    /**
     * 解析Action上报事件单个数据，Action类型
     *
     * @param param     字符串
     * @param results ActionResult列表
     */
    public static void parseActionEventsInfo(String param, ArrayList<BaseActionResultEntity> results) {
        // This parse serves only to read "type"; the same string is parsed again below into the
        // concrete result class.
        JSONObject object = JsonUtil.parseObject(param);
        if (object == null) {
            return;
        }

        String type = object.getString("type");
        if (TextUtils.isEmpty(type)) {
            return;
        }

        BaseActionResultEntity baseEntity = null;
        // The match is exact and case-sensitive. For example, {"type":"DELAY"} becomes an
        // ActionDelayResultEntity, while "delay" or any other value reaches default, leaves
        // baseEntity null and adds nothing.
        switch (type) {
            case "DEVICE_CMD":
                baseEntity = JsonUtil.parseObject(param, ActionDeviceCmdResultEntity.class);
                // Runs before the entity is added, so callers see the rebased command; if the
                // parse returned null, the instanceof check in transltEvent makes it return at
                // once.
                transltEvent(baseEntity);
                break;
            case "DELAY":
                baseEntity = JsonUtil.parseObject(param, ActionDelayResultEntity.class);
                break;
            case "TERMINAL_PUSH":
                baseEntity = JsonUtil.parseObject(param, ActionPushResultEntity.class);
                break;
            case "RULE":
                baseEntity = JsonUtil.parseObject(param, ActionRuleResultEntity.class);
                break;
            default:
                break;
        }
        // With a null results list the parse has no visible effect.
        if (results != null && baseEntity != null) {
            results.add(baseEntity);
        }
    }

    /**
     * 解析Action里面具体Action对象
     *
     * @param param 规则Json
     * @return Action列表
     */
    public static List<BaseActionEntity> parseActions(String param) {
        // Same flow as parseActionEvents, but it yields rule-definition actions instead of
        // execution results; the result is always a non-null list.
        ArrayList<BaseActionEntity> results = new ArrayList<>(DEFAULT_LIST_SIZE);
        if (TextUtils.isEmpty(param)) {
            return results;
        }

        List<String> datas = JsonUtil.parseArray(param, String.class);
        if (datas == null || datas.isEmpty()) {
            return results;
        }

        for (String action : datas) {
            if (TextUtils.isEmpty(action)) {
                continue;
            }

            parseActionsInfo(action, results);
        }
        return results;
    }

    /**
     * 解析Action类型
     *
     * @param param     字符串
     * @param results BaseActionEntity列表
     */
    public static void parseActionsInfo(String param, ArrayList<BaseActionEntity> results) {
        // Parsed here only to read "type"; the concrete class is parsed from the same string
        // below.
        JSONObject object = JsonUtil.parseObject(param);
        if (object == null) {
            return;
        }

        String type = object.getString("type");
        if (TextUtils.isEmpty(type)) {
            return;
        }

        BaseActionEntity baseEntity = null;
        // The type names match those of parseActionEventsInfo, but they map to definition
        // entities; unknown types add nothing.
        switch (type) {
            case "DEVICE_CMD":
                baseEntity = JsonUtil.parseObject(param, ActionDeviceCmdEntity.class);
                // DEVICE_CMD actions get the same rebase rewrite as their event results, so
                // definitions and reported results stay in the same form.
                transltAction(baseEntity);
                break;
            case "DELAY":
                baseEntity = JsonUtil.parseObject(param, ActionDelayEntity.class);
                break;
            case "TERMINAL_PUSH":
                baseEntity = JsonUtil.parseObject(param, ActionPushEntity.class);
                break;
            case "RULE":
                baseEntity = JsonUtil.parseObject(param, ActionRuleEntity.class);
                break;
            default:
                break;
        }
        if (results != null && baseEntity != null) {
            results.add(baseEntity);
        }
    }

    /**
     * 解析Condition里面具体Condition对象
     *
     * @param param 规则Json
     * @return Condition列表
     */
    public static List<BaseConditionEntity> parseConditions(String param) {
        // Always returns a non-null list; an empty or unparseable input gives an empty list.
        ArrayList<BaseConditionEntity> results = new ArrayList<>(DEFAULT_LIST_SIZE);
        if (TextUtils.isEmpty(param)) {
            return results;
        }

        List<String> datas = JsonUtil.parseArray(param, String.class);
        if (datas == null || datas.isEmpty()) {
            return results;
        }

        for (String condition : datas) {
            if (TextUtils.isEmpty(condition)) {
                continue;
            }

            parseConditionsInfo(condition, results);
        }
        return results;
    }

    /**
     * 解析Condition类型
     *
     * @param param     字符串
     * @param results ConditionEntity列表
     */
    public static void parseConditionsInfo(String param, ArrayList<BaseConditionEntity> results) {
        JSONObject object = JsonUtil.parseObject(param);
        if (object == null) {
            return;
        }

        String type = object.getString("type");
        if (TextUtils.isEmpty(type)) {
            return;
        }

        BaseConditionEntity baseEntity = null;
        // Condition types form their own set, and no rebase step is applied to any of them; an
        // unknown type leaves baseEntity null and adds nothing.
        switch (type) {
            case "DEVICE_DATA":
                baseEntity = JsonUtil.parseObject(param, ConditionDeviceDataEntity.class);
                break;
            case "DAILY_TIMER":
                baseEntity = JsonUtil.parseObject(param, ConditionDailyTimerEntity.class);
                break;
            case "ONCE_TIMER":
                baseEntity = JsonUtil.parseObject(param, ConditionOnceTimerEntity.class);
                break;
            case "NO_DETECTED":
                baseEntity = JsonUtil.parseObject(param, ConditionNoDetectedEntity.class);
                break;
            default:
                break;
        }
        if (results != null && baseEntity != null) {
            results.add(baseEntity);
        }
    }

    /**
     * 解析事件内容
     *
     * @param param 事件Json内容
     * @return 事件内容
     */
    public static RuleEventObject parseEventObject(String param) {
        // Empty input gives null, but text that does not parse as an object gives an empty
        // RuleEventObject, so callers must handle both.
        if (TextUtils.isEmpty(param)) {
            return null;
        }

        RuleEventObject eventObject = new RuleEventObject();
        JSONObject object = JsonUtil.parseObject(param);
        if (object == null) {
            return eventObject;
        }

        eventObject.setName(object.getString("name"));
        eventObject.setRuleId(object.getString("ruleId"));
        eventObject.setLogic(object.getString("logic"));

        // "reasons" is itself a JSON array of strings; when the key is missing, reasons stays
        // unset rather than becoming an empty list.
        String reasons = object.getString("reasons");
        if (!TextUtils.isEmpty(reasons)) {
            eventObject.setReasons(JsonUtil.parseArray(reasons, String.class));
        }

        String actionResults = object.getString("actionResults");
        if (!TextUtils.isEmpty(actionResults)) {
            // Reuses parseActionEvents, so DEVICE_CMD results inside an event are rebased the same
            // way as standalone ones.
            List<BaseActionResultEntity> list = parseActionEvents(actionResults);
            eventObject.setActionResults(list);
        }
        return eventObject;
    }

    /**
     * 智能生活规则列表
     *
     * @param param 规则Json
     * @return 规则对象列表
     */
    public static List<RuleInfoEntity> parseJsonStr2RuleEntity(String param) {
        ArrayList<RuleInfoEntity> results = new ArrayList<>(DEFAULT_LIST_SIZE);
        if (TextUtils.isEmpty(param)) {
            return results;
        }

        List<String> list = JsonUtil.parseArray(param, String.class);
        // An empty array needs no check here, because the loop then simply adds nothing.
        if (list == null) {
            return results;
        }

        for (String item : list) {
            // 规则
            if (TextUtils.isEmpty(item)) {
                continue;
            }

            // parseStringToRuleInfo returns a blank RuleInfoEntity for an item that does not parse
            // as an object, so such an item still adds an entry; only null results are dropped.
            RuleInfoEntity info = parseStringToRuleInfo(item);
            if (info != null) {
                results.add(info);
            }
        }
        return results;
    }

    /**
     * 解析单个事件内容
     *
     * @param param 事件Json
     * @return 事件对象
     */
    public static RuleEventDataEntity parseSingEvent(String param) {
        // Returns null for empty input and a blank entity for text that does not parse as an
        // object.
        if (TextUtils.isEmpty(param)) {
            return null;
        }

        RuleEventDataEntity eventEntity = new RuleEventDataEntity();
        JSONObject object = JsonUtil.parseObject(param);
        if (object == null) {
            return eventEntity;
        }

        eventEntity.setEventId(object.getString("eventId"));
        eventEntity.setEventType(object.getString("eventType"));
        // When "homeId" is missing, the value comes from the default that getLongDefaultMin
        // supplies.
        eventEntity.setHomeId(JsonUtil.getLongDefaultMin(object, "homeId"));
        eventEntity.setStartTime(object.getString("startTime"));

        String json = object.getString("eventObject");
        if (!TextUtils.isEmpty(json)) {
            // The nested "eventObject" field is held as JSON text and parsed on its own; when it
            // is absent, eventObject stays unset.
            RuleEventObject eventObject = parseEventObject(json);
            if (eventObject != null) {
                eventEntity.setEventObject(eventObject);
            }
        }
        return eventEntity;
    }

    /**
     * 将字符串转换成事件列表对象
     *
     * @param param 事件Json
     * @return 事件列表
     */
    public static RuleEventsEntity parseStringToRuleEvent(String param) {
        if (TextUtils.isEmpty(param)) {
            // Null only for empty input; text that does not parse as an object gives a blank
            // RuleEventsEntity.
            return null;
        }

        RuleEventsEntity eventsEntity = new RuleEventsEntity();
        JSONObject object = JsonUtil.parseObject(param);
        if (object == null) {
            return eventsEntity;
        }

        eventsEntity.setTotalCount(JsonUtil.getLongDefaultMin(object, "totalCount"));
        eventsEntity.setPageNo(JsonUtil.getLongDefaultMin(object, "pageNo"));
        eventsEntity.setPageSize(JsonUtil.getLongDefaultMin(object, "pageSize"));
        eventsEntity.setCursor(object.getString("cursor"));
        // hasMore is copied only when the key is present, so the entity keeps its own default
        // otherwise.
        if (object.getBoolean("hasMore") != null) {
            eventsEntity.setHasMore(object.getBoolean("hasMore"));
        }

        // "datas" holds one JSON string per event, and each one is passed to parseSingEvent.
        List<String> list = JsonUtil.parseArray(object.getString("datas"), String.class);
        ArrayList<RuleEventDataEntity> eventDataEntities = new ArrayList<>(DEFAULT_LIST_SIZE);
        if (list != null && !list.isEmpty()) {
            for (String item : list) {
                if (TextUtils.isEmpty(item)) {
                    continue;
                }

                RuleEventDataEntity eventDataEntity = parseSingEvent(item);
                if (eventDataEntity != null) {
                    eventDataEntities.add(eventDataEntity);
                }
            }
            // The list is set only when "datas" has at least one element; a missing or empty array
            // leaves dataList unset rather than empty.
            eventsEntity.setDataList(eventDataEntities);
        }
        return eventsEntity;
    }

    /**
     * 将字符串转换成规则对象
     *
     * @param param 规则Json
     * @return 规则对象
     */
    public static RuleInfoEntity parseStringToRuleInfo(String param) {
        if (TextUtils.isEmpty(param)) {
            return null;
        }

        // Returns null for empty input; text that does not parse as an object gives a blank
        // entity, which parseJsonStr2RuleEntity still keeps.
        RuleInfoEntity infoEntity = new RuleInfoEntity();
        JSONObject object = JsonUtil.parseObject(param);
        if (object == null) {
            return infoEntity;
        }

        // 当前规则的ID
        infoEntity.setRuleId(object.getString("ruleId"));
        // （用户命名的）规则名称
        infoEntity.setName(object.getString("name"));

        // 规则描述
        infoEntity.setDescription(object.getString("description"));

        // 条件列表
        infoEntity.setConditions(parseConditions(object.getString("conditions")));

        // 逻辑运算"and/or"
        infoEntity.setLogic(object.getString("logic"));

        // 避免时段对象
        infoEntity.setTimeRange((JsonUtil.parseObject(object.getString("timeRange"), TimeRangeEntity.class)));

        // 动作列表
        infoEntity.setActions(parseActions(object.getString("actions")));

        infoEntity.setAuthor(object.getString("author"));

        // 0:不是立即执行规则,1:立即执行规则
        infoEntity.setMatchNow(object.getString("matchNow"));

        // active/inactive/invalid
        infoEntity.setStatus(object.getString("status"));
        infoEntity.setExecutor(object.getString("executor"));
        infoEntity.setSceneId(JsonUtil.getLongDefaultMin(object, "sceneId"));
        infoEntity.setReserved1(JsonUtil.getIntDefaultMin(object, "reserved1"));
        // When "ruleType" is absent, DEFAULT_RULE_TYPE (1) is used.
        infoEntity.setRuleType(JsonUtil.getInt(object, "ruleType", DEFAULT_RULE_TYPE));

        String transInfo = object.getString("transInfo");
        // The standalone shortcut flag is read apart from "transInfo" and only matters when
        // "transInfo" gives no entity.
        Boolean aBoolean = object.getBoolean("addShortCutToMyhome");
        boolean addShortCutToMyhome = false;
        // instanceof also rejects null, so the flag stays false when the key is missing.
        if (aBoolean instanceof Boolean) {
            addShortCutToMyhome = (boolean) aBoolean;
        }
        // "transInfo" takes precedence over the flag. For example, {"addShortCutToMyhome":true}
        // with no transInfo builds a new entity holding true, while neither key leaves transInfo
        // null.
        RuleTransInfoEntity transInfoEntity = null;
        if (transInfo != null) {
            transInfoEntity = JsonUtil.parseObject(transInfo, RuleTransInfoEntity.class);
        }
        if (transInfoEntity == null && aBoolean != null) {
            transInfoEntity = new RuleTransInfoEntity();
            transInfoEntity.setAddShortCutToMyHome(addShortCutToMyhome);
        }
        infoEntity.setTransInfo(transInfoEntity);
        return infoEntity;
    }

    /**
     * de转换接口，修正Action中的数据
     *
     * @param entity 动作对象
     */
    public static void transltAction(BaseActionEntity entity) {
        // Entities that are null or not device-command actions are left unchanged.
        if (!(entity instanceof ActionDeviceCmdEntity)) {
            return;
        }
        ActionDeviceCmdEntity dCmdActionEntity = (ActionDeviceCmdEntity) entity;
        // Only the one device type DEVICE_TYPE is rewritten; commands for every other device type
        // keep their original body.
        if (!TextUtils.equals(dCmdActionEntity.getDeviceType(), DEVICE_TYPE)) {
            return;
        }
        // Everything read from the "rebase" block is optional: deviceId, sid and value are each
        // taken only when their key is present.
        CmdEntity cmdEntity = dCmdActionEntity.getCommand();
        JSONObject bodyJson = cmdEntity.getMessageBody();
        String newServiceId = null;
        String newDeviceId = null;
        String rebaseValue = null;
        if (bodyJson != null && bodyJson.containsKey("rebase")) {
            JSONObject rebaseJson = bodyJson.getJSONObject("rebase");
            if ((rebaseJson != null && rebaseJson.containsKey("deviceId"))) {
                newDeviceId = rebaseJson.getString("deviceId");
            }

            if ((rebaseJson != null && rebaseJson.containsKey("sid"))) {
                newServiceId = rebaseJson.getString("sid");
            }

            if ((rebaseJson != null && rebaseJson.containsKey("value"))) {
                rebaseValue = rebaseJson.getString("value");
                // The log marks that a rebase value was found but does not include the value
                // itself.
                Log.warn(true, TAG, ("transltAction value"));
            }
        }

        // The rewrite happens only when "value" is non-empty. Device id and service id are then
        // replaced even when rebase lacked them, so {"rebase":{"value":"{\"a\":1}"}} sets both to
        // null and makes {"a":1} the new message body.
        if (!TextUtils.isEmpty(rebaseValue)) {
            dCmdActionEntity.setDeviceId(newDeviceId);
            cmdEntity.setServiceId(newServiceId);
            // 原始messagebody替换为rebase后的值
            cmdEntity.setMessageBody(JsonUtil.parseObject(rebaseValue));
        }
    }

    /**
     * de转换接口，修正上报事件的数据
     *
     * @param entity 事件对象
     */
    public static void transltEvent(BaseActionResultEntity entity) {
        // Same rebase rewrite as transltAction, applied to reported device-command results; any
        // other entity, or null, returns at once.
        if (!(entity instanceof ActionDeviceCmdResultEntity)) {
            return;
        }
        ActionDeviceCmdResultEntity dCmdActionEntity = (ActionDeviceCmdResultEntity) entity;
        // Results for device types other than DEVICE_TYPE keep their command as reported.
        if (!TextUtils.equals(dCmdActionEntity.getDeviceType(), DEVICE_TYPE)) {
            return;
        }
        CmdEntity cmdEntity = dCmdActionEntity.getCommand();
        JSONObject bodyJson = cmdEntity.getMessageBody();
        String newServiceId = null;
        String newDeviceId = null;
        String value = null;
        // The deviceId, sid and value keys are read as in transltAction, and each one is optional.
        if (bodyJson != null && bodyJson.containsKey("rebase")) {
            JSONObject rebaseJson = bodyJson.getJSONObject("rebase");
            if ((rebaseJson != null && rebaseJson.containsKey("deviceId"))) {
                newDeviceId = rebaseJson.getString("deviceId");
            }

            if ((rebaseJson != null && rebaseJson.containsKey("sid"))) {
                newServiceId = rebaseJson.getString("sid");
            }

            if ((rebaseJson != null && rebaseJson.containsKey("value"))) {
                value = rebaseJson.getString("value");
                Log.warn(true, TAG, ("transltEvent value"));
            }
        }

        // Device id, service id and body change together only when a non-empty value is found;
        // otherwise the result is left exactly as parsed.
        if (!TextUtils.isEmpty(value)) {
            dCmdActionEntity.setDeviceId(newDeviceId);
            cmdEntity.setServiceId(newServiceId);
            // 原始messagebody替换为rebase后的值
            cmdEntity.setMessageBody(JsonUtil.parseObject(value));
        }
    }
}
