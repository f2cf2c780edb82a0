/*
 * Pairs an Input with a default value held as a String, in a Lombok bean that can be built or set
 * field by field.
 */
package com.huawei.hiscenario.ui.bean.params.threshold;

import com.huawei.hiscenario.ui.bean.params.Input;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Threshold {
    public Input input;
    public String defaultValue;
}
