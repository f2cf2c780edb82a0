/*
 * Models one device entry as a Serializable bean that fastjson binds to JSON. Public m-prefixed
 * fields hold the values and getter/setter pairs expose them: some setters return this so calls
 * can be chained, and others return void. A few fields and their accessors carry @JSONField names,
 * so their JSON keys differ from what the accessor names would give. getSortScore turns the
 * platform string into a ranking number. toString builds a log line that covers most fields and
 * passes the device id and SSID through Log.fuzzy. The nested BtDevInfo holds Bluetooth matching
 * expressions and has its own key overrides and its own toString.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable means every non-null, non-transient field value must be serializable
 * too. That is why the nested BtDevInfo also implements Serializable; otherwise writing an
 * instance with a non-null mBtDevInfo would throw NotSerializableException.
 */
public class MainHelpEntity implements Serializable {
    /**
     * Sentinel that mWifiBgnSwitch starts with. A JSON document without the WifiBgnSwitch key
     * leaves the field at -1, so callers can tell a value that was never supplied apart from an
     * explicit 0.
     */
    public static final int DEFAULT_BGN_VALUE = -1;

    /**
     * getSortScore compares these platform strings against mPlatform with TextUtils.equals, which
     * is an exact, case-sensitive match. A value that differs only in letter case falls through to
     * DEFAULT_SCORE.
     */
    public static final String HUAWEI_ECO = "HuaweiEco";

    public static final String HONOR_ECO = "HonorEco";

    public static final String MIDEA_ECO = "MideaEco";

    public static final String BSH_ECO = "BSHEco";

    public static final String JD_ECO = "JDEco";

    /**
     * getSortScore returns 1 for the first platform string and 2 for the second; these are the
     * only two values it can produce below DEFAULT_SCORE.
     */
    public static final int HUAWEI_ECO_SCORE = 1;

    public static final int HONOR_ECO_SCORE = 2;

    /**
     * Score for an empty or null platform, for the other three listed platform strings and for any
     * unrecognized platform. With 100 against 1 and 2, all of those entries get a larger number
     * than the two ranked platforms.
     */
    public static final int DEFAULT_SCORE = 100;

    /**
     * Candidate value for mWifiCapacity, which is a free string with no initial value and so stays
     * null until it is set or deserialized.
     */
    public static final String WIFI_CAPACITY_5G = "5G";

    /**
     * Values for mSupportMultipleVersion. The field is an int that defaults to 0, so an entry
     * whose JSON lacks the key reads as NO_SUPPORT_MULTIPLE_VERSION.
     */
    public static final int SUPPORT_MULTIPLE_VERSION = 1;

    public static final int NO_SUPPORT_MULTIPLE_VERSION = 0;

    /**
     * Values for mDarkMode. DISABLE_DARK is also the field's initial value, so an entry whose JSON
     * omits the key reports dark mode as disabled rather than null.
     */
    public static final String DISABLE_DARK = "disable";

    public static final String WEB_VIEW_DARK = "webViewDark";

    public static final String CUSTOM_DARK = "customDark";

    /**
     * Fixed stream version for Java serialization. Changing it makes instances that were
     * serialized earlier fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 2516025508627699944L;

    /**
     * Sole input of getSortScore. The MemberName suppression on this field and the ones that
     * follow silences the naming warning raised for m-prefixed public fields.
     */
    @SuppressWarnings("MemberName")
    public String mPlatform;

    @SuppressWarnings("MemberName")
    public String mAccessMode;

    /**
     * toString appends this field only through Log.fuzzy, not as is like most other fields.
     */
    @SuppressWarnings("MemberName")
    public String mDeviceId;

    @SuppressWarnings("MemberName")
    public String mUiType;

    @SuppressWarnings("MemberName")
    public String mDeviceModel;

    @SuppressWarnings("MemberName")
    public String mDeviceName;

    @SuppressWarnings("MemberName")
    public String mDeviceNameEn;

    @SuppressWarnings("MemberName")
    public String mDeviceNameSpreading;

    @SuppressWarnings("MemberName")
    public String mDeviceNameSpreadingEn;

    @SuppressWarnings("MemberName")
    public String mDeviceTypeId;

    @SuppressWarnings("MemberName")
    public String mDeviceTypeName;

    @SuppressWarnings("MemberName")
    public String mDeviceTypeNameEn;

    @SuppressWarnings("MemberName")
    public String mManufacturerId;

    @SuppressWarnings("MemberName")
    public String mManufacturerName;

    @SuppressWarnings("MemberName")
    public String mManufacturerNameEn;

    @SuppressWarnings("MemberName")
    public String mManufacturerFullName;

    @SuppressWarnings("MemberName")
    public String mManufacturerFullNameEn;

    @SuppressWarnings("MemberName")
    public String mDesc;

    /**
     * getDeviceOnlineIcon also returns this field; that getter is an alias of getDeviceIcon and
     * has no setter of its own.
     */
    @SuppressWarnings("MemberName")
    public String mDeviceIcon;

    /**
     * getDeviceOfflineIcon also returns this field, so a call to setDeviceIcon1 changes the
     * results of both getters.
     */
    @SuppressWarnings("MemberName")
    public String mDeviceIcon1;

    @SuppressWarnings("MemberName")
    public String mHelpDesc;

    @SuppressWarnings("MemberName")
    public String mIcon;

    @SuppressWarnings("MemberName")
    public String mIconNew;

    @SuppressWarnings("MemberName")
    public String mDeviceVersionCode;

    @SuppressWarnings("MemberName")
    public int mStatus;

    @SuppressWarnings("MemberName")
    public int mRssi;

    @SuppressWarnings("MemberName")
    public String mProfile;

    /**
     * Independent of mDeviceIcon. getOnlineIcon returns this field while getDeviceOnlineIcon
     * returns mDeviceIcon, so the two similarly named getters can give different values.
     */
    @SuppressWarnings("MemberName")
    public String mOnlineIcon;

    @SuppressWarnings("MemberName")
    public String mOfflineIcon;

    @SuppressWarnings("MemberName")
    public String mOnlineOffIcon;

    @SuppressWarnings("MemberName")
    public String mCategory;

    /**
     * Nested Bluetooth matching data. toString embeds it through BtDevInfo.toString and prints
     * null when it is unset.
     */
    @SuppressWarnings("MemberName")
    public BtDevInfo mBtDevInfo;

    /**
     * The setter stores the caller's list reference as is and the getter hands the same reference
     * back, so later changes to that list show up in this entity and the other way round. toString
     * renders it with JSON.toJSONString.
     */
    @SuppressWarnings("MemberName")
    public List<String> mProdIdList;

    @SuppressWarnings("MemberName")
    public String mMasterDevice;

    @SuppressWarnings("MemberName")
    public String mSlaveDevice;

    @SuppressWarnings("MemberName")
    public int mIsSupportSoftAp;

    /**
     * A plain stored value: getSortScore neither reads nor writes it and computes its result from
     * mPlatform alone.
     */
    @SuppressWarnings("MemberName")
    public int mRouterScore;

    /**
     * toString passes this value through Log.fuzzy instead of appending it as is.
     */
    @SuppressWarnings("MemberName")
    public String mDeviceSsid;

    @SuppressWarnings("MemberName")
    public int mDevicePin;

    @SuppressWarnings("MemberName")
    public String mLanguage;

    @SuppressWarnings("MemberName")
    public String mKnowledgeId;

    @SuppressWarnings("MemberName")
    public String mManualLanguage;

    /**
     * Neither mMac nor mDeviceSn appears in toString.
     */
    @SuppressWarnings("MemberName")
    public String mMac;

    @SuppressWarnings("MemberName")
    public String mDeviceSn;

    @SuppressWarnings("MemberName")
    public String mSubDeviceTypeId;

    @SuppressWarnings("MemberName")
    public List<String> mSubProdIds;

    /**
     * mAccessDomain, mRegion, mTemplate, mUiType and mSubcategory are also left out of toString.
     */
    @SuppressWarnings("MemberName")
    public String mAccessDomain;

    @SuppressWarnings("MemberName")
    public String mRegion;

    @SuppressWarnings("MemberName")
    public String mTemplate;

    @SuppressWarnings("MemberName")
    public String mSubcategory;

    @SuppressWarnings("MemberName")
    public int mDiscMultiDevice;

    @SuppressWarnings("MemberName")
    public int mHorizontal;

    /**
     * Bound to the JSON key configCapability. The getter and setter repeat the same name, so the
     * field and both accessors resolve to one property.
     */
    @JSONField(name = "configCapability")
    @SuppressWarnings("MemberName")
    public String mConfigCapability;

    @SuppressWarnings("MemberName")
    public String mNetConfigType;

    @SuppressWarnings("MemberName")
    public int mSdkMinVersion;

    @SuppressWarnings("MemberName")
    public int mNotShow;

    @JSONField(name = "WifiBgnSwitch")
    @SuppressWarnings("MemberName")
    public int mWifiBgnSwitch = DEFAULT_BGN_VALUE;

    @SuppressWarnings("MemberName")
    public int mE2eCtrl;

    @SuppressWarnings("MemberName")
    public String mDarkMode = DISABLE_DARK;

    @SuppressWarnings("MemberName")
    public int mSupportMultipleVersion;

    @SuppressWarnings("MemberName")
    public String mWifiCapacity;

    /**
     * getNanType and setNanType repeat the key nanType. Because the field is an int, a missing key
     * leaves 0.
     */
    @JSONField(name = "nanType")
    @SuppressWarnings("MemberName")
    public int mNanType;

    @JSONField(name = "sku")
    @SuppressWarnings("MemberName")
    public String mSku;

    /**
     * 是否首页中心
     */
    @JSONField(name = "homeCenter")
    @SuppressWarnings("MemberName")
    public int mHomeCenter = 0;

    /**
     * 轻量控制方式
     */
    @JSONField(name = "liteMenu")
    @SuppressWarnings("MemberName")
    public String mLiteMenu;

    /**
     * Both accessors below repeat the key walletPassTypeId. Like sku, liteMenu and homeCenter,
     * this field is not part of toString.
     */
    @JSONField(name = "walletPassTypeId")
    @SuppressWarnings("MemberName")
    public String mWalletPassTypeId;

    /**
     * The setters in this class come in two kinds: void ones like setPlatform, and ones that
     * return this for chaining, such as setDeviceId.
     */
    public String getPlatform() {
        return mPlatform;
    }

    public void setPlatform(String platform) {
        this.mPlatform = platform;
    }

    public String getAccessMode() {
        return mAccessMode;
    }

    public void setAccessMode(String accessMode) {
        this.mAccessMode = accessMode;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Returns this, so calls can be chained, for example new
     * MainHelpEntity().setDeviceId(id).setDeviceModel(model). A chain can only continue through
     * setters that return this.
     */
    public MainHelpEntity setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
        return this;
    }

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public MainHelpEntity setDeviceModel(String deviceModel) {
        this.mDeviceModel = deviceModel;
        return this;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public MainHelpEntity setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
        return this;
    }

    public String getDeviceNameEn() {
        return mDeviceNameEn;
    }

    public MainHelpEntity setDeviceNameEn(String deviceNameEn) {
        this.mDeviceNameEn = deviceNameEn;
        return this;
    }

    public String getDeviceNameSpreading() {
        return mDeviceNameSpreading;
    }

    public MainHelpEntity setDeviceNameSpreading(String deviceNameSpreading) {
        this.mDeviceNameSpreading = deviceNameSpreading;
        return this;
    }

    public String getDeviceNameSpreadingEn() {
        return mDeviceNameSpreadingEn;
    }

    public MainHelpEntity setDeviceNameSpreadingEn(String deviceNameSpreadingEn) {
        this.mDeviceNameSpreadingEn = deviceNameSpreadingEn;
        return this;
    }

    public String getDeviceTypeId() {
        return mDeviceTypeId;
    }

    public MainHelpEntity setDeviceTypeId(String deviceTypeId) {
        this.mDeviceTypeId = deviceTypeId;
        return this;
    }

    public String getDeviceTypeName() {
        return mDeviceTypeName;
    }

    public MainHelpEntity setDeviceTypeName(String deviceTypeName) {
        this.mDeviceTypeName = deviceTypeName;
        return this;
    }

    public String getDeviceTypeNameEn() {
        return mDeviceTypeNameEn;
    }

    public MainHelpEntity setDeviceTypeNameEn(String deviceTypeNameEn) {
        this.mDeviceTypeNameEn = deviceTypeNameEn;
        return this;
    }

    public String getManufacturerId() {
        return mManufacturerId;
    }

    public MainHelpEntity setManufacturerId(String manufacturerId) {
        this.mManufacturerId = manufacturerId;
        return this;
    }

    public String getManufacturerName() {
        return mManufacturerName;
    }

    public MainHelpEntity setManufacturerName(String manufacturerName) {
        this.mManufacturerName = manufacturerName;
        return this;
    }

    public String getManufacturerNameEn() {
        return mManufacturerNameEn;
    }

    public MainHelpEntity setManufacturerNameEn(String manufacturerNameEn) {
        this.mManufacturerNameEn = manufacturerNameEn;
        return this;
    }

    public String getManufacturerFullName() {
        return mManufacturerFullName;
    }

    public MainHelpEntity setManufacturerFullName(String manufacturerFullName) {
        this.mManufacturerFullName = manufacturerFullName;
        return this;
    }

    public String getManufacturerFullNameEn() {
        return mManufacturerFullNameEn;
    }

    public MainHelpEntity setManufacturerFullNameEn(String manufacturerFullNameEn) {
        this.mManufacturerFullNameEn = manufacturerFullNameEn;
        return this;
    }

    public String getDesc() {
        return mDesc;
    }

    public MainHelpEntity setDesc(String desc) {
        this.mDesc = desc;
        return this;
    }

    public String getDeviceIcon() {
        return mDeviceIcon;
    }

    public MainHelpEntity setDeviceIcon(String deviceIcon) {
        this.mDeviceIcon = deviceIcon;
        return this;
    }

    public String getDeviceIcon1() {
        return mDeviceIcon1;
    }

    public MainHelpEntity setDeviceIcon1(String deviceIcon1) {
        this.mDeviceIcon1 = deviceIcon1;
        return this;
    }

    /**
     * Alias of getDeviceIcon: it reads mDeviceIcon, not mOnlineIcon.
     */
    public String getDeviceOnlineIcon() {
        return mDeviceIcon;
    }

    /**
     * Alias of getDeviceIcon1: it reads mDeviceIcon1, not mOfflineIcon.
     */
    public String getDeviceOfflineIcon() {
        return mDeviceIcon1;
    }

    public String getHelpDesc() {
        return mHelpDesc;
    }

    public MainHelpEntity setHelpDesc(String helpDesc) {
        this.mHelpDesc = helpDesc;
        return this;
    }

    public String getIcon() {
        return mIcon;
    }

    public MainHelpEntity setIcon(String icon) {
        this.mIcon = icon;
        return this;
    }

    public String getIconNew() {
        return mIconNew;
    }

    public MainHelpEntity setIconNew(String iconNew) {
        this.mIconNew = iconNew;
        return this;
    }

    public String getDeviceVersionCode() {
        return mDeviceVersionCode;
    }

    public MainHelpEntity setDeviceVersionCode(String deviceVersionCode) {
        this.mDeviceVersionCode = deviceVersionCode;
        return this;
    }

    public int getStatus() {
        return mStatus;
    }

    public MainHelpEntity setStatus(int status) {
        this.mStatus = status;
        return this;
    }

    public int getRssi() {
        return mRssi;
    }

    public MainHelpEntity setRssi(int rssi) {
        this.mRssi = rssi;
        return this;
    }

    public String getProfile() {
        return mProfile;
    }

    public MainHelpEntity setProfile(String profile) {
        this.mProfile = profile;
        return this;
    }

    public String getOnlineIcon() {
        return mOnlineIcon;
    }

    public MainHelpEntity setOnlineIcon(String onlineIcon) {
        this.mOnlineIcon = onlineIcon;
        return this;
    }

    public String getOfflineIcon() {
        return mOfflineIcon;
    }

    public MainHelpEntity setOfflineIcon(String offlineIcon) {
        this.mOfflineIcon = offlineIcon;
        return this;
    }

    public String getOnlineOffIcon() {
        return mOnlineOffIcon;
    }

    public MainHelpEntity setOnlineOffIcon(String onlineOffIcon) {
        this.mOnlineOffIcon = onlineOffIcon;
        return this;
    }

    public String getCategory() {
        return mCategory;
    }

    public MainHelpEntity setCategory(String category) {
        this.mCategory = category;
        return this;
    }

    public BtDevInfo getBtDevInfo() {
        return mBtDevInfo;
    }

    public MainHelpEntity setBtDevInfo(BtDevInfo btDevInfo) {
        this.mBtDevInfo = btDevInfo;
        return this;
    }

    public List<String> getProdIdList() {
        return mProdIdList;
    }

    public MainHelpEntity setProdIdList(List<String> prodIdList) {
        this.mProdIdList = prodIdList;
        return this;
    }

    public String getMasterDevice() {
        return mMasterDevice;
    }

    public MainHelpEntity setMasterDevice(String masterDevice) {
        this.mMasterDevice = masterDevice;
        return this;
    }

    public String getSlaveDevice() {
        return mSlaveDevice;
    }

    public MainHelpEntity setSlaveDevice(String slaveDevice) {
        this.mSlaveDevice = slaveDevice;
        return this;
    }

    public int getIsSupportSoftAp() {
        return mIsSupportSoftAp;
    }

    public MainHelpEntity setIsSupportSoftAp(int isSupportSoftAP) {
        this.mIsSupportSoftAp = isSupportSoftAP;
        return this;
    }

    public int getRouterScore() {
        return mRouterScore;
    }

    public MainHelpEntity setRouterScore(int routerScore) {
        this.mRouterScore = routerScore;
        return this;
    }

    public String getDeviceSsid() {
        return mDeviceSsid;
    }

    public MainHelpEntity setDeviceSsid(String ssid) {
        this.mDeviceSsid = ssid;
        return this;
    }

    public int getDevicePin() {
        return mDevicePin;
    }

    /**
     * Returns void, unlike setDeviceSsid and setLanguage next to it, so it can only come last in a
     * chain.
     */
    public void setDevicePin(int pin) {
        this.mDevicePin = pin;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public MainHelpEntity setLanguage(String language) {
        this.mLanguage = language;
        return this;
    }

    public String getKnowledgeId() {
        return mKnowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.mKnowledgeId = knowledgeId;
    }

    public String getManualLanguage() {
        return mManualLanguage;
    }

    public void setManualLanguage(String manualLanguage) {
        this.mManualLanguage = manualLanguage;
    }

    public String getMac() {
        return mMac;
    }

    public MainHelpEntity setMac(String mac) {
        this.mMac = mac;
        return this;
    }

    public String getDeviceSn() {
        return mDeviceSn;
    }

    public MainHelpEntity setDeviceSn(String deviceSn) {
        this.mDeviceSn = deviceSn;
        return this;
    }

    public String getSubDeviceTypeId() {
        return mSubDeviceTypeId;
    }

    public MainHelpEntity setSubDeviceTypeId(String subDeviceTypeId) {
        this.mSubDeviceTypeId = subDeviceTypeId;
        return this;
    }

    public List<String> getSubProdIds() {
        return mSubProdIds;
    }

    public MainHelpEntity setSubProdIds(List<String> subProdIds) {
        this.mSubProdIds = subProdIds;
        return this;
    }

    public String getAccessDomain() {
        return mAccessDomain;
    }

    public void setAccessDomain(String accessDomain) {
        this.mAccessDomain = accessDomain;
    }

    public String getRegion() {
        return mRegion;
    }

    public void setRegion(String region) {
        this.mRegion = region;
    }

    public String getTemplate() {
        return mTemplate;
    }

    public void setTemplate(String template) {
        this.mTemplate = template;
    }

    public String getUiType() {
        return mUiType;
    }

    public void setUiType(String uiType) {
        this.mUiType = uiType;
    }

    public String getSubcategory() {
        return mSubcategory;
    }

    public void setSubcategory(String subcategory) {
        this.mSubcategory = subcategory;
    }

    public int getDiscMultiDevice() {
        return mDiscMultiDevice;
    }

    public void setDiscMultiDevice(int discMultiDevice) {
        this.mDiscMultiDevice = discMultiDevice;
    }

    public int getHorizontal() {
        return mHorizontal;
    }

    public void setHorizontal(int horizontal) {
        this.mHorizontal = horizontal;
    }

    @JSONField(name = "configCapability")
    public String getConfigCapability() {
        return mConfigCapability;
    }

    @JSONField(name = "configCapability")
    public void setConfigCapability(String configCapability) {
        this.mConfigCapability = configCapability;
    }

    public String getNetConfigType() {
        return mNetConfigType;
    }

    public void setNetConfigType(String netConfigType) {
        this.mNetConfigType = netConfigType;
    }

    public int getSdkMinVersion() {
        return mSdkMinVersion;
    }

    public void setSdkMinVersion(int sdkMinVersion) {
        this.mSdkMinVersion = sdkMinVersion;
    }

    public int getNotShow() {
        return mNotShow;
    }

    public void setNotShow(int notShow) {
        this.mNotShow = notShow;
    }

    /**
     * Returns -1 (DEFAULT_BGN_VALUE) until the value is set or deserialized from a document that
     * carries the WifiBgnSwitch key.
     */
    public int getWifiBgnSwitch() {
        return mWifiBgnSwitch;
    }

    public void setWifiBgnSwitch(int wifiBgnSwitch) {
        this.mWifiBgnSwitch = wifiBgnSwitch;
    }

    public int getE2eCtrl() {
        return mE2eCtrl;
    }

    public void setE2eCtrl(int e2eCtrl) {
        this.mE2eCtrl = e2eCtrl;
    }

    /**
     * Returns DISABLE_DARK unless the value has been replaced. setDarkMode accepts any string,
     * including null, without checking it against the three dark-mode constants.
     */
    public String getDarkMode() {
        return mDarkMode;
    }

    public void setDarkMode(String darkMode) {
        this.mDarkMode = darkMode;
    }

    public int getSupportMultipleVersion() {
        return mSupportMultipleVersion;
    }

    /**
     * Returns this, unlike the void setters around it, so it can continue a chain.
     */
    public MainHelpEntity setSupportMultipleVersion(int supportMultipleVersion) {
        this.mSupportMultipleVersion = supportMultipleVersion;
        return this;
    }

    public String getWifiCapacity() {
        return mWifiCapacity;
    }

    public void setWifiCapacity(String wifiCapacity) {
        this.mWifiCapacity = wifiCapacity;
    }

    @JSONField(name = "sku")
    public String getSku() {
        return mSku;
    }

    @JSONField(name = "sku")
    public void setSku(String sku) {
        this.mSku = sku;
    }

    @JSONField(name = "nanType")
    public int getNanType() {
        return mNanType;
    }

    @JSONField(name = "nanType")
    public void setNanType(int nanType) {
        this.mNanType = nanType;
    }

    public int getHomeCenter() {
        return mHomeCenter;
    }

    public void setHomeCenter(int homeCenter) {
        this.mHomeCenter = homeCenter;
    }

    @JSONField(name = "liteMenu")
    public String getLiteMenu() {
        return mLiteMenu;
    }

    @JSONField(name = "liteMenu")
    public void setLiteMenu(String liteMenu) {
        this.mLiteMenu = liteMenu;
    }

    @JSONField(name = "walletPassTypeId")
    public String getWalletPassTypeId() {
        return mWalletPassTypeId;
    }

    @JSONField(name = "walletPassTypeId")
    public void setWalletPassTypeId(String walletPassTypeId) {
        this.mWalletPassTypeId = walletPassTypeId;
    }

    /**
     * 蓝牙设备信息
     */
    public static class BtDevInfo implements Serializable {
        /**
         * 序号
         */
        public static final long serialVersionUID = -4819030143750162339L;

        /**
         * 标识配对设备蓝牙名称
         */
        public String mBtBondNameRegex;

        /**
         * 标识广播包中设备蓝牙名称
         */
        public String mBtDevNameReg;

        /**
         * 蓝牙厂商数据
         */
        public String mBtManufacturerDataReg;

        /**
         * 蓝牙UUIDs
         */
        public ArrayList<String> mBtServiceUuidRegs;

        /**
         * 蓝牙广播包中UUID数据
         */
        public ArrayList<String> mBtUuidDataRegexList;

        /**
         * 蓝牙广播包中UUID正则表达式
         */
        public String mBtUuidRegex;

        /**
         * The JSON key btBondNameReg differs from the field name mBtBondNameRegex. The annotation
         * on both accessors maps that key onto this field.
         */
        @JSONField(name = "btBondNameReg")
        public String getBtBondNameRegex() {
            return mBtBondNameRegex;
        }

        @JSONField(name = "btBondNameReg")
        public void setBtBondNameRegex(String mBtBondNameRegex) {
            this.mBtBondNameRegex = mBtBondNameRegex;
        }

        public String getBtDevNameReg() {
            return mBtDevNameReg;
        }

        public void setBtDevNameReg(String mBtDevNameReg) {
            this.mBtDevNameReg = mBtDevNameReg;
        }

        public String getBtManufacturerDataReg() {
            return mBtManufacturerDataReg;
        }

        public void setBtManufacturerDataReg(String mBtManufacturerDataReg) {
            this.mBtManufacturerDataReg = mBtManufacturerDataReg;
        }

        /**
         * The accessor name is singular although the field holds a list. The getter returns the
         * stored ArrayList itself and the setter keeps the caller's list without copying it.
         */
        public ArrayList<String> getBtServiceUuidReg() {
            return mBtServiceUuidRegs;
        }

        public void setBtServiceUuidReg(ArrayList<String> mBtServiceUuidRegs) {
            this.mBtServiceUuidRegs = mBtServiceUuidRegs;
        }

        /**
         * Maps the key btUUIDData onto mBtUuidDataRegexList, a key the accessor name alone would
         * not produce.
         */
        @JSONField(name = "btUUIDData")
        public ArrayList<String> getBtUuidDataRegexList() {
            return mBtUuidDataRegexList;
        }

        @JSONField(name = "btUUIDData")
        public void setBtUuidDataRegexList(ArrayList<String> btUuidDataRegexList) {
            this.mBtUuidDataRegexList = btUuidDataRegexList;
        }

        /**
         * Maps the key btUUIDReg onto mBtUuidRegex. Both accessors repeat the annotation, so
         * reading and writing use the same key.
         */
        @JSONField(name = "btUUIDReg")
        public String getBtUuidRegex() {
            return mBtUuidRegex;
        }

        @JSONField(name = "btUUIDReg")
        public void setBtUuidRegex(String btUuidRegex) {
            this.mBtUuidRegex = btUuidRegex;
        }

        /**
         * Prints only mBtDevNameReg, mBtManufacturerDataReg and mBtServiceUuidRegs; the bond-name
         * and both UUID fields are not included. The list is rendered by ArrayList.toString, for
         * example [a, b].
         */
        @Override
        public String toString() {
            // beginLabel is a single quote appended after each of the first two values, and
            // endLabel closes the output. With name x, data null and list [u], the result is
            // BtDevInfo{btDevNameReg=x', btManufacturerDataReg=null', btServiceUUIDRegs=[u]}.
            final char beginLabel = '\'';
            final char endLabel = '}';
            final StringBuilder builder = new StringBuilder();
            builder.append("BtDevInfo{")
                    .append("btDevNameReg=")
                    .append(mBtDevNameReg)
                    .append(beginLabel)
                    .append(", btManufacturerDataReg=")
                    .append(mBtManufacturerDataReg)
                    .append(beginLabel)
                    .append(", btServiceUUIDRegs=")
                    .append(mBtServiceUuidRegs)
                    .append(endLabel);
            return builder.toString();
        }
    }

    /**
     * Maps mPlatform to a ranking number. Empty or null gives DEFAULT_SCORE (100), the first
     * platform string gives 1 and the second gives 2. Every other value gives 100, whether it is
     * one of the three other listed strings or unknown. Example: a platform equal to the second
     * constant returns 2, while "Eco" returns 100.
     */
    public int getSortScore() {
        // TextUtils.isEmpty treats both null and "" as empty, so neither value reaches the
        // comparisons below.
        if (TextUtils.isEmpty(this.mPlatform)) {
            return DEFAULT_SCORE;
        }
        if (TextUtils.equals(this.mPlatform, HUAWEI_ECO)) {
            return HUAWEI_ECO_SCORE;
        } else if (TextUtils.equals(this.mPlatform, HONOR_ECO)) {
            return HONOR_ECO_SCORE;
        } else if (TextUtils.equals(this.mPlatform, MIDEA_ECO) || TextUtils.equals(this.mPlatform, BSH_ECO)
                || TextUtils.equals(this.mPlatform, JD_ECO)) {
            // The three listed platforms get the same score as an unknown one. This branch names
            // them explicitly but returns the same value as the final return below.
            return DEFAULT_SCORE;
        }
        // Reached by any other non-empty platform, including a case variant of a listed string
        // such as a lower-case spelling.
        return DEFAULT_SCORE;
    }

    /**
     * Builds a single-line description. Identity and naming fields are wrapped in single quotes,
     * and from status onward values are appended without quotes. mDeviceId and mDeviceSsid go
     * through Log.fuzzy, mProdIdList through JSON.toJSONString and mBtDevInfo through its own
     * toString. Fields such as mPlatform, mMac and mDeviceSn are left out.
     */
    @Override
    public String toString() {
        final char quotation = '\'';
        final StringBuilder builder = new StringBuilder();
        // A null String field is appended as the text null, for example deviceModel='null',
        // because StringBuilder.append prints null references that way.
        builder.append("MainHelpEntity{").append("deviceId=").append(quotation)
                .append(Log.fuzzy(mDeviceId)).append(quotation)
                .append(", deviceModel=").append(quotation)
                .append(mDeviceModel).append(quotation)
                .append(", deviceName=").append(quotation)
                .append(mDeviceName).append(quotation)
                .append(", deviceNameEn=").append(quotation)
                .append(mDeviceNameEn).append(quotation)
                .append(", deviceNameSpreading=").append(quotation)
                .append(mDeviceNameSpreading).append(quotation)
                .append(", deviceNameSpreadingEn=").append(quotation)
                .append(mDeviceNameSpreadingEn).append(quotation)
                .append(", deviceTypeId=").append(quotation)
                .append(mDeviceTypeId).append(quotation)
                .append(", deviceTypeName=").append(quotation)
                .append(mDeviceTypeName).append(quotation)
                .append(", deviceTypeNameEN=").append(quotation)
                .append(mDeviceTypeNameEn).append(quotation)
                .append(", manufacturerId=").append(quotation)
                .append(mManufacturerId).append(quotation)
                .append(", manufacturerName=").append(quotation)
                .append(mManufacturerName).append(quotation)
                .append(", manufacturerNameEn=").append(quotation)
                .append(mManufacturerNameEn).append(quotation)
                .append(", manufacturerFullName=").append(quotation)
                .append(mManufacturerFullName).append(quotation)
                .append(", manufacturerFullNameEn=").append(quotation)
                .append(mManufacturerFullNameEn).append(quotation)
                .append(", desc=").append(quotation)
                .append(mDesc).append(quotation)
                .append(", deviceIcon=").append(quotation)
                .append(mDeviceIcon).append(quotation)
                .append(", deviceIcon1=").append(quotation)
                .append(mDeviceIcon1).append(quotation)
                .append(", helpDesc=").append(quotation)
                .append(mHelpDesc).append(quotation)
                .append(", icon=").append(quotation).append(mIcon)
                .append(quotation).append(", iconNew=").append(quotation)
                .append(mIconNew).append(quotation)
                .append(", deviceVersionCode=").append(quotation)
                .append(mDeviceVersionCode).append(quotation)
                .append(", status=").append(mStatus)
                .append(", rssi=").append(mRssi)
                .append(", profile=").append(mProfile)
                .append(", onlineIcon=").append(mOnlineIcon)
                .append(", offlineIcon=").append(mOfflineIcon)
                .append(", onlineOffIcon=").append(mOnlineOffIcon)
                .append(", category=").append(mCategory)
                .append(", btDevInfo=").append(mBtDevInfo)
                .append(", prodIdList=").append(JSON.toJSONString(mProdIdList))
                .append(", masterDevice=").append(mMasterDevice)
                .append(", slaveDevice=").append(mSlaveDevice)
                .append(", isSupportSoftAP=").append(mIsSupportSoftAp)
                .append(", deviceSsid=").append(Log.fuzzy(mDeviceSsid))
                .append(", devicePin=").append(mDevicePin)
                .append(", language=").append(mLanguage)
                .append(", knowledgeId=").append(mKnowledgeId)
                .append(", manualLanguage=").append(mManualLanguage)
                .append(", discMultiDevice=").append(mDiscMultiDevice)
                .append(", horizontal=").append(mHorizontal)
                .append(", accessMode=").append(mAccessMode)
                .append(", WifiBgnSwitch=").append(mWifiBgnSwitch)
                .append(", e2eCtrl=").append(mE2eCtrl)
                .append(", darkMode=").append(mDarkMode)
                .append(", wifiCapacity=").append(mWifiCapacity)
                .append(", nanType=").append(mNanType)
                .append('}');
        return builder.toString();
    }
}
