/*
 * Holds a device's status and name; status has a getter and a setter, while device_name has only a
 * setter, so it is read through the public field.
 */
package com.jd.smartcloudmobilesdk.devicecontrol.model;

import java.io.Serializable;

/**
 * The device part of a device result.
 */
public class ResultDevice implements Serializable {
    public String status;

    public String device_name;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }
}
