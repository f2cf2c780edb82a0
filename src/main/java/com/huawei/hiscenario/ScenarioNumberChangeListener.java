/*
 * Declares one callback, scenarioNumberChange, which takes no arguments.
 */
package com.huawei.hiscenario;

public interface ScenarioNumberChangeListener {
    void scenarioNumberChange();
}
