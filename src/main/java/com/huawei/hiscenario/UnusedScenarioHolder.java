package com.huawei.hiscenario;

/**
 * Declares a public class that has no declared fields or methods.
 */
public class UnusedScenarioHolder {
}
