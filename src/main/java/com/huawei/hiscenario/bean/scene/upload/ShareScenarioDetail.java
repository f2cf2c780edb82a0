/*
 * Lombok data holder pairing a scenario's detail with an integer share type, built through the
 * builder or either constructor.
 */
package com.huawei.hiscenario.bean.scene.upload;

import com.huawei.hiscenario.bean.scene.ScenarioDetail;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ShareScenarioDetail {
    /**
     * Scenario with detail information.
     */
    public ScenarioDetail cardDetail;

    /**
     * Share type.
     */
    public int shareType;
}
