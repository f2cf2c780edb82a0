/*
 * Carries a scenario ID and a trigger source; Lombok adds accessors, a builder and an all-fields
 * constructor, and the builder gets a public constructor.
 */
package com.huawei.hiscenario.fgc.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class ExecExtData {
    public String scenarioId;
    public String triggerSource;

    public static class ExecExtDataBuilder {
        public ExecExtDataBuilder() {
        }
    }
}
