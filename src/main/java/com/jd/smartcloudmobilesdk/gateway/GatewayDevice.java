package com.jd.smartcloudmobilesdk.gateway;

import java.io.Serializable;

/**
 * A gateway's product and the sub-device being added through it.
 */
public class GatewayDevice implements Serializable {
    public String product_uuid;

    public SubDevice sub_device = new SubDevice();

    public String getProduct_uuid() {
        return product_uuid;
    }

    public SubDevice getSubDevice() {
        return sub_device;
    }

    /**
     * The sub-device part; protocol tells how it joins the gateway.
     */
    public static class SubDevice implements Serializable {
        public int protocol;

        public void setProtocol(int protocol) {
            this.protocol = protocol;
        }
    }
}
