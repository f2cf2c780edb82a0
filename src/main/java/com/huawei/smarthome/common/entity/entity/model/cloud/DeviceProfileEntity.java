/*
 * Holds a device profile record of 31 properties, 23 strings and 8 ints, read from and written to
 * JSON by fastjson. Every property except offeringCode repeats its JSON key on the public field,
 * getter and setter, so the three stay bound to the same name whichever one fastjson uses. Values
 * are stored exactly as given, with no parsing, defaulting or cross-field checks, and toString
 * prints every property. Adding a property means a field, both accessors with matching keys, and
 * an entry in the toString chain.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 存储端侧设备文档信息
 */
public class DeviceProfileEntity {
    /**
     * authInfo, like most properties here, is typed String, so this class never interprets its
     * contents; any structure within it is left to callers.
     */
    @JSONField(name = "authInfo")
    public String mAuthInfo;
    /**
     * Int properties such as allowToDetail start at 0 and stay 0 when the JSON object lacks the
     * key, so callers cannot tell a missing value from an explicit 0.
     */
    @JSONField(name = "allowToDetail")
    public int mAllowToDetail;
    @JSONField(name = "autoUpdate")
    public int mAutoUpdate;
    @JSONField(name = "callPushRules")
    public String mCallPushRules;
    /**
     * deviceBluetoothName has no fallback to deviceName; either may be null independently of the
     * other.
     */
    @JSONField(name = "deviceBluetoothName")
    public String mDeviceBluetoothName;
    @JSONField(name = "deviceModel")
    public String mDeviceModel;
    /**
     * Names come in pairs such as deviceName and deviceNameEn, each a separate key; nothing here
     * picks between them or fills one from the other.
     */
    @JSONField(name = "deviceName")
    public String mDeviceName;
    @JSONField(name = "deviceNameEn")
    public String mDeviceNameEn;
    /**
     * deviceTypeId, deviceTypeName and deviceTypeNameEn are independent strings; setting one does
     * not update the others.
     */
    @JSONField(name = "deviceTypeId")
    public String mDeviceTypeId;
    @JSONField(name = "deviceTypeName")
    public String mDeviceTypeName;
    @JSONField(name = "deviceTypeNameEn")
    public String mDeviceTypeNameEn;
    @JSONField(name = "independentSurvey")
    public int mIndependentSurvey;
    /**
     * The manufacturer id and both manufacturer names are likewise independent, with no check that
     * they agree.
     */
    @JSONField(name = "manufacturerId")
    public String mManufacturerId;
    @JSONField(name = "manufacturerName")
    public String mManufacturerName;
    @JSONField(name = "manufacturerNameEn")
    public String mManufacturerNameEn;
    /**
     * mOfferingCode is the only property without a JSONField name, so its JSON key comes from
     * fastjson's default naming rather than an explicit mapping.
     */
    public String mOfferingCode;
    @JSONField(name = "pluginTag")
    public String mPluginTag;
    /**
     * The JSON key prodId maps to mProductId and getProductId; code that builds this JSON by hand
     * must use prodId.
     */
    @JSONField(name = "prodId")
    public String mProductId;
    @JSONField(name = "protocolType")
    public String mProtocolType;
    /**
     * The key is all lower case, quickmenu, while the Java members use QuickMenu; keep the
     * annotation when renaming.
     */
    @JSONField(name = "quickmenu")
    public String mQuickMenu;
    /**
     * saleInfoVersion is a String, so any version ordering is up to the caller; compared as text,
     * "10" comes before "9".
     */
    @JSONField(name = "saleInfoVersion")
    public String mSaleInfoVersion;
    /**
     * services is one string, not a list, so any per-service detail must be parsed by the caller.
     */
    @JSONField(name = "services")
    public String mServices;
    @JSONField(name = "supportDevType")
    public String mSupportDevType;
    /**
     * The support properties are ints, except supportStereo and supportDevType, which are strings;
     * check the type before comparing values.
     */
    @JSONField(name = "supportHagAbility")
    public int mSupportHagAbility;
    @JSONField(name = "supportHiCall")
    public int mSupportHiCall;
    @JSONField(name = "supportOfflineControl")
    public int mSupportOfflineControl;
    /**
     * supportStereo is a String unlike the neighbouring int flags, so compare it as text.
     */
    @JSONField(name = "supportStereo")
    public String mSupportStereo;
    /**
     * uiType and uriInfo are free strings; no allowed set of values is enforced here.
     */
    @JSONField(name = "uiType")
    public String mUiType;
    @JSONField(name = "upgradeDialog")
    public int mUpgradeDialog;
    @JSONField(name = "uriInfo")
    public String mUriInfo;
    @JSONField(name = "voiceControl")
    public int mVoiceControl;

    /**
     * Accessors follow the alphabetical order of the Java names and carry the same key as their
     * field, so field and accessor annotations must match.
     */
    @JSONField(name = "allowToDetail")
    public int getAllowToDetail() {
        return mAllowToDetail;
    }

    @JSONField(name = "authInfo")
    public String getAuthInfo() {
        return mAuthInfo;
    }

    @JSONField(name = "autoUpdate")
    public int getAutoUpdate() {
        return mAutoUpdate;
    }

    @JSONField(name = "callPushRules")
    public String getCallPushRules() {
        return mCallPushRules;
    }

    @JSONField(name = "deviceBluetoothName")
    public String getDeviceBluetoothName() {
        return mDeviceBluetoothName;
    }

    @JSONField(name = "deviceModel")
    public String getDeviceModel() {
        return mDeviceModel;
    }

    @JSONField(name = "deviceName")
    public String getDeviceName() {
        return mDeviceName;
    }

    @JSONField(name = "deviceNameEn")
    public String getDeviceNameEn() {
        return mDeviceNameEn;
    }

    @JSONField(name = "deviceTypeId")
    public String getDeviceTypeId() {
        return mDeviceTypeId;
    }

    @JSONField(name = "deviceTypeName")
    public String getDeviceTypeName() {
        return mDeviceTypeName;
    }

    @JSONField(name = "deviceTypeNameEn")
    public String getDeviceTypeNameEn() {
        return mDeviceTypeNameEn;
    }

    @JSONField(name = "independentSurvey")
    public int getIndependentSurvey() {
        return mIndependentSurvey;
    }

    @JSONField(name = "manufacturerId")
    public String getManufacturerId() {
        return mManufacturerId;
    }

    @JSONField(name = "manufacturerName")
    public String getManufacturerName() {
        return mManufacturerName;
    }

    @JSONField(name = "manufacturerNameEn")
    public String getManufacturerNameEn() {
        return mManufacturerNameEn;
    }

    /**
     * No JSONField here, matching the unannotated field; if a key is ever added, put it on the
     * field, getter and setter together.
     */
    public String getOfferingCode() {
        return mOfferingCode;
    }

    @JSONField(name = "pluginTag")
    public String getPluginTag() {
        return mPluginTag;
    }

    @JSONField(name = "prodId")
    public String getProductId() {
        return mProductId;
    }

    @JSONField(name = "protocolType")
    public String getProtocolType() {
        return mProtocolType;
    }

    @JSONField(name = "quickmenu")
    public String getQuickMenu() {
        return mQuickMenu;
    }

    @JSONField(name = "saleInfoVersion")
    public String getSaleInfoVersion() {
        return mSaleInfoVersion;
    }

    @JSONField(name = "services")
    public String getServices() {
        return mServices;
    }

    @JSONField(name = "supportDevType")
    public String getSupportDevType() {
        return mSupportDevType;
    }

    @JSONField(name = "supportHagAbility")
    public int getSupportHagAbility() {
        return mSupportHagAbility;
    }

    @JSONField(name = "supportHiCall")
    public int getSupportHiCall() {
        return mSupportHiCall;
    }

    @JSONField(name = "supportOfflineControl")
    public int getSupportOfflineControl() {
        return mSupportOfflineControl;
    }

    @JSONField(name = "supportStereo")
    public String getSupportStereo() {
        return mSupportStereo;
    }

    @JSONField(name = "uiType")
    public String getUiType() {
        return mUiType;
    }

    /**
     * Returns the raw int; any meaning given to specific values lies outside this class.
     */
    @JSONField(name = "upgradeDialog")
    public int getUpgradeDialog() {
        return mUpgradeDialog;
    }

    @JSONField(name = "uriInfo")
    public String getUriInfo() {
        return mUriInfo;
    }

    @JSONField(name = "voiceControl")
    public int getVoiceControl() {
        return mVoiceControl;
    }

    /**
     * Setters store the argument as given, including null or any int, with no range or format
     * check.
     */
    @JSONField(name = "allowToDetail")
    public void setAllowToDetail(int allowToDetail) {
        mAllowToDetail = allowToDetail;
    }

    @JSONField(name = "authInfo")
    public void setAuthInfo(String authInfo) {
        mAuthInfo = authInfo;
    }

    @JSONField(name = "autoUpdate")
    public void setAutoUpdate(int autoUpdate) {
        mAutoUpdate = autoUpdate;
    }

    @JSONField(name = "callPushRules")
    public void setCallPushRules(String callPushRules) {
        mCallPushRules = callPushRules;
    }

    @JSONField(name = "deviceBluetoothName")
    public void setDeviceBluetoothName(String deviceBluetoothName) {
        mDeviceBluetoothName = deviceBluetoothName;
    }

    @JSONField(name = "deviceModel")
    public void setDeviceModel(String deviceModel) {
        mDeviceModel = deviceModel;
    }

    @JSONField(name = "deviceName")
    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    @JSONField(name = "deviceNameEn")
    public void setDeviceNameEn(String deviceNameEn) {
        mDeviceNameEn = deviceNameEn;
    }

    @JSONField(name = "deviceTypeId")
    public void setDeviceTypeId(String deviceTypeId) {
        mDeviceTypeId = deviceTypeId;
    }

    @JSONField(name = "deviceTypeName")
    public void setDeviceTypeName(String deviceTypeName) {
        mDeviceTypeName = deviceTypeName;
    }

    @JSONField(name = "deviceTypeNameEn")
    public void setDeviceTypeNameEn(String deviceTypeNameEn) {
        mDeviceTypeNameEn = deviceTypeNameEn;
    }

    @JSONField(name = "independentSurvey")
    public void setIndependentSurvey(int independentSurvey) {
        mIndependentSurvey = independentSurvey;
    }

    @JSONField(name = "manufacturerId")
    public void setManufacturerId(String manufacturerId) {
        mManufacturerId = manufacturerId;
    }

    @JSONField(name = "manufacturerName")
    public void setManufacturerName(String manufacturerName) {
        mManufacturerName = manufacturerName;
    }

    @JSONField(name = "manufacturerNameEn")
    public void setManufacturerNameEn(String manufacturerNameEn) {
        mManufacturerNameEn = manufacturerNameEn;
    }

    /**
     * Unannotated like its getter, so its key is whatever fastjson derives by default.
     */
    public void setOfferingCode(String offeringCode) {
        mOfferingCode = offeringCode;
    }

    @JSONField(name = "pluginTag")
    public void setPluginTag(String pluginTag) {
        mPluginTag = pluginTag;
    }

    @JSONField(name = "prodId")
    public void setProductId(String productId) {
        mProductId = productId;
    }

    @JSONField(name = "protocolType")
    public void setProtocolType(String protocolType) {
        mProtocolType = protocolType;
    }

    @JSONField(name = "quickmenu")
    public void setQuickMenu(String quickMenu) {
        mQuickMenu = quickMenu;
    }

    @JSONField(name = "saleInfoVersion")
    public void setSaleInfoVersion(String saleInfoVersion) {
        mSaleInfoVersion = saleInfoVersion;
    }

    @JSONField(name = "services")
    public void setServices(String services) {
        mServices = services;
    }

    @JSONField(name = "supportDevType")
    public void setSupportDevType(String supportDevType) {
        mSupportDevType = supportDevType;
    }

    @JSONField(name = "supportHagAbility")
    public void setSupportHagAbility(int supportHagAbility) {
        mSupportHagAbility = supportHagAbility;
    }

    @JSONField(name = "supportHiCall")
    public void setSupportHiCall(int supportHiCall) {
        mSupportHiCall = supportHiCall;
    }

    @JSONField(name = "supportOfflineControl")
    public void setSupportOfflineControl(int supportOfflineControl) {
        mSupportOfflineControl = supportOfflineControl;
    }

    @JSONField(name = "supportStereo")
    public void setSupportStereo(String supportStereo) {
        mSupportStereo = supportStereo;
    }

    @JSONField(name = "uiType")
    public void setUiType(String uiType) {
        mUiType = uiType;
    }

    @JSONField(name = "upgradeDialog")
    public void setUpgradeDialog(int upgradeDialog) {
        mUpgradeDialog = upgradeDialog;
    }

    @JSONField(name = "uriInfo")
    public void setUriInfo(String uriInfo) {
        mUriInfo = uriInfo;
    }

    @JSONField(name = "voiceControl")
    public void setVoiceControl(int voiceControl) {
        mVoiceControl = voiceControl;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation in a fixed order that differs from declaration order,
        // starting with prodId; ints print as numbers and null strings print as null. A new
        // property must be appended here by hand to appear in the output.
        return "DeviceProfileEntity{" + "prodId='" + mProductId + '\'' + ", deviceModel='" + mDeviceModel + '\''
            + ", deviceTypeId='" + mDeviceTypeId + '\'' + ", deviceTypeName='" + mDeviceTypeName + '\''
            + ", deviceTypeNameEn='" + mDeviceTypeNameEn + '\'' + ", deviceName='" + mDeviceName + '\''
            + ", deviceNameEn='" + mDeviceNameEn + '\'' + ", manufacturerId='" + mManufacturerId + '\''
            + ", manufacturerName='" + mManufacturerName + '\'' + ", manufacturerNameEn='" + mManufacturerNameEn + '\''
            + ", protocolType='" + mProtocolType + '\'' + ", services='" + mServices + '\'' + ", callPushRules='"
            + mCallPushRules + '\'' + ", quickmenu='" + mQuickMenu + '\'' + ", uiType='" + mUiType + '\''
            + ", uriInfo='" + mUriInfo + '\'' + ", authInfo='" + mAuthInfo + '\'' + ", autoUpdate='" + mAutoUpdate + '\''
            + ", voiceControl='" + mVoiceControl + '\'' + ", allowToDetail='" + mAllowToDetail + '\''
            + ", offeringCode='" + mOfferingCode + '\'' + ", upgradeDialog='" + mUpgradeDialog + '\''
            + ", supportOfflineControl='" + mSupportOfflineControl + '\'' + ", supportHagAbility='" + mSupportHagAbility
            + '\'' + ", supportHiCall=" + mSupportHiCall + '\'' + ", supportStereo=" + mSupportStereo + '\''
            + ", supportDevType=" + mSupportDevType + '\'' + ", deviceBluetoothName=" + mDeviceBluetoothName + '\''
            + ", independentSurvey=" + mIndependentSurvey + '\'' + ", saleInfoVersion=" + mSaleInfoVersion + '\''
            + ", pluginTag=" + mPluginTag + '\'' + '}';
    }
}
