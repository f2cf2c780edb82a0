/*
 * Models a device-discovery response that fastjson fills from JSON. The top-level keys devInfo,
 * mode, services, baseUrl and devId map onto this class, the nested devInfo object maps to
 * DeviceInfo, and each services element maps to ServiceInfo. Each field carries the same JSON name
 * as its getter and setter, so parsing and serialization both use those short keys. A field whose
 * key is absent keeps its plain Java default: null for objects and 0 for ints, except mCoapIp,
 * which starts as an empty string. Both toString methods print only selected fields, and
 * DeviceInfo passes sn and mac through CommonLibUtil.fuzzyData.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 设备发现响应体实体类{@hide}
 */
public class CoapDiscoverDeviceEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 6242432055193497137L;

    /**
     * Null when the response has no devInfo object. getDeviceInfo and toString pass that null
     * through.
     */
    @JSONField(name = "devInfo")
    public DeviceInfo mDeviceInfo;

    /**
     * Defaults to 0 when the JSON has no mode key, so a 0 cannot be told apart from a missing key.
     */
    @JSONField(name = "mode")
    public int mMode;

    /**
     * Each element of the services array becomes one ServiceInfo. The field stays null, not empty,
     * when the key is missing.
     */
    @JSONField(name = "services")
    public List<ServiceInfo> mServices;

    /**
     * Stored and serialized, but not printed by toString.
     */
    @JSONField(name = "baseUrl")
    public String mBaseUrl;

    /**
     * Like mBaseUrl, this is stored and serialized but left out of toString.
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    @JSONField(name = "baseUrl")
    public String getBaseUrl() {
        return mBaseUrl;
    }

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * May return null when devInfo was absent, so callers that read nested fields need a null
     * check.
     */
    @JSONField(name = "devInfo")
    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    @JSONField(name = "mode")
    public int getMode() {
        return mMode;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this model.
     */
    @JSONField(name = "services")
    public List<ServiceInfo> getServices() {
        return mServices;
    }

    @JSONField(name = "baseUrl")
    public void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @JSONField(name = "devInfo")
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    @JSONField(name = "mode")
    public void setMode(int mode) {
        this.mMode = mode;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    @JSONField(name = "services")
    public void setServices(List<ServiceInfo> services) {
        this.mServices = services;
    }

    /**
     * Entries are joined with no separator. A model with nothing set prints
     * CoapDiscoverDeviceEntityModel{errorCode=-1devInfo=nullmode=0services=null}.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CoapDiscoverDeviceEntityModel{");
        sb.append("errorCode=").append(getErrorCode());
        // Calls DeviceInfo.toString, so the nested fields appear inside their own braces after
        // devInfo=.
        sb.append("devInfo=").append(getDeviceInfo());
        // mode prints as an int, 0 when the key was missing.
        sb.append("mode=").append(getMode());
        // ServiceInfo has no toString of its own, so each list element prints as its class name
        // and hash code.
        sb.append("services=").append(getServices());
        sb.append('}');
        return sb.toString();
    }

    /**
     * ServiceInfo实体类用于解析发现下来的 services字段，供CoapDiscoverDeviceEntityModel使用。
     * {@hide}
     */
    public static class ServiceInfo implements Serializable {
        public static final long serialVersionUID = 2699365370799290470L;

        /**
         * Filled from the JSON key "sid", and null when that key is absent.
         */
        @JSONField(name = "sid")
        public String mServiceId;

        /**
         * Filled from the JSON key "st", and null when that key is absent.
         */
        @JSONField(name = "st")
        public String mSerialNumber;

        /**
         * 获取ServiceId.
         *
         * @return ServiceId
         */
        @JSONField(name = "sid")
        public String getServiceId() {
            return mServiceId;
        }

        /**
         * 获取SerialNumber.
         *
         * @return SerialNumber
         */
        @JSONField(name = "st")
        public String getSerialNumber() {
            return mSerialNumber;
        }

        /**
         * 设置ServiceId.
         *
         * @param serviceId 将ServiceId设置为特定值
         */
        @JSONField(name = "sid")
        public void setServiceId(String serviceId) {
            mServiceId = serviceId;
        }

        /**
         * 设置SerialNumber
         *
         * @param serialNumber 将SerialNumber设置为特定值
         */
        @JSONField(name = "st")
        public void setSerialNumber(String serialNumber) {
            mSerialNumber = serialNumber;
        }
    }

    /**
     * DeviceInfo实体类用于解析发现下来的devInfo字段，供CoapDiscoverDeviceEntityModel使用。
     * {@hide}
     */
    public static class DeviceInfo implements Serializable {
        public static final long serialVersionUID = -563906258663973150L;

        /**
         * Filled from "sn". toString prints it only through CommonLibUtil.fuzzyData.
         */
        @JSONField(name = "sn")
        public String mSerialNumber;

        @JSONField(name = "fwv")
        public String mFirmwareVersion;

        /**
         * The only DeviceInfo string with a non-null default. "" remains when coapWanIp is absent,
         * though setCoapIp can still store null. toString never prints it.
         */
        @JSONField(name = "coapWanIp")
        public String mCoapIp = "";

        /**
         * devType is kept as a string, is null when absent, and is printed as is by toString.
         */
        @JSONField(name = "devType")
        public String mDeviceType;

        @JSONField(name = "hwv")
        public String mHardwareVersion;

        /**
         * hcv is read as an int and is 0 when absent.
         */
        @JSONField(name = "hcv")
        public int mHiChainVersion;

        /**
         * This hiv belongs to the nested devInfo object and is separate from the top-level hiv
         * field in CoapDeviceInfoEntityModel.
         */
        @JSONField(name = "hiv")
        public String mHiLinkVersion;

        /**
         * Like sn, this is passed through CommonLibUtil.fuzzyData before printing.
         */
        @JSONField(name = "mac")
        public String mMac;

        /**
         * manu is stored and serialized but, like coapWanIp, left out of toString.
         */
        @JSONField(name = "manu")
        public String mManufacturerId;

        @JSONField(name = "model")
        public String mModel;

        @JSONField(name = "prodId")
        public String mProductId;

        /**
         * protType is an int and defaults to 0 when absent.
         */
        @JSONField(name = "protType")
        public int mProtocolType;

        @JSONField(name = "swv")
        public String mSoftwareVersion;

        /**
         * 获取CoapIp.
         *
         * @return CoapIp
         */
        @JSONField(name = "coapWanIp")
        public String getCoapIp() {
            // Returns "" rather than null unless a setter stored null.
            return mCoapIp;
        }

        /**
         * 获取DeviceType.
         *
         * @return DeviceType
         */
        @JSONField(name = "devType")
        public String getDeviceType() {
            return mDeviceType;
        }

        /**
         * 获取FirmwareVersion.
         *
         * @return FirmwareVersion
         */
        @JSONField(name = "fwv")
        public String getFirmwareVersion() {
            return mFirmwareVersion;
        }

        /**
         * 获取HardwareVersion.
         *
         * @return HardwareVersion
         */
        @JSONField(name = "hwv")
        public String getHardwareVersion() {
            return mHardwareVersion;
        }

        /**
         * 获取HiChainVersion.
         *
         * @return HiChainVersion
         */
        @JSONField(name = "hcv")
        public int getHiChainVersion() {
            return mHiChainVersion;
        }

        /**
         * 获取HiLinkVersion.
         *
         * @return HiLinkVersion
         */
        @JSONField(name = "hiv")
        public String getHiLinkVersion() {
            return mHiLinkVersion;
        }

        /**
         * 获取Mac.
         *
         * @return Mac
         */
        @JSONField(name = "mac")
        public String getMac() {
            return mMac;
        }

        /**
         * 获取ManufacturerId.
         *
         * @return ManufacturerId
         */
        @JSONField(name = "manu")
        public String getManufacturerId() {
            return mManufacturerId;
        }

        /**
         * 获取Model.
         *
         * @return Model
         */
        @JSONField(name = "model")
        public String getModel() {
            return mModel;
        }

        /**
         * 获取ProductId.
         *
         * @return ProductId
         */
        @JSONField(name = "prodId")
        public String getProductId() {
            return mProductId;
        }

        /**
         * 获取ProtocolType.
         *
         * @return ProtocolType
         */
        @JSONField(name = "protType")
        public int getProtocolType() {
            return mProtocolType;
        }

        /**
         * 获取SerialNumber.
         *
         * @return SerialNumber
         */
        @JSONField(name = "sn")
        public String getSerialNumber() {
            return mSerialNumber;
        }

        /**
         * 获取SoftwareVersion.
         *
         * @return SoftwareVersion
         */
        @JSONField(name = "swv")
        public String getSoftwareVersion() {
            return mSoftwareVersion;
        }

        /**
         * 设置CoapIp.
         *
         * @param coapIp 将CoapIp设置为特定值
         */
        @JSONField(name = "coapWanIp")
        public void setCoapIp(String coapIp) {
            // Accepts null, which replaces the "" default.
            mCoapIp = coapIp;
        }

        /**
         * 设置DeviceType
         *
         * @param deviceType 将DeviceType设置为特定值
         */
        @JSONField(name = "devType")
        public void setDeviceType(String deviceType) {
            mDeviceType = deviceType;
        }

        /**
         * 设置FirmwareVersion.
         *
         * @param firmwareVersion 设备固件版本号
         */
        @JSONField(name = "fwv")
        public void setFirmwareVersion(String firmwareVersion) {
            mFirmwareVersion = firmwareVersion;
        }

        /**
         * 设置HardwareVersion.
         *
         * @param hardwareVersion 设备硬件版本号
         */
        @JSONField(name = "hwv")
        public void setHardwareVersion(String hardwareVersion) {
            mHardwareVersion = hardwareVersion;
        }

        /**
         * 设置HiChainVersion.
         *
         * @param hiChainVersion 设置HiChain版本号
         */
        @JSONField(name = "hcv")
        public void setHiChainVersion(int hiChainVersion) {
            mHiChainVersion = hiChainVersion;
        }

        /**
         * 设置HiLinkVersion.
         *
         * @param hiLinkVersion 设置HiLink版本号
         */
        @JSONField(name = "hiv")
        public void setHiLinkVersion(String hiLinkVersion) {
            mHiLinkVersion = hiLinkVersion;
        }

        /**
         * 设置Mac.
         *
         * @param mac 设置Mac
         */
        @JSONField(name = "mac")
        public void setMac(String mac) {
            mMac = mac;
        }

        /**
         * 设置ManufacturerId.
         *
         * @param manufacturerId 设置ManufacturerId
         */
        @JSONField(name = "manu")
        public void setManufacturerId(String manufacturerId) {
            mManufacturerId = manufacturerId;
        }

        /**
         * 设置Model
         *
         * @param model 设置Model
         */
        @JSONField(name = "model")
        public void setModel(String model) {
            mModel = model;
        }

        /**
         * 设置ProductId
         *
         * @param productId 设置ProductId
         */
        @JSONField(name = "prodId")
        public void setProductId(String productId) {
            mProductId = productId;
        }

        /**
         * 设置 ProtocolType
         *
         * @param protocolType 设置ProtocolType
         */
        @JSONField(name = "protType")
        public void setProtocolType(int protocolType) {
            this.mProtocolType = protocolType;
        }

        /**
         * 设置SerialNumber
         *
         * @param serialNumber 设置SerialNumber
         */
        @JSONField(name = "sn")
        public void setSerialNumber(String serialNumber) {
            mSerialNumber = serialNumber;
        }

        /**
         * 设置SoftwareVersion
         *
         * @param softwareVersion 设置 SoftwareVersion
         */
        @JSONField(name = "swv")
        public void setSoftwareVersion(String softwareVersion) {
            mSoftwareVersion = softwareVersion;
        }

        /**
         * Prints eleven fields back to back with no separators and skips coapWanIp and manu. sn
         * and mac go through CommonLibUtil.fuzzyData, while the rest print as is, with null shown
         * as "null".
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DeviceInfo{");
            // fuzzyData receives the raw serial number, which is null when sn was absent.
            sb.append("sn=").append(CommonLibUtil.fuzzyData(getSerialNumber()));
            sb.append("model=").append(getModel());
            sb.append("devType=").append(getDeviceType());
            sb.append("prodId=").append(getProductId());
            sb.append("hiv=").append(getHiLinkVersion());
            sb.append("mac=").append(CommonLibUtil.fuzzyData(getMac()));
            sb.append("fwv=").append(getFirmwareVersion());
            sb.append("hwv=").append(getHardwareVersion());
            sb.append("swv=").append(getSoftwareVersion());
            // protType and hcv print as numbers, 0 when their keys were missing.
            sb.append("protType=").append(getProtocolType());
            sb.append("hcv=").append(getHiChainVersion());
            sb.append('}');
            return sb.toString();
        }
    }
}
