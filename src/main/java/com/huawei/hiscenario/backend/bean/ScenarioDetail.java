package com.huawei.hiscenario.backend.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 一个场景卡片的详细信息，包含场景卡片信息
 *
 **/
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class ScenarioDetail {
    /**
     * 场景卡片的基本信息
     */
    public ScenarioCard scenarioCard;

}
