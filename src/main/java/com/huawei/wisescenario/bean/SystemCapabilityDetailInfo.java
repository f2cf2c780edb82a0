/*
 * Holds a named, versioned record that pairs an InstanceBean of scenario actions, trigger events
 * and conditions with two raw Gson JsonObject fields.
 */
package com.huawei.wisescenario.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerCondition;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import java.util.List;

@Data
@Builder
@AllArgsConstructor
public class SystemCapabilityDetailInfo {
    public InstanceBean instance;
    /**
     * Stored as an untyped Gson tree, so no field structure is fixed here.
     */
    public JsonObject dataInfo;
    public JsonObject uiidMetaInfo;
    public String name;
    public String version;

    @Data
    @Builder
    @AllArgsConstructor
    public static class InstanceBean {
        /**
         * Lists stay null unless set; Lombok supplies no defaults.
         */
        public List<ScenarioAction> actions;
        public List<ScenarioTriggerEvent> events;
        public List<ScenarioTriggerCondition> conditions;
    }
}
