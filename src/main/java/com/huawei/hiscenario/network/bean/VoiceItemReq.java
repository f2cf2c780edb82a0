/*
 * Request payload with scenario ID, title and commands, created through the Lombok builder or the
 * all-args constructor; there is no no-arg constructor.
 */
package com.huawei.hiscenario.network.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class VoiceItemReq {
    public String scenarioId;
    public String title;
    public String commands;

    public static class VoiceItemReqBuilder {
        public VoiceItemReqBuilder() {
        }
    }
}
