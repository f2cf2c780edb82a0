package com.huawei.hiscenario.ui.bean.recyclerview.create;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The input of an action that turns an auto scene on or off; flag tells which ("true" enables).
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class AutoSceneSelectActionBean {
    public String modify;

    public String flag;

    public String actionType;

    public String scenarioId;

    public String scenarioName;

    public static class AutoSceneSelectActionBeanBuilder {
        public AutoSceneSelectActionBeanBuilder() {
        }
    }
}
