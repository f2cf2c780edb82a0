/*
 * Lombok generates the accessors, equals/hashCode, toString, both constructors and a builder for a
 * bean holding a scenario id, scenario name and a modify string.
 */
package com.huawei.hiscenario.ui.bean.recyclerview.create;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class ManualSceneSelectActionBean {
    public String modify;

    public String scenarioId;

    public String scenarioName;

    public static class ManualSceneSelectActionBeanBuilder {
        /**
         * The public no-arg constructor lets code outside the package create the builder directly,
         * as well as through builder().
         */
        public ManualSceneSelectActionBeanBuilder() {
        }
    }
}
