/*
 * Wraps a single Threshold in a Lombok bean with builder, no-args and all-args constructors.
 */
package com.huawei.hiscenario.ui.bean.params.threshold;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ThreshParam {
    public Threshold thresh;
}
