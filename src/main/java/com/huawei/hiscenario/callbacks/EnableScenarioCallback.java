package com.huawei.hiscenario.callbacks;
public interface EnableScenarioCallback  {
}
