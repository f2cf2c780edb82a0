/*
 * Holds one help-center device record as public mutable fields with getters and setters. The
 * record covers identity, names in two languages, brand, icons, network-configuration flags and
 * Bluetooth matching patterns. Instances are filled either by fastjson, with @JSONField pinning
 * some JSON keys, or by setters, most of which return this so writes can be chained. getSortScore
 * derives a rank from mPlatform, and toString builds a log line that passes the device id and SSID
 * through FuzzyData.fuzzy. The nested BtDevInfo is reached through mBtDevInfo, and both classes
 * are Serializable so a whole record, Bluetooth info included, can travel as one object; no method
 * synchronizes, so a shared instance needs outside coordination.
 */
package com.huawei.hilink.framework.kit.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主帮助中心实体类
 */
public class MainHelpEntity implements Serializable {
    /**
     * 序列化版本号
     */
    public static final long serialVersionUID = 2516025508627699944L;

    /**
     * 默认排序分值
     */
    public static final int DEFAULT_SCORE = 100;

    /**
     * wifi位宽切换默认值
     */
    public static final int DEFAULT_BGN_VALUE = -1;

    /**
     * 禁用暗黑模式
     */
    public static final String DISABLE_DARK = "disable";

    /**
     * 自定义暗黑模式
     */
    public static final String CUSTOM_DARK = "customDark";

    /**
     * WebView暗黑模式
     */
    public static final String WEB_VIEW_DARK = "webViewDark";

    /**
     * 华为生态优先级
     */
    public static final int HUAWEI_ECO_SCORE = 1;

    /**
     * 华为生态优先级Value
     */
    public static final String HUAWEI_ECO = "HuaweiEco";

    /**
     * 荣耀生态优先级
     */
    public static final int HONOR_ECO_SCORE = 2;

    /**
     * 荣耀生态优先级Value
     */
    public static final String HONOR_ECO = "HonorEco";

    /**
     * BSH生态
     */
    public static final String BSH_ECO = "BSHEco";

    /**
     * 美的生态
     */
    public static final String MIDEA_ECO = "MideaEco";

    /**
     * 京东生态
     */
    public static final String JD_ECO = "JDEco";

    /**
     * WIFI能力：5G
     */
    public static final String WIFI_CAPACITY_5G = "5G";

    /**
     * 支持多版本
     */
    public static final int SUPPORT_MULTIPLE_VERSION = 1;

    /**
     * 不支持多版本
     */
    public static final int NO_SUPPORT_MULTIPLE_VERSION = 0;

    /**
     * 终端设备的唯一ID
     */
    public String mDeviceId;

    /**
     * 设备型号名称
     */
    public String mDeviceModel;

    /**
     * 产品名称，中文
     */
    public String mDeviceName;

    /**
     * 产品名称，英文
     */
    public String mDeviceNameEn;

    /**
     * Read and written only through its getter, its setter and toString; setDeviceNameSpreading
     * returns this, so it chains with the other name setters.
     */
    public String mDeviceNameSpreading;

    /**
     * Paired with the field above the way mDeviceNameEn pairs with mDeviceName; no method here
     * chooses between the two variants, so callers pick one themselves.
     */
    public String mDeviceNameSpreadingEn;

    /**
     * 设备类型Id
     */
    public String mDeviceTypeId;

    /**
     * 设备类型名称
     */
    public String mDeviceTypeName;

    /**
     * 设备类型英文名称
     */
    public String mDeviceTypeNameEn;

    /**
     * 品牌商id
     */
    public String mManufacturerId;

    /**
     * 品牌简称，中文
     */
    public String mManufacturerName;

    /**
     * 品牌简称，英文
     */
    public String mManufacturerNameEn;

    /**
     * 品牌全名，中文
     */
    public String mManufacturerFullName;

    /**
     * 品牌全名，英文
     */
    public String mManufacturerFullNameEn;

    /**
     * 描述
     */
    public String mDesc;

    /**
     * 设备在线图标
     */
    public String mDeviceIcon;

    /**
     * 设备离线图标
     */
    public String mDeviceIcon1;

    /**
     * 帮助描述
     */
    public String mHelpDesc;

    /**
     * 图片名称
     */
    public String mIcon;

    /**
     * 新图标
     */
    public String mIconNew;

    /**
     * 版本号
     */
    public String mDeviceVersionCode;

    /**
     * 设备状态
     */
    public int mStatus;

    /**
     * 设备Rssi值
     */
    public int mRssi;

    /**
     * 标识分类id
     */
    public String mCategory;

    /**
     * 标识子分类id
     */
    public String mSubcategory;

    /**
     * 设备profile
     */
    public String mProfile;

    /**
     * 设备在线时显示图标
     */
    public String mOnlineIcon;

    /**
     * 设备离线时显示图标
     */
    public String mOfflineIcon;

    /**
     * 设备'未连接'时显示图标
     */
    public String mOnlineOffIcon;

    /**
     * 蓝牙配网要求的设备信息
     */
    public BtDevInfo mBtDevInfo;

    /**
     * 产品prodId列表
     */
    public List<String> mProdIdList;

    /**
     * 设备SN
     */
    public String mDeviceSn;

    /**
     * 主设备
     */
    public String mMasterDevice;

    /**
     * 从设备
     */
    public String mSlaveDevice;

    /**
     * 设备MAC地址
     */
    public String mMac;

    /**
     * 设备ssid
     */
    public String mDeviceSsid;

    /**
     * 设备pin码
     */
    public int mDevicePin;

    /**
     * 语言
     */
    public String mLanguage;

    /**
     * 知识库实体id
     */
    public String mKnowledgeId;

    /**
     * 手册语种码
     */
    public String mManualLanguage;

    /**
     * 是否支持SoftAP通道
     */
    public int mIsSupportSoftAp;

    /**
     * Integer flag with no initializer, so it reads 0 until set; setDiscMultiDevice returns void
     * and cannot sit inside a setter chain.
     */
    public int mDiscMultiDevice;

    /**
     * 横屏竖屏控制字段
     */
    public int mHorizontal;

    /**
     * 配网方式
     */
    public String mNetConfigType;

    /**
     * wifi位宽切换
     */
    @JSONField(name = "WifiBgnSwitch")
    public int mWifiBgnSwitch = -1;

    /**
     * 接入方式
     */
    public String mAccessMode;

    /**
     * 接入domain
     */
    public String mAccessDomain;

    /**
     * 家庭中心标识
     */
    @JSONField(name = "homeCenter")
    public int mHomeCenter = 0;

    /**
     * 平台信息
     */
    public String mPlatform;

    /**
     * 模板
     */
    public String mTemplate;

    /**
     * 端到端控制标识
     */
    public int mE2eCtrl;

    /**
     * 暗黑模式
     */
    public String mDarkMode = DISABLE_DARK;

    /**
     * Wifi能力
     */
    public String mWifiCapacity;

    /**
     * 支持多版本
     */
    public int mSupportMultipleVersion;

    /**
     * 帮助中心隐藏标识
     */
    public int mNotShow;

    /**
     * 主子设备prodId,供常用设备判断子设备一起完成软AP组网
     */
    public List<String> mSubProdIds;

    /**
     * 路由评分
     */
    public int mRouterScore;

    /**
     * Left out of toString, so its value never shows in that log string; it is reachable only
     * through getUiType and setUiType.
     */
    public String mUiType;

    /**
     * 轻量菜单
     */
    @JSONField(name = "liteMenu")
    public String mLiteMenu;

    /**
     * sku
     */
    @JSONField(name = "sku")
    public String mSku;

    /**
     * 配网能力
     */
    @JSONField(name = "configCapability")
    public String mConfigCapability;

    /**
     * 钱包卡券类型id
     */
    @JSONField(name = "walletPassTypeId")
    public String mWalletPassTypeId;

    /**
     * 是否支持Ifttt
     */
    public int mSupportDeviceIfttt;

    /**
     * 支持设备分组
     */
    @JSONField(name = "supportGroup")
    public String mSupportGroup;

    /**
     * 设备支持的百科信息
     */
    @JSONField(name = "supportEncyclopedia")
    public String mSupportEncyclopedia;

    /**
     * 设备分类排序
     *
     * @return 设备分类排序
     */
    public int getSortScore() {
        // TextUtils.isEmpty treats null and the empty string alike, so an unset platform ranks
        // with every unrecognised one at DEFAULT_SCORE, which is 100.
        if (TextUtils.isEmpty(mPlatform)) {
            return DEFAULT_SCORE;
        }
        // The comparison is exact and case-sensitive: a platform string that differs only in
        // letter case misses this branch and ends at DEFAULT_SCORE.
        if (TextUtils.equals(mPlatform, HUAWEI_ECO)) {
            return HUAWEI_ECO_SCORE;
        }
        // Worked values: the first scored constant gives 1, this one gives 2, and both sit far
        // below 100, so under a numeric sort these two platforms stay apart from all others.
        if (TextUtils.equals(mPlatform, HONOR_ECO)) {
            return HONOR_ECO_SCORE;
        }
        // Every other non-empty value lands here, including the three remaining ecosystem
        // constants declared above, which carry no score of their own.
        return DEFAULT_SCORE;
    }

    /**
     * Builds a single-line description for logs. Only mDeviceId and mDeviceSsid pass through
     * FuzzyData.fuzzy, and the rest are appended as stored. Several fields are left out, among
     * them mPlatform, mDeviceSn, mMac, mSubcategory and mUiType, so the value that drives
     * getSortScore cannot be read from this output.
     */
    @Override
    public String toString() {
        // prodIdList goes through JSON.toJSONString while subProdIds uses the list's own toString,
        // so the two lists print in different formats. btDevInfo delegates to BtDevInfo.toString,
        // or prints null when no Bluetooth info is set.
        return "MainHelpEntity{"
                + "deviceId='" + FuzzyData.fuzzy(mDeviceId) + '\''
                + ", deviceModel='" + mDeviceModel + '\''
                + ", deviceName='" + mDeviceName + '\''
                + ", deviceNameEn='" + mDeviceNameEn + '\''
                + ", deviceNameSpreading='" + mDeviceNameSpreading + '\''
                + ", deviceNameSpreadingEn='" + mDeviceNameSpreadingEn + '\''
                + ", deviceTypeId='" + mDeviceTypeId + '\''
                + ", deviceTypeName='" + mDeviceTypeName + '\''
                + ", deviceTypeNameEN='" + mDeviceTypeNameEn + '\''
                + ", manufacturerId='" + mManufacturerId + '\''
                + ", manufacturerName='" + mManufacturerName + '\''
                + ", manufacturerNameEn='" + mManufacturerNameEn + '\''
                + ", manufacturerFullName='" + mManufacturerFullName + '\''
                + ", manufacturerFullNameEn='" + mManufacturerFullNameEn + '\''
                + ", desc='" + mDesc + '\''
                + ", deviceIcon='" + mDeviceIcon + '\''
                + ", deviceIcon1='" + mDeviceIcon1 + '\''
                + ", helpDesc='" + mHelpDesc + '\''
                + ", icon='" + mIcon + '\''
                + ", iconNew='" + mIconNew + '\''
                + ", deviceVersionCode='" + mDeviceVersionCode + '\''
                + ", status=" + mStatus
                + ", rssi=" + mRssi
                + ", profile=" + mProfile
                + ", onlineIcon=" + mOnlineIcon
                + ", offlineIcon=" + mOfflineIcon
                + ", onlineOffIcon=" + mOnlineOffIcon
                + ", category=" + mCategory
                + ", btDevInfo=" + mBtDevInfo
                + ", prodIdList=" + JSON.toJSONString(mProdIdList)
                + ", masterDevice=" + mMasterDevice
                + ", slaveDevice=" + mSlaveDevice
                + ", isSupportSoftAP=" + mIsSupportSoftAp
                + ", deviceSsid=" + FuzzyData.fuzzy(mDeviceSsid)
                + ", devicePin=" + mDevicePin
                + ", language=" + mLanguage
                + ", knowledgeId=" + mKnowledgeId
                + ", manualLanguage=" + mManualLanguage
                + ", discMultiDevice=" + mDiscMultiDevice
                + ", horizontal=" + mHorizontal
                + ", accessMode=" + mAccessMode
                + ", WifiBgnSwitch=" + mWifiBgnSwitch
                + ", e2eCtrl=" + mE2eCtrl
                + ", darkMode=" + mDarkMode
                + ", wifiCapacity=" + mWifiCapacity
                + ", subProdIds=" + mSubProdIds
                + ", supportGroup=" + mSupportGroup
                + '}';
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Returns this so writes chain, for example new
     * MainHelpEntity().setDeviceId(id).setDeviceModel(model); the void setters further down, such
     * as setSubcategory, end such a chain.
     */
    public MainHelpEntity setDeviceId(String deviceId) {
        mDeviceId = deviceId;
        return this;
    }

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public MainHelpEntity setDeviceModel(String deviceModel) {
        mDeviceModel = deviceModel;
        return this;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public MainHelpEntity setDeviceName(String deviceName) {
        mDeviceName = deviceName;
        return this;
    }

    public String getDeviceNameEn() {
        return mDeviceNameEn;
    }

    public MainHelpEntity setDeviceNameEn(String deviceNameEn) {
        mDeviceNameEn = deviceNameEn;
        return this;
    }

    public String getDeviceNameSpreading() {
        return mDeviceNameSpreading;
    }

    public MainHelpEntity setDeviceNameSpreading(String deviceNameSpreading) {
        mDeviceNameSpreading = deviceNameSpreading;
        return this;
    }

    public String getDeviceNameSpreadingEn() {
        return mDeviceNameSpreadingEn;
    }

    public MainHelpEntity setDeviceNameSpreadingEn(String deviceNameSpreadingEn) {
        mDeviceNameSpreadingEn = deviceNameSpreadingEn;
        return this;
    }

    public String getDeviceTypeId() {
        return mDeviceTypeId;
    }

    public MainHelpEntity setDeviceTypeId(String deviceTypeId) {
        mDeviceTypeId = deviceTypeId;
        return this;
    }

    public String getDeviceTypeName() {
        return mDeviceTypeName;
    }

    public MainHelpEntity setDeviceTypeName(String deviceTypeName) {
        mDeviceTypeName = deviceTypeName;
        return this;
    }

    public String getDeviceTypeNameEn() {
        return mDeviceTypeNameEn;
    }

    public MainHelpEntity setDeviceTypeNameEn(String deviceTypeNameEn) {
        mDeviceTypeNameEn = deviceTypeNameEn;
        return this;
    }

    public String getManufacturerId() {
        return mManufacturerId;
    }

    public MainHelpEntity setManufacturerId(String manufacturerId) {
        mManufacturerId = manufacturerId;
        return this;
    }

    public String getManufacturerName() {
        return mManufacturerName;
    }

    public MainHelpEntity setManufacturerName(String manufacturerName) {
        mManufacturerName = manufacturerName;
        return this;
    }

    public String getManufacturerNameEn() {
        return mManufacturerNameEn;
    }

    public MainHelpEntity setManufacturerNameEn(String manufacturerNameEn) {
        mManufacturerNameEn = manufacturerNameEn;
        return this;
    }

    public String getManufacturerFullName() {
        return mManufacturerFullName;
    }

    public MainHelpEntity setManufacturerFullName(String manufacturerFullName) {
        mManufacturerFullName = manufacturerFullName;
        return this;
    }

    public String getManufacturerFullNameEn() {
        return mManufacturerFullNameEn;
    }

    public MainHelpEntity setManufacturerFullNameEn(String manufacturerFullNameEn) {
        mManufacturerFullNameEn = manufacturerFullNameEn;
        return this;
    }

    public String getDesc() {
        return mDesc;
    }

    public MainHelpEntity setDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public String getDeviceIcon() {
        return mDeviceIcon;
    }

    /**
     * Writes the value that getDeviceOnlineIcon reads back; mOnlineIcon is a separate field and is
     * not touched.
     */
    public MainHelpEntity setDeviceIcon(String deviceIcon) {
        mDeviceIcon = deviceIcon;
        return this;
    }

    /**
     * Returns the same field that getDeviceOfflineIcon returns; both methods read one storage
     * slot, so a write through setDeviceIcon1 changes both results.
     */
    public String getDeviceIcon1() {
        return mDeviceIcon1;
    }

    public MainHelpEntity setDeviceIcon1(String deviceIcon1) {
        mDeviceIcon1 = deviceIcon1;
        return this;
    }

    public String getHelpDesc() {
        return mHelpDesc;
    }

    public MainHelpEntity setHelpDesc(String helpDesc) {
        mHelpDesc = helpDesc;
        return this;
    }

    public String getIcon() {
        return mIcon;
    }

    public MainHelpEntity setIcon(String icon) {
        mIcon = icon;
        return this;
    }

    public String getIconNew() {
        return mIconNew;
    }

    public MainHelpEntity setIconNew(String iconNew) {
        mIconNew = iconNew;
        return this;
    }

    public String getDeviceVersionCode() {
        return mDeviceVersionCode;
    }

    public MainHelpEntity setDeviceVersionCode(String deviceVersionCode) {
        mDeviceVersionCode = deviceVersionCode;
        return this;
    }

    public int getStatus() {
        return mStatus;
    }

    public MainHelpEntity setStatus(int status) {
        mStatus = status;
        return this;
    }

    /**
     * Plain copy of the stored int; nothing checks its sign or range, and an entity never given a
     * value reports 0.
     */
    public int getRssi() {
        return mRssi;
    }

    public MainHelpEntity setRssi(int rssi) {
        mRssi = rssi;
        return this;
    }

    /**
     * Reads mOnlineIcon, which is separate from the mDeviceIcon value returned by
     * getDeviceOnlineIcon, so the two methods can give different results.
     */
    public String getOnlineIcon() {
        return mOnlineIcon;
    }

    public MainHelpEntity setOnlineIcon(String onlineIcon) {
        mOnlineIcon = onlineIcon;
        return this;
    }

    public String getOfflineIcon() {
        return mOfflineIcon;
    }

    public MainHelpEntity setOfflineIcon(String offlineIcon) {
        mOfflineIcon = offlineIcon;
        return this;
    }

    public String getOnlineOffIcon() {
        return mOnlineOffIcon;
    }

    public MainHelpEntity setOnlineOffIcon(String onlineOffIcon) {
        mOnlineOffIcon = onlineOffIcon;
        return this;
    }

    public String getCategory() {
        return mCategory;
    }

    public MainHelpEntity setCategory(String category) {
        mCategory = category;
        return this;
    }

    public String getSubcategory() {
        return mSubcategory;
    }

    /**
     * Returns void, unlike most setters in this class, so it cannot be chained.
     */
    public void setSubcategory(String subcategory) {
        mSubcategory = subcategory;
    }

    /**
     * Hands back the same BtDevInfo instance held by this entity, so changes made through it are
     * visible here; null when no Bluetooth info was set.
     */
    public BtDevInfo getBtDevInfo() {
        return mBtDevInfo;
    }

    public MainHelpEntity setBtDevInfo(BtDevInfo btDevInfo) {
        mBtDevInfo = btDevInfo;
        return this;
    }

    /**
     * Returns the stored list reference itself, so adding to or clearing the result changes this
     * entity's list.
     */
    public List<String> getProdIdList() {
        return mProdIdList;
    }

    /**
     * Stores the caller's list without copying, so later changes by the caller show up here and in
     * toString.
     */
    public MainHelpEntity setProdIdList(List<String> prodIdList) {
        mProdIdList = prodIdList;
        return this;
    }

    public MainHelpEntity setMasterDevice(String masterDevice) {
        mMasterDevice = masterDevice;
        return this;
    }

    public String getMasterDevice() {
        return mMasterDevice;
    }

    public MainHelpEntity setSlaveDevice(String slaveDevice) {
        mSlaveDevice = slaveDevice;
        return this;
    }

    public String getSlaveDevice() {
        return mSlaveDevice;
    }

    public MainHelpEntity setIsSupportSoftAp(int isSupportSoftAp) {
        mIsSupportSoftAp = isSupportSoftAp;
        return this;
    }

    public int getIsSupportSoftAp() {
        return mIsSupportSoftAp;
    }

    public MainHelpEntity setDeviceSn(String deviceSn) {
        mDeviceSn = deviceSn;
        return this;
    }

    public String getDeviceSn() {
        return mDeviceSn;
    }

    public MainHelpEntity setMac(String mac) {
        mMac = mac;
        return this;
    }

    public String getMac() {
        return mMac;
    }

    public MainHelpEntity setDeviceSsid(String deviceSsid) {
        mDeviceSsid = deviceSsid;
        return this;
    }

    public String getDeviceSsid() {
        return mDeviceSsid;
    }

    /**
     * Defaults to 0 when never set; the matching setter returns void and does not chain.
     */
    public int getDevicePin() {
        return mDevicePin;
    }

    public void setDevicePin(int devicePin) {
        mDevicePin = devicePin;
    }

    public MainHelpEntity setLanguage(String language) {
        mLanguage = language;
        return this;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setKnowledgeId(String knowledgeId) {
        mKnowledgeId = knowledgeId;
    }

    public String getKnowledgeId() {
        return mKnowledgeId;
    }

    public void setManualLanguage(String manualLanguage) {
        mManualLanguage = manualLanguage;
    }

    public String getManualLanguage() {
        return mManualLanguage;
    }

    public String getProfile() {
        return mProfile;
    }

    public MainHelpEntity setProfile(String profile) {
        mProfile = profile;
        return this;
    }

    /**
     * The class declares SUPPORT_MULTIPLE_VERSION (1) and NO_SUPPORT_MULTIPLE_VERSION (0) for this
     * flag. The setter accepts any int without checking, and an unset field already equals the 0
     * constant.
     */
    public MainHelpEntity setSupportMultipleVersion(int supportMultipleVersion) {
        mSupportMultipleVersion = supportMultipleVersion;
        return this;
    }

    public int getSupportMultipleVersion() {
        return mSupportMultipleVersion;
    }

    public void setDiscMultiDevice(int discMultiDevice) {
        mDiscMultiDevice = discMultiDevice;
    }

    public int getDiscMultiDevice() {
        return mDiscMultiDevice;
    }

    public void setNetConfigType(String netConfigType) {
        mNetConfigType = netConfigType;
    }

    public String getNetConfigType() {
        return mNetConfigType;
    }

    /**
     * Unless set, returns -1 from the field initializer, which equals DEFAULT_BGN_VALUE; that
     * initializer is a literal, so changing the constant alone does not change the default.
     */
    public int getWifiBgnSwitch() {
        return mWifiBgnSwitch;
    }

    public void setWifiBgnSwitch(int wifiBgnSwitch) {
        mWifiBgnSwitch = wifiBgnSwitch;
    }

    /**
     * The annotation names the JSON key supportGroup, the same key given on the field, so the
     * field and both accessors agree on one name.
     */
    @JSONField(name = "supportGroup")
    public String getSupportGroup() {
        return mSupportGroup;
    }

    @JSONField(name = "supportGroup")
    public void setSupportGroup(String supportGroup) {
        mSupportGroup = supportGroup;
    }

    public int getHorizontal() {
        return mHorizontal;
    }

    public void setHorizontal(int horizontal) {
        mHorizontal = horizontal;
    }

    public String getAccessMode() {
        return mAccessMode;
    }

    public void setAccessMode(String accessMode) {
        mAccessMode = accessMode;
    }

    /**
     * Defaults to 0 through its initializer; the field is mapped to the JSON key homeCenter.
     */
    public int getHomeCenter() {
        return mHomeCenter;
    }

    public void setHomeCenter(int homeCenter) {
        mHomeCenter = homeCenter;
    }

    /**
     * Source value for getSortScore. The score is computed on every call and never cached, so
     * setting a new platform changes the rank at once.
     */
    public String getPlatform() {
        return mPlatform;
    }

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public void setTemplate(String template) {
        mTemplate = template;
    }

    public String getTemplate() {
        return mTemplate;
    }

    public int getE2eCtrl() {
        return mE2eCtrl;
    }

    public void setE2eCtrl(int e2eCtrl) {
        mE2eCtrl = e2eCtrl;
    }

    /**
     * Defaults to DISABLE_DARK; the class also declares CUSTOM_DARK and WEB_VIEW_DARK, but the
     * setter accepts any string, null included, with no check against these three.
     */
    public String getDarkMode() {
        return mDarkMode;
    }

    public void setDarkMode(String darkMode) {
        mDarkMode = darkMode;
    }

    /**
     * The class declares WIFI_CAPACITY_5G as a matching constant, but nothing here validates or
     * compares the stored value.
     */
    public String getWifiCapacity() {
        return mWifiCapacity;
    }

    public void setWifiCapacity(String wifiCapacity) {
        mWifiCapacity = wifiCapacity;
    }

    public String getAccessDomain() {
        return mAccessDomain;
    }

    public void setAccessDomain(String accessDomain) {
        mAccessDomain = accessDomain;
    }

    public List<String> getSubProdIds() {
        return mSubProdIds;
    }

    /**
     * Uses this. explicitly but behaves like the other chained setters: it stores the list
     * reference and returns the entity.
     */
    public MainHelpEntity setSubProdIds(List<String> subProdIds) {
        this.mSubProdIds = subProdIds;
        return this;
    }

    /**
     * Alias for mDeviceIcon, not for mOnlineIcon; getOnlineIcon is the accessor for the latter.
     */
    public String getDeviceOnlineIcon() {
        return mDeviceIcon;
    }

    /**
     * Alias for mDeviceIcon1, the same value getDeviceIcon1 returns; mOfflineIcon is a different
     * field.
     */
    public String getDeviceOfflineIcon() {
        return mDeviceIcon1;
    }

    public int getNotShow() {
        return mNotShow;
    }

    /**
     * The parameter carries the field's own name, so this. is what makes the assignment reach the
     * field; without it the parameter would be assigned to itself and the field left unchanged.
     */
    public void setNotShow(int mNotShow) {
        this.mNotShow = mNotShow;
    }

    public String getUiType() {
        return mUiType;
    }

    public void setUiType(String uiType) {
        mUiType = uiType;
    }

    /**
     * An int that starts at 0; nothing in this class sorts by it or ties it to getSortScore.
     */
    public int getRouterScore() {
        return mRouterScore;
    }

    /**
     * Same shadowing as setNotShow, where this. selects the field; returns this for chaining.
     */
    public MainHelpEntity setRouterScore(int mRouterScore) {
        this.mRouterScore = mRouterScore;
        return this;
    }

    /**
     * The field and both accessors name the JSON key liteMenu, so serialization and parsing agree
     * on one key.
     */
    @JSONField(name = "liteMenu")
    public String getLiteMenu() {
        return mLiteMenu;
    }

    @JSONField(name = "liteMenu")
    public void setLiteMenu(String liteMenu) {
        mLiteMenu = liteMenu;
    }

    @JSONField(name = "sku")
    public String getSku() {
        return mSku;
    }

    @JSONField(name = "sku")
    public void setSku(String sku) {
        mSku = sku;
    }

    @JSONField(name = "configCapability")
    public String getConfigCapability() {
        return mConfigCapability;
    }

    @JSONField(name = "configCapability")
    public void setConfigCapability(String configCapability) {
        mConfigCapability = configCapability;
    }

    /**
     * The setter is declared before its getter here; both carry the walletPassTypeId key, matching
     * the field's annotation.
     */
    @JSONField(name = "walletPassTypeId")
    public void setWalletPassTypeId(String walletPassTypeId) {
        mWalletPassTypeId = walletPassTypeId;
    }

    @JSONField(name = "walletPassTypeId")
    public String getWalletPassTypeId() {
        return mWalletPassTypeId;
    }

    public int getSupportDeviceIfttt() {
        return mSupportDeviceIfttt;
    }

    public void setSupportDeviceIfttt(int supportDeviceIfttt) {
        mSupportDeviceIfttt = supportDeviceIfttt;
    }

    public String getSupportEncyclopedia() {
        return mSupportEncyclopedia;
    }

    /**
     * The parameter shadows the field, so this. is required for the write to land on the field.
     */
    public void setSupportEncyclopedia(String mSupportEncyclopedia) {
        this.mSupportEncyclopedia = mSupportEncyclopedia;
    }

    /**
     * 蓝牙配网要求的设备信息，包括device name，manufacturer data，service uuid等
     */
    public static class BtDevInfo implements Serializable {
        /**
         * 序列化版本号
         */
        public static final long serialVersionUID = -4819030143750162339L;

        /**
         * 蓝牙配网时要求的设备名
         */
        public String mBtDevNameReg;

        /**
         * 蓝牙配网时要求的service uuid
         */
        public ArrayList<String> mBtServiceUuidRegs;

        /**
         * 蓝牙配网时要求的数据
         */
        public String mBtManufacturerDataReg;

        /**
         * 蓝牙配对时的蓝牙名称正则匹配
         */
        public String mBtBondNameRegex;

        /**
         * 蓝牙广播过滤正则表达式
         */
        public String mBtUuidRegex;

        /**
         * 多扫描条件BT_UUIDDataReg
         */
        public ArrayList<String> mBtUuidDataRegexList;

        /**
         * The device-name pattern is kept as a plain string; this class never compiles or matches
         * it.
         */
        public String getBtDevNameReg() {
            return mBtDevNameReg;
        }

        public void setBtDevNameReg(String btDevNameReg) {
            mBtDevNameReg = btDevNameReg;
        }

        /**
         * The getter and setter are named in the singular but read and write the plural list field
         * mBtServiceUuidRegs, returning and storing the list reference itself.
         */
        public ArrayList<String> getBtServiceUuidReg() {
            return mBtServiceUuidRegs;
        }

        public void setBtServiceUuidReg(ArrayList<String> btServiceUuidRegs) {
            mBtServiceUuidRegs = btServiceUuidRegs;
        }

        public String getBtManufacturerDataReg() {
            return mBtManufacturerDataReg;
        }

        public void setBtManufacturerDataReg(String btManufacturerDataReg) {
            mBtManufacturerDataReg = btManufacturerDataReg;
        }

        /**
         * The JSON key btBondNameReg differs from the Java name, which ends in Regex, so JSON
         * documents carry this value under btBondNameReg.
         */
        @JSONField(name = "btBondNameReg")
        public String getBtBondNameRegex() {
            return mBtBondNameRegex;
        }

        @JSONField(name = "btBondNameReg")
        public void setBtBondNameRegex(String bondNameRegex) {
            mBtBondNameRegex = bondNameRegex;
        }

        /**
         * Mapped to the key btUUIDReg, with UUID in capitals, while the Java accessors spell it
         * Uuid.
         */
        @JSONField(name = "btUUIDReg")
        public String getBtUuidRegex() {
            return mBtUuidRegex;
        }

        @JSONField(name = "btUUIDReg")
        public void setBtUuidRegex(String btUuidRegex) {
            mBtUuidRegex = btUuidRegex;
        }

        /**
         * The key btUUIDData carries a list of pattern strings; the field is typed ArrayList, so a
         * value passed here must be that concrete type.
         */
        @JSONField(name = "btUUIDData")
        public void setBtUuidDataRegexList(ArrayList<String> btUuidDataRegexList) {
            mBtUuidDataRegexList = btUuidDataRegexList;
        }

        @JSONField(name = "btUUIDData")
        public ArrayList<String> getBtUuidDataRegexList() {
            return mBtUuidDataRegexList;
        }

        /**
         * Includes only the name, manufacturer-data and service UUID entries; the bond-name
         * pattern, the UUID pattern and the UUID data list are not printed.
         */
        @Override
        public String toString() {
            // A null list prints as null through string concatenation, and a non-null one uses
            // ArrayList.toString.
            return "BtDevInfo{"
                    + "btDevNameReg=" + mBtDevNameReg + '\''
                    + ", btManufacturerDataReg=" + mBtManufacturerDataReg + '\''
                    + ", btServiceUUIDRegs=" + mBtServiceUuidRegs
                    + '}';
        }
    }
}
