package com.huawei.hiscenario;

/**
 * Marker type returned by the chaining pipeline operations.
 */
public interface Stream2<T> {
}
