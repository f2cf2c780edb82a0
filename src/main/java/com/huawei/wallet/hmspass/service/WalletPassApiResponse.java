/*
 * Result object passed back across processes, carrying a return code and message plus tokens, card
 * parameters, pass status and card lists. The Parcel constructor and writeToParcel use one fixed
 * field order, so adding, removing or reordering a field means changing both in the same place.
 * WalletPassResponses fills only the code and message, and IpassModifyNFCCardImpl sends whole
 * instances over Binder. The getters are marked so that a code shrinker keeps them.
 */
package com.huawei.wallet.hmspass.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

public class WalletPassApiResponse implements Parcelable {
    /**
     * The Binder stub calls this to rebuild an incoming response, right after reading the presence
     * flag.
     */
    public static final Parcelable.Creator<WalletPassApiResponse> CREATOR = new Parcelable.Creator<WalletPassApiResponse>() {
        @Override // android.os.Parcelable.Creator
        public WalletPassApiResponse createFromParcel(Parcel parcel) {
            return new WalletPassApiResponse(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public WalletPassApiResponse[] newArray(int i) {
            return new WalletPassApiResponse[i];
        }
    };
    public String accessToken;
    public String authResult;
    public List<WalletCardInfo> cardInfoList;
    public String cardParams;
    public String passDeviceId;
    public WalletPassStatus passStatus;
    public List<WalletPassStatus> passStatusList;
    public String readNFCResult;
    public String responseStr;
    /**
     * Set to "0", "9" or "90099" by WalletPassResponses; the shown code keeps it as a string, not
     * a number.
     */
    public String returnCode;
    public String returnRes;
    public String tempAccessSec;
    public String teeTempAccessSec;
    public String teeTempTransId;
    public String transactionId;
    public String transactionIdSign;
    public String version;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field null, so unset fields are written as null strings or null lists.
     */
    public WalletPassApiResponse() {
    }

    /**
     * Unlike WalletCardInfo, this constructor does not check for null, so the parcel must not be
     * null. Each read must line up with the matching write in writeToParcel.
     */
    public WalletPassApiResponse(Parcel parcel) {
        this.returnCode = parcel.readString();
        this.returnRes = parcel.readString();
        this.accessToken = parcel.readString();
        this.tempAccessSec = parcel.readString();
        this.cardParams = parcel.readString();
        // A list written as null comes back as null, not as an empty list.
        this.passStatusList = parcel.createTypedArrayList(WalletPassStatus.CREATOR);
        this.teeTempAccessSec = parcel.readString();
        this.teeTempTransId = parcel.readString();
        // The class loader lets the parcel resolve the concrete Parcelable class named in the
        // stream.
        this.passStatus = (WalletPassStatus) parcel.readParcelable(WalletPassStatus.class.getClassLoader());
        this.version = parcel.readString();
        this.readNFCResult = parcel.readString();
        this.passDeviceId = parcel.readString();
        this.transactionId = parcel.readString();
        this.transactionIdSign = parcel.readString();
        this.authResult = parcel.readString();
        this.responseStr = parcel.readString();
        this.cardInfoList = parcel.createTypedArrayList(WalletCardInfo.CREATOR);
    }

    /**
     * Keep stops a code shrinker from removing or renaming this getter.
     */
    @Keep
    public String getReturnCode() {
        return this.returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    @Keep
    public String getReturnRes() {
        return this.returnRes;
    }

    public void setReturnRes(String returnRes) {
        this.returnRes = returnRes;
    }

    @Keep
    public String getAccessToken() {
        return this.accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Keep
    public String getTempAccessSec() {
        return this.tempAccessSec;
    }

    public void setTempAccessSec(String tempAccessSec) {
        this.tempAccessSec = tempAccessSec;
    }

    @Keep
    public String getCardParams() {
        return this.cardParams;
    }

    public void setCardParams(String cardParams) {
        this.cardParams = cardParams;
    }

    @Keep
    public List<WalletPassStatus> getPassStatusList() {
        return this.passStatusList;
    }

    public void setPassStatusList(List<WalletPassStatus> passStatusList) {
        this.passStatusList = passStatusList;
    }

    @Keep
    public String getTeeTempAccessSec() {
        return this.teeTempAccessSec;
    }

    public void setTeeTempAccessSec(String teeTempAccessSec) {
        this.teeTempAccessSec = teeTempAccessSec;
    }

    @Keep
    public String getTeeTempTransId() {
        return this.teeTempTransId;
    }

    public void setTeeTempTransId(String teeTempTransId) {
        this.teeTempTransId = teeTempTransId;
    }

    @Keep
    public WalletPassStatus getPassStatus() {
        return this.passStatus;
    }

    public void setPassStatus(WalletPassStatus walletPassStatus) {
        this.passStatus = walletPassStatus;
    }

    @Keep
    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Keep
    public String getReadNFCResult() {
        return this.readNFCResult;
    }

    public void setReadNFCResult(String readNFCResult) {
        this.readNFCResult = readNFCResult;
    }

    @Keep
    public String getPassDeviceId() {
        return this.passDeviceId;
    }

    public void setPassDeviceId(String passDeviceId) {
        this.passDeviceId = passDeviceId;
    }

    @Keep
    public String getTransactionId() {
        return this.transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Keep
    public String getTransactionIdSign() {
        return this.transactionIdSign;
    }

    public void setTransactionIdSign(String transactionIdSign) {
        this.transactionIdSign = transactionIdSign;
    }

    @Keep
    public String getAuthResult() {
        return this.authResult;
    }

    public void setAuthResult(String authResult) {
        this.authResult = authResult;
    }

    @Keep
    public String getResponseStr() {
        return this.responseStr;
    }

    public void setResponseStr(String responseStr) {
        this.responseStr = responseStr;
    }

    public List<WalletCardInfo> getCardInfoList() {
        return this.cardInfoList;
    }

    public void setCardInfoList(List<WalletCardInfo> cardInfoList) {
        this.cardInfoList = cardInfoList;
    }

    /**
     * The flags are passed on only to the nested passStatus, the one field written as a
     * self-describing Parcelable; the typed lists rely on the reader naming their CREATOR.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.returnCode);
        parcel.writeString(this.returnRes);
        parcel.writeString(this.accessToken);
        parcel.writeString(this.tempAccessSec);
        parcel.writeString(this.cardParams);
        parcel.writeTypedList(this.passStatusList);
        parcel.writeString(this.teeTempAccessSec);
        parcel.writeString(this.teeTempTransId);
        parcel.writeParcelable(this.passStatus, i);
        parcel.writeString(this.version);
        parcel.writeString(this.readNFCResult);
        parcel.writeString(this.passDeviceId);
        parcel.writeString(this.transactionId);
        parcel.writeString(this.transactionIdSign);
        parcel.writeString(this.authResult);
        parcel.writeString(this.responseStr);
        parcel.writeTypedList(this.cardInfoList);
    }
}
