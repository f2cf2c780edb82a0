/*
 * Holds one advertised BLE device, the fields parsed from its scan record, and binding and cloud
 * fields that are set later through setters. The byte-array constructor fills the product uuid,
 * the module MAC and the status bit fields. The Parcel constructor and writeToParcel carry a fixed
 * subset of fields through Android's Parcelable. Equality and hash codes use only the Bluetooth
 * address, so a device seen again in a scan compares equal to the earlier object.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.base;

import sdk.internal.core.auth.AuthUtils;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import cafebabe.SharedHelpers;

import java.io.Serializable;
import java.util.Arrays;

public class BleDevice implements Serializable, Parcelable {
    public BluetoothDevice device; //  蓝牙设备
    public String productUuid;  //  wifi模块uuid
    public String deviceMac;  //  wifi模块mac
    public int version;  //  广播格式版本号 0-15
    public int chipMode;  //  蓝牙芯片模式 0-1
    public int reserved;  //  保留
    public int security;  //  安全等级 0-3
    public int chipType;  //  芯片类型 0-15
    public int wifiStatus;  //  wifi配网状态 0-15
    public int bindStatus;  //  用户绑定状态
    public String[] bindUsers;
    public String feedId;  //  设备id
    public String deviceName;  //  设备名称

    /**
     * token and url start empty rather than null, while accessKey and device_id start null.
     */
    public String token = "";
    public String url = "";
    public String accessKey;
    public String device_id;

    /**
     * Only a record of exactly 14 bytes is parsed. For null or any other length the parsed fields
     * keep their defaults (null strings, zero ints), while device is still set.
     */
    public BleDevice(BluetoothDevice bluetoothDevice, byte[] scanRecord) {
        this.device = bluetoothDevice;
        if (scanRecord != null && scanRecord.length == 14) {  //  总共 0-13
            // Layout: bytes 0-5 hold the product uuid, 6-11 the module MAC, 12 the state flags and
            // 13 the type flags. Each slice passes through AuthUtils.transformBytes before it is
            // read.
            byte[] uuidBytes = AuthUtils.transformBytes(Arrays.copyOfRange(scanRecord, 0, 6));
            byte[] macBytes = AuthUtils.transformBytes(Arrays.copyOfRange(scanRecord, 6, 12));
            byte[] stateBytes = AuthUtils.transformBytes(Arrays.copyOfRange(scanRecord, 12, 13));  //  第十二字节
            byte[] typeBytes = AuthUtils.transformBytes(Arrays.copyOfRange(scanRecord, 13, 14));  //  第十三字节

            // The uuid bytes become a String using the platform default charset.
            this.productUuid = new String(uuidBytes);
            this.deviceMac = AuthUtils.toMacString(macBytes);
            // For a state byte of 0x5A (binary 0101 1010): security = 2, reserved = 0, chipMode =
            // 1, version = 5. The masks also strip the sign extension that >> applies to negative
            // bytes, so 0xF0 still gives version 15.
            this.security = stateBytes[0] & 3;  //  第十二字节 0-1位 安全等级
            this.reserved = (stateBytes[0] >> 2) & 1;  //  第十二字节 2位 保留
            this.chipMode = (stateBytes[0] >> 3) & 1;  //  第十二字节 3位 芯片模式
            this.version = (stateBytes[0] >> 4) & 15;  //  第十二字节 4-7位 broadcast版本号

            // For a type byte of 0x43: wifiStatus = 3 and chipType = 4.
            this.wifiStatus = typeBytes[0] & 15;  //  第十三字节 0-3位 wifi工作状态
            this.chipType = (typeBytes[0] >> 4) & 15;  //  第十三字节 4-7位 芯片类型
        }
    }

    /**
     * Required by Parcelable; rebuilds each device through the Parcel constructor.
     */
    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them, so the two must change
     * together. Fields outside this sequence take their declared defaults on the rebuilt object.
     */
    public BleDevice(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        productUuid = in.readString();
        deviceMac = in.readString();
        version = in.readInt();
        chipMode = in.readInt();
        reserved = in.readInt();
        security = in.readInt();
        chipType = in.readInt();
        wifiStatus = in.readInt();
        bindStatus = in.readInt();
        bindUsers = in.createStringArray();
        feedId = in.readString();
        deviceName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(device, i);
        parcel.writeString(productUuid);
        parcel.writeString(deviceMac);
        parcel.writeInt(version);
        parcel.writeInt(chipMode);
        parcel.writeInt(reserved);
        parcel.writeInt(security);
        parcel.writeInt(chipType);
        parcel.writeInt(wifiStatus);
        parcel.writeInt(bindStatus);
        parcel.writeStringArray(bindUsers);
        parcel.writeString(feedId);
        parcel.writeString(deviceName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 蓝牙地址(MAC)作为两个设备相等的判断是否相等
     */
    @Override
    public boolean equals(Object obj) {
        // Two devices are equal when their Bluetooth addresses match. Devices without a
        // BluetoothDevice both report an empty address and so compare equal to each other.
        return (obj instanceof BleDevice) ? getAddress().equals(((BleDevice) obj).getAddress()) : false;
    }

    public String getAccessKey() {
        return accessKey;
    }

    /**
     * 返回蓝牙地址(MAC)
     */
    public String getAddress() {
        // Returns an empty string instead of null when no device is set, which lets equals and
        // hashCode work without a device.
        return this.device != null ? this.device.getAddress() : "";
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public String[] getBindUsers() {
        return bindUsers;
    }

    public int getChipMode() {
        return chipMode;
    }

    public int getChipType() {
        return chipType;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public int getReserved() {
        return reserved;
    }

    public int getSecurity() {
        return security;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public int getWifiStatus() {
        return wifiStatus;
    }

    /**
     * For product 8DB557, returns true only when chipType is at least 5. For every other product
     * the condition reduces to chipType < 4, so chipType 4 gives true there but false for 8DB557.
     */
    public boolean hasActiveAbility() {
        if ("8DB557".equals(productUuid)) {  //  该产品芯片类型需不小于5
            if (this.chipType < 5) {
                return false;
            }
        } else if (this.chipType > 0 && this.chipType < 4 || this.chipType < 4) {  //  芯片类型小于4不支持
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Like equals, a missing device is treated as an empty address.
        return getAddress().hashCode();
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setBindUsers(String[] bindUsers) {
        this.bindUsers = bindUsers;
    }

    public void setChipMode(int chipMode) {
        this.chipMode = chipMode;
    }

    public void setChipType(int chipType) {
        this.chipType = chipType;
    }

    public void setDevice(BluetoothDevice bluetoothDevice) {
        this.device = bluetoothDevice;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWifiStatus(int wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    @Override
    public String toString() {
        // Starts with the BluetoothDevice's own text form and then lists the parsed fields; the
        // trailing sn entry is the device's Bluetooth name.
        final StringBuilder sb = SharedHelpers.newBuilderFrom("BleDevice{device=");
        sb.append(this.device);
        sb.append(", productUuid='");
        SharedHelpers.appendStringCharString(sb, this.productUuid, '\'', ", deviceMac='");
        SharedHelpers.appendStringCharString(sb, this.deviceMac, '\'', ", version=");
        sb.append(this.version);
        sb.append(", chipMode=");
        sb.append(this.chipMode);
        sb.append(", reserved=");
        sb.append(this.reserved);
        sb.append(", security=");
        sb.append(this.security);
        sb.append(", chipType=");
        sb.append(this.chipType);
        sb.append(", wifiStatus=");
        sb.append(this.wifiStatus);
        sb.append(", sn=");
        sb.append(this.device.getName());
        sb.append('}');
        return sb.toString();
    }

}
