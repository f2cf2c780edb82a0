package com.huawei.iotplatform.appcommon.homebase.openapi.entity.cloud;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 路由器应用选择后返回的路由器信息类
 */
public class AppRouterSelectEntity implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 7682346162591238410L;

    /**
     * 主用连接地址
     */
    @JSONField(name = "cloudPrimaryUrl")
    public String mCloudPrimaryUrl;

    /**
     * 备用连接地址
     */
    @JSONField(name = "cloudStandbyUrl")
    public String mCloudStandbyUrl;

    /**
     * coap连接端口
     */
    @JSONField(name = "coap")
    public int mCoapPort;

    /**
     * coaps连接端口
     */
    @JSONField(name = "coaps")
    public int mCoapsPort;

    /**
     * 缓存时间
     */
    @JSONField(name = "expires")
    public int mExpires;

    /**
     * https连接端口
     */
    @JSONField(name = "https")
    public int mHttpsPort;

    /**
     * 协议地址
     */
    @JSONField(name = "iothost")
    public String mIotHost;

    /**
     * mqtt连接端口
     */
    @JSONField(name = "mqtts")
    public int mMqttPort;

    /**
     * 资源地址
     */
    @JSONField(name = "resourceHost")
    public String mResourceHost;

    /**
     * 路由器角色
     */
    @JSONField(name = "role")
    public int mRole;

    /**
     * 场景地址
     */
    @JSONField(name = "scenarioHost")
    public String mScenarioHost;

    /**
     * 智慧生活地址
     */
    @JSONField(name = "smarthomehost")
    public String mSmarthomeHost;

    /**
     * 获取CloudPrimaryUrl
     *
     * @return String类型的mCloudPrimaryUrl
     */
    @JSONField(name = "cloudPrimaryUrl")
    public String getCloudPrimaryUrl() {
        return mCloudPrimaryUrl;
    }

    /**
     * 获取mCloudStandbyUrl
     *
     * @return String类型的mCloudStandbyUrl
     */
    @JSONField(name = "cloudStandbyUrl")
    public String getCloudStandbyUrl() {
        return mCloudStandbyUrl;
    }

    /**
     * 获取CoapPort
     *
     * @return int类型的mCoapPort
     */
    @JSONField(name = "coap")
    public int getCoapPort() {
        return mCoapPort;
    }

    /**
     * 获取CoapsPort
     *
     * @return int类型的mCoapsPort
     */
    @JSONField(name = "coaps")
    public int getCoapsPort() {
        return mCoapsPort;
    }

    /**
     * 获取mExpires
     *
     * @return int类型的mExpires
     */
    public int getExpires() {
        // This getter and setter have no JSONField annotation, so fastjson falls back to the bean
        // property name "expires", which matches the field annotation here.
        return mExpires;
    }

    /**
     * 获取mHttpsPort
     *
     * @return int类型的mHttpsPort
     */
    @JSONField(name = "https")
    public int getHttpsPort() {
        return mHttpsPort;
    }

    /**
     * 获取mIotHost
     *
     * @return String类型的mIotHost
     */
    public String getIotHost() {
        // The bean property name derived from getIotHost is "iotHost", while the field is
        // annotated "iothost"; the two names differ only in case.
        return mIotHost;
    }

    /**
     * 获取mMqttPort
     *
     * @return int类型的mMqttPort
     */
    @JSONField(name = "mqtts")
    public int getMqttPort() {
        // The Java name says mqtt but the JSON key is "mqtts"; keep the annotation if this
        // accessor is renamed.
        return mMqttPort;
    }

    /**
     * 获取mResourceHost
     *
     * @return String类型的mResourceHost
     */
    public String getResourceHost() {
        // Unannotated accessors rely on the bean property name matching the field annotation, here
        // "resourceHost".
        return mResourceHost;
    }

    /**
     * 获取mRole
     *
     * @return int类型的mRole
     */
    @JSONField(name = "role")
    public int getRole() {
        return mRole;
    }

    /**
     * 获取mScenarioHost
     *
     * @return String类型的mScenarioHost
     */
    public String getScenarioHost() {
        // Bean property "scenarioHost" matches the field annotation, so no explicit name is
        // needed.
        return mScenarioHost;
    }

    /**
     * 获取mSmarthomeHost
     *
     * @return String类型的mSmarthomeHost
     */
    public String getSmarthomeHost() {
        // The bean property name "smarthomeHost" differs only in case from the annotated key
        // "smarthomehost".
        return mSmarthomeHost;
    }

    /**
     * 设置CloudPrimaryUrl
     *
     * @param cloudPrimaryUrl String类型 返回的主用连接地址
     */
    @JSONField(name = "cloudPrimaryUrl")
    public void setCloudPrimaryUrl(String cloudPrimaryUrl) {
        mCloudPrimaryUrl = cloudPrimaryUrl;
    }

    /**
     * 设置CloudStandbyUrl
     *
     * @param cloudStandbyUrl String类型 返回的备用连接地址
     */
    @JSONField(name = "cloudStandbyUrl")
    public void setCloudStandbyUrl(String cloudStandbyUrl) {
        mCloudStandbyUrl = cloudStandbyUrl;
    }

    /**
     * 设置CoapPort
     *
     * @param coapPort int类型 返回的coap连接端口
     */
    @JSONField(name = "coap")
    public void setCoapPort(int coapPort) {
        mCoapPort = coapPort;
    }

    /**
     * 设置CoapsPort
     *
     * @param coapsPort int类型 返回的coaps连接端口
     */
    @JSONField(name = "coaps")
    public void setCoapsPort(int coapsPort) {
        mCoapsPort = coapsPort;
    }

    /**
     * 设置Expires
     *
     * @param expires int类型 返回的缓存时间
     */
    public void setExpires(int expires) {
        mExpires = expires;
    }

    /**
     * 设置HttpsPort
     *
     * @param httpsPort int类型 返回的https连接端口
     */
    @JSONField(name = "https")
    public void setHttpsPort(int httpsPort) {
        mHttpsPort = httpsPort;
    }

    /**
     * 设置IotHost
     *
     * @param iotHost String类型 接口地址
     */
    public void setIotHost(String iotHost) {
        mIotHost = iotHost;
    }

    /**
     * 设置MqttPort
     *
     * @param mqttPort int类型 返回的mqtt连接端口
     */
    @JSONField(name = "mqtts")
    public void setMqttPort(int mqttPort) {
        mMqttPort = mqttPort;
    }

    /**
     * 设置ResourceHost
     *
     * @param resourceHost String类型 资源地址
     */
    public void setResourceHost(String resourceHost) {
        mResourceHost = resourceHost;
    }

    /**
     * 设置Role
     *
     * @param role int类型 路由器角色
     */
    @JSONField(name = "role")
    public void setRole(int role) {
        mRole = role;
    }

    /**
     * 设置ScenarioHost
     *
     * @param scenarioHost String类型 场景地址
     */
    public void setScenarioHost(String scenarioHost) {
        mScenarioHost = scenarioHost;
    }

    /**
     * 设置SmarthomeHost
     *
     * @param smarthomeHost String类型 智慧生活地址
     */
    public void setSmarthomeHost(String smarthomeHost) {
        mSmarthomeHost = smarthomeHost;
    }
}
