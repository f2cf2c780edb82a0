/*
 * Holds the description of one device found during a search for devices to add, as a mutable bean
 * whose public fields are mirrored by getters and setters and mapped to JSON keys through fastjson
 * @JSONField names. Fields are filled one at a time or in groups through setDeviceDatas,
 * setDeviceFactoryDatas and setDeviceTypeDatas, which write the fields directly without checks.
 * Identity for equals and hashCode rests on ten string fields (ssid, version code, factory id and
 * name, device type id, code and name, device id, serial number and source type), each compared
 * null-safely, and no other field affects equality. Before any setter runs, mSourceType is
 * "unknown", mCoapIp is empty, mStrategy is 0, and mMpsSlave and mSetup are -1. The nested
 * SourceType class lists the string values the sourceType accessors point to.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.WifiInfoEntityModel;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

import java.io.Serializable;

/**
 * 搜索设备的信息实体类
 */
public class AddDeviceInfo implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 597347733984042189L;

    /**
     * 参与生成hashCode函数的质数
     */
    public static final int DEFAULT_PRIME_VALUE = 31;

    /**
     * ssid
     */
    @JSONField(name = "ssid")
    public String mSsid;

    /**
     * 协议版本号
     */
    @JSONField(name = "deviceVersionCode")
    public String mDeviceVersionCode;

    /**
     * 厂商ID
     */
    @JSONField(name = "factoryId")
    public String mFactoryId;

    /**
     * 设备类型ID
     */
    @JSONField(name = "deviceTypeId")
    public String mDeviceTypeId;

    /**
     * 设备ID
     */
    @JSONField(name = "deviceId")
    public String mDeviceId;

    /**
     * 设备的SN号
     */
    @JSONField(name = "deviceSn")
    public String mDeviceSn;

    /**
     * 设备类型码
     */
    @JSONField(name = "deviceTypeCode")
    public String mDeviceTypeCode;

    /**
     * 厂商名称
     */
    @JSONField(name = "factoryName")
    public String mFactoryName;

    /**
     * 设备类型名称
     */
    @JSONField(name = "deviceTypeName")
    public String mDeviceTypeName;

    /**
     * 设备的成员ID
     */
    @JSONField(name = "peerId")
    public String mPeerId;

    /**
     * 基础URL
     */
    @JSONField(name = "baseUrl")
    public String mBaseUrl;

    /**
     * mac
     */
    @JSONField(name = "mac")
    public String mMac;

    /**
     * 设备位置名称
     */
    @JSONField(name = "deviceLocationName")
    public String mDeviceLocationName;

    /**
     * 设备状态
     */
    @JSONField(name = "status")
    public int mStatus;

    /**
     * rssi
     */
    @JSONField(name = "rssi")
    public int mRssi;

    /**
     * 添加设备的连接方式
     */
    @JSONField(name = "sourceType")
    public String mSourceType = SourceType.DEVICE_SOURCE_TYPE_UNKNOWN;

    /**
     * 模型文件名称
     */
    @JSONField(name = "deviceNameSpreading")
    public String mDeviceNameSpreading;

    /**
     * 设备coap ip
     */
    @JSONField(name = "coapIp")
    public String mCoapIp = "";

    /**
     * 产品id
     */
    @JSONField(name = "proId")
    public String mProductId;

    /**
     * 子产品id
     */
    public String mSubProductId;

    /**
     * 设备标识
     */
    @JSONField(name = "identifier")
    public String mIdentifier;

    /**
     * 加密模式
     */
    @JSONField(name = "EncryptMode")
    public int mEncryptMode;

    /**
     * 设备的WiFi连接信息
     */
    public WifiInfoEntityModel mWifiInfo;

    /**
     * 包名
     */
    @JSONField(name = "pkgname")
    public String mPkgName;

    /**
     * 是否从备用信道寻找
     */
    public boolean mIsBoardcastEnable;

    /**
     * 发现模式
     */
    public String mStartType;

    /**
     * coap链路使用的策略，默认为0
     */
    public int mStrategy = 0;

    /**
     * 扩展字段
     */
    public String mReserved;

    /**
     * mps从属状态
     */
    @JSONField(name = "mpsSlave")
    public int mMpsSlave = -1;

    /**
     * setup
     */
    @JSONField(name = "setup")
    public int mSetup = -1;

    /**
     * hichain版本
     */
    @JSONField(name = "hcv")
    public int mHiChainVersion;

    /**
     * 获取ssid
     *
     * @return Ssid
     */
    @JSONField(name = "ssid")
    public String getSsid() {
        return mSsid;
    }

    /**
     * 设置ssid
     *
     * @param ssid ssid
     */
    @JSONField(name = "ssid")
    public void setSsid(String ssid) {
        // Ssid is one of the ten fields behind equals and hashCode, so changing it on an instance
        // already held in a HashSet or used as a HashMap key leaves it in the wrong bucket and
        // lookups miss it; the same holds for the setters of the other nine identity fields.
        this.mSsid = ssid;
    }

    /**
     * 获取协议版本号
     *
     * @return 协议版本号
     */
    @JSONField(name = "deviceVersionCode")
    public String getDeviceVersionCode() {
        return mDeviceVersionCode;
    }

    /**
     * 设置设备的协议版本号
     *
     * @param deviceVersionCode 协议版本号
     */
    @JSONField(name = "deviceVersionCode")
    public void setDeviceVersionCode(String deviceVersionCode) {
        this.mDeviceVersionCode = deviceVersionCode;
    }

    /**
     * 获取厂商ID
     *
     * @return 厂商ID
     */
    @JSONField(name = "factoryId")
    public String getFactoryId() {
        return mFactoryId;
    }

    /**
     * 设置厂商ID
     *
     * @param factoryId 厂商ID
     */
    @JSONField(name = "factoryId")
    public void setFactoryId(String factoryId) {
        this.mFactoryId = factoryId;
    }

    /**
     * 获取设备类型ID
     *
     * @return 设备类型ID
     */
    @JSONField(name = "deviceTypeId")
    public String getDeviceTypeId() {
        return mDeviceTypeId;
    }

    /**
     * 设置设备类型ID
     *
     * @param deviceTypeId 设备类型ID
     */
    @JSONField(name = "deviceTypeId")
    public void setDeviceTypeId(String deviceTypeId) {
        this.mDeviceTypeId = deviceTypeId;
    }

    /***
     * 获取设备ID
     *
     * @return 设备ID
     */
    @JSONField(name = "deviceId")
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 设置 设备ID
     *
     * @param deviceId 设备ID
     */
    @JSONField(name = "deviceId")
    public void setDeviceId(String deviceId) {
        // Device id counts toward equality, so two records that differ only here compare unequal
        // even if their serial numbers match.
        this.mDeviceId = deviceId;
    }

    /**
     * 获取设备SN号
     *
     * @return 设备SN号
     */
    @JSONField(name = "deviceSn")
    public String getDeviceSn() {
        return mDeviceSn;
    }

    /**
     * 设置设备SN号
     *
     * @param deviceSn 设备SN号
     */
    @JSONField(name = "deviceSn")
    public void setDeviceSn(String deviceSn) {
        this.mDeviceSn = deviceSn;
    }

    /**
     * 获取设备类型码
     *
     * @return 设备类型码
     */
    @JSONField(name = "deviceTypeCode")
    public String getDeviceTypeCode() {
        return mDeviceTypeCode;
    }

    /**
     * 设置 设备码类型
     *
     * @param deviceTypeCode 设备码类型
     */
    @JSONField(name = "deviceTypeCode")
    public void setDeviceTypeCode(String deviceTypeCode) {
        this.mDeviceTypeCode = deviceTypeCode;
    }

    /**
     * 获取厂商名称
     *
     * @return 厂商名称
     */
    @JSONField(name = "factoryName")
    public String getFactoryName() {
        return mFactoryName;
    }

    /**
     * 设置厂商名称
     *
     * @param factoryName 厂商名称
     */
    @JSONField(name = "factoryName")
    public void setFactoryName(String factoryName) {
        this.mFactoryName = factoryName;
    }

    /**
     * 获取设备类型名称
     *
     * @return 设备类型名称
     */
    @JSONField(name = "deviceTypeName")
    public String getDeviceTypeName() {
        return mDeviceTypeName;
    }

    /**
     * 设置设备类型名称
     *
     * @param deviceTypeName 设备类型名称
     */
    @JSONField(name = "deviceTypeName")
    public void setDeviceTypeName(String deviceTypeName) {
        this.mDeviceTypeName = deviceTypeName;
    }

    /**
     * 获取设备的成员ID
     *
     * @return 设备的成员ID
     */
    @JSONField(name = "peerId")
    public String getPeerId() {
        return mPeerId;
    }

    /**
     * 设置设备的成员ID
     *
     * @param peerId 设备的成员ID
     */
    @JSONField(name = "peerId")
    public void setPeerId(String peerId) {
        this.mPeerId = peerId;
    }

    /**
     * 获取基础URL
     *
     * @return 基础URL
     */
    @JSONField(name = "baseUrl")
    public String getBaseUrl() {
        return mBaseUrl;
    }

    /**
     * 设置基础URL
     *
     * @param baseUrl 基础URL
     */
    @JSONField(name = "baseUrl")
    public void setBaseUrl(String baseUrl) {
        this.mBaseUrl = baseUrl;
    }

    /**
     * 获取mac
     *
     * @return mac
     */
    @JSONField(name = "mac")
    public String getMac() {
        return mMac;
    }

    /**
     * 设置mac
     *
     * @param mac mac
     */
    @JSONField(name = "mac")
    public void setMac(String mac) {
        this.mMac = mac;
    }

    /**
     * 获取位置名称
     *
     * @return 位置名称
     */
    @JSONField(name = "deviceLocationName")
    public String getDeviceLocationName() {
        return mDeviceLocationName;
    }

    /**
     * 设置位置名称
     *
     * @param deviceLocationName 位置名称
     */
    @JSONField(name = "deviceLocationName")
    public void setDeviceLocationName(String deviceLocationName) {
        this.mDeviceLocationName = deviceLocationName;
    }

    /**
     * 获取状态
     *
     * @return 设备状态
     */
    @JSONField(name = "status")
    public int getStatus() {
        return mStatus;
    }

    /**
     * 设置状态
     *
     * @param status 设备状态
     */
    @JSONField(name = "status")
    public void setStatus(int status) {
        // Status takes no part in equals or hashCode, so a status change does not alter this
        // object's identity in hashed collections.
        this.mStatus = status;
    }

    /**
     * 获取RSSI
     *
     * @return RSSI
     */
    @JSONField(name = "rssi")
    public int getRssi() {
        return mRssi;
    }

    /**
     * 设置RSSI
     *
     * @param rssi rssi
     */
    @JSONField(name = "rssi")
    public void setRssi(int rssi) {
        // Rssi is also outside equals and hashCode, so two scans of the same device with different
        // signal strength still compare equal.
        this.mRssi = rssi;
    }

    /**
     * 获取添加设备的连接方式，取值见 {@link SourceType}
     *
     * @return 添加设备的连接方式
     */
    @JSONField(name = "sourceType")
    public String getSourceType() {
        // Returns "unknown" until set, because the field starts as
        // SourceType.DEVICE_SOURCE_TYPE_UNKNOWN rather than null.
        return mSourceType;
    }

    /**
     * 设置添加设备的连接方式，取值见 {@link SourceType}
     *
     * @param sourceType 添加设备的连接方式
     */
    @JSONField(name = "sourceType")
    public void setSourceType(String sourceType) {
        // The value is not checked against the SourceType constants, so any string, including
        // null, is stored; equals and hashCode treat null as a value equal only to another null.
        this.mSourceType = sourceType;
    }

    /**
     * 获取模型文件
     *
     * @return 模型文件
     */
    @JSONField(name = "deviceNameSpreading")
    public String getDeviceNameSpreading() {
        return mDeviceNameSpreading;
    }

    /**
     * @param spreading 模型文件
     */
    @JSONField(name = "deviceNameSpreading")
    public void setDeviceNameSpreading(String spreading) {
        this.mDeviceNameSpreading = spreading;
    }

    /**
     * 获取设备coap ip
     *
     * @return 设备ip
     */
    @JSONField(name = "coapIp")
    public String getCoapIp() {
        // Returns an empty string, not null, for an object that was never given a coap ip.
        return mCoapIp;
    }

    /**
     * 设置设备 coap ip
     *
     * @param coapIp 设备ip
     */
    @JSONField(name = "coapIp")
    public void setCoapIp(String coapIp) {
        // Passing null replaces the empty-string default, after which getCoapIp returns null.
        this.mCoapIp = coapIp;
    }

    /**
     * 获取产品Id
     *
     * @return 产品Id
     */
    @JSONField(name = "proId")
    public String getProductId() {
        return mProductId;
    }

    /**
     * 设置产品id
     *
     * @param productId 产品id
     */
    @JSONField(name = "proId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    /**
     * 获取子产品id
     *
     * @return 子产品id
     */
    public String getSubProductId() {
        // Sub-product id has no @JSONField name and is excluded from equals, hashCode and
        // toString.
        return mSubProductId;
    }

    /**
     * 设置子产品id
     *
     * @param mSubProductId 子产品id
     */
    public void setSubProductId(String mSubProductId) {
        this.mSubProductId = mSubProductId;
    }

    /**
     * 获取加密模式
     *
     * @return 加密模式
     */
    @JSONField(name = "encryptMode")
    public int getEncryptMode() {
        return mEncryptMode;
    }

    /**
     * 设置加密模式
     *
     * @param encryptMode 加密模式
     */
    @JSONField(name = "encryptMode")
    public void setEncryptMode(int encryptMode) {
        this.mEncryptMode = encryptMode;
    }

    /**
     * @return 设备标识
     */
    @JSONField(name = "identifier")
    public String getIdentifier() {
        return mIdentifier;
    }

    /**
     * @param identifier 设备标识
     */
    @JSONField(name = "identifier")
    public void setIdentifier(String identifier) {
        this.mIdentifier = identifier;
    }

    /**
     * 获取WiFi信息
     *
     * @return 返回WiFi信息
     */
    public WifiInfoEntityModel getWifiInfo() {
        // Returns the stored reference itself, so changes made through it show up in this object;
        // the WiFi info is not part of equality or the printed form.
        return mWifiInfo;
    }

    /**
     * 设置WiFi连接信息 （系统信息）
     *
     * @param wifiInfo wifiInfo
     */
    public void setWifiInfo(WifiInfoEntityModel wifiInfo) {
        this.mWifiInfo = wifiInfo;
    }

    /**
     * 获取包名
     *
     * @return 返回包名
     */
    @JSONField(name = "pkgname")
    public String getPkgname() {
        return mPkgName;
    }

    /**
     * 设置包名
     *
     * @param pkgName 设置包名
     */
    @JSONField(name = "pkgname")
    public void setPkgname(String pkgName) {
        mPkgName = pkgName;
    }

    /**
     * 是否开启从备用信道寻找，true为开启
     *
     * @return 备用信道使能状态
     */
    public boolean isBoardcastEnable() {
        // False unless setBoardcastEnable(true) has been called, since the field has no
        // initialiser.
        return mIsBoardcastEnable;
    }

    /**
     * 是否开启从备用信道寻找，true为开启
     *
     * @param isBoardcastEnable 备用信道使能状态
     */
    public void setBoardcastEnable(boolean isBoardcastEnable) {
        this.mIsBoardcastEnable = isBoardcastEnable;
    }

    /**
     * 获取发现模式
     *
     * @return 发现模式
     */
    public String getStartType() {
        return mStartType;
    }

    /**
     * 设置发现模式
     *
     * @param startType 发现模式
     */
    public void setStartType(String startType) {
        this.mStartType = startType;
    }

    /**
     * 获取coap通道选择的策略
     *
     * @return 策略
     */
    public int getStrategy() {
        // 0 unless setStrategy has been called, matching the field's explicit initial value.
        return this.mStrategy;
    }

    /**
     * 设置coap通道选择的策略
     *
     * @param strategy 策略
     */
    public void setStrategy(int strategy) {
        this.mStrategy = strategy;
    }

    /**
     * 获取扩展字段
     *
     * @return 扩展字段
     */
    public String getReserved() {
        return mReserved;
    }

    /**
     * 设置扩展字段
     *
     * @param reserved 扩展字段
     */
    public void setReserved(String reserved) {
        this.mReserved = reserved;
    }

    /**
     * 获取mps从属状态
     *
     * @return mps从属状态
     */
    @JSONField(name = "mpsSlave")
    public int getMpsSlave() {
        // -1 until set or filled from JSON, which keeps "never set" apart from a stored 0.
        return mMpsSlave;
    }

    /**
     * 设置mps从属状态
     *
     * @param mpsSlave mps从属状态
     */
    @JSONField(name = "mpsSlave")
    public void setMpsSlave(int mpsSlave) {
        this.mMpsSlave = mpsSlave;
    }

    /**
     * 获取setup状态
     *
     * @return setup状态
     */
    @JSONField(name = "setup")
    public int getSetup() {
        // Like mpsSlave, starts at -1 instead of the int default 0.
        return mSetup;
    }

    /**
     * 设置setup状态
     *
     * @param setup setup状态
     */
    @JSONField(name = "setup")
    public void setSetup(int setup) {
        this.mSetup = setup;
    }

    /**
     * 获取hichain版本
     *
     * @return hichain版本
     */
    @JSONField(name = "hcv")
    public int getHiChainVersion() {
        // 0 until set, because the field has no initialiser.
        return mHiChainVersion;
    }

    /**
     * @param hichainVersion hichain版本
     */
    @JSONField(name = "hcv")
    public void setHiChainVersion(int hichainVersion) {
        this.mHiChainVersion = hichainVersion;
    }

    /**
     * 设置一些数据<br>
     * 1. SSID <br>
     * 2. 设备的序列号<br>
     * 3. 版本信息<br>
     * 4. 加密模式<br>
     *
     * @param sn          设备的序列号
     * @param ssid        ssid
     * @param versionCode 版本信息
     * @param encryptMode 加密模式
     */
    public void setDeviceDatas(String sn, String ssid,
                               String versionCode, int encryptMode) {
        // Writes the four values straight into the fields without the setters, so null arguments
        // are stored as null; ssid, serial and version code feed equals and hashCode, while the
        // encrypt mode does not.
        this.mSsid = ssid;
        this.mDeviceSn = sn;
        this.mEncryptMode = encryptMode;
        this.mDeviceVersionCode = versionCode;
    }

    /**
     * 设置厂商的数据
     *
     * @param factoryId           厂商ID
     * @param factoryName         厂商的名称
     * @param deviceModelSpreading 模型文件
     */
    public void setDeviceFactoryDatas(String factoryId, String factoryName,
                                      String deviceModelSpreading) {
        // Factory id and name are identity fields and the spreading name is not, so this call
        // changes the hash code whenever either of the first two values differs from before.
        this.mFactoryId = factoryId;
        this.mFactoryName = factoryName;
        this.mDeviceNameSpreading = deviceModelSpreading;
    }

    /**
     * 设置设备类型的数据
     *
     * @param deviceTypeId   设备类型ID
     * @param deviceTypeName 设备类型名称
     * @param deviceTypeCode 设备类型码
     */
    public void setDeviceTypeDatas(String deviceTypeId, String deviceTypeName,
                                   String deviceTypeCode) {
        // Parameters arrive as id, name, code while assignments run id, code, name; each value
        // still lands in its own field, and all three take part in equals and hashCode.
        this.mDeviceTypeId = deviceTypeId;
        this.mDeviceTypeCode = deviceTypeCode;
        this.mDeviceTypeName = deviceTypeName;
    }

    /**
     * Null-safe inequality: two nulls count as equal, null against a non-null value counts as
     * different, otherwise String.equals decides; for example null vs null gives false and "a" vs
     * null gives true.
     */
    private boolean isUnequalSsid(AddDeviceInfo info) {
        return (getSsid() != null ? !getSsid().equals(info.getSsid()) : info.getSsid() != null);
    }

    /**
     * Same null rule as isUnequalSsid, applied to the protocol version code.
     */
    private boolean isUnequalVersionCode(AddDeviceInfo info) {
        return (getDeviceVersionCode() != null
                ? !getDeviceVersionCode().equals(info.getDeviceVersionCode())
                : info.getDeviceVersionCode() != null);
    }

    /**
     * Same null rule, applied to the factory id.
     */
    private boolean isUnequalFactoryId(AddDeviceInfo info) {
        return (getFactoryId() != null ? !getFactoryId().equals(info.getFactoryId())
                : info.getFactoryId() != null);
    }

    /**
     * Same null rule, applied to the device type id.
     */
    private boolean isUnequalTypeId(AddDeviceInfo info) {
        return (getDeviceTypeId() != null
                ? !getDeviceTypeId().equals(info.getDeviceTypeId())
                : info.getDeviceTypeId() != null);
    }

    /**
     * Same null rule, applied to the device id.
     */
    private boolean isUnequalDeviceId(AddDeviceInfo info) {
        return (getDeviceId() != null ? !getDeviceId().equals(info.getDeviceId())
                : info.getDeviceId() != null);
    }

    /**
     * Same null rule, applied to the serial number.
     */
    private boolean isUnequalDeviceSn(AddDeviceInfo info) {
        return (getDeviceSn() != null ? !getDeviceSn().equals(info.getDeviceSn())
                : info.getDeviceSn() != null);
    }

    /**
     * Same null rule, applied to the device type code.
     */
    private boolean isUnequalTypeCode(AddDeviceInfo info) {
        return (getDeviceTypeCode() != null
                ? !getDeviceTypeCode().equals(info.getDeviceTypeCode())
                : info.getDeviceTypeCode() != null);
    }

    /**
     * Same null rule, applied to the factory name.
     */
    private boolean isUnequalFactoryName(AddDeviceInfo info) {
        return (getFactoryName() != null ? !getFactoryName().equals(info.getFactoryName())
                : info.getFactoryName() != null);
    }

    /**
     * Same null rule, applied to the source type, which is "unknown" by default rather than null.
     */
    private boolean isUnequalSourceType(AddDeviceInfo info) {
        return (getSourceType() != null ? !getSourceType().equals(info.getSourceType())
                : info.getSourceType() != null);
    }

    /**
     * Compares the ten identity fields in a fixed order and returns false at the first difference;
     * the device type name is checked last, inline, with the opposite form of the same null rule.
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference returns true before any field is read.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requiring the exact class means an AddRouterDeviceInfo never equals a plain
        // AddDeviceInfo, even with identical fields, and keeps the result the same whichever side
        // calls equals.
        if (getClass() != obj.getClass()) {
            return false;
        }

        if (!(obj instanceof AddDeviceInfo)) {
            return false;
        }
        // The class check above guarantees this cast succeeds.
        AddDeviceInfo info = (AddDeviceInfo) obj;
        if (isUnequalSsid(info)) {
            return false;
        }
        if (isUnequalVersionCode(info)) {
            return false;
        }
        if (isUnequalFactoryId(info)) {
            return false;
        }
        if (isUnequalTypeId(info)) { return false; }
        if (isUnequalDeviceId(info)) { return false; }
        if (isUnequalDeviceSn(info)) { return false; }
        if (isUnequalTypeCode(info)) { return false; }
        if (isUnequalFactoryName(info)) { return false; }
        if (isUnequalSourceType(info)) { return false; }
        // True only when the type names match under the null rule, e.g. both null gives true and
        // null vs "lamp" gives false.
        return (getDeviceTypeName() != null
                ? getDeviceTypeName().equals(info.getDeviceTypeName())
                : info.getDeviceTypeName() == null);
    }

    /**
     * Folds the same ten fields used by equals with a multiplier of 31, each null adding 0, so
     * objects that compare equal get equal hash codes; int arithmetic wraps silently on overflow.
     */
    @Override
    public int hashCode() {
        // For a new object whose strings are all null apart from the default source type, this and
        // each later step give 31*0+0 = 0 until the last, so the final result is just
        // "unknown".hashCode().
        int hashcode = getSsid() != null ? getSsid().hashCode() : 0;
        hashcode = DEFAULT_PRIME_VALUE * hashcode + (getDeviceVersionCode() != null
                ? getDeviceVersionCode().hashCode() : 0);
        hashcode = DEFAULT_PRIME_VALUE * hashcode + (getFactoryId() != null ? getFactoryId()
                .hashCode() : 0);
        hashcode = DEFAULT_PRIME_VALUE * hashcode + (getDeviceTypeId() != null ? getDeviceTypeId()
                .hashCode() : 0);
        hashcode = DEFAULT_PRIME_VALUE * hashcode + (getDeviceId() != null ? getDeviceId()
                .hashCode() : 0);
        hashcode = DEFAULT_PRIME_VALUE * hashcode + (getDeviceSn() != null ? getDeviceSn()
                .hashCode() : 0);
        hashcode = DEFAULT_PRIME_VALUE * hashcode + (getDeviceTypeCode() != null
                ? getDeviceTypeCode().hashCode() : 0);
        hashcode = DEFAULT_PRIME_VALUE * hashcode + (getFactoryName() != null
                ? getFactoryName().hashCode() : 0);
        hashcode = DEFAULT_PRIME_VALUE * hashcode + (getDeviceTypeName() != null
                ? getDeviceTypeName().hashCode() : 0);
        // Source type is folded last, so it is the only term not multiplied by 31; reordering
        // these steps changes every hash value but keeps it consistent with equals.
        hashcode = DEFAULT_PRIME_VALUE * hashcode + (getSourceType() != null
                ? getSourceType().hashCode() : 0);
        return hashcode;
    }

    @Override
    public String toString() {
        // Ssid, serial, device id, mac, identifier and package name pass through FuzzyData.fuzzy
        // before appending; the other values are appended as stored, with a null string printed as
        // the text null.
        final StringBuffer sb = new StringBuffer("AddDeviceInfo{");
        sb.append("ssid='").append(FuzzyData.fuzzy(mSsid)).append('\'');
        sb.append(", deviceVersionCode='").append(mDeviceVersionCode).append('\'');
        sb.append(", factoryId='").append(mFactoryId).append('\'');
        sb.append(", deviceTypeId='").append(mDeviceTypeId).append('\'');
        sb.append(", deviceSn='").append(FuzzyData.fuzzy(mDeviceSn)).append('\'');
        sb.append(", deviceId='").append(FuzzyData.fuzzy(mDeviceId)).append('\'');
        sb.append(", deviceTypeCode='").append(mDeviceTypeCode).append('\'');
        sb.append(", factoryName='").append(mFactoryName).append('\'');
        sb.append(", deviceTypeName='").append(mDeviceTypeName).append('\'');
        sb.append(", deviceLocationName='").append(mDeviceLocationName).append('\'');
        sb.append(", mac='").append(FuzzyData.fuzzy(mMac)).append('\'');
        // Ints are appended without quotes, so mpsSlave and setup print -1 when never set.
        sb.append(", status=").append(mStatus);
        sb.append(", rssi=").append(mRssi);
        sb.append(", mpsSlave=").append(mMpsSlave);
        sb.append(", setup=").append(mSetup);
        sb.append(", sourceType='").append(mSourceType).append('\'');
        sb.append(", deviceNameSpreading='").append(mDeviceNameSpreading).append('\'');
        sb.append(", proId='").append(mProductId).append('\'');
        sb.append(", encryptMode=").append(mEncryptMode);
        sb.append(", identifier='").append(FuzzyData.fuzzy(mIdentifier)).append('\'');
        sb.append(", pkgname='").append(FuzzyData.fuzzy(mPkgName)).append('\'');
        // Peer id, base URL, coap ip, sub-product id, WiFi info, broadcast flag, start type,
        // strategy, reserved field and hichain version are left out of this text.
        sb.append('}');
        return sb.toString();
    }

    /**
     * 添加设备的方式
     */
    public static class SourceType {
        /**
         * 普通路由器
         */
        public static final String DEVICE_SOURCE_TYPE_WIFI_AP = "wifiap";

        /**
         * 普通路由器(by hand)
         */
        public static final String DEVICE_SOURCE_TYPE_HAND_WIFI_AP = "hand_wifiap";

        /**
         * soft ap 设备
         */
        public static final String DEVICE_SOURCE_TYPE_SOFT_AP = "softap";

        /**
         * coap 设备
         */
        public static final String DEVICE_SOURCE_TYPE_COAP = "coap";

        /**
         * Wi-Fi aware 设备
         */
        public static final String DEVICE_SOURCE_TYPE_WIFI_AWARE = "wifi_aware";

        /**
         * BLE设备
         */
        public static final String DEVICE_SOURCE_TYPE_BLE_DEVICE = "ble_device";

        /**
         * 未配置路由器
         */
        public static final String DEVICE_SOURCE_TYPE_UNCONFIG_ROUTER = "unconfig_router";

        /**
         * 未注册路由器
         */
        public static final String DEVICE_SOURCE_TYPE_UNREGISTER_ROUTER = "unregister_router";

        /**
         * 盒内路由器
         */
        public static final String DEVICE_SOURCE_TYPE_INBOX_ROUTER = "inbox_router";

        /**
         * 级联设备
         */
        public static final String DEVICE_SOURCE_TYPE_HILINK_CASCADE = "hilink_cascade";

        /**
         * 三方设备
         */
        public static final String DEVICE_SOURCE_TYPE_THIRD_DEVICE = "third_device";

        /**
         * 未知
         */
        public static final String DEVICE_SOURCE_TYPE_UNKNOWN = "unknown";
    }
}
