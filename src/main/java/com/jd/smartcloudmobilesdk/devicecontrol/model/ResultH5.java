package com.jd.smartcloudmobilesdk.devicecontrol.model;

import java.io.Serializable;

/**
 * The control page part of a device result.
 */
public class ResultH5 implements Serializable {
    public String url;

    public String getUrl() {
        return url;
    }
}
