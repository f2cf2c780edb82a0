package com.huawei.hiscenario.callbacks;

/**
 * Result of counting the scenarios that use given devices.
 */
public interface QueryScenarioCountWithDeviceIdResult {
    void onSuccess(int scenarioCount);

    void onFailure(int errorCode, String errorMsg);
}
