/*
 * Maps a device-information response onto Java objects. Each fastjson JSONField annotation ties
 * one JSON key, such as DeviceName, CPUUsage or devcap, to a public field and to the getter and
 * setter that carry the same key. The JSON name therefore comes from the annotation string, not
 * from the Java name. The nested DeviceCapacity, OtherInfo and SmartDevInfo classes hold the
 * devcap, other and SmartDevInfo sub-objects, and the outer model keeps references to them.
 * TR069ActiveData is copied on the way in and out, the outer toString shows the CSRF token only as
 * *** or null, and SmartDevInfo's toString passes its device id and account through
 * SecurityHelper.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import cafebabe.SecurityHelper;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.Date;
import java.util.Map;

/**
 * 设备具体信息
 *
 */
public class DeviceInfoResponseEntityModel extends BaseEntityModel {
    /**
     * Fixed serialization version; changing it makes instances serialized earlier fail to
     * deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 9077384547756030938L;

    /**
     * The annotation string must stay identical on the field, the getter and the setter, because
     * that string, not the Java name, decides which JSON key is read and written.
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

    /**
     * Plain int, so an UpTime that was never set stays 0 and cannot be told apart from a real
     * zero.
     */
    @JSONField(name = "UpTime")
    public int mUpTime = 0;

    /**
     * Unlike the string fields above it, this one starts as null, so callers must null-check it
     * when the key was never set.
     */
    @JSONField(name = "FriendlyName")
    public String mFriendlyName;

    @JSONField(name = "CPUUsage")
    public int mCpuUsage;

    /**
     * MemFree and MemTotal are separate ints, and both are 0 when unset; a caller working out a
     * usage ratio must guard against MemTotal being 0.
     */
    @JSONField(name = "MemFree")
    public int mFreeMem;

    @JSONField(name = "MemTotal")
    public int mTotalMem;

    @JSONField(name = "PppoeUpTime")
    public int mPppoeUpTime;

    /**
     * The two modem version strings start as null rather than empty.
     */
    @JSONField(name = "ModemSVersion")
    public String mModemSoftwareVersion;

    @JSONField(name = "ModemHVersion")
    public String mModemHardwareVersion;

    /**
     * Starts as an empty string, like DeviceName and the other version fields, so it reads as ""
     * rather than null until a setter stores something else.
     */
    @JSONField(name = "Manufacturer")
    public String mManufacturer = "";

    /**
     * Date is mutable, so the getter and setter below each work on a copy rather than on the
     * caller's instance.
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
     * Int flag defaulting to 0 until a value is set.
     */
    @JSONField(name = "multiMode")
    public int mMultiMode = 0;

    /**
     * Starts empty; toString prints csrf_param as it is, but never prints csrf_token in clear
     * text.
     */
    @JSONField(name = "csrf_param")
    public String mCsrfParam = "";

    @JSONField(name = "csrf_token")
    public String mCsrfToken = "";

    /**
     * The JSON key keeps its own spelling, which differs from the Java names; only the annotation
     * string is matched, so changing either side alone breaks the mapping.
     */
    @JSONField(name = "isSupportSamllSystem")
    public int mIsSupportSmallSystem = 0;

    /**
     * Parsed into the nested DeviceCapacity class below; it stays null when nothing was set.
     */
    @JSONField(name = "devcap")
    public DeviceCapacity mDeviceCapacitySet;

    @JSONField(name = "UpgradeTime")
    public int mUpgradeTime;

    @JSONField(name = "DeviceIconType")
    public String mDeviceIconType = "";

    /**
     * Held as a nested SmartDevInfo object and null until set.
     */
    @JSONField(name = "SmartDevInfo")
    public SmartDevInfo mSmartDeviceInfo;

    /**
     * Explicitly null until set; toString then prints other=null.
     */
    @JSONField(name = "other")
    public OtherInfo mOther = null;

    /**
     * Sets the inherited errorCode to 0, so a freshly built model starts with a zero error code
     * before any values are filled in.
     */
    public DeviceInfoResponseEntityModel() {
        errorCode = 0;
    }

    /**
     * Getters return the stored value or reference directly; of all the getters, only
     * getTr069ActiveData makes a copy.
     */
    @JSONField(name = "csrf_param")
    public String getCsrfParam() {
        return mCsrfParam;
    }

    @JSONField(name = "csrf_token")
    public String getCsrfToken() {
        return mCsrfToken;
    }

    @JSONField(name = "isSupportSamllSystem")
    public int getIsSupportSmallSystem() {
        return mIsSupportSmallSystem;
    }

    @JSONField(name = "ChipModel")
    public String getChipModel() {
        return mChipModel;
    }

    @JSONField(name = "ReleaseDate")
    public String getReleaseDate() {
        return mReleaseDate;
    }

    @JSONField(name = "BatchNumber")
    public String getBatchNumber() {
        return mBatchNumber;
    }

    @JSONField(name = "UpgradeTime")
    public int getUpgradeTime() {
        return mUpgradeTime;
    }

    @JSONField(name = "DeviceName")
    public String getDeviceName() {
        return mDeviceName;
    }

    @JSONField(name = "SerialNumber")
    public String getSerialNumber() {
        return mSerialNumber;
    }

    @JSONField(name = "ManufacturerOUI")
    public String getManufacturerOui() {
        return mManufacturerOui;
    }

    @JSONField(name = "HardwareVersion")
    public String getHardwareVersion() {
        return mHardwareVersion;
    }

    @JSONField(name = "SoftwareVersion")
    public String getSoftwareVersion() {
        return mSoftwareVersion;
    }

    @JSONField(name = "UpTime")
    public int getUpTime() {
        return mUpTime;
    }

    @JSONField(name = "FriendlyName")
    public String getFriendlyName() {
        return mFriendlyName;
    }

    @JSONField(name = "CPUUsage")
    public int getCpuUsage() {
        return mCpuUsage;
    }

    @JSONField(name = "MemFree")
    public int getFreeMem() {
        return mFreeMem;
    }

    @JSONField(name = "MemTotal")
    public int getTotalMem() {
        return mTotalMem;
    }

    @JSONField(name = "PppoeUpTime")
    public int getPppoeUpTime() {
        return mPppoeUpTime;
    }

    @JSONField(name = "ModemSVersion")
    public String getModemSoftwareVersion() {
        return mModemSoftwareVersion;
    }

    @JSONField(name = "ModemHVersion")
    public String getModemHardwareVersion() {
        return mModemHardwareVersion;
    }

    @JSONField(name = "Manufacturer")
    public String getManufacturer() {
        return mManufacturer;
    }

    @JSONField(name = "TR069ActiveData")
    public Date getTr069ActiveData() {
        // Returns a clone, so a caller that changes the returned Date, for example with setTime,
        // leaves the stored value unchanged; a null field yields null.
        if (mTr069ActiveData != null) {
            Object object = mTr069ActiveData.clone();
            // Date.clone is declared to return Object, so the result is type-checked before the
            // cast; a non-Date result yields null.
            if (object instanceof Date) {
                return (Date) object;
            }
            return null;
        }

        return null;
    }

    @JSONField(name = "BootloaderVersion")
    public String getBootloaderVersion() {
        return mBootloaderVersion;
    }

    @JSONField(name = "FirmwareVersion")
    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    @JSONField(name = "multiMode")
    public int getMultiMode() {
        return mMultiMode;
    }

    /**
     * Returns the shared nested instance, not a copy, so changes made through it also change this
     * model.
     */
    @JSONField(name = "devcap")
    public DeviceCapacity getDeviceCapacitySet() {
        return mDeviceCapacitySet;
    }

    @JSONField(name = "DeviceIconType")
    public String getDeviceIconType() {
        return mDeviceIconType;
    }

    @JSONField(name = "SmartDevInfo")
    public SmartDevInfo getSmartDeviceInfo() {
        return mSmartDeviceInfo;
    }

    @JSONField(name = "other")
    public OtherInfo getOther() {
        return mOther;
    }

    /**
     * The setters store the given value as it is, null included, which replaces any empty-string
     * default.
     */
    @JSONField(name = "ChipModel")
    public void setChipModel(String chipModel) {
        mChipModel = chipModel;
    }

    @JSONField(name = "ReleaseDate")
    public void setReleaseDate(String releaseDate) {
        mReleaseDate = releaseDate;
    }

    @JSONField(name = "BatchNumber")
    public void setBatchNumber(String batchNumber) {
        mBatchNumber = batchNumber;
    }

    @JSONField(name = "UpgradeTime")
    public void setUpgradeTime(int upgradeTime) {
        mUpgradeTime = upgradeTime;
    }

    @JSONField(name = "csrf_param")
    public void setCsrfParam(String csrfParam) {
        mCsrfParam = csrfParam;
    }

    @JSONField(name = "csrf_token")
    public void setCsrfToken(String csrfToken) {
        mCsrfToken = csrfToken;
    }

    @JSONField(name = "isSupportSamllSystem")
    public void setIsSupportSmallSystem(int isSupportSamllSystem) {
        mIsSupportSmallSystem = isSupportSamllSystem;
    }

    @JSONField(name = "DeviceName")
    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    @JSONField(name = "SerialNumber")
    public void setSerialNumber(String serialNumber) {
        mSerialNumber = serialNumber;
    }

    @JSONField(name = "ManufacturerOUI")
    public void setManufacturerOui(String manufacturerOui) {
        mManufacturerOui = manufacturerOui;
    }

    @JSONField(name = "HardwareVersion")
    public void setHardwareVersion(String hardwareVersion) {
        mHardwareVersion = hardwareVersion;
    }

    @JSONField(name = "SoftwareVersion")
    public void setSoftwareVersion(String softwareVersion) {
        mSoftwareVersion = softwareVersion;
    }

    @JSONField(name = "UpTime")
    public void setUpTime(int upTime) {
        mUpTime = upTime;
    }

    @JSONField(name = "FriendlyName")
    public void setFriendlyName(String friendlyName) {
        mFriendlyName = friendlyName;
    }

    @JSONField(name = "CPUUsage")
    public void setCpuUsage(int cpuUsage) {
        mCpuUsage = cpuUsage;
    }

    @JSONField(name = "MemFree")
    public void setFreeMem(int freemem) {
        mFreeMem = freemem;
    }

    @JSONField(name = "MemTotal")
    public void setTotalMem(int totalMem) {
        mTotalMem = totalMem;
    }

    @JSONField(name = "PppoeUpTime")
    public void setPppoeUpTime(int pppoeUpTime) {
        mPppoeUpTime = pppoeUpTime;
    }

    @JSONField(name = "ModemSVersion")
    public void setModemSoftwareVersion(String modemSoftwareVersion) {
        mModemSoftwareVersion = modemSoftwareVersion;
    }

    @JSONField(name = "ModemHVersion")
    public void setModemHardwareVersion(String modemHardwareVersion) {
        mModemHardwareVersion = modemHardwareVersion;
    }

    @JSONField(name = "Manufacturer")
    public void setManufacturer(String manufacturer) {
        mManufacturer = manufacturer;
    }

    @JSONField(name = "TR069ActiveData")
    public void setTr069ActiveData(Date tr069ActiveData) {
        // Stores a copy, so later changes to the caller's Date do not reach this model; passing
        // null clears the field.
        if (tr069ActiveData != null) {
            Object object = tr069ActiveData.clone();
            if (object instanceof Date) {
                mTr069ActiveData = (Date) object;
            } else {
                mTr069ActiveData = null;
            }
        } else {
            mTr069ActiveData = null;
        }
    }

    @JSONField(name = "BootloaderVersion")
    public void setBootloaderVersion(String bootloaderVersion) {
        mBootloaderVersion = bootloaderVersion;
    }

    @JSONField(name = "FirmwareVersion")
    public void setFirmwareVersion(String firmwareVersion) {
        mFirmwareVersion = firmwareVersion;
    }

    @JSONField(name = "multiMode")
    public void setMultiMode(int multiMode) {
        mMultiMode = multiMode;
    }

    /**
     * Stores the nested object by reference; the caller and this model then share one
     * DeviceCapacity.
     */
    @JSONField(name = "devcap")
    public void setDeviceCapacitySet(DeviceCapacity deviceCapacitySet) {
        mDeviceCapacitySet = deviceCapacitySet;
    }

    @JSONField(name = "DeviceIconType")
    public void setDeviceIconType(String deviceIconType) {
        mDeviceIconType = deviceIconType;
    }

    @JSONField(name = "SmartDevInfo")
    public void setSmartDeviceInfo(SmartDevInfo smartDeviceInfo) {
        mSmartDeviceInfo = smartDeviceInfo;
    }

    @JSONField(name = "other")
    public void setOther(OtherInfo other) {
        mOther = other;
    }

    @Override
    public String toString() {
        // Builds one line with each string value in single quotes; null values print as the text
        // null, csrf_token appears only as *** or null, and the nested other and smartDeviceInfo
        // objects print through their own toString.
        StringBuffer buffer = new StringBuffer("DeviceInfoOEntityModel{")
            .append("DeviceName='")
            .append(mDeviceName)
            .append('\'')
            .append(", serialNumber='")
            .append(mSerialNumber)
            .append('\'')
            .append(", manufacturerOui='")
            .append(mManufacturerOui)
            .append('\'')
            .append(", hardwareVersion='")
            .append(mHardwareVersion)
            .append('\'')
            .append(", softwareVersion='")
            .append(mSoftwareVersion)
            .append('\'')
            .append(", upTime=")
            .append(mUpTime)
            .append(", friendlyName='")
            .append(mFriendlyName)
            .append('\'')
            .append(", cpuUsage=")
            .append(mCpuUsage)
            .append(", freemem=")
            .append(mFreeMem)
            .append(", totalMem=")
            .append(mTotalMem)
            .append(", pppoeUpTime=")
            .append(mPppoeUpTime)
            .append(", modemSoftwareVersion='")
            .append(mModemSoftwareVersion)
            .append('\'')
            .append(", modemHardwareVersion='")
            .append(mModemHardwareVersion)
            .append('\'')
            .append(", manufacturer='")
            .append(mManufacturer)
            .append('\'')
            .append(", tr069ActiveData=")
            .append(mTr069ActiveData)
            .append(", bootloaderVersion='")
            .append(mBootloaderVersion)
            .append('\'')
            .append(", firmwareVersion='")
            .append(mFirmwareVersion)
            .append('\'')
            .append(", chipModel='")
            .append(mChipModel)
            .append('\'')
            .append(", releaseDate='")
            .append(mReleaseDate)
            .append('\'')
            .append(", batchNumber='")
            .append(mBatchNumber)
            .append('\'')
            .append(", csrfParam='")
            .append(mCsrfParam)
            .append('\'')
            .append(", csrfToken='")
            .append(mCsrfToken == null ? "null" : "***")
            .append('\'')
            .append(", isSupportSmallSystem=")
            .append(mIsSupportSmallSystem)
            .append(", upgradeTime=")
            .append(mUpgradeTime)
            .append(", deviceIconType='")
            .append(mDeviceIconType)
            .append('\'')
            .append(", other=")
            .append(mOther)
            .append(", smartDeviceInfo=")
            .append(mSmartDeviceInfo)
            .append('}');
        return buffer.toString();
    }

    /**
     * DeviceCapacitySet
     */
    public static class DeviceCapacity extends BaseEntityModel {
        /**
         * DeviceCapacity holds the devcap sub-object; its ints default to 0, its boolean to false,
         * and its strings and maps to null while unset.
         */
        public static final long serialVersionUID = 1105550224128912580L;

        @JSONField(name = "Area")
        public int mArea;

        @JSONField(name = "GuestNetwork")
        public int mGuestNetwork;

        /**
         * The capability maps hold whatever key-to-integer entries they were given; the getters
         * return this same map, so a caller's edits show up here.
         */
        @JSONField(name = "HardwareCapability")
        public Map<String, Integer> mHardwareCapability;

        @JSONField(name = "PowerSave")
        public int mPowerSave;

        @JSONField(name = "RebootTime")
        public int mRebootTime;

        @JSONField(name = "SoftwareCapability")
        public Map<String, Integer> mSoftwareCapability;

        @JSONField(name = "USB")
        public int mUsb;

        @JSONField(name = "Vendor")
        public String mVendor;

        @JSONField(name = "Version")
        public String mVersion;

        @JSONField(name = "WIFI")
        public int mWifi;

        @JSONField(name = "WifiAreaCode")
        public String mWifiAreaCode;

        /**
         * Defaults to false when nothing was set.
         */
        @JSONField(name = "SupportAPP")
        public boolean mIsSupportApp;

        /**
         * The getter and setter have unrelated names, isSupportApp and setCanSupportApp; the
         * shared SupportAPP annotation is what binds both to this one key.
         */
        @JSONField(name = "SupportAPP")
        public boolean isSupportApp() {
            return mIsSupportApp;
        }

        @JSONField(name = "SupportAPP")
        public void setCanSupportApp(boolean canSupportApp) {
            mIsSupportApp = canSupportApp;
        }

        @JSONField(name = "WifiAreaCode")
        public String getWifiAreaCode() {
            return mWifiAreaCode;
        }

        @JSONField(name = "WifiAreaCode")
        public void setWifiAreaCode(String wifiAreaCode) {
            mWifiAreaCode = wifiAreaCode;
        }

        @JSONField(name = "Area")
        public int getArea() {
            return mArea;
        }

        @JSONField(name = "Area")
        public void setArea(int area) {
            mArea = area;
        }

        @JSONField(name = "GuestNetwork")
        public int getGuestNetwork() {
            return mGuestNetwork;
        }

        @JSONField(name = "GuestNetwork")
        public void setGuestNetwork(int guestNetwork) {
            mGuestNetwork = guestNetwork;
        }

        @JSONField(name = "HardwareCapability")
        public Map<String, Integer> getHardwareCapability() {
            return mHardwareCapability;
        }

        /**
         * Keeps the given map by reference without copying it.
         */
        @JSONField(name = "HardwareCapability")
        public void setHardwareCapability(Map<String, Integer> hardwareCapability) {
            mHardwareCapability = hardwareCapability;
        }

        @JSONField(name = "PowerSave")
        public int getPowerSave() {
            return mPowerSave;
        }

        @JSONField(name = "PowerSave")
        public void setPowerSave(int powerSave) {
            mPowerSave = powerSave;
        }

        @JSONField(name = "RebootTime")
        public int getRebootTime() {
            return mRebootTime;
        }

        @JSONField(name = "RebootTime")
        public void setRebootTime(int rebootTime) {
            mRebootTime = rebootTime;
        }

        @JSONField(name = "SoftwareCapability")
        public Map<String, Integer> getSoftwareCapability() {
            return mSoftwareCapability;
        }

        @JSONField(name = "SoftwareCapability")
        public void setSoftwareCapability(Map<String, Integer> softwareCapability) {
            mSoftwareCapability = softwareCapability;
        }

        @JSONField(name = "USB")
        public int getUsb() {
            return mUsb;
        }

        @JSONField(name = "USB")
        public void setUsb(int usb) {
            mUsb = usb;
        }

        @JSONField(name = "Vendor")
        public String getVendor() {
            return mVendor;
        }

        @JSONField(name = "Vendor")
        public void setVendor(String vendor) {
            mVendor = vendor;
        }

        @JSONField(name = "Version")
        public String getVersion() {
            return mVersion;
        }

        @JSONField(name = "Version")
        public void setVersion(String version) {
            mVersion = version;
        }

        @JSONField(name = "WIFI")
        public int getWifi() {
            return mWifi;
        }

        @JSONField(name = "WIFI")
        public void setWifi(int wifi) {
            mWifi = wifi;
        }

        @Override
        public String toString() {
            // Prints the fields in an order of its own, not declaration order; maps print through
            // Map.toString, and a null map prints as null.
            StringBuilder builder = new StringBuilder("DeviceCapacitySet{")
                .append("Version=")
                .append(mVersion)
                .append(", HardwareCapability=")
                .append(mHardwareCapability)
                .append(", SoftwareCapability=")
                .append(mSoftwareCapability)
                .append(", Vendor=")
                .append(mVendor)
                .append(", GuestNetwork=")
                .append(mGuestNetwork)
                .append(", USB=")
                .append(mUsb)
                .append(", RebootTime=")
                .append(mRebootTime)
                .append(", WifiAreaCode=")
                .append(mWifiAreaCode)
                .append(", SupportAPP=")
                .append(mIsSupportApp)
                .append(", PowerSave=")
                .append(mPowerSave)
                .append(", Area=")
                .append(mArea)
                .append('}');
            return builder.toString();
        }
    }

    /**
     * DeviceInfo other
     */
    public static class OtherInfo extends BaseEntityModel {
        /**
         * OtherInfo holds the other sub-object: guide and IsNeedSalt are booleans defaulting to
         * false, and FirstLogin is an int defaulting to 0.
         */
        public static final long serialVersionUID = 3300775332087879129L;

        @JSONField(name = "guide")
        public boolean mHasGuided;

        @JSONField(name = "FirstLogin")
        public int mFirstLogin;

        @JSONField(name = "IsNeedSalt")
        public boolean mIsNeedSalt;

        /**
         * The getter name isIsNeedSalt is bound to the IsNeedSalt key by the annotation, so
         * renaming the method does not change the JSON name.
         */
        @JSONField(name = "IsNeedSalt")
        public boolean isIsNeedSalt() {
            return mIsNeedSalt;
        }

        @JSONField(name = "IsNeedSalt")
        public void setIsNeedSalt(boolean needSalt) {
            mIsNeedSalt = needSalt;
        }

        @JSONField(name = "guide")
        public boolean isHasGuided() {
            return mHasGuided;
        }

        @JSONField(name = "guide")
        public void setHasGuided(boolean hasGuided) {
            mHasGuided = hasGuided;
        }

        @JSONField(name = "FirstLogin")
        public int getFirstLogin() {
            return mFirstLogin;
        }

        @JSONField(name = "FirstLogin")
        public void setFirstLogin(int firstLogin) {
            mFirstLogin = firstLogin;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("OtherInfo{")
                .append("guide=")
                .append(mHasGuided)
                .append(", firstLogin=")
                .append(mFirstLogin)
                .append(", isNeedSalt=")
                .append(mIsNeedSalt)
                .append('}');
            return builder.toString();
        }
    }

    /**
     * SmartDevInfo
     */
    public static class SmartDevInfo extends BaseEntityModel {
        /**
         * SmartDevInfo holds the SmartDevInfo sub-object; all four strings start empty, so an
         * unset instance prints empty quotes unless a setter stored null.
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
         * hwAccount is masked in toString, so log output never shows the raw value.
         */
        @JSONField(name = "hwAccount")
        public String getHwAccount() {
            return mHwAccount;
        }

        @JSONField(name = "hwAccount")
        public void setHwAccount(String hwAccount) {
            mHwAccount = hwAccount;
        }

        @JSONField(name = "prodId")
        public String getProductId() {
            return mProductId;
        }

        @JSONField(name = "prodId")
        public void setProductId(String productId) {
            mProductId = productId;
        }

        @JSONField(name = "DevId")
        public String getDeviceId() {
            return mDeviceId;
        }

        @JSONField(name = "DevId")
        public void setDeviceId(String deviceId) {
            mDeviceId = deviceId;
        }

        @JSONField(name = "HilinkVersion")
        public String getHiLinkVersion() {
            return mHiLinkVersion;
        }

        @JSONField(name = "HilinkVersion")
        public void setHiLinkVersion(String hilinkVersion) {
            mHiLinkVersion = hilinkVersion;
        }

        @Override
        public String toString() {
            // The device id goes through SecurityHelper.maskSensitive and the account through
            // maskPhoneNumber instead of being appended raw; the HiLink version and the product id
            // print unmasked.
            StringBuffer buffer = new StringBuffer("SmartDeviceInfo{")
                .append("DeviceId='")
                .append(SecurityHelper.maskSensitive(mDeviceId))
                .append('\'')
                .append(", HiLinkVersion='")
                .append(mHiLinkVersion)
                .append('\'')
                .append(", productId='")
                .append(mProductId)
                .append('\'')
                .append(", hwAccount='")
                .append(SecurityHelper.maskPhoneNumber(mHwAccount))
                .append('\'')
                .append('}');
            return buffer.toString();
        }
    }
}
