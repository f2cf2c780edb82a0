/*
 * Holds the text a page shows for a rule: lists of action and condition UI entries plus the device
 * category, name, type, product id and version. Each field and its getter and setter share one
 * @JSONField key, so JSON names such as devName, prodId and actionUIInfo differ from the Java
 * names. toString lists the scalar fields first and the two lists last.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 页面显示文本
 */
public class RuleUiEntity {
    /**
     * Both UI lists are held by reference and are null when their keys are absent.
     */
    @JSONField(name = "actionUIInfo")
    public List<ActionUiInfo> mActionUiInfo;

    @JSONField(name = "conditionUIInfo")
    public List<ConditionUiInfo> mConditionUiInfo;

    @JSONField(name = "devCategory")
    public String mDeviceCategory;

    @JSONField(name = "devName")
    public String mDeviceName;

    @JSONField(name = "devType")
    public String mDeviceType;

    @JSONField(name = "prodId")
    public String mProductId;

    @JSONField(name = "version")
    public String mVersion;

    @JSONField(name = "actionUIInfo")
    public List<ActionUiInfo> getActionUiInfo() {
        return mActionUiInfo;
    }

    @JSONField(name = "conditionUIInfo")
    public List<ConditionUiInfo> getConditionUiInfo() {
        return mConditionUiInfo;
    }

    @JSONField(name = "devCategory")
    public String getDeviceCategory() {
        return mDeviceCategory;
    }

    @JSONField(name = "devName")
    public String getDeviceName() {
        return mDeviceName;
    }

    @JSONField(name = "devType")
    public String getDeviceType() {
        return mDeviceType;
    }

    @JSONField(name = "prodId")
    public String getProductId() {
        return mProductId;
    }

    @JSONField(name = "version")
    public String getVersion() {
        return mVersion;
    }

    @JSONField(name = "actionUIInfo")
    public void setActionUiInfo(List<ActionUiInfo> mActionUiInfo) {
        // The parameter has the same name as the field, so this. is needed here. Without it the
        // assignment would write the parameter to itself and leave the field unchanged.
        this.mActionUiInfo = mActionUiInfo;
    }

    @JSONField(name = "conditionUIInfo")
    public void setConditionUiInfo(List<ConditionUiInfo> conditionUiInfo) {
        mConditionUiInfo = conditionUiInfo;
    }

    @JSONField(name = "devCategory")
    public void setDeviceCategory(String deviceCategory) {
        mDeviceCategory = deviceCategory;
    }

    @JSONField(name = "devName")
    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    @JSONField(name = "devType")
    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    @JSONField(name = "prodId")
    public void setProductId(String productId) {
        mProductId = productId;
    }

    @JSONField(name = "version")
    public void setVersion(String version) {
        mVersion = version;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so a null value prints as 'null' and
        // cannot be told apart from the text null.
        StringBuilder builder = new StringBuilder("RuleUiEntity{");
        builder.append("version='").append(mVersion).append('\'');
        builder.append(", devType='").append(mDeviceType).append('\'');
        builder.append(", devName='").append(mDeviceName).append('\'');
        builder.append(", prodId='").append(mProductId).append('\'');
        builder.append(", devCategory='").append(mDeviceCategory).append('\'');
        builder.append(", conditionUIInfo=").append(mConditionUiInfo);
        // The label printed here is actionUiInfo while the JSON key is actionUIInfo, so log text
        // and payload keys differ in case.
        builder.append(", actionUiInfo=").append(mActionUiInfo);
        builder.append('}');
        return builder.toString();
    }
}
