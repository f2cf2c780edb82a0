/*
 * A data holder with eight public fields and a getter for each that returns the field as is; there
 * are no setters, so values are written straight into the fields.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import java.io.Serializable;

/**
 * The product description the cloud returns for a Wi-Fi module (parsed from JSON by field name).
 */
public class ProductModel implements Serializable {
    public String config_type;

    public String is_iot_alpha;

    public String soft_apname;

    public String secret_key;

    public String challenge_c2d;

    public String token;

    /**
     * An int, so when it is never set it reads 0, which looks the same as an explicit 0.
     */
    public int device_activate_type;

    public String devicegw_server;

    public String getConfig_type() {
        return config_type;
    }

    public String getIs_iot_alpha() {
        return is_iot_alpha;
    }

    public String getSoft_apname() {
        return soft_apname;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public String getChallenge_c2d() {
        return challenge_c2d;
    }

    public String getToken() {
        return token;
    }

    public int getDevice_activate_type() {
        return device_activate_type;
    }

    public String getDevicegw_server() {
        return devicegw_server;
    }
}
