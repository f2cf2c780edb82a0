/*
 * Holds the details of one device during device adding, mapped to and from JSON by fastjson
 * through the @JSONField names on fields and accessors. Equality and hashing rest on the same
 * eleven string fields: ssid, version code, factory id, type id, device id, serial number, type
 * code, factory name, type name, source type and pin. Every other field, such as rssi, status or
 * wifi info, is ignored by both. toString masks ssid, serial number, device id, mac, identifier
 * and package name through CommonLibUtil before printing. Setters write straight to the public
 * fields with no checks, and the grouped setters fill several fields at once.
 */
package com.huawei.iotplatform.appcommon.deviceadd.device;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.deviceadd.entity.SsidParam;
import com.huawei.iotplatform.appcommon.deviceadd.k.DeviceWifiInfo;

public class AddDeviceInfo {
    /**
     * Has the same value, 31, as the multiplier that hashCode writes out at each step.
     */
    public static final int DEFAULT_PRIME_VALUE = 31;

    @JSONField(name = "baseUrl")
    public String mBaseUrl;

    @JSONField(name = "coapIp")
    public String mCoapIp = "";

    @JSONField(name = "deviceId")
    public String mDeviceId;

    @JSONField(name = "deviceLocationName")
    public String mDeviceLocationName;

    @JSONField(name = "deviceNameSpreading")
    public String mDeviceNameSpreading;

    @JSONField(name = "devicePin")
    public String mDevicePin;

    @JSONField(name = "deviceSn")
    public String mDeviceSn;

    @JSONField(name = "deviceTypeCode")
    public String mDeviceTypeCode;

    @JSONField(name = "deviceTypeId")
    public String mDeviceTypeId;

    @JSONField(name = "deviceTypeName")
    public String mDeviceTypeName;

    @JSONField(name = "deviceVersionCode")
    public String mDeviceVersionCode;

    @JSONField(name = "EncryptMode")
    public int mEncryptMode;

    @JSONField(name = "factoryId")
    public String mFactoryId;

    @JSONField(name = "factoryName")
    public String mFactoryName;

    @JSONField(name = "hcv")
    public int mHiChainVersion;

    @JSONField(name = "identifier")
    public String mIdentifier;

    public boolean mIsBoardcastEnable;

    @JSONField(name = "mac")
    public String mMac;

    @JSONField(name = "mpsSlave")
    public int mMpsSlave = -1;

    @JSONField(name = "peerId")
    public String mPeerId;

    @JSONField(name = "pkgname")
    public String mPkgName;

    @JSONField(name = "proId")
    public String mProductId;

    public String mReserved;

    @JSONField(name = "rssi")
    public int mRssi;

    @JSONField(name = "setup")
    public int mSetup = -1;

    @JSONField(name = "sourceType")
    public String mSourceType = "unknown";

    @JSONField(name = "ssid")
    public String mSsid;

    @JSONField(name = "ssidparam")
    public SsidParam mSsidParam;

    public String mStartType;

    @JSONField(name = "status")
    public int mStatus;

    public int mStrategy = 0;

    public String mSubProductId;

    public DeviceWifiInfo mWifiInfo;

    /**
     * Compares the two device ids so that two nulls count as equal and a single null counts as
     * unequal; for example, null vs "A" is unequal and null vs null is equal. The other isUnequal
     * helpers below follow the same rule for their own fields.
     */
    private boolean isUnequalDeviceId(AddDeviceInfo addDeviceInfo) {
        if (getDeviceId() != null) {
            return !getDeviceId().equals(addDeviceInfo.getDeviceId());
        }
        return addDeviceInfo.getDeviceId() != null;
    }

    private boolean isUnequalDeviceSn(AddDeviceInfo addDeviceInfo) {
        if (getDeviceSn() != null) {
            return !getDeviceSn().equals(addDeviceInfo.getDeviceSn());
        }
        return addDeviceInfo.getDeviceSn() != null;
    }

    private boolean isUnequalFactoryId(AddDeviceInfo addDeviceInfo) {
        if (getFactoryId() != null) {
            return !getFactoryId().equals(addDeviceInfo.getFactoryId());
        }
        return addDeviceInfo.getFactoryId() != null;
    }

    private boolean isUnequalFactoryName(AddDeviceInfo addDeviceInfo) {
        if (getFactoryName() != null) {
            return !getFactoryName().equals(addDeviceInfo.getFactoryName());
        }
        return addDeviceInfo.getFactoryName() != null;
    }

    private boolean isUnequalSourceType(AddDeviceInfo addDeviceInfo) {
        if (getSourceType() != null) {
            return !getSourceType().equals(addDeviceInfo.getSourceType());
        }
        return addDeviceInfo.getSourceType() != null;
    }

    private boolean isUnequalSsid(AddDeviceInfo addDeviceInfo) {
        if (getSsid() != null) {
            return !getSsid().equals(addDeviceInfo.getSsid());
        }
        return addDeviceInfo.getSsid() != null;
    }

    private boolean isUnequalTypeCode(AddDeviceInfo addDeviceInfo) {
        if (getDeviceTypeCode() != null) {
            return !getDeviceTypeCode().equals(addDeviceInfo.getDeviceTypeCode());
        }
        return addDeviceInfo.getDeviceTypeCode() != null;
    }

    private boolean isUnequalTypeId(AddDeviceInfo addDeviceInfo) {
        if (getDeviceTypeId() != null) {
            return !getDeviceTypeId().equals(addDeviceInfo.getDeviceTypeId());
        }
        return addDeviceInfo.getDeviceTypeId() != null;
    }

    private boolean isUnequalVersionCode(AddDeviceInfo addDeviceInfo) {
        if (getDeviceVersionCode() != null) {
            return !getDeviceVersionCode().equals(addDeviceInfo.getDeviceVersionCode());
        }
        return addDeviceInfo.getDeviceVersionCode() != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (!(obj instanceof AddDeviceInfo)) {
            return false;
        }
        AddDeviceInfo addDeviceInfo = (AddDeviceInfo) obj;
        if (isUnequalSsid(addDeviceInfo)) {
            return false;
        }
        if (isUnequalVersionCode(addDeviceInfo)) {
            return false;
        }
        if (isUnequalFactoryId(addDeviceInfo)) {
            return false;
        }
        if (isUnequalTypeId(addDeviceInfo)) {
            return false;
        }
        if (isUnequalDeviceId(addDeviceInfo)) {
            return false;
        }
        if (isUnequalDeviceSn(addDeviceInfo)) {
            return false;
        }
        if (isUnequalTypeCode(addDeviceInfo)) {
            return false;
        }
        if (isUnequalFactoryName(addDeviceInfo)) {
            return false;
        }
        if (isUnequalSourceType(addDeviceInfo)) {
            return false;
        }
        // TextUtils.equals also treats two nulls as equal, so the pin follows the same null rule
        // as the helpers.
        if (!TextUtils.equals(getDevicePin(), addDeviceInfo.getDevicePin())) {
            return false;
        }
        // The type name is compared last, and its result decides the outcome directly.
        if (getDeviceTypeName() != null) {
            return getDeviceTypeName().equals(addDeviceInfo.getDeviceTypeName());
        }
        if (addDeviceInfo.getDeviceTypeName() != null) {
            return false;
        }
        return true;
    }

    @JSONField(name = "baseUrl")
    public String getBaseUrl() {
        return this.mBaseUrl;
    }

    @JSONField(name = "coapIp")
    public String getCoapIp() {
        return this.mCoapIp;
    }

    @JSONField(name = "deviceId")
    public String getDeviceId() {
        return this.mDeviceId;
    }

    @JSONField(name = "deviceLocationName")
    public String getDeviceLocationName() {
        return this.mDeviceLocationName;
    }

    @JSONField(name = "deviceNameSpreading")
    public String getDeviceNameSpreading() {
        return this.mDeviceNameSpreading;
    }

    @JSONField(name = "devicePin")
    public String getDevicePin() {
        return this.mDevicePin;
    }

    @JSONField(name = "deviceSn")
    public String getDeviceSn() {
        return this.mDeviceSn;
    }

    @JSONField(name = "deviceTypeCode")
    public String getDeviceTypeCode() {
        return this.mDeviceTypeCode;
    }

    @JSONField(name = "deviceTypeId")
    public String getDeviceTypeId() {
        return this.mDeviceTypeId;
    }

    @JSONField(name = "deviceTypeName")
    public String getDeviceTypeName() {
        return this.mDeviceTypeName;
    }

    @JSONField(name = "deviceVersionCode")
    public String getDeviceVersionCode() {
        return this.mDeviceVersionCode;
    }

    /**
     * The accessors use the key "encryptMode" in lower camel case, while the field's annotation
     * spells it "EncryptMode".
     */
    @JSONField(name = "encryptMode")
    public int getEncryptMode() {
        return this.mEncryptMode;
    }

    @JSONField(name = "factoryId")
    public String getFactoryId() {
        return this.mFactoryId;
    }

    @JSONField(name = "factoryName")
    public String getFactoryName() {
        return this.mFactoryName;
    }

    @JSONField(name = "hcv")
    public int getHiChainVersion() {
        return this.mHiChainVersion;
    }

    @JSONField(name = "identifier")
    public String getIdentifier() {
        return this.mIdentifier;
    }

    @JSONField(name = "mac")
    public String getMac() {
        return this.mMac;
    }

    @JSONField(name = "mpsSlave")
    public int getMpsSlave() {
        return this.mMpsSlave;
    }

    @JSONField(name = "peerId")
    public String getPeerId() {
        return this.mPeerId;
    }

    @JSONField(name = "pkgname")
    public String getPkgname() {
        return this.mPkgName;
    }

    @JSONField(name = "proId")
    public String getProductId() {
        return this.mProductId;
    }

    public String getReserved() {
        return this.mReserved;
    }

    @JSONField(name = "rssi")
    public int getRssi() {
        return this.mRssi;
    }

    @JSONField(name = "setup")
    public int getSetup() {
        return this.mSetup;
    }

    @JSONField(name = "sourceType")
    public String getSourceType() {
        return this.mSourceType;
    }

    @JSONField(name = "ssid")
    public String getSsid() {
        return this.mSsid;
    }

    @JSONField(name = "ssidparam")
    public SsidParam getSsidParam() {
        return this.mSsidParam;
    }

    public String getStartType() {
        return this.mStartType;
    }

    @JSONField(name = "status")
    public int getStatus() {
        return this.mStatus;
    }

    public int getStrategy() {
        return this.mStrategy;
    }

    public String getSubProductId() {
        return this.mSubProductId;
    }

    public DeviceWifiInfo getWifiInfo() {
        return this.mWifiInfo;
    }

    @Override
    public int hashCode() {
        int factoryIdHash;
        int deviceTypeIdHash;
        int deviceIdHash;
        int deviceSnHash;
        int deviceTypeCodeHash;
        int factoryNameHash;
        int deviceTypeNameHash;
        int sourceTypeHash;
        int devicePinHash;
        // Seeds the result from ssid and version code. For example, ssid "a" (hash 97) with a null
        // version code gives 97 * 31 + 0 = 3007.
        int result = ((getSsid() != null ? getSsid().hashCode() : 0) * 31) + (getDeviceVersionCode() != null ? getDeviceVersionCode().hashCode() : 0);
        if (getFactoryId() != null) {
            factoryIdHash = getFactoryId().hashCode();
        } else {
            factoryIdHash = 0;
        }
        result = (result * 31) + factoryIdHash;
        if (getDeviceTypeId() != null) {
            deviceTypeIdHash = getDeviceTypeId().hashCode();
        } else {
            deviceTypeIdHash = 0;
        }
        result = (result * 31) + deviceTypeIdHash;
        if (getDeviceId() != null) {
            deviceIdHash = getDeviceId().hashCode();
        } else {
            deviceIdHash = 0;
        }
        result = (result * 31) + deviceIdHash;
        if (getDeviceSn() != null) {
            deviceSnHash = getDeviceSn().hashCode();
        } else {
            deviceSnHash = 0;
        }
        result = (result * 31) + deviceSnHash;
        if (getDeviceTypeCode() != null) {
            deviceTypeCodeHash = getDeviceTypeCode().hashCode();
        } else {
            deviceTypeCodeHash = 0;
        }
        result = (result * 31) + deviceTypeCodeHash;
        if (getFactoryName() != null) {
            factoryNameHash = getFactoryName().hashCode();
        } else {
            factoryNameHash = 0;
        }
        result = (result * 31) + factoryNameHash;
        if (getDeviceTypeName() != null) {
            deviceTypeNameHash = getDeviceTypeName().hashCode();
        } else {
            deviceTypeNameHash = 0;
        }
        result = (result * 31) + deviceTypeNameHash;
        if (getSourceType() != null) {
            sourceTypeHash = getSourceType().hashCode();
        } else {
            sourceTypeHash = 0;
        }
        result = (result * 31) + sourceTypeHash;
        if (getDevicePin() != null) {
            devicePinHash = getDevicePin().hashCode();
        } else {
            devicePinHash = 0;
        }
        // The pin is folded in last, matching its place near the end of equals.
        return (result * 31) + devicePinHash;
    }

    public boolean isBoardcastEnable() {
        return this.mIsBoardcastEnable;
    }

    @JSONField(name = "baseUrl")
    public void setBaseUrl(String baseUrl) {
        this.mBaseUrl = baseUrl;
    }

    public void setBoardcastEnable(boolean isBoardcastEnable) {
        this.mIsBoardcastEnable = isBoardcastEnable;
    }

    @JSONField(name = "coapIp")
    public void setCoapIp(String coapIp) {
        this.mCoapIp = coapIp;
    }

    /**
     * The argument order differs from the assignment order, so callers must pass serial number,
     * ssid, version code, then encryption mode.
     */
    public void setDeviceDatas(String deviceSn, String ssid, String deviceVersionCode, int encryptionMode) {
        this.mSsid = ssid;
        this.mDeviceSn = deviceSn;
        this.mEncryptMode = encryptionMode;
        this.mDeviceVersionCode = deviceVersionCode;
    }

    /**
     * Sets the factory id, the factory name and the spreading name of the device in one call.
     */
    public void setDeviceFactoryDatas(String factoryId, String factoryName, String deviceSpreadName) {
        this.mFactoryId = factoryId;
        this.mFactoryName = factoryName;
        this.mDeviceNameSpreading = deviceSpreadName;
    }

    @JSONField(name = "deviceId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "deviceLocationName")
    public void setDeviceLocationName(String deviceLocationName) {
        this.mDeviceLocationName = deviceLocationName;
    }

    @JSONField(name = "deviceNameSpreading")
    public void setDeviceNameSpreading(String deviceNameSpreading) {
        this.mDeviceNameSpreading = deviceNameSpreading;
    }

    @JSONField(name = "devicePin")
    public void setDevicePin(String devicePin) {
        this.mDevicePin = devicePin;
    }

    @JSONField(name = "deviceSn")
    public void setDeviceSn(String deviceSn) {
        this.mDeviceSn = deviceSn;
    }

    @JSONField(name = "deviceTypeCode")
    public void setDeviceTypeCode(String deviceTypeCode) {
        this.mDeviceTypeCode = deviceTypeCode;
    }

    /**
     * The argument order is id, name, code, so the second argument becomes the type name and the
     * third becomes the type code.
     */
    public void setDeviceTypeDatas(String deviceTypeId, String deviceTypeName, String deviceTypeCode) {
        this.mDeviceTypeId = deviceTypeId;
        this.mDeviceTypeCode = deviceTypeCode;
        this.mDeviceTypeName = deviceTypeName;
    }

    @JSONField(name = "deviceTypeId")
    public void setDeviceTypeId(String deviceTypeId) {
        this.mDeviceTypeId = deviceTypeId;
    }

    @JSONField(name = "deviceTypeName")
    public void setDeviceTypeName(String deviceTypeName) {
        this.mDeviceTypeName = deviceTypeName;
    }

    @JSONField(name = "deviceVersionCode")
    public void setDeviceVersionCode(String deviceVersionCode) {
        this.mDeviceVersionCode = deviceVersionCode;
    }

    @JSONField(name = "encryptMode")
    public void setEncryptMode(int encryptMode) {
        this.mEncryptMode = encryptMode;
    }

    @JSONField(name = "factoryId")
    public void setFactoryId(String factoryId) {
        this.mFactoryId = factoryId;
    }

    @JSONField(name = "factoryName")
    public void setFactoryName(String factoryName) {
        this.mFactoryName = factoryName;
    }

    @JSONField(name = "hcv")
    public void setHiChainVersion(int hiChainVersion) {
        this.mHiChainVersion = hiChainVersion;
    }

    @JSONField(name = "identifier")
    public void setIdentifier(String identifier) {
        this.mIdentifier = identifier;
    }

    @JSONField(name = "mac")
    public void setMac(String mac) {
        this.mMac = mac;
    }

    @JSONField(name = "mpsSlave")
    public void setMpsSlave(int mpsSlave) {
        this.mMpsSlave = mpsSlave;
    }

    @JSONField(name = "peerId")
    public void setPeerId(String peerId) {
        this.mPeerId = peerId;
    }

    @JSONField(name = "pkgname")
    public void setPkgname(String pkgname) {
        this.mPkgName = pkgname;
    }

    @JSONField(name = "proId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    public void setReserved(String reserved) {
        this.mReserved = reserved;
    }

    @JSONField(name = "rssi")
    public void setRssi(int rssi) {
        this.mRssi = rssi;
    }

    @JSONField(name = "setup")
    public void setSetup(int setup) {
        this.mSetup = setup;
    }

    @JSONField(name = "sourceType")
    public void setSourceType(String sourceType) {
        this.mSourceType = sourceType;
    }

    @JSONField(name = "ssid")
    public void setSsid(String ssid) {
        this.mSsid = ssid;
    }

    @JSONField(name = "ssidparam")
    public void setSsidParam(SsidParam ssidParam) {
        this.mSsidParam = ssidParam;
    }

    public void setStartType(String startType) {
        this.mStartType = startType;
    }

    @JSONField(name = "status")
    public void setStatus(int status) {
        this.mStatus = status;
    }

    public void setStrategy(int strategy) {
        this.mStrategy = strategy;
    }

    public void setSubProductId(String subProductId) {
        this.mSubProductId = subProductId;
    }

    public void setWifiInfo(DeviceWifiInfo wifiInfo) {
        this.mWifiInfo = wifiInfo;
    }

    @Override
    public String toString() {
        StringBuffer description = new StringBuffer();
        description.append("AddDeviceInfo{");
        description.append("ssid='");
        description.append(CommonLibUtil.fuzzyData(mSsid)).append('\'');

        description.append(", deviceVersionCode='");
        description.append(mDeviceVersionCode).append('\'');

        description.append(", factoryId='");
        description.append(mFactoryId).append('\'');

        description.append(", deviceTypeId='");
        description.append(mDeviceTypeId).append('\'');

        description.append(", deviceSn='");
        description.append(CommonLibUtil.fuzzyData(mDeviceSn)).append('\'');

        description.append(", deviceId='");
        description.append(CommonLibUtil.fuzzyHalfData(mDeviceId)).append('\'');

        description.append(", deviceTypeCode='");
        description.append(mDeviceTypeCode).append('\'');

        description.append(", factoryName='");
        description.append(mFactoryName).append('\'');

        description.append(", deviceTypeName='");
        description.append(mDeviceTypeName).append('\'');

        description.append(", deviceLocationName='");
        description.append(mDeviceLocationName).append('\'');

        description.append(", mac='");
        description.append(CommonLibUtil.fuzzyData(mMac)).append('\'');

        description.append(", status=");
        description.append(mStatus);

        description.append(", rssi=");
        description.append(mRssi);

        description.append(", mpsSlave=");
        description.append(mMpsSlave);

        description.append(", setup=");
        description.append(mSetup);

        description.append(", sourceType='");
        description.append(mSourceType).append('\'');

        description.append(", deviceNameSpreading='");
        description.append(mDeviceNameSpreading).append('\'');

        description.append(", proId='");
        description.append(mProductId).append('\'');

        description.append(", encryptMode=");
        description.append(mEncryptMode);

        description.append(", identifier='");
        description.append(CommonLibUtil.fuzzyData(mIdentifier)).append('\'');

        description.append(", pkgname='");
        description.append(CommonLibUtil.fuzzyData(mPkgName)).append('\'');
        // The closing brace ends the description, which starts with "AddDeviceInfo{" whatever the
        // runtime subclass.
        description.append('}');

        return description.toString();
    }
}
