/*
 * Models the reply to a CoAP device discovery call as a BaseEntityModel that fastjson fills from
 * JSON. Each field and both of its accessors carry the same @JSONField name, so parsing and
 * serializing use one key whichever member fastjson binds. The top level holds the base URL,
 * device ID, mode and services list. Device details sit in the nested DeviceInfo, and each service
 * entry is a ServiceInfo. Both toString methods build log text; DeviceInfo masks the serial number
 * and MAC through SecurityHelper.maskSensitive and prints its other values as they are.
 */
package com.huawei.smarthome.coap.model;

import cafebabe.SecurityHelper;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.List;

/**
 * CoapDiscoverDevice接口model类。
 *
 */
public class CoapDiscoverDeviceEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 6242432055193497137L;

    /**
     * No initial value, so this reads null unless it is set or present in the parsed JSON. devId,
     * devInfo and services behave the same way.
     */
    @JSONField(name = "baseUrl")
    public String mBaseUrl;

    @JSONField(name = "devId")
    public String mDeviceId;

    /**
     * Built from the nested "devInfo" object. A reply without that key leaves it null, so callers
     * check for null before reading device details.
     */
    @JSONField(name = "devInfo")
    public DeviceInfo mDeviceInfo;

    /**
     * Primitive int, so a missing "mode" reads as 0 and cannot be told apart from an explicit 0.
     */
    @JSONField(name = "mode")
    public int mMode;

    /**
     * The ServiceInfo type argument tells fastjson how to build each entry of the "services"
     * array.
     */
    @JSONField(name = "services")
    public List<ServiceInfo> mServices;

    @JSONField(name = "baseUrl")
    public String getBaseUrl() {
        return mBaseUrl;
    }

    @JSONField(name = "baseUrl")
    public void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @JSONField(name = "devInfo")
    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    @JSONField(name = "devInfo")
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    @JSONField(name = "mode")
    public int getMode() {
        return mMode;
    }

    @JSONField(name = "mode")
    public void setMode(int mode) {
        mMode = mode;
    }

    @JSONField(name = "services")
    public List<ServiceInfo> getServices() {
        return mServices;
    }

    @JSONField(name = "services")
    public void setServices(List<ServiceInfo> services) {
        // Keeps the caller's list object itself, not a copy, so later changes to that list show
        // through getServices.
        mServices = services;
    }

    /**
     * Labels and values are joined with no separators, and baseUrl and devId are left out.
     * Example: error code 0, mode 1, and null devInfo and services print as
     * CoapDiscoverDeviceEntityModel{errorCode=0devInfo=nullmode=1services=null}.
     */
    @Override
    public String toString() {
        // A non-null devInfo prints through DeviceInfo.toString. Each ServiceInfo in the list
        // prints in Object's default class@hash form, because ServiceInfo defines no toString.
        StringBuilder sBuilder = new StringBuilder()
                .append("CoapDiscoverDeviceEntityModel{")
                .append("errorCode=")
                .append(getErrorCode())
                .append("devInfo=")
                .append(getDeviceInfo())
                .append("mode=")
                .append(getMode())
                .append("services=")
                .append(getServices())
                .append('}');
        return sBuilder.toString();
    }

    /**
     * 设备信息。
     */
    public static class DeviceInfo {
        /**
         * coapWanIp
         */
        @JSONField(name = "coapWanIp")
        public String mCoapIp = "";

        /**
         * 制造商设备类型标识
         */
        @JSONField(name = "devType")
        public String mDeviceType;

        /**
         * 固件版本号
         */
        @JSONField(name = "fwv")
        public String mFirmwareVersion;

        /**
         * 硬件版本号
         */
        @JSONField(name = "hwv")
        public String mHardwareVersion;

        /**
         * HiLink协议版本号
         */
        @JSONField(name = "hiv")
        public String mHiLinkVersion;

        /**
         * mac地址
         */
        @JSONField(name = "mac")
        public String mMac;

        /**
         * 制造商编号
         */
        @JSONField(name = "manu")
        public String mManufacturerId;

        /**
         * 设备型号
         */
        @JSONField(name = "model")
        public String mModel;

        /**
         * 产品ID
         */
        @JSONField(name = "prodId")
        public String mProductId;

        /**
         * 通讯协议类型
         */
        @JSONField(name = "protType")
        public int mProtocolType;

        /**
         * 设备SN号
         */
        @JSONField(name = "sn")
        public String mSerialNumber;

        /**
         * 软件版本号
         */
        @JSONField(name = "swv")
        public String mSoftwareVersion;

        /**
         * 获取coapWanIp
         *
         * @return 获取coapWanIp
         */
        @JSONField(name = "coapWanIp")
        public String getCoapIp() {
            // mCoapIp is the only DeviceInfo string that starts as "". This getter returns ""
            // rather than null when "coapWanIp" was never set or parsed; the other string getters
            // return null in that case.
            return mCoapIp;
        }

        /**
         * 设置coapWanIp
         *
         * @param ip   ip
         */
        @JSONField(name = "coapWanIp")
        public void setCoapIp(String ip) {
            // A null argument replaces the "" default with null.
            mCoapIp = ip;
        }

        /**
         * 获取设备类型
         *
         * @return 制造商设备类型标识
         */
        @JSONField(name = "devType")
        public String getDeviceType() {
            return mDeviceType;
        }

        /**
         * 设置设备类型
         *
         * @param type 制造商设备类型标识
         */
        @JSONField(name = "devType")
        public void setDeviceType(String type) {
            mDeviceType = type;
        }

        /**
         * 获取固件版本号
         *
         * @return 固件版本号
         */
        @JSONField(name = "fwv")
        public String getFirmwareVersion() {
            return mFirmwareVersion;
        }

        /**
         * 设置固件版本号
         *
         * @param firmwareVersion 固件版本号
         */
        @JSONField(name = "fwv")
        public void setFirmwareVersion(String firmwareVersion) {
            mFirmwareVersion = firmwareVersion;
        }

        /**
         * 获取硬件版本号
         *
         * @return 硬件版本号
         */
        @JSONField(name = "hwv")
        public String getHardwareVersion() {
            return mHardwareVersion;
        }

        /**
         * 设置硬件版本号
         *
         * @param hardwareVersion 硬件版本号
         */
        @JSONField(name = "hwv")
        public void setHardwareVersion(String hardwareVersion) {
            mHardwareVersion = hardwareVersion;
        }

        /**
         * 获取HiLink协议版本号
         *
         * @return HiLink协议版本号
         */
        @JSONField(name = "hiv")
        public String getHiLinkVersion() {
            return mHiLinkVersion;
        }

        /**
         * 设置HiLink协议版本号
         *
         * @param hilinkVersion HiLink协议版本号
         */
        @JSONField(name = "hiv")
        public void setHiLinkVersion(String hilinkVersion) {
            mHiLinkVersion = hilinkVersion;
        }

        /**
         * 获取mac地址
         *
         * @return mac地址
         */
        @JSONField(name = "mac")
        public String getMac() {
            // Returns the MAC unmasked; only toString passes it through
            // SecurityHelper.maskSensitive.
            return mMac;
        }

        /**
         * 设置mac地址
         *
         * @param mac mac地址
         */
        @JSONField(name = "mac")
        public void setMac(String mac) {
            mMac = mac;
        }

        /**
         * 获取制造商编号
         *
         * @return 制造商编号
         */
        @JSONField(name = "manu")
        public String getManufacturerId() {
            return mManufacturerId;
        }

        /**
         * 设置制造商编号
         *
         * @param manufacturerId 制造商编号
         */
        @JSONField(name = "manu")
        public void setManufacturerId(String manufacturerId) {
            mManufacturerId = manufacturerId;
        }

        /**
         * 获取设备型号
         *
         * @return 设备型号
         */
        @JSONField(name = "model")
        public String getModel() {
            return mModel;
        }

        /**
         * 设置设备型号
         *
         * @param model 设备型号
         */
        @JSONField(name = "model")
        public void setModel(String model) {
            mModel = model;
        }

        /**
         * 获取产品ID
         *
         * @return 产品ID
         */
        @JSONField(name = "prodId")
        public String getProductId() {
            return mProductId;
        }

        /**
         * 设置产品ID
         *
         * @param productId 产品ID
         */
        @JSONField(name = "prodId")
        public void setProductId(String productId) {
            mProductId = productId;
        }

        /**
         * 获取通讯协议类型
         *
         * @return 通讯协议类型
         */
        @JSONField(name = "protType")
        public int getProtocolType() {
            // Primitive int, so a reply without "protType" reads as 0.
            return mProtocolType;
        }

        /**
         * 设置通讯协议类型
         *
         * @param protocolType 通讯协议类型
         */
        @JSONField(name = "protType")
        public void setProtocolType(int protocolType) {
            mProtocolType = protocolType;
        }

        /**
         * 获取设备SN号
         *
         * @return 设备SN号
         */
        @JSONField(name = "sn")
        public String getSerialNumber() {
            // Returns the serial number unmasked; only toString masks it.
            return mSerialNumber;
        }

        /**
         * 设置设备SN号
         *
         * @param serialNumber 设备SN号
         */
        @JSONField(name = "sn")
        public void setSerialNumber(String serialNumber) {
            mSerialNumber = serialNumber;
        }

        /**
         * 获取软件版本号
         *
         * @return 软件版本号
         */
        @JSONField(name = "swv")
        public String getSoftwareVersion() {
            return mSoftwareVersion;
        }

        /**
         * 设置软件版本号
         *
         * @param softwareVersion 软件版本号
         */
        @JSONField(name = "swv")
        public void setSoftwareVersion(String softwareVersion) {
            mSoftwareVersion = softwareVersion;
        }

        /**
         * The serial number and MAC print masked, and the rest print raw with no separators
         * between entries. coapWanIp and manu are not printed.
         */
        @Override
        public String toString() {
            StringBuilder sBuilder = new StringBuilder()
                    .append("DeviceInfo{")
                    .append("sn=")
                    .append(SecurityHelper.maskSensitive(getSerialNumber()))
                    .append("model=")
                    .append(getModel())
                    .append("devType=")
                    .append(getDeviceType())
                    .append("prodId=")
                    .append(getProductId())
                    .append("hiv=")
                    .append(getHiLinkVersion())
                    .append("mac=")
                    .append(SecurityHelper.maskSensitive(getMac()))
                    .append("fwv=")
                    .append(getFirmwareVersion())
                    .append("hwv=")
                    .append(getHardwareVersion())
                    .append("swv=")
                    .append(getSoftwareVersion())
                    .append("protType=")
                    .append(getProtocolType())
                    .append('}');
            return sBuilder.toString();
        }
    }

    /**
     * 服务信息。
     */
    public static class ServiceInfo {
        /**
         * 序列号
         */
        @JSONField(name = "st")
        public String mSerialNumber;

        /**
         * 服务ID
         */
        @JSONField(name = "sid")
        public String mServiceId;

        /**
         * 获取序列号
         *
         * @return 序列号
         */
        @JSONField(name = "st")
        public String getSerialNumber() {
            // Bound to the JSON key "st", not "sn"; the field, getter and setter all use "st".
            return mSerialNumber;
        }

        /**
         * 设置序列号
         *
         * @param serialNumber 序列号
         */
        @JSONField(name = "st")
        public void setSerialNumber(String serialNumber) {
            mSerialNumber = serialNumber;
        }

        /**
         * 获取服务ID
         *
         * @return 服务ID
         */
        @JSONField(name = "sid")
        public String getServiceId() {
            // Null until it is set or parsed, since neither ServiceInfo field has an initial
            // value.
            return mServiceId;
        }

        /**
         * 设置服务ID
         *
         * @param serviceId 服务ID
         */
        @JSONField(name = "sid")
        public void setServiceId(String serviceId) {
            mServiceId = serviceId;
        }
    }
}
