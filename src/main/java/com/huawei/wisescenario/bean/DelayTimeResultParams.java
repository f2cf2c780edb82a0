package com.huawei.wisescenario.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The delay picked in the delay-length dialog, with the bubble it was picked for.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DelayTimeResultParams {
    public int position;
    public int bubbleIndex;
    public int minute;
    public int sec;

    public static class DelayTimeResultParamsBuilder {
        public DelayTimeResultParamsBuilder() {
        }
    }
}
