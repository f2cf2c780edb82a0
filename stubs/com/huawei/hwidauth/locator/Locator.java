// Stand-in for the hwidauth Locator (not served as a jar): only what this app calls.
package com.huawei.hwidauth.locator;

/**
 * Finds the service registered for a type.
 */
public interface Locator {
    <T> T getService(Class<T> type);

    <T> void register(Class<T> type, T service);
}
