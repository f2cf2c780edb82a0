package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Scene logs resp result of action
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ScenarioLogRespActionResult
{

    /**
     * action name
     */
    public String actionName;

    /**
     * error code
     */
    public String errCode;

    /**
     * failed device
     */
    public String failDevice;
}
