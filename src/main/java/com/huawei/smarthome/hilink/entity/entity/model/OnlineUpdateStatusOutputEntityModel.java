/*
 * Carries the online upgrade state of one device, mixing device identity with per-component
 * progress. Identity fields are the id, address, serial, name, type, URL and cookie. Progress
 * fields are the component index and count, sizes, progress, state and change log. It also keeps
 * list UI state: a CheckBox reference and a selected flag. Integer markers mostly start at -1 so
 * an unset value is distinct from 0. The exceptions are mCurrentComponentStatus, mUpdateState and
 * the size and count fields, which start at 0. Every accessor is a plain read or write of a public
 * field.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import android.widget.CheckBox;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 在线升级输出
 */
public class OnlineUpdateStatusOutputEntityModel extends BaseEntityModel {
    /**
     * 默认无效标识
     */
    public static final int DEFAULT_INVALID_FLAG = -1;

    public static final long serialVersionUID = -1633588508142830411L;

    /**
     * 设备ID
     */
    public String mDevId;

    /**
     * mUrl, mCookie and mSn have no initializer, so they stay null until set, unlike the
     * change-log strings further down, which start as empty strings.
     */
    public String mUrl;

    public String mCookie;

    public String mSn;

    /**
     * 设备名字
     */
    public String mDeviceName;

    public String mDeviceType;

    /**
     * 设备是否主设备
     */
    public boolean mIsMainDevice;

    /**
     * 是否需要检查版本
     */
    public boolean mIsCheckDevice = true;

    /**
     * 单个组件的版本
     */
    public String mVersion;

    /**
     * 单个组件下载的大小
     */
    public int mDownloadSize;

    /**
     * 单个组件需要下载的总大小
     */
    public int mImageSize;

    /**
     * 设备ip
     */
    public String mIpAddress;

    /**
     * 设备是否支持在线升级，0:不支持，1:支持
     */
    public int mIsSupportOnlineUpg;

    /**
     * 升级进度
     */
    public int mDownloadProcess;

    /**
     * checkbox控件
     */
    public CheckBox mCheckBox;

    /**
     * 选中的设备
     */
    public boolean mIsSelected;

    /**
     * 当前版本号
     */
    public String mCurrentVersion;

    /**
     * Defaults to 0; no code here changes it except setUpgTimes.
     */
    public int mUpgTimes;

    /**
     * 升级状态 0 未下载 1 下载中 2 下载完成 3 升级中 4 升级完成 5 下载失败
     */
    public int mUpdateState;

    /**
     * Both component markers start at -1, so a reader can tell "not yet reported" apart from a
     * real index of 0 or a count of 0.
     */
    public int mTotalComponents = -1;

    public int mCurrentComponentIndex = -1;

    /**
     * Starts at 0, not -1 like its neighbours, so an unset status cannot be told apart from a
     * reported 0.
     */
    public int mCurrentComponentStatus = 0;

    /**
     * mDownloadProgress is separate from mDownloadProcess above. This one starts at -1 and the
     * other at 0, and setting one does not change the other.
     */
    public int mDownloadProgress = -1;

    public int mUpGradeType = -1;

    public int mUpdateBatteryStatus = -1;

    public int mAutoDownload = -1;

    /**
     * These three strings start as "" rather than null, so reading them without setting them gives
     * an empty string.
     */
    public String mUpgradeContent = "";

    public String mCurrentChangeLog = "";

    public String mCurrentUpgradeTime = "";

    public int getAutoDownload() {
        return mAutoDownload;
    }

    public void setAutoDownload(int autoDownload) {
        this.mAutoDownload = autoDownload;
    }

    public int getUpdateBatteryStatus() {
        return mUpdateBatteryStatus;
    }

    public void setUpdateBatteryStatus(int updateBatteryStatus) {
        this.mUpdateBatteryStatus = updateBatteryStatus;
    }

    public int getUpGradeType() {
        return mUpGradeType;
    }

    public void setUpGradeType(int upGradeType) {
        this.mUpGradeType = upGradeType;
    }

    public int getDownloadSize() {
        return mDownloadSize;
    }

    public void setDownloadSize(int downloadSize) {
        this.mDownloadSize = downloadSize;
    }

    public int getImageSize() {
        return mImageSize;
    }

    public void setImageSize(int imageSize) {
        this.mImageSize = imageSize;
    }

    public int getTotalComponents() {
        return mTotalComponents;
    }

    public void setTotalComponents(int totalComponents) {
        this.mTotalComponents = totalComponents;
    }

    public int getCurrentComponentIndex() {
        return mCurrentComponentIndex;
    }

    public void setCurrentComponentIndex(int currentComponentIndex) {
        this.mCurrentComponentIndex = currentComponentIndex;
    }

    public int getCurrentComponentStatus() {
        return mCurrentComponentStatus;
    }

    public void setCurrentComponentStatus(int currentComponentStatus) {
        this.mCurrentComponentStatus = currentComponentStatus;
    }

    public int getDownloadProgress() {
        return mDownloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.mDownloadProgress = downloadProgress;
    }

    public String getSn() {
        return mSn;
    }

    public void setSn(String sn) {
        this.mSn = sn;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    /**
     * The getter name repeats "Is" (isIsMainDevice). Callers and any getter-based mapping use this
     * exact name.
     */
    public boolean isIsMainDevice() {
        return mIsMainDevice;
    }

    public void setIsMainDevice(boolean isMainDevice) {
        mIsMainDevice = isMainDevice;
    }

    /**
     * mIsCheckDevice defaults to true, so a new instance asks for a version check unless
     * setIsCheckDevice(false) is called.
     */
    public boolean isIsCheckDevice() {
        return mIsCheckDevice;
    }

    public void setIsCheckDevice(boolean isCheckDevice) {
        this.mIsCheckDevice = isCheckDevice;
    }

    public String getDevId() {
        return mDevId;
    }

    public void setDevId(String devId) {
        this.mDevId = devId;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        this.mVersion = version;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getCookie() {
        return mCookie;
    }

    public void setCookie(String cookie) {
        this.mCookie = cookie;
    }

    public int getIsSupportOnlineUpg() {
        return mIsSupportOnlineUpg;
    }

    public void setIsSupportOnlineUpg(int isSupportOnlineUpg) {
        this.mIsSupportOnlineUpg = isSupportOnlineUpg;
    }

    public String getIpAddress() {
        return mIpAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.mIpAddress = ipAddress;
    }

    /**
     * Reads mDownloadProcess, which starts at 0; getDownloadProgress reads the other field, which
     * starts at -1.
     */
    public int getDownloadProcess() {
        return mDownloadProcess;
    }

    public void setDownloadProcess(int downloadProcess) {
        this.mDownloadProcess = downloadProcess;
    }

    /**
     * Stores a reference to a view widget inside the model. The model and the CheckBox then stay
     * linked until the field is replaced or set to null.
     */
    public void setCheckBox(CheckBox checkBox) {
        this.mCheckBox = checkBox;
    }

    public CheckBox getCheckBox() {
        return mCheckBox;
    }

    /**
     * mIsSelected is a separate boolean. Setting it does not check or uncheck the stored CheckBox,
     * and toggling the CheckBox does not update it.
     */
    public void setIsSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public String getCurrentVersion() {
        return mCurrentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.mCurrentVersion = currentVersion;
    }

    public int getUpgTimes() {
        return mUpgTimes;
    }

    public void setUpgTimes(int upgTimes) {
        this.mUpgTimes = upgTimes;
    }

    /**
     * mUpdateState starts at 0, which under the field comment's codes means "not downloaded".
     */
    public int getUpdateState() {
        return mUpdateState;
    }

    public void setUpdateState(int updateState) {
        this.mUpdateState = updateState;
    }

    public String getUpgradeContent() {
        return mUpgradeContent;
    }

    public void setUpgradeContent(String upgradeContent) {
        this.mUpgradeContent = upgradeContent;
    }

    public String getCurrentChangeLog() {
        return mCurrentChangeLog;
    }

    public void setCurrentChangeLog(String currentChangeLog) {
        this.mCurrentChangeLog = currentChangeLog;
    }

    public String getCurrentUpgradeTime() {
        return mCurrentUpgradeTime;
    }

    public void setCurrentUpgradeTime(String currentUpgradeTime) {
        this.mCurrentUpgradeTime = currentUpgradeTime;
    }
}
