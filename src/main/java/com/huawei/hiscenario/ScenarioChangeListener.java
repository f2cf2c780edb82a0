package com.huawei.hiscenario;

/**
 * Scenario show update listener interface.
 */
public interface ScenarioChangeListener {
    /**
     * Called when the scenario show changes
     */
    void scenarioShowChange();
}
