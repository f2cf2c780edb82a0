/*
 * Gives callers the Locator from LocatorImpl.getInstance without naming the implementation class.
 */
package com.huawei.hwidauth.locator;

public abstract class ServiceLocator {
    public static Locator getLocator() {
        return LocatorImpl.getInstance();
    }
}
