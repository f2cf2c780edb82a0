/*
 * Lists the advertising-BLE services, each pairing the name string used for it with a fixed
 * integer index; the constructor only stores both and the getters read them back.
 */
package com.huawei.iotplatform.appcommon.homebase.ble.advble;

public enum AdvBleServiceType {
    /**
     * Indices run from 64 to 71 in steps of one, jump to 79, then continue to 88; no two constants
     * share an index or a name, so either one identifies a service.
     */
    ADV_SERVICE_OTA("ota", 64),
    ADV_SERVICE_STS("sts", 65),
    ADV_SERVICE_SPEAK_PIN("speakPin", 66),
    ADV_SERVICE_SPEKE("speke", 67),
    ADV_SERVICE_NET_CONFIG("netCfg", 68),
    ADV_SERVICE_UPNP("upnp", 69),
    ADV_SERVICE_SMART_SPEAKER("smartspeaker", 70),
    ADV_SERVICE_ACOUSTICS_ABILITY("acousticsAbility", 71),
    ADV_SERVICE_SEC_CUSTOM_DATA("customSecData", 79),
    ADV_SERVICE_NET_CONFIG_VERSION("netCfgVer", 80),
    ADV_SERVICE_DEVICE_INFO("deviceInfo", 81),
    ADV_SERVICE_CUSTOM_DATA("customData", 82),
    ADV_SERVICE_GET_PRIVATE_KEY("authSetup", 83),
    ADV_SERVICE_CREATE_SESSION("createSession", 84),
    ADV_SERVICE_CLEAR_REG("clearDevRegInfo", 85),
    ADV_SERVICE_GET_REVOKE_INFO("getRevokeInfo", 86),
    ADV_SERVICE_CREATE_HICHAIN_INFO("hichainInfo", 87),
    ADV_SERVICE_GET_ACCOUNT_SYNC_INFO("syncAccountInfo", 88);

    public int mServiceIndex;
    public String mServiceName;

    AdvBleServiceType(String serviceName, int serviceIndex) {
        this.mServiceName = serviceName;
        this.mServiceIndex = serviceIndex;
    }

    public int getServiceIndex() {
        return this.mServiceIndex;
    }

    public String getServiceName() {
        return this.mServiceName;
    }
}
