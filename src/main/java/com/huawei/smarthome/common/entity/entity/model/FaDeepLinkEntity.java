/*
 * Holds the string values passed in a service deep link: a device id, two MAC fields, connection
 * and source flags, and a music info payload. Every field, including the Is-prefixed flags, is a
 * String. Values keep the form they arrive in and are not parsed to booleans here. toString is the
 * only method with logic, and it hides the music info text.
 */
package com.huawei.smarthome.common.entity.entity.model;

/**
 * 描述：fa服务deeplink
 */
public class FaDeepLinkEntity {
    public String mDeviceId;
    /**
     * Two separate MAC fields are kept. Nothing in this class ties one to the other.
     */
    public String mBluetoothMac;
    public String mBleMac;
    public String mBleStatus;
    /**
     * Flag stored as text, so callers must compare strings, and null means it was never set.
     */
    public String mIsBleKeepConnect;
    public String mIsFullLyric;
    public String mIsFromMore;
    public String mIsFromPlay;
    public String mMusicInfo;

    public String getBleMac() {
        return mBleMac;
    }

    public String getBleStatus() {
        return mBleStatus;
    }

    public String getBluetoothMac() {
        return mBluetoothMac;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getIsBleKeepConnect() {
        return mIsBleKeepConnect;
    }

    public String getIsFromMore() {
        return mIsFromMore;
    }

    public String getIsFromPlay() {
        return mIsFromPlay;
    }

    public String getIsFullLyric() {
        return mIsFullLyric;
    }

    public String getMusicInfo() {
        return mMusicInfo;
    }

    public void setBleMac(String bleMac) {
        this.mBleMac = bleMac;
    }

    public void setBleStatus(String bleStatus) {
        this.mBleStatus = bleStatus;
    }

    public void setBluetoothMac(String bluetoothMac) {
        this.mBluetoothMac = bluetoothMac;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setIsBleKeepConnect(String isBleKeepConnect) {
        this.mIsBleKeepConnect = isBleKeepConnect;
    }

    public void setIsFromMore(String isFromMore) {
        this.mIsFromMore = isFromMore;
    }

    public void setIsFromPlay(String isFromPlay) {
        this.mIsFromPlay = isFromPlay;
    }

    public void setIsFullLyric(String isFullLyric) {
        this.mIsFullLyric = isFullLyric;
    }

    public void setMusicInfo(String musicInfo) {
        this.mMusicInfo = musicInfo;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FaDeepLinkEntity{");
        // The other fields print as they are, with null shown as null inside the quotes.
        sb.append("mDeviceId='").append(mDeviceId).append('\'');
        sb.append(", mBluetoothMac='").append(mBluetoothMac).append('\'');
        sb.append(", mBleMac='").append(mBleMac).append('\'');
        sb.append(", mBleStatus='").append(mBleStatus).append('\'');
        sb.append(", mIsBleKeepConnect='").append(mIsBleKeepConnect).append('\'');
        sb.append(", mIsFullLyric='").append(mIsFullLyric).append('\'');
        sb.append(", mIsFromMore='").append(mIsFromMore).append('\'');
        sb.append(", mIsFromPlay='").append(mIsFromPlay).append('\'');
        // Only the length of mMusicInfo is printed, or 0 when it is null. A 120-character payload
        // logs as 120 instead of its text.
        sb.append(", mMusicInfo.length='").append(mMusicInfo == null ? 0 : mMusicInfo.length()).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
