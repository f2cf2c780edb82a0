/*
 * Holds a batch of scenario-run logs for upload in two separate forms: logs, which fromJson fills
 * from the "logs" array, and logsJsonArray, the only field that toJson writes. fromJson does not
 * set logsJsonArray, so calling toJson right after fromJson gives an empty object unless
 * logsJsonArray was set separately.
 */
package com.huawei.hiscenario.backend.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报请求数据
 *
 **/
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Data
public class ScenarioLogReq {
    /**
     * 执行日志上报列表
     */
    public List<ScenarioLogBean> logs;

    /**
     * json数据
     */
    public JSONArray logsJsonArray;

    /**
     * JSONObject转bean的实现，设置对应的字段值
     *
     * @param jsonObject json对象
     */
    public void fromJson(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("logs");
        if (jsonArray == null) {
            this.logs = new ArrayList<>();
        } else {
            this.logs = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                // Entries that are not JSON objects are skipped, so logs can be shorter than the
                // array; for example ["x", {}] gives one bean.
                JSONObject listJsonObject = jsonArray.optJSONObject(i);
                if (listJsonObject != null) {
                    ScenarioLogBean scenarioLogBean = new ScenarioLogBean();
                    scenarioLogBean.fromJson(listJsonObject);
                    this.logs.add(scenarioLogBean);
                }
            }
        }
    }

    /**
     * bean转JSONObject的实现
     *
     * @return json对象
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        if (this.logsJsonArray != null) {
            try {
                jsonObject.put("logs", this.logsJsonArray);
            } catch (JSONException e) {
                // The checked JSONException is rethrown unchecked, so toJson declares no
                // exception.
                throw new IllegalStateException("impossible");
            }
        }
        return jsonObject;
    }

    public static class ScenarioLogReqBuilder {
        public ScenarioLogReqBuilder() {
        }
    }
}
