package com.huawei.hiscenario;

import com.huawei.hiscenario.network.bean.login.LoginRes;

/**
 * What the scene module needs from its host app: identity, storage, keys and the host-specific
 * setup run when the module starts.
 */
public interface AppAdapter {
    /**
     * @return package name of the host app
     */
    String getPackageName();

    /**
     * @return directory for the module's files
     */
    String getStoragePath();

    /**
     * @param loginRes cloud login result
     * @return the map API key for the host
     */
    String getApiKey(LoginRes loginRes);

    boolean isDebugMode();

    /**
     * @return whether the host shows the scene pages in magic window (split) mode on pads
     */
    boolean isMagicWindowSupported();

    void initAuthRefresher();

    void initQueryDevice();

    /**
     * Binds the host's device service, where the host has one.
     */
    void bindHiLinkService();
}
