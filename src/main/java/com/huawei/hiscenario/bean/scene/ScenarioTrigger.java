/*
 * A trigger bean: a list of events combined by eventLogic, and a list of conditions. Lombok
 * generates the accessors and constructors.
 */
package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 场景触发：触发器、条件及触发器之间的逻辑
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ScenarioTrigger {
    /**
     * 触发器逻辑，如 "all"
     */
    public String eventLogic;

    public List<ScenarioTriggerEvent> events;
    public List<ScenarioTriggerCondition> conditions;
}
