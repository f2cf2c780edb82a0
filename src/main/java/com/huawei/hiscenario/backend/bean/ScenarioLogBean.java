/*
 * Converts one scenario-run log record between an org.json JSONObject and its public fields, in
 * both directions. fromJson reads every key with opt getters, so missing keys become empty
 * strings, 0 or empty lists instead of nulls, and it hands the "actionResultList" array to
 * actionDetail. toJson writes the fields back through addField, which drops nulls, and leaves out
 * both lists when they are empty.
 */
package com.huawei.hiscenario.backend.bean;

import com.huawei.hiscenario.common.util.FindBugs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报日志数据
 *
 **/
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Data
public class ScenarioLogBean {
    /**
     * 日志id
     */
    public String logId;

    /**
     * 时间戳
     */
    public String ts;

    /**
     * 开始时间戳
     */
    public String startTs;

    /**
     * 该场景运行后整体的执行结果
     */
    public int result;

    public String scenarioId;

    /**
     * action执行结果列表
     */
    public List<String> actionResult;

    /**
     * 上报中，记录每条action执行情况的详情
     */
    public List<JSONObject> actionResultList;

    /**
     * 单个action执行结果
     */
    public String actionStatus;

    /**
     * 场景名称
     */
    public String title;

    /**
     * 事件类型
     */
    public String eventType;

    /**
     * 事件id
     */
    public String eventId;

    /**
     * 运行流程id
     */
    public String flowId;

    /**
     * 设备id
     */
    public String deviceId;

    /**
     * 表示场景运行开始或结束
     */
    public String startScenFlag;

    /**
     * JSONObject转bean的实现，设置对应的字段值
     *
     * @param jsonObject json对象
     * @return 转换结果，true：成功，false：失败
     */
    public boolean fromJson(JSONObject jsonObject) {
        // The argument must be non-null because it is used without a check; every path that
        // finishes returns true.
        this.logId = jsonObject.optString("logId");
        this.ts = jsonObject.optString("ts");
        this.startTs = jsonObject.optString("startTs");
        // optInt gives 0 when "result" is absent or not numeric, so a 0 here looks the same as a
        // missing value.
        this.result = jsonObject.optInt("result");
        JSONArray jsonArray = jsonObject.optJSONArray("actionResult");
        if (jsonArray == null) {
            // A missing or non-array "actionResult" gives an immutable empty list, so callers must
            // not add to it; a present array gets a new mutable list.
            this.actionResult = Collections.emptyList();
        } else {
            this.actionResult = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                String comReq = jsonArray.optString(i);
                if (comReq != null) {
                    this.actionResult.add(comReq);
                }
            }
        }
        this.actionResultList = actionDetail(jsonObject);
        this.scenarioId = jsonObject.optString("scenarioId");
        this.actionStatus = jsonObject.optString("actionStatus");
        this.title = jsonObject.optString("title");
        this.eventType = jsonObject.optString("eventType");
        this.eventId = jsonObject.optString("eventId");
        this.flowId = jsonObject.optString("flowId");
        this.deviceId = jsonObject.optString("deviceId");
        this.startScenFlag = jsonObject.optString("startScenFlag");
        return true;
    }

    /**
     * Builds the detail list from the "actionResultList" array. A null argument gives a new
     * mutable empty list, and a missing array gives an immutable empty list. If an element is not
     * a JSON object, getJSONObject throws, the exception is swallowed and the objects collected
     * before it are kept; for example [{"a":1}, 5, {"b":2}] gives only the first object.
     */
    public List<JSONObject> actionDetail(JSONObject jsonObject) {
        List<JSONObject> actionResultList = Collections.emptyList();
        if (jsonObject == null) {
            actionResultList = new ArrayList<>();
            return actionResultList;
        }
        JSONArray jsonArray = jsonObject.optJSONArray("actionResultList");
        try {
            if (jsonArray == null) {
                return actionResultList;
            }
            actionResultList = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                actionResultList.add(jsonArray.getJSONObject(i));
            }
        } catch (JSONException e) {
            FindBugs.nop();
        }
        return actionResultList;
    }

    /**
     * bean转JSONObject的实现
     *
     * @return json对象
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        addField(jsonObject, "logId", this.logId);
        addField(jsonObject, "ts", this.ts);
        addField(jsonObject, "startTs", this.startTs);
        // result is boxed to an Integer, so it is always written, even when it is 0.
        addField(jsonObject, "result", this.result);
        // Empty lists are left out instead of being written as [], and fromJson reads a missing
        // key back as an empty list anyway.
        if (this.actionResult != null && !this.actionResult.isEmpty()) {
            JSONArray actionArray = new JSONArray();
            for (String actionSingleResult : this.actionResult) {
                actionArray.put(actionSingleResult);
            }
            addField(jsonObject, "actionResult", actionArray);
        }
        if (this.actionResultList != null && !this.actionResultList.isEmpty()) {
            JSONArray actionArray = new JSONArray();
            for (JSONObject actionSingleResult : this.actionResultList) {
                actionArray.put(actionSingleResult);
            }
            addField(jsonObject, "actionResultList", actionArray);
        }
        addField(jsonObject, "scenarioId", this.scenarioId);
        addField(jsonObject, "actionStatus", this.actionStatus);
        addField(jsonObject, "title", this.title);
        addField(jsonObject, "eventType", this.eventType);
        addField(jsonObject, "eventId", this.eventId);
        addField(jsonObject, "flowId", this.flowId);
        addField(jsonObject, "deviceId", this.deviceId);
        addField(jsonObject, "startScenFlag", this.startScenFlag);
        return jsonObject;
    }

    /**
     * Puts value under key only when value is non-null, so null fields leave no key at all. A
     * JSONException from put is rethrown as an unchecked IllegalStateException, so callers need no
     * handler.
     */
    public static void addField(JSONObject jsonObject, String key, Object value) {
        if (value != null) {
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                throw new IllegalStateException("impossible");
            }
        }
    }

    /**
     * Lombok fills this declared builder class with its setter and build methods, and the explicit
     * public constructor lets code in other packages create a builder with new.
     */
    public static class ScenarioLogBeanBuilder {
        public ScenarioLogBeanBuilder() {
        }
    }
}
