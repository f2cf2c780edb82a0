package com.huawei.hiscenario;

import com.huawei.hiscenario.common.network.NetworkManager;

/**
 * Creates the REST services of the scene cloud on the current client of NetworkManager; a service
 * created before NetworkManager.init has no base URL.
 */
public final class ServiceFactory {
    private ServiceFactory() {
    }

    public static <T> T createService(Class<T> service) {
        return NetworkManager.INSTANCE.getRestClient().create(service);
    }

    public static <T> T create(Class<T> service) {
        return createService(service);
    }
}
