/*
 * Carries the hardware and software details of one grouped device, such as serial number, model,
 * MAC, protocol and version strings, as a data record that fastjson maps to short JSON keys like
 * sn, fwv and prodId through JSONField annotations. The same record is Parcelable, so it can be
 * nested inside a group device bean and passed between Android components. All eleven values are
 * strings, written by writeToParcel and read by the parcel constructor in one shared fixed
 * sequence.
 */
package com.huawei.smarthome.common.entity.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 分组设备信息
 *
 */
public class GroupDeviceInfoBean implements Parcelable {
    /**
     * GroupDeviceInfoBean Creator
     */
    public static final Parcelable.Creator<GroupDeviceInfoBean> CREATOR = new Creator<GroupDeviceInfoBean>() {
        @Override
        public GroupDeviceInfoBean createFromParcel(Parcel source) {
            // Delegates to the parcel constructor, whose reads follow the write order.
            return new GroupDeviceInfoBean(source);
        }

        @Override
        public GroupDeviceInfoBean[] newArray(int size) {
            // A size of 0 or less yields a zero-length array rather than letting a negative length
            // throw NegativeArraySizeException.
            if (size > 0) {
                return new GroupDeviceInfoBean[size];
            }
            return new GroupDeviceInfoBean[0];
        }
    };

    /**
     * 序列号
     */
    @JSONField(name = "sn")
    public String mSn;

    /**
     * 设备型号信息
     */
    @JSONField(name = "model")
    public String mModel;

    /**
     * 设备类型
     */
    @JSONField(name = "devType")
    public String mDeviceType;

    /**
     * 制造商信息
     */
    @JSONField(name = "manu")
    public String mManufacturer;

    /**
     * 设备mac
     */
    @JSONField(name = "mac")
    public String mMac;

    /**
     * HiLink版本
     */
    @JSONField(name = "hiv")
    public String mHiLinkVersion;

    /**
     * 固件版本
     */
    @JSONField(name = "fwv")
    public String mFirmwareVersion;

    /**
     * 硬件版本
     */
    @JSONField(name = "hwv")
    public String mHardwareVersion;

    /**
     * 软件版本
     */
    @JSONField(name = "swv")
    public String mSoftwareVersion;

    /**
     * 协议类型
     */
    @JSONField(name = "protType")
    public String mProtocolType;

    /**
     * 产品id
     */
    @JSONField(name = "prodId")
    public String mProductId;

    /**
     * Used by fastjson and manual construction; every field starts null.
     */
    public GroupDeviceInfoBean() {
    }

    /**
     * Reads the eleven strings in exactly the order writeToParcel wrote them; since a Parcel keeps
     * no names, swapping two reads would silently exchange values, for example the firmware and
     * hardware versions.
     */
    public GroupDeviceInfoBean(Parcel in) {
        // A null parcel leaves every field null.
        if (in == null) {
            return;
        }
        mSn = in.readString();
        mModel = in.readString();
        mDeviceType = in.readString();
        mManufacturer = in.readString();
        mMac = in.readString();
        mHiLinkVersion = in.readString();
        mFirmwareVersion = in.readString();
        mHardwareVersion = in.readString();
        mSoftwareVersion = in.readString();
        mProtocolType = in.readString();
        mProductId = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are flattened, with no file descriptors to flag.
        return 0;
    }

    /**
     * 获取设备类型
     *
     * @return 设备类型
     */
    @JSONField(name = "devType")
    public String getDeviceType() {
        return mDeviceType;
    }

    /**
     * 获取固件版本
     *
     * @return 固件版本
     */
    @JSONField(name = "fwv")
    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    /**
     * 获取硬件版本
     *
     * @return 硬件版本
     */
    @JSONField(name = "hwv")
    public String getHardwareVersion() {
        return mHardwareVersion;
    }

    /**
     * 获取hilink版本
     *
     * @return hilink版本
     */
    @JSONField(name = "hiv")
    public String getHiLinkVersion() {
        return mHiLinkVersion;
    }

    /**
     * 获取mac地址
     *
     * @return mac地址
     */
    @JSONField(name = "mac")
    public String getMac() {
        return mMac;
    }

    /**
     * 获取制造厂商
     *
     * @return 制造厂商
     */
    @JSONField(name = "manu")
    public String getManufacturer() {
        return mManufacturer;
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
     * 获取产品Id
     *
     * @return 产品Id
     */
    @JSONField(name = "prodId")
    public String getProductId() {
        return mProductId;
    }

    /**
     * 获取协议类型
     *
     * @return 协议类型
     */
    @JSONField(name = "protType")
    public String getProtocolType() {
        return mProtocolType;
    }

    /**
     * 获取序列号
     *
     * @return 序列号
     */
    @JSONField(name = "sn")
    public String getSn() {
        return mSn;
    }

    /**
     * 获取软件版本
     *
     * @return 软件版本
     */
    @JSONField(name = "swv")
    public String getSoftwareVersion() {
        return mSoftwareVersion;
    }

    /**
     * 设置设备类型
     *
     * @param deviceType 设备类型
     */
    @JSONField(name = "devType")
    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    /**
     * 设置固件版本
     *
     * @param firmwareVersion 固件版本
     */
    @JSONField(name = "fwv")
    public void setFirmwareVersion(String firmwareVersion) {
        mFirmwareVersion = firmwareVersion;
    }

    /**
     * 设置硬件版本
     *
     * @param hardwareVersion 硬件版本
     */
    @JSONField(name = "hwv")
    public void setHardwareVersion(String hardwareVersion) {
        mHardwareVersion = hardwareVersion;
    }

    /**
     * 设置Hilink版本
     *
     * @param hiLinkVersion Hilink版本
     */
    @JSONField(name = "hiv")
    public void setHiLinkVersion(String hiLinkVersion) {
        mHiLinkVersion = hiLinkVersion;
    }

    /**
     * 设置Mac地址
     *
     * @param mac Mac地址
     */
    @JSONField(name = "mac")
    public void setMac(String mac) {
        mMac = mac;
    }

    /**
     * 设置制造商
     *
     * @param manufacturer 制造商
     */
    @JSONField(name = "manu")
    public void setManufacturer(String manufacturer) {
        mManufacturer = manufacturer;
    }

    /**
     * 设置型号
     *
     * @param model 型号
     */
    @JSONField(name = "model")
    public void setModel(String model) {
        mModel = model;
    }

    /**
     * 设置产品id
     *
     * @param productId 产品id
     */
    @JSONField(name = "prodId")
    public void setProductId(String productId) {
        mProductId = productId;
    }

    /**
     * 设置协议类型
     *
     * @param protocolType 协议类型
     */
    @JSONField(name = "protType")
    public void setProtocolType(String protocolType) {
        mProtocolType = protocolType;
    }

    /**
     * 设置序列号
     *
     * @param sn 序列号
     */
    @JSONField(name = "sn")
    public void setSn(String sn) {
        mSn = sn;
    }

    /**
     * 设置软件版本
     *
     * @param softwareVersion 软件版本
     */
    @JSONField(name = "swv")
    public void setSoftwareVersion(String softwareVersion) {
        mSoftwareVersion = softwareVersion;
    }

    @Override
    public String toString() {
        // Lists all eleven values on one line for logging, labelled with their JSON key names
        // rather than the Java field names.
        return new StringBuilder().append("GroupDeviceInfoBean{").append("sn='").append(mSn).append('\'')
                .append(", model=").append(mModel).append('\'').append(", devType='").append(mDeviceType)
                .append('\'').append(", manu='").append(mManufacturer).append('\'').append(", mac='")
                .append(mMac).append('\'').append(", hiv='").append(mHiLinkVersion).append('\'')
                .append(", fwv='").append(mFirmwareVersion).append('\'').append(", hwv='").append(mHardwareVersion)
                .append('\'').append(", swv=").append(mSoftwareVersion).append('\'').append(", protType=")
                .append(mProtocolType).append(", prodId='").append(mProductId).append('\'').append('}').toString();
    }

    /**
     * Writes the strings in declaration order; the parcel constructor must read them in this same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination writes nothing and returns without error.
        if (dest == null) {
            return;
        }
        // writeString accepts null, so a missing value round-trips as null.
        dest.writeString(mSn);
        dest.writeString(mModel);
        dest.writeString(mDeviceType);
        dest.writeString(mManufacturer);
        dest.writeString(mMac);
        dest.writeString(mHiLinkVersion);
        dest.writeString(mFirmwareVersion);
        dest.writeString(mHardwareVersion);
        dest.writeString(mSoftwareVersion);
        dest.writeString(mProtocolType);
        dest.writeString(mProductId);
    }
}
