/*
 * Fallback config that returns empty strings for the API key and the storage path; getApiKey
 * ignores loginRes, so null is accepted here, unlike in BaseConfig2.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.network.bean.login.LoginRes;

public class DefaultConfig extends BaseConfig2 {
    @Override // com.huawei.hiscenario.ConfigSource
    public String getApiKey(LoginRes loginRes) {
        return "";
    }

    @Override // com.huawei.hiscenario.ConfigSource
    public String getStoragePath() {
        return "";
    }
}
