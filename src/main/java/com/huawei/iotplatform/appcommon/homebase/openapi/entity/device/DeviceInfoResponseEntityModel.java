/*
 * Holds the device-information reply as a fastjson-bound data object and renders it as text for
 * output. Each JSON key is tied by @JSONField both to a public field and to its getter and setter,
 * and the key names are used as they stand. Nested objects under "devcap", "SmartDevInfo" and
 * "other" bind to the static inner classes DeviceCapacity, SmartDevInfo and OtherInfo, and
 * "modcap" binds to WlanModeCapEntityModel. The TR069ActiveData accessors are the only ones that
 * copy their value. toString() on the outer class calls the nested toString() methods, so one call
 * prints the whole tree.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.device;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import java.util.Date;
import java.util.Map;

/**
 * 设备信息
 */
public class DeviceInfoResponseEntityModel extends BaseEntityModel {
    /**
     * The serialization id is pinned explicitly, so Java serialization of this class does not rely
     * on a value computed from the class shape.
     */
    public static final long serialVersionUID = 9077384547756030938L;

    /**
     * The field and its two accessors all carry the same JSON key, so "DeviceName" maps to
     * mDeviceName whether fastjson binds through the field or through getDeviceName/setDeviceName.
     */
    @JSONField(name = "DeviceName")
    public String mDeviceName = "";

    @JSONField(name = "SerialNumber")
    public String mSerialNumber = "";

    @JSONField(name = "ManufacturerOUI")
    public String mManufacturerOui = "";

    @JSONField(name = "HardwareVersion")
    public String mHardwareVersion = "";

    @JSONField(name = "SoftwareVersion")
    public String mSoftwareVersion = "";

    @JSONField(name = "UpTime")
    public int mUpTime = 0;

    /**
     * Fields without an initializer stay at the Java default (null for references, 0 for int) when
     * the key is missing, so callers must handle null for these strings.
     */
    @JSONField(name = "FriendlyName")
    public String mFriendlyName;

    @JSONField(name = "CPUUsage")
    public int mCpuUsage;

    @JSONField(name = "MemFree")
    public int mFreeMem;

    @JSONField(name = "MemTotal")
    public int mTotalMem;

    /**
     * The "modcap" JSON object is bound into a WlanModeCapEntityModel instance, or stays null if
     * the key is absent.
     */
    @JSONField(name = "modcap")
    public WlanModeCapEntityModel mWlanModeCapEntityModel;

    @JSONField(name = "PppoeUpTime")
    public int mPppoeUpTime;

    @JSONField(name = "ModemSVersion")
    public String mModemSoftwareVersion;

    @JSONField(name = "ModemHVersion")
    public String mModemHardwareVersion;

    @JSONField(name = "Manufacturer")
    public String mManufacturer = "";

    /**
     * The "devcap" JSON object is bound into the nested DeviceCapacity class declared below, and
     * stays null if absent.
     */
    @JSONField(name = "devcap")
    public DeviceCapacity mDeviceCapacitySet;

    @JSONField(name = "multiMode")
    public int mMultiMode = 0;

    /**
     * This Date is stored as a private copy whenever it is set through setTr069ActiveData, and
     * each call to getTr069ActiveData hands out a fresh copy.
     */
    @JSONField(name = "TR069ActiveData")
    public Date mTr069ActiveData;

    @JSONField(name = "BootloaderVersion")
    public String mBootloaderVersion;

    @JSONField(name = "FirmwareVersion")
    public String mFirmwareVersion;

    @JSONField(name = "ChipModel")
    public String mChipModel;

    @JSONField(name = "ReleaseDate")
    public String mReleaseDate;

    @JSONField(name = "BatchNumber")
    public String mBatchNumber;

    /**
     * Both CSRF values default to "", so a reply without them leaves empty strings rather than
     * nulls.
     */
    @JSONField(name = "csrf_param")
    public String mCsrfParam = "";

    @JSONField(name = "csrf_token")
    public String mCsrfToken = "";

    @JSONField(name = "isSupportSamllSystem")
    public int mIsSupportSmallSystem = 0;

    @JSONField(name = "UpgradeTime")
    public int mUpgradeTime;

    @JSONField(name = "DeviceIconType")
    public String mDeviceIconType = "";

    /**
     * The nested OtherInfo starts as null and is only filled when the reply contains an "other"
     * object.
     */
    @JSONField(name = "other")
    public OtherInfo mOther = null;

    @JSONField(name = "SmartDevInfo")
    public SmartDevInfo mSmartDeviceInfo;

    /**
     * Sets the errorCode inherited from BaseEntityModel to 0, so a freshly built instance starts
     * with that code before any JSON is bound into it.
     */
    public DeviceInfoResponseEntityModel() {
        errorCode = 0;
    }

    /**
     * Like every plain accessor pair here, this passes the value through unchanged with no
     * validation; a setter given null replaces the "" default with null.
     */
    @JSONField(name = "DeviceName")
    public String getDeviceName() {
        return mDeviceName;
    }

    @JSONField(name = "DeviceName")
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    @JSONField(name = "SerialNumber")
    public String getSerialNumber() {
        return mSerialNumber;
    }

    @JSONField(name = "SerialNumber")
    public void setSerialNumber(String serialNumber) {
        this.mSerialNumber = serialNumber;
    }

    @JSONField(name = "ManufacturerOUI")
    public String getManufacturerOui() {
        return mManufacturerOui;
    }

    @JSONField(name = "ManufacturerOUI")
    public void setManufacturerOui(String manufacturerOui) {
        this.mManufacturerOui = manufacturerOui;
    }

    @JSONField(name = "HardwareVersion")
    public String getHardwareVersion() {
        return mHardwareVersion;
    }

    @JSONField(name = "HardwareVersion")
    public void setHardwareVersion(String hardwareVersion) {
        this.mHardwareVersion = hardwareVersion;
    }

    @JSONField(name = "SoftwareVersion")
    public String getSoftwareVersion() {
        return mSoftwareVersion;
    }

    @JSONField(name = "SoftwareVersion")
    public void setSoftwareVersion(String softwareVersion) {
        this.mSoftwareVersion = softwareVersion;
    }

    @JSONField(name = "UpTime")
    public int getUpTime() {
        return mUpTime;
    }

    @JSONField(name = "UpTime")
    public void setUpTime(int upTime) {
        this.mUpTime = upTime;
    }

    @JSONField(name = "FriendlyName")
    public String getFriendlyName() {
        return mFriendlyName;
    }

    @JSONField(name = "FriendlyName")
    public void setFriendlyName(String friendlyName) {
        this.mFriendlyName = friendlyName;
    }

    @JSONField(name = "CPUUsage")
    public int getCpuUsage() {
        return mCpuUsage;
    }

    @JSONField(name = "CPUUsage")
    public void setCpuUsage(int cpuUsage) {
        this.mCpuUsage = cpuUsage;
    }

    @JSONField(name = "MemFree")
    public int getFreeMem() {
        return mFreeMem;
    }

    @JSONField(name = "MemFree")
    public void setFreeMem(int freemem) {
        this.mFreeMem = freemem;
    }

    @JSONField(name = "MemTotal")
    public int getTotalMem() {
        return mTotalMem;
    }

    @JSONField(name = "MemTotal")
    public void setTotalMem(int totalMem) {
        this.mTotalMem = totalMem;
    }

    @JSONField(name = "modcap")
    public WlanModeCapEntityModel getWlanModeCapEntityModel() {
        return mWlanModeCapEntityModel;
    }

    @JSONField(name = "modcap")
    public void setWlanModeCapEntityModel(WlanModeCapEntityModel wlanModeCapEntityModel) {
        this.mWlanModeCapEntityModel = wlanModeCapEntityModel;
    }

    @JSONField(name = "PppoeUpTime")
    public int getPppoeUpTime() {
        return mPppoeUpTime;
    }

    @JSONField(name = "PppoeUpTime")
    public void setPppoeUpTime(int pppoeUpTime) {
        this.mPppoeUpTime = pppoeUpTime;
    }

    /**
     * For this field and a few others the setter comes before the getter; fastjson pairs them by
     * the shared annotation key, so the order in the source has no effect.
     */
    @JSONField(name = "ModemSVersion")
    public void setModemSoftwareVersion(String modemSoftwareVersion) {
        this.mModemSoftwareVersion = modemSoftwareVersion;
    }

    @JSONField(name = "ModemSVersion")
    public String getModemSoftwareVersion() {
        return mModemSoftwareVersion;
    }

    @JSONField(name = "ModemHVersion")
    public void setModemHardwareVersion(String modemHardwareVersion) {
        this.mModemHardwareVersion = modemHardwareVersion;
    }

    @JSONField(name = "ModemHVersion")
    public String getModemHardwareVersion() {
        return mModemHardwareVersion;
    }

    @JSONField(name = "Manufacturer")
    public void setManufacturer(String manufacturer) {
        this.mManufacturer = manufacturer;
    }

    @JSONField(name = "Manufacturer")
    public String getManufacturer() {
        return mManufacturer;
    }

    @JSONField(name = "devcap")
    public DeviceCapacity getDeviceCapacitySet() {
        return mDeviceCapacitySet;
    }

    @JSONField(name = "devcap")
    public void setDeviceCapacitySet(DeviceCapacity deviceCapacitySet) {
        this.mDeviceCapacitySet = deviceCapacitySet;
    }

    @JSONField(name = "multiMode")
    public int getMultiMode() {
        return mMultiMode;
    }

    @JSONField(name = "multiMode")
    public void setMultiMode(int multiMode) {
        this.mMultiMode = multiMode;
    }

    /**
     * Object.clone() returns Object, so the value is type-checked before the cast. The first clone
     * exists only for the instanceof test, and a second clone is returned. A caller who changes
     * the returned Date does not change the stored one. The result is null when nothing is stored.
     */
    @JSONField(name = "TR069ActiveData")
    public Date getTr069ActiveData() {
        if (mTr069ActiveData != null && mTr069ActiveData.clone() instanceof Date) {
            return ((Date) (mTr069ActiveData.clone()));
        }
        return null;
    }

    /**
     * Stores a copy, so a caller who later changes its own Date does not change this model.
     * Passing null, or a clone that is not a Date, clears the field to null.
     */
    @JSONField(name = "TR069ActiveData")
    public void setTr069ActiveData(Date tr069ActiveData) {
        if (tr069ActiveData != null && tr069ActiveData.clone() instanceof Date) {
            this.mTr069ActiveData = (Date) (tr069ActiveData.clone());
        } else {
            mTr069ActiveData = null;
        }
    }

    /**
     * The version, chip, release and batch strings are plain pass-through accessors with null
     * defaults.
     */
    @JSONField(name = "BootloaderVersion")
    public String getBootloaderVersion() {
        return mBootloaderVersion;
    }

    @JSONField(name = "BootloaderVersion")
    public void setBootloaderVersion(String bootloaderVersion) {
        this.mBootloaderVersion = bootloaderVersion;
    }

    @JSONField(name = "FirmwareVersion")
    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    @JSONField(name = "FirmwareVersion")
    public void setFirmwareVersion(String firmwareVersion) {
        this.mFirmwareVersion = firmwareVersion;
    }

    @JSONField(name = "ChipModel")
    public String getChipModel() {
        return mChipModel;
    }

    @JSONField(name = "ChipModel")
    public void setChipModel(String chipModel) {
        this.mChipModel = chipModel;
    }

    @JSONField(name = "ReleaseDate")
    public String getReleaseDate() {
        return mReleaseDate;
    }

    @JSONField(name = "ReleaseDate")
    public void setReleaseDate(String releaseDate) {
        this.mReleaseDate = releaseDate;
    }

    @JSONField(name = "BatchNumber")
    public String getBatchNumber() {
        return mBatchNumber;
    }

    @JSONField(name = "BatchNumber")
    public void setBatchNumber(String batchNumber) {
        this.mBatchNumber = batchNumber;
    }

    /**
     * The CSRF accessors only store and return the strings; nothing here checks or derives them.
     */
    @JSONField(name = "csrf_param")
    public String getCsrfParam() {
        return mCsrfParam;
    }

    @JSONField(name = "csrf_param")
    public void setCsrfParam(String csrfParam) {
        this.mCsrfParam = csrfParam;
    }

    @JSONField(name = "csrf_token")
    public String getCsrfToken() {
        return mCsrfToken;
    }

    @JSONField(name = "csrf_token")
    public void setCsrfToken(String csrfToken) {
        this.mCsrfToken = csrfToken;
    }

    /**
     * The accessor names spell "SmallSystem", while the JSON key is "isSupportSamllSystem", which
     * binding needs to match the reply exactly.
     */
    @JSONField(name = "isSupportSamllSystem")
    public int getIsSupportSmallSystem() {
        return mIsSupportSmallSystem;
    }

    @JSONField(name = "isSupportSamllSystem")
    public void setIsSupportSmallSystem(int isSupportSmallSystem) {
        this.mIsSupportSmallSystem = isSupportSmallSystem;
    }

    @JSONField(name = "UpgradeTime")
    public int getUpgradeTime() {
        return mUpgradeTime;
    }

    @JSONField(name = "UpgradeTime")
    public void setUpgradeTime(int upgradeTime) {
        this.mUpgradeTime = upgradeTime;
    }

    @JSONField(name = "DeviceIconType")
    public void setDeviceIconType(String deviceIconType) {
        this.mDeviceIconType = deviceIconType;
    }

    @JSONField(name = "DeviceIconType")
    public String getDeviceIconType() {
        return mDeviceIconType;
    }

    /**
     * Returns the stored OtherInfo reference itself, not a copy, so changes made to it show up in
     * this model.
     */
    @JSONField(name = "other")
    public OtherInfo getOther() {
        return mOther;
    }

    @JSONField(name = "other")
    public void setOther(OtherInfo other) {
        this.mOther = other;
    }

    @JSONField(name = "SmartDevInfo")
    public SmartDevInfo getSmartDeviceInfo() {
        return mSmartDeviceInfo;
    }

    @JSONField(name = "SmartDevInfo")
    public void setSmartDeviceInfo(SmartDevInfo smartDeviceInfo) {
        this.mSmartDeviceInfo = smartDeviceInfo;
    }

    /**
     * Builds one line in the order the fields appear. Null strings and null nested objects print
     * as "null", and nested objects print through their own toString().
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("DeviceInfoOEntityModel{");
        sb.append("DeviceName='").append(mDeviceName).append('\'');
        // Only the serial number goes through CommonLibUtil.fuzzyData before appending. Every
        // other outer field is appended as stored.
        sb.append(", serialNumber='").append(CommonLibUtil.fuzzyData(mSerialNumber)).append('\'');
        sb.append(", manufacturerOui='").append(mManufacturerOui).append('\'');
        sb.append(", hardwareVersion='").append(mHardwareVersion).append('\'');
        sb.append(", softwareVersion='").append(mSoftwareVersion).append('\'');
        sb.append(", upTime=").append(mUpTime);
        sb.append(", friendlyName='").append(mFriendlyName).append('\'');
        sb.append(", cpuUsage=").append(mCpuUsage);
        sb.append(", freemem=").append(mFreeMem);
        sb.append(", totalMem=").append(mTotalMem);
        sb.append(", pppoeUpTime=").append(mPppoeUpTime);
        sb.append(", modemSoftwareVersion='").append(mModemSoftwareVersion).append('\'');
        sb.append(", modemHardwareVersion='").append(mModemHardwareVersion).append('\'');
        sb.append(", manufacturer='").append(mManufacturer).append('\'');
        // The Date is appended through Date.toString(), and a null field prints as "null".
        sb.append(", tr069ActiveData=").append(mTr069ActiveData);
        sb.append(", bootloaderVersion='").append(mBootloaderVersion).append('\'');
        sb.append(", firmwareVersion='").append(mFirmwareVersion).append('\'');
        sb.append(", chipModel='").append(mChipModel).append('\'');
        sb.append(", releaseDate='").append(mReleaseDate).append('\'');
        sb.append(", batchNumber='").append(mBatchNumber).append('\'');
        sb.append(", csrfParam='").append(mCsrfParam).append('\'');
        sb.append(", csrfToken='").append(mCsrfToken).append('\'');
        sb.append(", isSupportSmallSystem=").append(mIsSupportSmallSystem);
        sb.append(", upgradeTime=").append(mUpgradeTime);
        sb.append(", deviceIconType='").append(mDeviceIconType).append('\'');
        // Delegates to OtherInfo.toString(), and the next line delegates to
        // SmartDevInfo.toString().
        sb.append(", other=").append(mOther);
        sb.append(", smartDeviceInfo=").append(mSmartDeviceInfo);
        sb.append('}');
        return sb.toString();
    }

    /**
     * 设备能力
     */
    public static class DeviceCapacity extends BaseEntityModel {
        /**
         * Binds the "devcap" object. The two capability maps and a set of int flags describe what
         * the device reports it supports.
         */
        public static final long serialVersionUID = 1105550224128912580L;

        @JSONField(name = "Version")
        public String mVersion;

        /**
         * fastjson fills the map from a JSON object whose values are integers, for example {"X":1}
         * becomes a map with key "X" and value 1. Without the key the field stays null, so callers
         * must null-check before lookup.
         */
        @JSONField(name = "HardwareCapability")
        public Map<String, Integer> mHardwareCapability;

        @JSONField(name = "SoftwareCapability")
        public Map<String, Integer> mSoftwareCapability;

        @JSONField(name = "Vendor")
        public String mVendor;

        /**
         * These int capability fields default to 0 when the reply omits them, so 0 cannot be told
         * apart from a missing key.
         */
        @JSONField(name = "GuestNetwork")
        public int mGuestNetwork;

        @JSONField(name = "USB")
        public int mUsb;

        @JSONField(name = "RebootTime")
        public int mRebootTime;

        @JSONField(name = "WifiAreaCode")
        public String mWifiAreaCode;

        /**
         * The boolean defaults to false. Its accessors are named canSupportApp/setCanSupportApp
         * and repeat the "SupportAPP" key, so all three bind the same JSON value.
         */
        @JSONField(name = "SupportAPP")
        public boolean mIsSupportApp;

        @JSONField(name = "PowerSave")
        public int mPowerSave;

        @JSONField(name = "Area")
        public int mArea;

        @JSONField(name = "WIFI")
        public int mWifi;

        /**
         * fastjson needs a no-argument constructor to create the nested object during binding.
         */
        public DeviceCapacity() {
        }

        @JSONField(name = "Version")
        public String getVersion() {
            return mVersion;
        }

        @JSONField(name = "Version")
        public void setVersion(String version) {
            this.mVersion = version;
        }

        /**
         * Returns the map reference as stored, so a caller who changes it changes this model's
         * capability data.
         */
        @JSONField(name = "HardwareCapability")
        public Map<String, Integer> getHardwareCapability() {
            return mHardwareCapability;
        }

        @JSONField(name = "HardwareCapability")
        public void setHardwareCapability(Map<String, Integer> hardwareCapability) {
            this.mHardwareCapability = hardwareCapability;
        }

        @JSONField(name = "SoftwareCapability")
        public Map<String, Integer> getSoftwareCapability() {
            return mSoftwareCapability;
        }

        @JSONField(name = "SoftwareCapability")
        public void setSoftwareCapability(Map<String, Integer> softwareCapability) {
            this.mSoftwareCapability = softwareCapability;
        }

        @JSONField(name = "Vendor")
        public String getVendor() {
            return mVendor;
        }

        @JSONField(name = "Vendor")
        public void setVendor(String vendor) {
            this.mVendor = vendor;
        }

        @JSONField(name = "GuestNetwork")
        public int getGuestNetwork() {
            return mGuestNetwork;
        }

        @JSONField(name = "GuestNetwork")
        public void setGuestNetwork(int guestNetwork) {
            this.mGuestNetwork = guestNetwork;
        }

        @JSONField(name = "USB")
        public int getUsb() {
            return mUsb;
        }

        @JSONField(name = "USB")
        public void setUsb(int usb) {
            this.mUsb = usb;
        }

        @JSONField(name = "RebootTime")
        public int getRebootTime() {
            return mRebootTime;
        }

        @JSONField(name = "RebootTime")
        public void setRebootTime(int rebootTime) {
            this.mRebootTime = rebootTime;
        }

        @JSONField(name = "WifiAreaCode")
        public String getWifiAreaCode() {
            return mWifiAreaCode;
        }

        @JSONField(name = "WifiAreaCode")
        public void setWifiAreaCode(String wifiAreaCode) {
            this.mWifiAreaCode = wifiAreaCode;
        }

        @JSONField(name = "SupportAPP")
        public boolean canSupportApp() {
            return mIsSupportApp;
        }

        @JSONField(name = "SupportAPP")
        public void setCanSupportApp(boolean canSupportApp) {
            this.mIsSupportApp = canSupportApp;
        }

        @JSONField(name = "PowerSave")
        public int getPowerSave() {
            return mPowerSave;
        }

        @JSONField(name = "PowerSave")
        public void setPowerSave(int powerSave) {
            this.mPowerSave = powerSave;
        }

        @JSONField(name = "Area")
        public int getArea() {
            return mArea;
        }

        @JSONField(name = "Area")
        public void setArea(int area) {
            this.mArea = area;
        }

        @Override
        public String toString() {
            // Uses string concatenation, so null strings and maps print as "null". Maps print
            // through their own toString().
            return "DeviceCapacitySet{" +
                    "Version=" + mVersion +
                    ", HardwareCapability=" + mHardwareCapability +
                    ", SoftwareCapability=" + mSoftwareCapability +
                    ", Vendor=" + mVendor +
                    ", GuestNetwork=" + mGuestNetwork +
                    ", USB=" + mUsb +
                    ", RebootTime=" + mRebootTime +
                    ", WifiAreaCode=" + mWifiAreaCode +
                    ", SupportAPP=" + mIsSupportApp +
                    ", PowerSave=" + mPowerSave +
                    ", Area=" + mArea +
                    '}';
        }

        /**
         * The WIFI accessors sit after toString() but bind to "WIFI" like every other annotated
         * pair.
         */
        @JSONField(name = "WIFI")
        public int getWifi() {
            return mWifi;
        }

        @JSONField(name = "WIFI")
        public void setWifi(int wifi) {
            this.mWifi = wifi;
        }
    }

    /**
     * 智能设备信息：设备ID、HiLink版本、产品ID、账号
     */
    public static class SmartDevInfo extends BaseEntityModel {
        /**
         * Binds the "SmartDevInfo" object. All four strings start as "", so an absent key yields
         * "" rather than null.
         */
        public static final long serialVersionUID = 5738470773669644375L;

        @JSONField(name = "DevId")
        public String mDeviceId = "";

        @JSONField(name = "HilinkVersion")
        public String mHiLinkVersion = "";

        @JSONField(name = "prodId")
        public String mProductId = "";

        @JSONField(name = "hwAccount")
        public String mHwAccount = "";

        /**
         * Plain pass-through accessors: a setter called with null replaces the "" default with
         * null.
         */
        @JSONField(name = "DevId")
        public String getDeviceId() {
            return mDeviceId;
        }

        @JSONField(name = "DevId")
        public void setDeviceId(String deviceId) {
            this.mDeviceId = deviceId;
        }

        @JSONField(name = "HilinkVersion")
        public String getHiLinkVersion() {
            return mHiLinkVersion;
        }

        @JSONField(name = "HilinkVersion")
        public void setHiLinkVersion(String hiLinkVersion) {
            this.mHiLinkVersion = hiLinkVersion;
        }

        @JSONField(name = "prodId")
        public String getProductId() {
            return mProductId;
        }

        @JSONField(name = "prodId")
        public void setProductId(String productId) {
            this.mProductId = productId;
        }

        @JSONField(name = "hwAccount")
        public String getHwAccount() {
            return mHwAccount;
        }

        @JSONField(name = "hwAccount")
        public void setHwAccount(String hwAccount) {
            this.mHwAccount = hwAccount;
        }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("SmartDeviceInfo{");
            // The device id and the account go through CommonLibUtil.fuzzyHalfData before
            // appending, while the HiLink version and product id are appended as stored.
            sb.append("DeviceId='").append(CommonLibUtil.fuzzyHalfData(mDeviceId)).append('\'');
            sb.append(", HiLinkVersion='").append(mHiLinkVersion).append('\'');
            sb.append(", productId='").append(mProductId).append('\'');
            sb.append(", hwAccount='").append(CommonLibUtil.fuzzyHalfData(mHwAccount)).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * 提供路由器的一些可选支持信息
     */
    public static class OtherInfo extends BaseEntityModel {
        /**
         * Binds the optional "other" object. Its boolean fields default to false and its int field
         * defaults to 0 when keys are missing.
         */
        public static final long serialVersionUID = 3300775332087879129L;

        /**
         * The key "guide" binds to this flag, and its accessors are named hasGuided/setHasGuided.
         */
        @JSONField(name = "guide")
        public boolean mIsGuided;

        @JSONField(name = "FirstLogin")
        public int mFirstLogin;

        /**
         * The accessor for this flag is named isIsNeedSalt, and the shared "IsNeedSalt" key keeps
         * it bound to the same JSON value.
         */
        @JSONField(name = "IsNeedSalt")
        public boolean mIsNeedSalt;

        @JSONField(name = "guide")
        public boolean hasGuided() {
            return mIsGuided;
        }

        @JSONField(name = "guide")
        public void setHasGuided(boolean hasGuided) {
            this.mIsGuided = hasGuided;
        }

        @JSONField(name = "FirstLogin")
        public int getFirstLogin() {
            return mFirstLogin;
        }

        @JSONField(name = "FirstLogin")
        public void setFirstLogin(int firstLogin) {
            this.mFirstLogin = firstLogin;
        }

        @JSONField(name = "IsNeedSalt")
        public boolean isIsNeedSalt() {
            return mIsNeedSalt;
        }

        @JSONField(name = "IsNeedSalt")
        public void setIsNeedSalt(boolean isNeedSalt) {
            this.mIsNeedSalt = isNeedSalt;
        }

        @Override
        public String toString() {
            // All three values are primitives, so none of them can print as "null".
            final StringBuffer sb = new StringBuffer("OtherInfo{");
            sb.append("guide=").append(mIsGuided);
            sb.append(", firstLogin=").append(mFirstLogin);
            sb.append(", isNeedSalt=").append(mIsNeedSalt);
            sb.append('}');
            return sb.toString();
        }
    }
}
