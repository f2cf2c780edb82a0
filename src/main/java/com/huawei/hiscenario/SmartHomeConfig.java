/*
 * Config that supplies a fixed package name and a storage path under that package's external files
 * directory. isDebugMode restates the base value, and the other hooks keep the BaseConfig2
 * defaults.
 */
package com.huawei.hiscenario;

public class SmartHomeConfig extends BaseConfig2 {
    @Override // com.huawei.hiscenario.ConfigSource
    public String getPackageName() {
        return "com.huawei.smarthome";
    }

    @Override // com.huawei.hiscenario.ConfigSource
    public String getStoragePath() {
        return "/storage/emulated/0/Android/data/com.huawei.smarthome/files/hiscenario";
    }

    @Override // com.huawei.hiscenario.ConfigSource
    public boolean isDebugMode() {
        return false;
    }
}
