package com.huawei.hiscenario;
public interface ScenarioBriefCallback  {
}
