/*
 * Carries an account name, an auth token and an enabled flag across Android component boundaries
 * as a Parcelable. CREATOR rebuilds an instance by reading the three values in the same order that
 * writeToParcel writes them.
 */
package com.huawei.app.devicecontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PluginAccountAuthenticationEntity implements Parcelable {
    /**
     * The read order must mirror writeToParcel: two strings, then one byte. Any nonzero byte
     * becomes true.
     */
    public static final Creator<PluginAccountAuthenticationEntity> CREATOR = new Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new PluginAccountAuthenticationEntity(parcel.readString(), parcel.readString(), parcel.readByte() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            // A zero or negative size gives an empty array instead of throwing
            // NegativeArraySizeException.
            return new PluginAccountAuthenticationEntity[(size <= 0 ? 0 : size)];
        }
    };
    /**
     * retryCount is neither written to nor read from the parcel, so an unparcelled copy starts at
     * 0.
     */
    public int retryCount;
    public String accountName;
    public String authToken;
    public boolean enabled;

    @Override
    public int describeContents() {
        return 0;
    }

    public PluginAccountAuthenticationEntity(String accountName, String authToken, boolean enabled) {
        this.accountName = accountName;
        this.authToken = authToken;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel writes nothing.
        if (parcel != null) {
            parcel.writeString(this.accountName);
            parcel.writeString(this.authToken);
            // The flag is written as byte 1 or 0 because it is read back with readByte.
            parcel.writeByte(this.enabled ? (byte) 1 : 0);
        }
    }
}
