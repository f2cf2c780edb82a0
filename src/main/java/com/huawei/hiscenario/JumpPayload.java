/*
 * Marker for jump payloads; handlers cast it to JumpIntent to read it.
 */
package com.huawei.hiscenario;

public interface JumpPayload<V> {
}
