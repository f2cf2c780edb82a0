/*
 * Describes the session request sent over CoAP: destination IP, supported mode, sequence number,
 * sn1, type and uuid. fastjson binds them to JSON under the names in each @JSONField. The class
 * extends BaseEntityModel and reads that class's errorCode field only in toString.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CoapSessionInterfaceEntityModel extends BaseEntityModel {
    /**
     * Named values for modeSupport and type. The fields below are not initialised from them, so
     * mModeSupport and mType stay 0 until a caller sets them.
     */
    public static final int DEFAULT_MODE_SUPPORT = 3;
    public static final int DEFAULT_TYPE = 1;
    public static final long serialVersionUID = 8809056063570514076L;

    @JSONField(name = "destIp")
    public String mDestIp = "";

    @JSONField(name = "modeSupport")
    public int mModeSupport;

    /**
     * This is an int here, whereas the seq in CoapSessionResponseEntityModel is a long.
     */
    @JSONField(name = "seq")
    public int mSeq;

    @JSONField(name = "sn1")
    public String mSerialNumber1;

    @JSONField(name = "type")
    public int mType;

    @JSONField(name = "uuid")
    public String mUuid;

    @JSONField(name = "destIp")
    public String getDestIp() {
        return this.mDestIp;
    }

    @JSONField(name = "modeSupport")
    public int getModeSupport() {
        return this.mModeSupport;
    }

    @JSONField(name = "seq")
    public int getSeq() {
        return this.mSeq;
    }

    @JSONField(name = "sn1")
    public String getSerialNumber1() {
        return this.mSerialNumber1;
    }

    @JSONField(name = "type")
    public int getType() {
        return this.mType;
    }

    @JSONField(name = "uuid")
    public String getUuid() {
        return this.mUuid;
    }

    @JSONField(name = "destIp")
    public void setDestIp(String mDestIp) {
        this.mDestIp = mDestIp;
    }

    @JSONField(name = "modeSupport")
    public void setModeSupport(int mModeSupport) {
        this.mModeSupport = mModeSupport;
    }

    @JSONField(name = "seq")
    public void setSeq(int mSeq) {
        this.mSeq = mSeq;
    }

    @JSONField(name = "sn1")
    public void setSerialNumber1(String mSerialNumber1) {
        this.mSerialNumber1 = mSerialNumber1;
    }

    @JSONField(name = "type")
    public void setType(int mType) {
        this.mType = mType;
    }

    @JSONField(name = "uuid")
    public void setUuid(String mUuid) {
        this.mUuid = mUuid;
    }

    /**
     * Prints only the base errorCode field, type and modeSupport, so destIp, uuid, sn1 and seq
     * never appear in its output. Example: errorCode 0, type 1 and modeSupport 3 give
     * CoapSessionInterfaceEntityModel{errorCode=0, type=1, modeSupport=3}.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CoapSessionInterfaceEntityModel{");
        sb.append("errorCode=");
        sb.append(this.errorCode);
        sb.append(", type=");
        sb.append(this.mType);
        sb.append(", modeSupport=");
        sb.append(this.mModeSupport);
        sb.append("}");
        return sb.toString();
    }
}
