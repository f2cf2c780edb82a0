// Stand-in for the HMS push ProxyCenter (not served as a jar): only what this app calls.
package com.huawei.hms.aaid.plugin;

/**
 * Holds the third-party push channel in use, if any.
 */
public final class ProxyCenter {
    private static volatile PushProxy sProxy;

    private ProxyCenter() {
    }

    public static PushProxy getProxy() {
        return sProxy;
    }
}
