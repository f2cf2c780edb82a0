/*
 * Holds five strings about one card and moves them through a Parcel in a fixed order: passId,
 * status, lockId, transactionTime, transactionResult. CREATOR rebuilds instances on the receiving
 * side, and WalletPassApiResponse carries lists of them.
 */
package com.huawei.wallet.hmspass.service;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletCardInfo implements Parcelable {
    public static final Parcelable.Creator<WalletCardInfo> CREATOR = new Parcelable.Creator<WalletCardInfo>() {
        @Override // android.os.Parcelable.Creator
        public WalletCardInfo createFromParcel(Parcel parcel) {
            return new WalletCardInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public WalletCardInfo[] newArray(int i) {
            return new WalletCardInfo[i];
        }
    };
    public String lockId;
    public String passId;
    public String status;
    public String transactionResult;
    public String transactionTime;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public WalletCardInfo() {
        // Passing a null parcel leaves every field null.
        this(null);
    }

    /**
     * The reads must mirror writeToParcel exactly; a Parcel stores no field names, so swapping two
     * reads would silently swap their values.
     */
    public WalletCardInfo(Parcel parcel) {
        if (parcel != null) {
            this.passId = parcel.readString();
            this.status = parcel.readString();
            this.lockId = parcel.readString();
            this.transactionTime = parcel.readString();
            this.transactionResult = parcel.readString();
        }
    }

    public String getPassId() {
        return this.passId;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLockID() {
        return this.lockId;
    }

    public void setLockID(String lockID) {
        this.lockId = lockID;
    }

    public String getTransactionTime() {
        return this.transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getTransactionResult() {
        return this.transactionResult;
    }

    public void setTransactionResult(String transactionResult) {
        this.transactionResult = transactionResult;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.passId);
        parcel.writeString(this.status);
        parcel.writeString(this.lockId);
        parcel.writeString(this.transactionTime);
        parcel.writeString(this.transactionResult);
    }
}
