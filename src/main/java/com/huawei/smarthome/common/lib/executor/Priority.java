/*
 * Two priority levels, HIGH and NORMAL, for the executor package.
 */
package com.huawei.smarthome.common.lib.executor;

/**
 * 优先级
 *
 */
public enum Priority {
    HIGH,
    NORMAL
}
