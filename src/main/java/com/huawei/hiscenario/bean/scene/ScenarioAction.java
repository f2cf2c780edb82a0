package com.huawei.hiscenario.bean.scene;

import com.google.gson.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 动作
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ScenarioAction {
    /**
     * 动作ID
     */
    public String actionId;

    /**
     * 动作类型
     */
    public String actionType;

    /**
     * 动作名称
     */
    public String title;

    public String dialogTitle;
    public String hint;
    public String capabilityId;
    public String promotion;

    /**
     * Defaults to true on construction, as for triggers.
     */
    @Builder.Default
    public boolean enabled = true;

    /**
     * 延时设置
     */
    public ScenarioActionDelay delay;

    /**
     * 输入值
     */
    public List<JsonObject> input;

    /**
     * Child actions share this same type, so an action can group other actions.
     */
    public List<ScenarioAction> actions;
    public List<FilterConditionBean> filter;

    public static class ScenarioActionBuilder {
        public ScenarioActionBuilder() {
        }
    }
}
