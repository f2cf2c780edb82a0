package com.huawei.hiscenario;

/**
 * Declares an empty marker interface with no methods to implement.
 */
public interface ScenarioCallbackMarker {
}
