/*
 * Supplies default ConfigSource behaviour for the host-specific configs. The setup hooks do
 * nothing, the API key is read from the login response, the log level is INFO, the package name is
 * empty, and debug mode and magic window support are off. getStoragePath is left to subclasses.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.network.bean.login.LoginRes;

public abstract class BaseConfig2 implements ConfigSource {
    @Override // com.huawei.hiscenario.ConfigSource
    public void bindHiLinkService() {
    }

    @Override // com.huawei.hiscenario.ConfigSource
    public String getApiKey(LoginRes loginRes) {
        // loginRes must not be null here, because it is dereferenced directly.
        return loginRes.getAutoMapApiKey();
    }

    public String getLogLevel() {
        return "INFO";
    }

    @Override // com.huawei.hiscenario.ConfigSource
    public String getPackageName() {
        return "";
    }

    @Override // com.huawei.hiscenario.ConfigSource
    public void initAuthRefresher() {
    }

    @Override // com.huawei.hiscenario.ConfigSource
    public void initQueryDevice() {
    }

    @Override // com.huawei.hiscenario.ConfigSource
    public boolean isDebugMode() {
        return false;
    }

    @Override // com.huawei.hiscenario.ConfigSource
    public boolean isMagicWindowSupported() {
        return false;
    }
}
