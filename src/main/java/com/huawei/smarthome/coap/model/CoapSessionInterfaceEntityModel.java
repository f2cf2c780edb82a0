/*
 * Holds a session setup request: target device IP, mode support, sequence number, sn1, channel
 * type and uuid. @JSONField binds these to the keys destIp, modeSupport, seq, sn1, type and uuid.
 * DEFAULT_TYPE (1) and DEFAULT_MODE_SUPPORT (3) are constants for callers to assign; the int
 * fields themselves start at 0, not at these values. toString logs only the error code, type and
 * modeSupport, so the IP, sn1 and uuid stay out of logs.
 */
package com.huawei.smarthome.coap.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * CoapSession请求参数
 *
 */
public class CoapSessionInterfaceEntityModel extends BaseEntityModel {
    /**
     * 默认type
     */
    public static final int DEFAULT_TYPE = 1;

    /**
     * 默认modeSupport
     */
    public static final int DEFAULT_MODE_SUPPORT = 3;

    public static final long serialVersionUID = 8809056063570514076L;

    /**
     * coap session other ip.
     */
    @JSONField(name = "destIp")
    public String mDestIp = "";

    /**
     * modeSupport
     */
    @JSONField(name = "modeSupport")
    public int mModeSupport;

    /**
     * session序列号.
     */
    @JSONField(name = "seq")
    public int mSeq;

    /**
     * sn1.
     */
    @JSONField(name = "sn1")
    public String mSerialNumber1;

    /**
     * 控制通道类型.
     */
    @JSONField(name = "type")
    public int mType;

    /**
     * uuid.
     */
    @JSONField(name = "uuid")
    public String mUuid;

    /**
     * 获取报文发送对端设备ip.
     *
     * @return destIp
     */
    @JSONField(name = "destIp")
    public String getDestIp() {
        // Returns "" rather than null until set, since mDestIp starts empty. mSerialNumber1 and
        // mUuid have no initial value and read null.
        return mDestIp;
    }

    /**
     * 设置报文发送对端设备ip.
     *
     * @param destIp 报文发送对端设备ip
     */
    @JSONField(name = "destIp")
    public void setDestIp(String destIp) {
        mDestIp = destIp;
    }

    /**
     * 获取modeSupport
     *
     * @return modeSupport
     */
    @JSONField(name = "modeSupport")
    public int getModeSupport() {
        return mModeSupport;
    }

    /**
     * 设置modeSupport
     *
     * @param modeSupport modeSupport
     */
    @JSONField(name = "modeSupport")
    public void setModeSupport(int modeSupport) {
        // Nothing here checks the value. A request whose caller never calls this sends modeSupport
        // 0 rather than DEFAULT_MODE_SUPPORT.
        this.mModeSupport = modeSupport;
    }

    /**
     * 获取session序列号.
     *
     * @return session序列号
     */
    @JSONField(name = "seq")
    public int getSeq() {
        return mSeq;
    }

    /**
     * 设置session序列号.
     *
     * @param seq session序列号
     */
    @JSONField(name = "seq")
    public void setSeq(int seq) {
        // seq is an int here, while CoapSessionResponseEntityModel keeps seq as a long. A reply
        // value above Integer.MAX_VALUE has no matching int request value.
        this.mSeq = seq;
    }

    /**
     * 获取sn1
     *
     * @return sn1
     */
    @JSONField(name = "sn1")
    public String getSerialNumber1() {
        return mSerialNumber1;
    }

    /**
     * 设置sn1
     *
     * @param serialNumber1 sn1
     */
    @JSONField(name = "sn1")
    public void setSerialNumber1(String serialNumber1) {
        this.mSerialNumber1 = serialNumber1;
    }

    /**
     * 获取控制通道类型
     *
     * @return 控制通道类型
     */
    @JSONField(name = "type")
    public int getType() {
        return mType;
    }

    /**
     * 设置控制通道类型
     *
     * @param type 控制通道类型
     */
    @JSONField(name = "type")
    public void setType(int type) {
        // Like modeSupport, type stays 0 unless a caller sets it, for example to DEFAULT_TYPE.
        this.mType = type;
    }

    /**
     * 获取uuid
     *
     * @return uuid
     */
    @JSONField(name = "uuid")
    public String getUuid() {
        return mUuid;
    }

    /**
     * 设置uuid
     *
     * @param uuid uuid
     */
    @JSONField(name = "uuid")
    public void setUuid(String uuid) {
        this.mUuid = uuid;
    }

    /**
     * Reads the errorCode field inherited from BaseEntityModel. Example: error code 0, type 1 and
     * modeSupport 3 print as CoapSessionInterfaceEntityModel{errorCode=0, type=1, modeSupport=3}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append("CoapSessionInterfaceEntityModel{")
                .append("errorCode=")
                .append(errorCode)
                .append(", type=")
                .append(mType)
                .append(", modeSupport=")
                .append(mModeSupport)
                .append("}");
        return builder.toString();
    }
}
