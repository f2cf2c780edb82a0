/*
 * Pairs error information with the updated scenario detail in one response bean, built through
 * Lombok's builder.
 */
package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ScenarioUpdateResp {
    public ErrInfo errInfo;
    public ScenarioDetail scenario;
}
