/*
 * Describes one row of a software upgrade list. It holds what the row shows (icon, name, sizes,
 * version name, code and description), how the package is fetched and checked (download URL, file
 * name, product key, SHA-256 checksum), and the row's live status (state, type, upgrading,
 * downloaded, progress, and whether the description is shown). It is a plain mutable holder with a
 * getter and setter for each field and no checks, so the meaning of the int state and type codes
 * is set by whoever fills the object.
 */
package com.huawei.smarthome.common.entity.entity.model.device;

/**
 * 升级列表中的item
 */
public class SoftwareUpgradeItem {
    /**
     * 软件的图标
     */
    public String mAppIcon;

    /**
     * 软件的名字
     */
    public String mAppName;

    /**
     * 增量包的固件文件名
     */
    public String mDownloadName;

    /**
     * 下载的网址
     */
    public String mDownloadUrl;

    /**
     * 软件的头序号，例如1，2，3....
     */
    public int mHeaderNumber;

    /**
     *  软件的包名
     */
    public String mPackageName;

    /**
     * 增量包的key
     */
    public String mProductKey;

    /**
     * 资源大小
     */
    public long mResourceSize;

    /**
     * sha256的校验码
     */
    public String mSha256;

    /**
     * 软件的大小
     */
    public String mSize;

    /**
     * 软件升级的状态
     */
    public int mState;

    /**
     * item 的类型
     */
    public int mType;

    /**
     * 软件的版本名称
     */
    public String mVersionName;

    /**
     * 软件的详细介绍
     */
    public String mVersionDescription;

    /**
     * 软件的版本号
     */
    public int mVersionCode;

    /**
     * 软件是否正在升级
     */
    public boolean mIsUpgrading;

    /**
     * 软件是否已经下载好
     */
    public boolean mIsDownloaded = false;

    /**
     * 升级进度，-1 表示未开始
     */
    public int mUpgradeProgress = -1;

    /**
     * 软件是否显示详细介绍
     */
    public boolean mIsShowDescription = false;

    public String getAppIcon() {
        return mAppIcon;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getDownloadName() {
        return this.mDownloadName;
    }

    public String getDownloadUrl() {
        return this.mDownloadUrl;
    }

    /**
     * The header number is stored as given, with no check that rows are numbered in sequence.
     */
    public int getHeaderNumber() {
        return mHeaderNumber;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getProductKey() {
        return this.mProductKey;
    }

    /**
     * The resource size is a long, while getSize returns a separate size text; the two are set
     * independently and are not kept in step here.
     */
    public long getResourceSize() {
        return mResourceSize;
    }

    public String getSha256() {
        return mSha256;
    }

    public String getSize() {
        return mSize;
    }

    /**
     * State and type are raw ints with no validation; any value a caller sets is returned
     * unchanged.
     */
    public int getState() {
        return mState;
    }

    public int getType() {
        return mType;
    }

    /**
     * Returns -1 until setUpgradeProgress is called with another value.
     */
    public int getUpgradeProgress() {
        return mUpgradeProgress;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public String getVersionDescription() {
        return mVersionDescription;
    }

    public String getVersionName() {
        return mVersionName;
    }

    /**
     * False on a new item until setDownloaded(true) is called; isUpgrading and isShowDescription
     * likewise start false.
     */
    public boolean isDownloaded() {
        return this.mIsDownloaded;
    }

    public boolean isShowDescription() {
        return mIsShowDescription;
    }

    public boolean isUpgrading() {
        return mIsUpgrading;
    }

    public void setAppIcon(String appIcon) {
        this.mAppIcon = appIcon;
    }

    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    public void setDownloadName(String downloadName) {
        this.mDownloadName = downloadName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.mDownloadUrl = downloadUrl;
    }

    /**
     * Setter names here do not always match the field names: setDownloaded writes mIsDownloaded
     * and setIsShowDescription writes mIsShowDescription.
     */
    public void setDownloaded(boolean downloaded) {
        this.mIsDownloaded = downloaded;
    }

    public void setHeaderNumber(int headerNumber) {
        this.mHeaderNumber = headerNumber;
    }

    public void setIsShowDescription(boolean showDescription) {
        this.mIsShowDescription = showDescription;
    }

    public void setIsUpgrading(boolean upgrading) {
        this.mIsUpgrading = upgrading;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public void setProductKey(String productKey) {
        this.mProductKey = productKey;
    }

    public void setResourceSize(long resourceSize) {
        this.mResourceSize = resourceSize;
    }

    /**
     * The checksum string is stored as given, with no format or length check.
     */
    public void setSha256(String sha256) {
        this.mSha256 = sha256;
    }

    public void setSize(String size) {
        this.mSize = size;
    }

    public void setState(int state) {
        this.mState = state;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * No range check is made, so any int, including values below -1, is stored as given.
     */
    public void setUpgradeProgress(int upgradeProgress) {
        this.mUpgradeProgress = upgradeProgress;
    }

    public void setVersionCode(int versionCode) {
        this.mVersionCode = versionCode;
    }

    public void setVersionDescription(String versionDescription) {
        this.mVersionDescription = versionDescription;
    }

    public void setVersionName(String versionName) {
        this.mVersionName = versionName;
    }

    @Override
    public String toString() {
        // The text shows only the app name, size, version name and version description, each in
        // single quotes; the download URL, checksum, package name and status fields are left out.
        StringBuilder builder = new StringBuilder();
        builder.append("DeviceUpgradeItem{");
        final char character = '\'';
        builder.append("appName=").append(character).append(mAppName).append(character);
        builder.append(", size=").append(character).append(mSize).append(character);
        builder.append(", versionName=").append(character).append(mVersionName).append(character);
        builder.append(", versionDescription=").append(character).append(mVersionDescription).append(character);
        builder.append('}');
        return builder.toString();
    }
}
