/*
 * Holds integer battery, connection and ANC values plus a type string. The class is Serializable
 * with a fixed serialVersionUID, and the keys are mapped through @JSONField.
 */
package com.huawei.hilink.framework.kit.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * ContentExtendInfo.
 */
public class ContentExtendInfo implements Serializable {
    public static final long serialVersionUID = 3108662149654825684L;

    /**
     * battery and connection are primitive ints, so a missing key leaves them at 0.
     */
    @JSONField(name = "battery")
    public int mBattery;
    @JSONField(name = "connection")
    public int mConnection;
    /**
     * This field has no annotation of its own. Its key "ANC" is declared only on the getter and
     * setter, so it is bound to that key through the accessors rather than directly as the other
     * fields are.
     */
    public int mAnc;
    @JSONField(name = "type")
    public String mType;

    @JSONField(name = "ANC")
    public int getAnc() {
        return mAnc;
    }

    @JSONField(name = "ANC")
    public void setAnc(int anc) {
        this.mAnc = anc;
    }

    @JSONField(name = "battery")
    public int getBattery() {
        return mBattery;
    }

    @JSONField(name = "battery")
    public void setBattery(int battery) {
        this.mBattery = battery;
    }

    @JSONField(name = "connection")
    public int getConnection() {
        return mConnection;
    }

    @JSONField(name = "connection")
    public void setConnection(int connection) {
        this.mConnection = connection;
    }

    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        this.mType = type;
    }

    /**
     * The output is labelled ContentExtend and lists type, battery and connection, each taken
     * straight from its field.
     */
    @Override
    public String toString() {
        return "ContentExtend{"
            + "type='" + mType + '\''
            + ", battery=" + mBattery
            + ", connection=" + mConnection
            + '}';
    }
}
