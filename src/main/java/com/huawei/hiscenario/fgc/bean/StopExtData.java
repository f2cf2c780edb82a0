/*
 * Carries only a scenario ID, with Lombok accessors, a builder and an all-fields constructor; the
 * builder's constructor is public.
 */
package com.huawei.hiscenario.fgc.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@AllArgsConstructor
@Data
@Builder
public class StopExtData {
    public String scenarioId;

    public static class StopExtDataBuilder {
        public StopExtDataBuilder() {
        }
    }
}
