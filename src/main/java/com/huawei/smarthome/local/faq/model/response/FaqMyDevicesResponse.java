/*
 * Holds a response listing the user's devices, each device being a set of string fields with plain
 * getters and setters. The nested device type bases equals and hashCode on its product id when
 * that id is non-empty, so two devices with the same product id count as one key in a set or map.
 * When the id is null or empty it falls back to object identity. toString prints only the product
 * id.
 */
package com.huawei.smarthome.local.faq.model.response;

import android.text.TextUtils;

import java.util.List;

/**
 * 获取我的设备列表
 *
 */
public class FaqMyDevicesResponse  extends FaqBaseResponse {
    /**
     * Initial capacity for the toString builder; the builder grows past it as text is appended, so
     * it changes allocation only, never the output.
     */
    public static final int INIT_SIZE = 4;
    /**
     * Public as well as reachable through the accessors; the setter assigns the reference as
     * given, so a null or empty list passes straight through.
     */
    public List<FaqMyDevice> mFaqMyDevices;

    public List<FaqMyDevice> getFaqMyDevices() {
        return mFaqMyDevices;
    }

    public void setFaqMyDevices(List<FaqMyDevice> faqMyDevices) {
        this.mFaqMyDevices = faqMyDevices;
    }

    /**
     * 我的设备 内部类
     */
    public static class FaqMyDevice {
        public String mDeviceIconUrl;
        public String mDeviceId;
        public String mDeviceMac;
        public String mDeviceMode;
        public String mDeviceName;
        public String mDeviceSn;
        public String mDeviceType;
        public String mDeviceVersion;
        public String mManufacturerId;
        public String mOfferingCode;
        public String mPlatform;
        /**
         * The only field used by toString, equals and hashCode; every other field is ignored when
         * two devices are compared.
         */
        public String mProdId;

        public String getDeviceIconUrl() {
            return mDeviceIconUrl;
        }

        public String getDeviceId() {
            return mDeviceId;
        }

        public String getDeviceMac() {
            return mDeviceMac;
        }

        public String getDeviceMode() {
            return mDeviceMode;
        }

        public String getDeviceName() {
            return mDeviceName;
        }

        public String getDeviceSn() {
            return mDeviceSn;
        }

        public String getDeviceType() {
            return mDeviceType;
        }

        public String getDeviceVersion() {
            return mDeviceVersion;
        }

        public String getManufacturerId() {
            return mManufacturerId;
        }

        public String getOfferingCode() {
            return mOfferingCode;
        }

        public String getPlatform() {
            return mPlatform;
        }

        public String getProdId() {
            return mProdId;
        }

        public void setDeviceIconUrl(String deviceIconUrl) {
            mDeviceIconUrl = deviceIconUrl;
        }

        public void setDeviceId(String deviceId) {
            mDeviceId = deviceId;
        }

        public void setDeviceMac(String deviceMac) {
            mDeviceMac = deviceMac;
        }

        public void setDeviceMode(String deviceMode) {
            mDeviceMode = deviceMode;
        }

        public void setDeviceName(String deviceName) {
            mDeviceName = deviceName;
        }

        public void setDeviceSn(String deviceSn) {
            mDeviceSn = deviceSn;
        }

        public void setDeviceType(String deviceType) {
            mDeviceType = deviceType;
        }

        public void setDeviceVersion(String deviceVersion) {
            mDeviceVersion = deviceVersion;
        }

        public void setManufacturerId(String manufacturerId) {
            mManufacturerId = manufacturerId;
        }

        public void setOfferingCode(String offeringCode) {
            mOfferingCode = offeringCode;
        }

        public void setPlatform(String platform) {
            mPlatform = platform;
        }

        public void setProdId(String prodId) {
            mProdId = prodId;
        }

        @Override
        public String toString() {
            // Output shape: a device with product id P1 prints as FaqMyDevice{ prodId = P1}, and a
            // null id prints as the text null.
            StringBuilder stringBuilder = new StringBuilder(INIT_SIZE);
            stringBuilder.append("FaqMyDevice{ ");
            stringBuilder.append("prodId = ");
            stringBuilder.append(mProdId);
            stringBuilder.append("}");
            return stringBuilder.toString();
        }

        @Override
        public boolean equals(Object object) {
            // Product-id equality applies only when this device has a non-empty id and the
            // argument is a device; ids P1 and P1 are equal whatever their names or MACs, while P1
            // against a null id gives false because P1 never equals null.
            if (!TextUtils.isEmpty(mProdId) && object instanceof FaqMyDevice) {
                return mProdId.equals(((FaqMyDevice) object).getProdId());
            }
            // With a null or empty id on this side, or a non-device argument, equality is
            // identity, so two distinct devices without ids are never equal and a null argument
            // gives false.
            return super.equals(object);
        }

        @Override
        public int hashCode() {
            // Mirrors equals: equal non-empty ids give equal hash codes, and id-less devices use
            // the identity hash, keeping hash-based collections consistent with equals in both
            // directions.
            if (!TextUtils.isEmpty(mProdId)) {
                return mProdId.hashCode();
            }
            return super.hashCode();
        }
    }
}
