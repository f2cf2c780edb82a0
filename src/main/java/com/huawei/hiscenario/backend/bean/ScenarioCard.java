package com.huawei.hiscenario.backend.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 场景卡片信息
 *
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class ScenarioCard {
    /**
     * 场景卡片id
     */
    public String scenarioCardId;

    /**
     * 场景卡片名称
     */
    public String title;
}
