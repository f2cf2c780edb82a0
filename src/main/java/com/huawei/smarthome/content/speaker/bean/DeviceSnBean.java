package com.huawei.smarthome.content.speaker.bean;

/**
 * Answer of the speaker cloud to a device serial number query: the id it returned.
 */
public class DeviceSnBean {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
