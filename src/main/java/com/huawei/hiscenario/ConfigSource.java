package com.huawei.hiscenario;

/**
 * The host configurations that ship with the scene module (BaseConfig2 and its subclasses).
 */
public interface ConfigSource extends AppAdapter {
}
