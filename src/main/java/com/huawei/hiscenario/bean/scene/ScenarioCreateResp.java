/*
 * Result of creating a scenario: error info, brief and detail.
 */
package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder
public class ScenarioCreateResp {
    public ErrInfo errInfo;
    public ScenarioBrief scenario;
    public ScenarioDetail scenarioDetail;
}
