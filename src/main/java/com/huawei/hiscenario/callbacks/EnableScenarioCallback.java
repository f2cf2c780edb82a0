package com.huawei.hiscenario.callbacks;

/**
 * Result of enabling or disabling a scenario.
 */
public interface EnableScenarioCallback {
    /**
     * The cloud took the change.
     *
     * @param scenarioId scenario card id
     * @param enabled the new state
     */
    void onSuccess(String scenarioId, boolean enabled);

    void onFailure(int errorCode, String errorMsg);
}
