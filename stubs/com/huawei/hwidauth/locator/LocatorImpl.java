// Stand-in for the hwidauth LocatorImpl (not served as a jar): only what this app calls.
package com.huawei.hwidauth.locator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one service registry of the process.
 */
public final class LocatorImpl implements Locator {
    private static final LocatorImpl INSTANCE = new LocatorImpl();

    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    private LocatorImpl() {
    }

    public static LocatorImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public <T> T getService(Class<T> type) {
        return type.cast(mServices.get(type));
    }

    @Override
    public <T> void register(Class<T> type, T service) {
        mServices.put(type, service);
    }
}
