package com.huawei.hiscenario.code;
public class HiScenarioCode  {
}
