// Stand-in for the wallet pass SDK WalletPassStatus (not served as a jar): only what this app calls.
package com.huawei.wallet.hmspass.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The state of one pass in the wallet.
 */
public class WalletPassStatus implements Parcelable {
    public static final Parcelable.Creator<WalletPassStatus> CREATOR = new Parcelable.Creator<WalletPassStatus>() {
        @Override
        public WalletPassStatus createFromParcel(Parcel parcel) {
            return new WalletPassStatus(parcel);
        }

        @Override
        public WalletPassStatus[] newArray(int size) {
            return new WalletPassStatus[size];
        }
    };

    private String mPassId;

    private String mStatus;

    public WalletPassStatus() {
    }

    protected WalletPassStatus(Parcel parcel) {
        mPassId = parcel.readString();
        mStatus = parcel.readString();
    }

    public String getPassId() {
        return mPassId;
    }

    public String getStatus() {
        return mStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mPassId);
        parcel.writeString(mStatus);
    }
}
