/*
 * Config that supplies its own package name and storage path and, unlike BaseConfig2, fills in the
 * setup hooks. It installs a HuaweiAuthRefresher and a QueryDeviceImpl on HiScenario.INSTANCE and
 * binds FGCUtils to the application.
 */
package com.huawei.hiscenario;

import cafebabe.QueryDeviceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VAssistantConfig extends BaseConfig2 {
    public static final Logger LOG = LoggerFactory.getLogger(VAssistantConfig.class);

    @Override // com.huawei.hiscenario.ConfigSource
    public String getPackageName() {
        return "com.huawei.vassistant";
    }

    @Override // com.huawei.hiscenario.ConfigSource
    public String getStoragePath() {
        return "/storage/emulated/0/Android/data/com.huawei.vassistant/files/hiscenario";
    }

    @Override // com.huawei.hiscenario.ConfigSource
    public void initAuthRefresher() {
        LOG.info("Init set authRefresher");
        // Later auth refreshes through this refresher run a silent sign-in.
        HiScenario.INSTANCE.setAuthRefresher(new HuaweiAuthRefresher());
    }

    @Override // com.huawei.hiscenario.ConfigSource
    public void initQueryDevice() {
        HiScenario.INSTANCE.setQueryDevice(new QueryDeviceImpl());
    }

    @Override // com.huawei.hiscenario.ConfigSource
    public void bindHiLinkService() {
        LOG.info("Init bind to hilink");
        FGCUtils.INSTANCE.bindService(HiScenario.INSTANCE.getApplication());
    }
}
