/*
 * Empty class; BriefStorage takes one as its constructor argument and ignores it.
 */
package com.huawei.hiscenario;

public class ScenarioBriefPlaceholder { }
