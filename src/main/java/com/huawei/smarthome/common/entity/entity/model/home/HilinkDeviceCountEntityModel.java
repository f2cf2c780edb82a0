/*
 * Carries the device counts for a home network, mapped by fastjson under fixed keys such as
 * "ActiveDeviceNumbers" and "HiLinkDevNum", plus a WiFi MPS support flag. The counts are Integer
 * objects rather than int, so a key missing from the JSON leaves its field null instead of 0, and
 * callers can tell "not reported" from zero. The field, the getter and the setter of each value
 * share one @JSONField key. The Java names do not all match the keys: the JSON
 * "ActiveDeviceNumbers" is plural while the field and methods are singular, so any rename must
 * keep the annotation string unchanged. toString prints each count, with null shown as the text
 * null.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * The counts are independent, and nothing here checks that parts add up to a total. For example,
 * the active LAN devices are not compared with the active devices.
 */
public class HilinkDeviceCountEntityModel extends BaseEntityModel {

    public static final long serialVersionUID = -3466384853834327507L;

    /**
     * Number of active devices
     */
    @JSONField(name = "ActiveDeviceNumbers")
    public Integer mActiveDeviceNumber;

    /**
     * Number of printers
     */
    @JSONField(name = "PrinterNumbers")
    public Integer mPrinterNumber;

    /**
     * Usb number
     */
    @JSONField(name = "UsbNumbers")
    public Integer mUsbNumber;

    /**
     * Number of active LAN devices
     */
    @JSONField(name = "LanActiveNumber")
    public Integer mLanActiveNumber;

    /**
     * Number of users
     */
    @JSONField(name = "UserNumber")
    public Integer mUserNumber;

    /**
     * Number of HiLink devices
     */
    @JSONField(name = "HiLinkDevNum")
    public Integer mHiLinkDeviceNumber;

    /**
     * Support WiFi MPS features
     */
    @JSONField(name = "isSupportWifiMps")
    public boolean mIsSupportWifiMps;

    /**
     * May return null. Unboxing it into an int, for example in arithmetic or a comparison with ==,
     * throws NullPointerException when the key was missing.
     */
    @JSONField(name = "ActiveDeviceNumbers")
    public Integer getActiveDeviceNumber() {
        return mActiveDeviceNumber;
    }

    /**
     * The key "HiLinkDevNum" is shortened, while the field and methods spell it out as
     * HiLinkDeviceNumber.
     */
    @JSONField(name = "HiLinkDevNum")
    public Integer getHiLinkDeviceNumber() {
        return mHiLinkDeviceNumber;
    }

    @JSONField(name = "LanActiveNumber")
    public Integer getLanActiveNumber() {
        return mLanActiveNumber;
    }

    @JSONField(name = "PrinterNumbers")
    public Integer getPrinterNumber() {
        return mPrinterNumber;
    }

    @JSONField(name = "UsbNumbers")
    public Integer getUsbNumber() {
        return mUsbNumber;
    }

    @JSONField(name = "UserNumber")
    public Integer getUserNumber() {
        return mUserNumber;
    }

    /**
     * Support WiFi MPS features
     *
     * @return true
     * or
     * false
     */
    @JSONField(name = "isSupportWifiMps")
    public boolean isIsSupportWifiMps() {
        // This is a primitive boolean, so a missing key reads as false, unlike the Integer counts,
        // which stay null.
        return mIsSupportWifiMps;
    }

    @JSONField(name = "ActiveDeviceNumbers")
    public void setActiveDeviceNumber(Integer activeDeviceNumber) {
        mActiveDeviceNumber = activeDeviceNumber;
    }

    @JSONField(name = "HiLinkDevNum")
    public void setHiLinkDeviceNumber(Integer hiLinkDeviceNumber) {
        mHiLinkDeviceNumber = hiLinkDeviceNumber;
    }

    /**
     * 是否支持WiFi MPS特性
     *
     * @param isSupportWifiMps isSupportWifiMps
     */
    @JSONField(name = "isSupportWifiMps")
    public void setIsSupportWifiMps(boolean isSupportWifiMps) {
        mIsSupportWifiMps = isSupportWifiMps;
    }

    @JSONField(name = "LanActiveNumber")
    public void setLanActiveNumber(Integer lanActiveNumber) {
        mLanActiveNumber = lanActiveNumber;
    }

    @JSONField(name = "PrinterNumbers")
    public void setPrinterNumber(Integer printerNumber) {
        mPrinterNumber = printerNumber;
    }

    @JSONField(name = "UsbNumbers")
    public void setUsbNumber(Integer usbNumber) {
        mUsbNumber = usbNumber;
    }

    @JSONField(name = "UserNumber")
    public void setUserNumber(Integer userNumber) {
        mUserNumber = userNumber;
    }

    /**
     * The text order differs from the field order: isSupportWifiMps comes before hiLinkDevNum.
     * With only six active devices reported, the output starts activeDeviceNumbers=6,
     * printerNumbers=null.
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("HilinkDeviceCountEntityModel{");
        stringBuffer.append("activeDeviceNumbers=").append(mActiveDeviceNumber);
        stringBuffer.append(", printerNumbers=").append(mPrinterNumber);
        stringBuffer.append(", usbNumbers=").append(mUsbNumber);
        stringBuffer.append(", lanActiveNumber=").append(mLanActiveNumber);
        stringBuffer.append(", userNumber=").append(mUserNumber);
        stringBuffer.append(", isSupportWifiMps=").append(mIsSupportWifiMps);
        stringBuffer.append(", hiLinkDevNum=").append(mHiLinkDeviceNumber);
        stringBuffer.append('}');
        return stringBuffer.toString();
    }

}
