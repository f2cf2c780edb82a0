package com.huawei.hiscenario.callbacks;

import com.huawei.hiscenario.ScenarioShortcut;

import java.util.List;

/**
 * Result of listing the scenarios that use given devices.
 */
public interface QueryScenarioListWithDeviceIdResult {
    void onSuccess(List<ScenarioShortcut> scenarios);

    void onFailure(int errorCode, String errorMsg);
}
