/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.huawei.hiscenario;

public class ScenarioConfigPlaceholder { }
