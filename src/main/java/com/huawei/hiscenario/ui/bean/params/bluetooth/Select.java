/*
 * Lombok data bean pairing an Input with a default value that is held as a plain String.
 */
package com.huawei.hiscenario.ui.bean.params.bluetooth;

import com.huawei.hiscenario.ui.bean.params.Input;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Data
public class Select {

    public Input input;
    public String defaultValue;

}
