/*
 * Holds one scenario's data as a Lombok bean with accessors, constructors and a builder; its
 * conditions are not a field of their own but live inside the trigger, so the condition accessors
 * below go through it.
 */
package com.huawei.hiscenario.bean.scene;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.FindBugs;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * scenario info
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ScenarioInfo
{
    /**
     * scenario ID
     */
    public String id;

    /**
     * scenario title
     */
    public String title;
    public String version;
    public String flowType;
    public String type;
    public String collapse;

    /**
     * create time
     */
    public String createTime;
    public ScenarioTrigger trigger;
    public List<ScenarioAction> actions;
    public JsonObject flowParams;

    public List<ScenarioTriggerCondition> getConditions()
    {
        // With no trigger, the result comes from FindBugs.nullRef() rather than from a condition
        // list.
        return trigger != null ? trigger.getConditions() : (List<ScenarioTriggerCondition>) FindBugs.nullRef();
    }

    public void setConditions(List<ScenarioTriggerCondition> conditions)
    {
        // Without a trigger the given conditions are dropped silently, so set the trigger before
        // calling this.
        if (trigger != null)
        {
            trigger.setConditions(conditions);
        }
    }
}
