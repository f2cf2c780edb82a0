package com.huawei.iotplatform.appcommon.homebase.openapi.entity.cloud;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 路由器应用选择的请求参数类
 */
public class AppRouterSelectModel implements Serializable {
    /**
     * Changing this value breaks deserialization of instances serialized with the old value.
     */
    public static final long serialVersionUID = 5161669000365676909L;

    /**
     * Initializers only take effect if another constructor is added; the only constructor assigns
     * all three fields, so passing null leaves them null.
     */
    @JSONField(name = "huid")
    public String mHuid = "";

    @JSONField(name = "version")
    public String mVersion = "";

    @JSONField(name = "mqtt")
    public String mMqtt = "";

    /**
     * AppRouterSelectModel构造函数
     *
     * @param huid huid
     * @param version version
     * @param mqtt mqtt
     */
    public AppRouterSelectModel(String huid, String version, String mqtt) {
        // All three values are stored as given with no null or empty check.
        mHuid = huid;
        mVersion = version;
        mMqtt = mqtt;
    }

    /**
     * getHuid
     *
     * @return String
     */
    @JSONField(name = "huid")
    public String getHuid() {
        return mHuid;
    }

    /**
     * getMqtt
     *
     * @return String
     */
    @JSONField(name = "mqtt")
    public String getMqtt() {
        return mMqtt;
    }

    /**
     * getVersion
     *
     * @return String
     */
    @JSONField(name = "version")
    public String getVersion() {
        return mVersion;
    }

    /**
     * setHuid
     *
     * @param huid huid
     */
    @JSONField(name = "huid")
    public void setHuid(String huid) {
        mHuid = huid;
    }

    /**
     * setMqtt
     *
     * @param mqtt mqtt
     */
    @JSONField(name = "mqtt")
    public void setMqtt(String mqtt) {
        mMqtt = mqtt;
    }

    /**
     * setVersion
     *
     * @param version version
     */
    @JSONField(name = "version")
    public void setVersion(String version) {
        mVersion = version;
    }
}
