/*
 * Receives a scenario id together with the enabled flag to set for it.
 */
package com.huawei.hiscenario;

public interface SwitchCallback {
    void setScenarioEnabled(String scenarioId, boolean enabled);
}
