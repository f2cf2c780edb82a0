/*
 * Describes one scenario log entry as a Lombok data bean with constructors and a builder.
 */
package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * scene log
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ScenarioLogRespBean
{
    public String ts;

    public int actionResult;

    public String title;

    public String logo;

    public int eventType;

    public String scenarioId;

    public boolean needJump;

    /**
     * Per-action outcomes, each holding its own action name, error code and failed device.
     */
    public List<ScenarioLogRespActionResult> actionResultList;
}
