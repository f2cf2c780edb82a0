package com.huawei.hiscenario.message.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Shortcut Scenario Information
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ScenarioShortInfo {
    /**
     * Scenario card ID
     */
    public String scenarioCardId;

    /**
     * Scenario title
     */
    public String title;

    /**
     * Scenario status
     */
    public Boolean status;

    /**
     * Scenario icon
     */
    public String logo;

    /**
     * Supported version
     */
    public String supportVersion;

    /**
     * Scenario version
     */
    public String version;
}
