/*
 * Describes the device to an authentication flow. create picks the id and id type from a supplied
 * id, an IMEI or a generated fallback, and fills terminal type and alias from DeviceUtils2. The
 * same five string fields travel through Android parcels, into XML via writeXml, and into a debug
 * string. Getters upper-case the terminal type and fall back from an empty alias to it.
 */
package com.huawei.hwidauth.datatype;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cafebabe.StringUtils2;

import com.huawei.hwidauth.xml.XmlHelper;
import com.huawei.hwidauth.utils.DeviceUtils2;

import java.io.IOException;
import java.io.Serializable;
import java.util.Locale;

import org.xmlpull.v1.XmlSerializer;

public class DeviceInfo implements Parcelable, Serializable {
    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an empty array of
     * the requested size.
     */
    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator() {

        public DeviceInfo createDeviceInfo(Parcel parcel) {
            return new DeviceInfo(parcel);
        }

        public DeviceInfo[] createDeviceInfoArray(int size) {
            return new DeviceInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createDeviceInfo(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createDeviceInfoArray(size);
        }
    };
    /**
     * Element names used by writeXml; deviceID2 is emitted only when a second id is present.
     */
    public static final String TAG_DEVICE_ALIASNAME = "deviceAliasName";
    public static final String TAG_DEVICE_ID = "deviceID";
    public static final String TAG_DEVICE_TYPE = "deviceType";
    public static final String TAG_DVID2 = "deviceID2";
    public static final String TAG_TERMINALTYPE = "terminalType";
    /**
     * Public and mutable, so callers can bypass the private setters and the rules in create.
     */
    public String deviceAliasName;
    public String deviceId;
    public String deviceId2;
    public String deviceType;
    public String terminalType;

    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private void setDeviceId2(String deviceId2) {
        this.deviceId2 = deviceId2;
    }

    private void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every value
     * into the wrong field.
     */
    public DeviceInfo(Parcel parcel) {
        this.deviceId = parcel.readString();
        this.deviceId2 = parcel.readString();
        this.deviceAliasName = parcel.readString();
        this.deviceType = parcel.readString();
        this.terminalType = parcel.readString();
    }

    public DeviceInfo() {
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceId2() {
        return this.deviceId2;
    }

    public void setDeviceAliasName(String deviceAliasName) {
        this.deviceAliasName = deviceAliasName;
    }

    /**
     * Upper-cases with Locale.ENGLISH so the result does not depend on the device locale, e.g.
     * "pad" becomes "PAD"; null or empty is returned unchanged.
     */
    public String getTerminalType() {
        if (!TextUtils.isEmpty(this.terminalType)) {
            return this.terminalType.toUpperCase(Locale.ENGLISH);
        }
        return this.terminalType;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    /**
     * An empty alias falls back to the upper-cased terminal type, so this returns empty only when
     * both are empty.
     */
    public String getDeviceAliasName() {
        if (TextUtils.isEmpty(this.deviceAliasName)) {
            return getTerminalType();
        }
        return this.deviceAliasName;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    /* Device type "8" when str is given, "0" when only str2 is given, otherwise "6" with a generated id. */
    public static DeviceInfo create(Context context, String deviceId, String imei) {
        DeviceInfo deviceInfo = new DeviceInfo();
        // deviceId takes priority over imei. deviceId2 stays "" unless deviceId is non-empty, so only type
        // "8" carries a second id.
        boolean isEmpty = TextUtils.isEmpty(deviceId);
        String deviceId2 = "";
        String deviceType;
        if (!isEmpty) {
            // The supplied id is kept as deviceId, and its hash from DeviceUtils2 becomes
            // deviceId2.
            deviceId2 = DeviceUtils2.hashDeviceId(deviceId);
            deviceType = "8";
        } else if (!TextUtils.isEmpty(imei)) {
            deviceType = "0";
            deviceId = imei;
        } else {
            deviceId = DeviceUtils2.generateDeviceId();
            deviceType = "6";
        }
        deviceInfo.setDeviceType(deviceType);
        deviceInfo.setDeviceId(deviceId);
        deviceInfo.setDeviceId2(deviceId2);
        deviceInfo.setTerminalType(DeviceUtils2.getTerminalType());
        deviceInfo.setDeviceAliasName(DeviceUtils2.getDeviceAliasName(context));
        return deviceInfo;
    }

    /**
     * Writes nothing when either argument is null. Id, type and terminal type are written
     * unconditionally; the alias goes through the getter fallback, so a device with an empty alias
     * still gets a deviceAliasName element holding its terminal type when that is non-empty.
     */
    public static void writeXml(XmlSerializer xmlSerializer, DeviceInfo deviceInfo) throws IllegalArgumentException, IllegalStateException, IOException {
        if (xmlSerializer != null && deviceInfo != null) {
            XmlHelper.writeElement(xmlSerializer, TAG_DEVICE_ID, deviceInfo.getDeviceId());
            XmlHelper.writeElement(xmlSerializer, TAG_DEVICE_TYPE, deviceInfo.getDeviceType());
            XmlHelper.writeElement(xmlSerializer, TAG_TERMINALTYPE, deviceInfo.getTerminalType());
            if (!TextUtils.isEmpty(deviceInfo.getDeviceAliasName())) {
                XmlHelper.writeElement(xmlSerializer, TAG_DEVICE_ALIASNAME, deviceInfo.getDeviceAliasName());
            }
            // In create, only the type "8" path fills deviceId2, so devices built there from an
            // IMEI or a generated id omit deviceID2.
            String deviceId2 = deviceInfo.getDeviceId2();
            if (!TextUtils.isEmpty(deviceId2)) {
                XmlHelper.writeElement(xmlSerializer, TAG_DVID2, deviceId2);
            }
        }
    }

    /**
     * Reads fields directly rather than through getters, so the alias appears raw (possibly null),
     * terminal type is not upper-cased, and deviceId2 is left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("'mDeviceAliasName':");
        sb.append(this.deviceAliasName);
        sb.append(",");
        sb.append("'mDeviceID':");
        sb.append(this.deviceId);
        sb.append(",");
        sb.append("'mTerminalType':");
        sb.append(this.terminalType);
        sb.append(",");
        sb.append("'mDeviceType':");
        return StringUtils2.appendAndBuild(sb, this.deviceType, ",'mLoginTime':", "}");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract read back by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.deviceId);
        parcel.writeString(this.deviceId2);
        parcel.writeString(this.deviceAliasName);
        parcel.writeString(this.deviceType);
        parcel.writeString(this.terminalType);
    }
}
