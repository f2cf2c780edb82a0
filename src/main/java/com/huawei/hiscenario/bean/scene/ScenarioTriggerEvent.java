/*
 * Holds one scenario trigger as a mutable data bean. Lombok generates accessors, equality and
 * toString, plus an empty constructor and an all-fields constructor that takes the fields in
 * declaration order.
 */
package com.huawei.hiscenario.bean.scene;

import com.google.gson.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 触发器
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ScenarioTriggerEvent {
    /**
     * 触发器类型
     */
    public String eventType;

    /**
     * 触发器ID
     */
    public String eventId;

    /**
     * 触发器UUID
     */
    public String eventUiid;

    /**
     * 关联触发器ID
     */
    public String correlativeEvent;

    /**
     * 触发器名称
     */
    public String title;

    /**
     * 触发器版本
     */
    public String version;

    public String eventEntity;

    /**
     * 触发器描述
     */
    public String description;

    public String sourceId;
    /**
     * Free-form parameters kept as a Gson JSON tree instead of typed fields.
     */
    public JsonObject params;
    /**
     * Nested triggers of this same type, so one trigger can hold a tree of others.
     */
    public List<ScenarioTriggerEvent> events;
    public List<ScenarioTriggerCondition> conditions;
    public String tags;
    public String permission;
    public String runTimeEnv;
    /**
     * Starts true only through the empty constructor; the all-fields constructor takes it from its
     * argument.
     */
    public boolean enabled = true;
    public String express;
    public String capabilityId;
    public String normalizedCapName;
    public List<FilterConditionBean> filter;
    public String promotion;
    public SourceHandler sourceHandler;
    public String source;
}
