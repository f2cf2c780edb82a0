/*
 * Stateless singleton whose only value is INSTANCE.
 */
package com.huawei.hiscenario;

public final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();
}
