package com.huawei.hiscenario.callbacks;
public interface QueryScenarioCountWithDeviceIdResult  {
}
