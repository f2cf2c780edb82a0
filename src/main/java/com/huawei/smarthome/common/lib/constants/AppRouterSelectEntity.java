/*
 * Carries one routing selection for the app side: a role code, four host names, a validity time,
 * HTTP, MQTT, CoAP and CoAPS ports, and primary and standby cloud URLs. Fastjson maps JSON keys to
 * the fields through @JSONField. The same key text is repeated on each field, its getter and its
 * setter, so renaming a key means changing all three places. The key "smarthomehost" is all lower
 * case while the other keys are camel case.
 */
package com.huawei.smarthome.common.lib.constants;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 移动网关APP侧的路由选择实体数据
 *
 */
public class AppRouterSelectEntity implements Serializable {
    /**
     * Java serialization compares this value when it reads a stored instance; changing it makes
     * objects serialized earlier fail to load with InvalidClassException.
     */
    public static final long serialVersionUID = 7682346162591238410L;

    @JSONField(name = "role")
    public int mRole;

    @JSONField(name = "smarthomehost")
    public String mSmarthomeHost;

    @JSONField(name = "iotHost")
    public String mIotHost;

    @JSONField(name = "scenarioHost")
    public String mScenarioHost;

    @JSONField(name = "resourceHost")
    public String mResourceHost;

    @JSONField(name = "timeOfValidity")
    public long mTimeOfValidity;

    @JSONField(name = "httpPort")
    public int mHttpPort;

    @JSONField(name = "mqttPort")
    public int mMqttPort;

    @JSONField(name = "coapPort")
    public int mCoapPort;

    @JSONField(name = "coapsPort")
    public int mCoapsPort;

    @JSONField(name = "cloudPrimaryUrl")
    public String mCloudPrimaryUrl;

    @JSONField(name = "cloudStandbyUrl")
    public String mCloudStandbyUrl;

    /**
     * Leaves strings null and numbers 0, so a JSON object that lacks a key gives that default for
     * the matching field.
     */
    public AppRouterSelectEntity() {
    }

    /**
     * 构造方法
     *
     * @param hostEntity hostEntity
     * @param httpPort   httpPort
     * @param mqttPort   mqttPort
     * @param coapPort   coapPort
     * @param coapsPort  coapsPort
     */
    public AppRouterSelectEntity(HostEntity hostEntity, int httpPort, int mqttPort, int coapPort, int coapsPort) {
        // A null hostEntity gives empty strings, not null, for both hosts. Role, validity time,
        // the scenario and resource hosts and both cloud URLs are never set here and stay null or
        // 0.
        mSmarthomeHost = hostEntity == null ? "" : hostEntity.getSmarthomeHost();
        mIotHost = hostEntity == null ? "" : hostEntity.getIotHost();
        // Ports are stored exactly as passed with no range check, so 0 or a negative number is
        // kept unchanged.
        mHttpPort = httpPort;
        mMqttPort = mqttPort;
        mCoapPort = coapPort;
        mCoapsPort = coapsPort;
    }

    /**
     * Getters return the fields directly; a field that was never set reads back as null or 0.
     */
    @JSONField(name = "cloudPrimaryUrl")
    public String getCloudPrimaryUrl() {
        return mCloudPrimaryUrl;
    }

    @JSONField(name = "cloudStandbyUrl")
    public String getCloudStandbyUrl() {
        return mCloudStandbyUrl;
    }

    @JSONField(name = "coapPort")
    public int getCoapPort() {
        return mCoapPort;
    }

    @JSONField(name = "coapsPort")
    public int getCoapsPort() {
        return mCoapsPort;
    }

    @JSONField(name = "httpPort")
    public int getHttpPort() {
        return mHttpPort;
    }

    @JSONField(name = "iotHost")
    public String getIotHost() {
        return mIotHost;
    }

    @JSONField(name = "mqttPort")
    public int getMqttPort() {
        return mMqttPort;
    }

    @JSONField(name = "resourceHost")
    public String getResourceHost() {
        return mResourceHost;
    }

    @JSONField(name = "role")
    public int getRole() {
        return mRole;
    }

    @JSONField(name = "scenarioHost")
    public String getScenarioHost() {
        return mScenarioHost;
    }

    @JSONField(name = "smarthomehost")
    public String getSmarthomeHost() {
        return mSmarthomeHost;
    }

    @JSONField(name = "timeOfValidity")
    public long getTimeOfValidity() {
        return mTimeOfValidity;
    }

    /**
     * Setters assign without validation, and passing null clears the string field. The fields are
     * public, so code can also write them directly without going through these setters.
     */
    @JSONField(name = "cloudPrimaryUrl")
    public void setCloudPrimaryUrl(String cloudPrimaryUrl) {
        mCloudPrimaryUrl = cloudPrimaryUrl;
    }

    @JSONField(name = "cloudStandbyUrl")
    public void setCloudStandbyUrl(String cloudStandbyUrl) {
        mCloudStandbyUrl = cloudStandbyUrl;
    }

    @JSONField(name = "coapPort")
    public void setCoapPort(int coapPort) {
        mCoapPort = coapPort;
    }

    @JSONField(name = "coapsPort")
    public void setCoapsPort(int coapsPort) {
        mCoapsPort = coapsPort;
    }

    @JSONField(name = "httpPort")
    public void setHttpPort(int httpPort) {
        mHttpPort = httpPort;
    }

    @JSONField(name = "iotHost")
    public void setIotHost(String iotHost) {
        mIotHost = iotHost;
    }

    @JSONField(name = "mqttPort")
    public void setMqttPort(int mqttPort) {
        mMqttPort = mqttPort;
    }

    @JSONField(name = "resourceHost")
    public void setResourceHost(String resourceHost) {
        mResourceHost = resourceHost;
    }

    @JSONField(name = "role")
    public void setRole(int role) {
        mRole = role;
    }

    @JSONField(name = "scenarioHost")
    public void setScenarioHost(String scenarioHost) {
        mScenarioHost = scenarioHost;
    }

    @JSONField(name = "smarthomehost")
    public void setSmarthomeHost(String smarthomehost) {
        mSmarthomeHost = smarthomehost;
    }

    @JSONField(name = "timeOfValidity")
    public void setTimeOfValidity(long timeOfValidity) {
        mTimeOfValidity = timeOfValidity;
    }
}
