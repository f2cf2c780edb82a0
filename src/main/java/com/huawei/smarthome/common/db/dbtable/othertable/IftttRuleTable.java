/*
 * Holds one rule record as public fields: an int id plus version, device category, product id,
 * device type, device name, and condition and action UI strings. Each field has a getter and a
 * setter, and toString renders them all on one line. No field is validated or defaulted, so each
 * String stays null until its setter runs.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import cafebabe.SecurityHelper;

public class IftttRuleTable {
    /**
     * The apostrophe character; toString appends it after each string value to close the quote
     * that the value's label, such as ", version='", opens.
     */
    public static final char SPLIT = 0x27;

    public int mId;

    public String mVersion;

    public String mDeviceCategory;

    public String mProductId;

    public String mDeviceType;

    public String mDeviceName;

    public String mConditionUiInfo;

    public String mActionUiInfo;

    public int getId() {
        return mId;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getDeviceCategory() {
        return mDeviceCategory;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getConditionUiInfo() {
        return mConditionUiInfo;
    }

    public String getActionUiInfo() {
        return mActionUiInfo;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public void setDeviceCategory(String deviceCategory) {
        mDeviceCategory = deviceCategory;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public void setConditionUiInfo(String conditionUiInfo) {
        mConditionUiInfo = conditionUiInfo;
    }

    public void setActionUiInfo(String actionUiInfo) {
        mActionUiInfo = actionUiInfo;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RuleUiEntity{");
        // Only the id goes through maskSensitive, after mId + "" turns it into its decimal text;
        // the other fields are written unmasked, and a null one prints as null inside the quotes.
        sb.append("ID=").append(SecurityHelper.maskSensitive(mId + ""));
        sb.append(", version='").append(mVersion).append(SPLIT);
        sb.append(", devType='").append(mDeviceType).append(SPLIT);
        sb.append(", devName='").append(mDeviceName).append(SPLIT);
        sb.append(", prodId='").append(mProductId).append(SPLIT);
        sb.append(", devCategory='").append(mDeviceCategory).append(SPLIT);
        sb.append(", conditionUIInfo='").append(mConditionUiInfo).append(SPLIT);
        sb.append(", actionUIInfo='").append(mActionUiInfo).append(SPLIT);
        sb.append('}');
        return sb.toString();
    }
}
