/*
 * A condition bean with Lombok-generated accessors. WriteBackActionHandler replaces its params
 * with the values a bubble dialog returned.
 */
package com.huawei.hiscenario.bean.scene;

import com.google.gson.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 条件
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ScenarioTriggerCondition {
    /**
     * 条件ID
     */
    public String conditionId;

    /**
     * 条件类型
     */
    public String conditionType;

    /**
     * 条件UUID
     */
    public String conditionUiid;

    /**
     * 条件名称
     */
    public String title;

    public String capabilityId;
    /**
     * The params are a raw Gson JsonObject with no fixed fields, so any keys pass through without
     * type checks.
     */
    public JsonObject params;
    public List<FilterConditionBean> filter;
    public String runTimeEnv;
}
