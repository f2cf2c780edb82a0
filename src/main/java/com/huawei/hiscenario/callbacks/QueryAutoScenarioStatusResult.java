package com.huawei.hiscenario.callbacks;

/**
 * Answer to a host's query whether an automatic scenario is enabled.
 */
public interface QueryAutoScenarioStatusResult {
    void onSuccess(String scenarioId, boolean enabled);

    void onFailure(int errorCode, String errorMsg);
}
