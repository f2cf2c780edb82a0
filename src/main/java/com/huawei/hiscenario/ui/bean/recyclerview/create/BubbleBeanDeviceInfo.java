/*
 * Lombok generates accessors, equality and an all-fields constructor; the builder's public
 * constructor allows new as well as builder().
 */
package com.huawei.hiscenario.ui.bean.recyclerview.create;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The device a bubble refers to.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BubbleBeanDeviceInfo {
    public String deviceId;

    public String deviceName;

    public static class BubbleBeanDeviceInfoBuilder {
        public BubbleBeanDeviceInfoBuilder() {
        }
    }
}
