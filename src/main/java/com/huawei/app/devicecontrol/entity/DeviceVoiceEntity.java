/*
 * Maps a JSON object with the keys "descrption" and "seq" onto two strings through fastjson, which
 * matches the keys named in each @JSONField rather than the Java names.
 */
package com.huawei.app.devicecontrol.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceVoiceEntity {
    /**
     * The key must match the incoming JSON spelling exactly. The field, getter and setter each
     * carry this same name, so change them together.
     */
    @JSONField(name = "descrption")
    public String mDescription;
    @JSONField(name = "seq")
    public String mSequence;

    @JSONField(name = "descrption")
    public String getDescription() {
        return this.mDescription;
    }

    @JSONField(name = "seq")
    public String getSequence() {
        return this.mSequence;
    }

    @JSONField(name = "descrption")
    public void setDescription(String description) {
        this.mDescription = description;
    }

    @JSONField(name = "seq")
    public void setSequence(String sequence) {
        this.mSequence = sequence;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceVoiceEntity{");
        sb.append("description = '");
        sb.append(this.mDescription);
        sb.append('\'');
        sb.append(", sequence = '");
        sb.append(this.mSequence);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
