package com.huawei.smarthome.common.lib.constants;

/**
 * The host entity
 */
public class HostEntity {
    /**
     * smart home host entity
     */
    public String mSmarthomeHost;

    /**
     * IOT host entity
     */
    public String mIotHost;

    /**
     * Set the host path of the bound smart home host entity
     *
     * @param host Host path
     */
    public void setSmarthomeHost(String host) {
        // No null or empty check is made, so whatever is passed, null included, becomes the value
        // getSmarthomeHost returns.
        this.mSmarthomeHost = host;
    }

    /**
     * Set the host path of the bound IOT host entity
     *
     * @param host Host path
     */
    public void setIotHost(String host) {
        // Stored as given, null included. The public field can also be written directly, bypassing
        // this setter.
        this.mIotHost = host;
    }

    /**
     * This constructor method is used to initialize.
     *
     * @param smarthomeHost Smart Home Host path
     * @param iotHost       IoT Host path
     */
    public HostEntity(String smarthomeHost, String iotHost) {
        // Both hosts are stored exactly as passed, with no validation or defaulting.
        this.mSmarthomeHost = smarthomeHost;
        this.mIotHost = iotHost;
    }

    /**
     * get the host path of the bound smart home host entity
     *
     * @return SmarthomeHost
     */
    public String getSmarthomeHost() {
        return mSmarthomeHost;
    }

    /**
     * get the host path of the bound IOT host entity
     *
     * @return getIotHost
     */
    public String getIotHost() {
        return mIotHost;
    }
}
