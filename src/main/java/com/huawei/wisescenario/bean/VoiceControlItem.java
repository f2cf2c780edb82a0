package com.huawei.wisescenario.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One row of the voice control list: a title row or a voice command with its text. The input
 * error codes are bit flags, one per failed check.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class VoiceControlItem {
    public int itemType;

    public String text;

    public int inputErrorCodes;

    public static class VoiceControlItemBuilder {
        public VoiceControlItemBuilder() {
        }
    }
}
