package com.huawei.smarthome.ble.jsentity;

/**
 * js system info
 *
 */
public class JsSystemInfo {
    /**
     * 手机品牌
     */
    public String mBrand;

    /**
     * 错误码
     */
    public int mErrCode;

    /**
     * 用户字体大小（单位px）
     */
    public int mFontSizeSetting;

    /**
     * 手机型号
     */
    public String mModel;

    /**
     * 设备像素比
     */
    public String mPixelRatio;

    /**
     * 客户端平台
     */
    public String mPlatform;

    /**
     * 可使用窗口高度
     */
    public int mScreenHeight;

    /**
     * 可使用窗口宽度
     */
    public int mScreenWidth;

    /**
     * 操作系统版本
     */
    public String mSystem;

    /**
     * 客户端版本号
     */
    public String mVersion;

    /**
     * 获取手机品牌
     *
     * @return 品牌
     */
    public String getBrand() {
        return mBrand;
    }

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    public int getErrCode() {
        return mErrCode;
    }

    /**
     * 获取用户字体大小（单位px）
     *
     * @return 用户字体大小
     */
    public int getFontSizeSetting() {
        return mFontSizeSetting;
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    public String getModel() {
        return mModel;
    }

    /**
     * 获取设备像素比
     *
     * @return 设备像素比
     */
    public String getPixelRatio() {
        return mPixelRatio;
    }

    /**
     * 获取客户端平台
     *
     * @return 客户端平台
     */
    public String getPlatform() {
        return mPlatform;
    }

    /**
     * 获取可使用窗口高度
     *
     * @return 可使用窗口高度
     */
    public int getScreenHeight() {
        return mScreenHeight;
    }

    /**
     * 获取可使用窗口宽度
     *
     * @return 可使用窗口宽度
     */
    public int getScreenWidth() {
        return mScreenWidth;
    }

    /**
     * 获取操作系统版本
     *
     * @return 操作系统版本
     */
    public String getSystem() {
        return mSystem;
    }

    /**
     * 获取客户端版本号
     *
     * @return 客户端版本号
     */
    public String getVersion() {
        return mVersion;
    }

    /**
     * 设置手机品牌
     *
     * @param brand 手机品牌
     */
    public void setBrand(String brand) {
        this.mBrand = brand;
    }

    /**
     * 设置错误码
     *
     * @param errCode 错误码
     */
    public void setErrCode(int errCode) {
        mErrCode = errCode;
    }

    /**
     * 设置字体大小（单位px）
     *
     * @param fontSizeSetting 字体大小
     */
    public void setFontSizeSetting(int fontSizeSetting) {
        this.mFontSizeSetting = fontSizeSetting;
    }

    /**
     * 设置手机型号
     *
     * @param model 手机型号
     */
    public void setModel(String model) {
        this.mModel = model;
    }

    /**
     * 设置设备像素比
     *
     * @param pixelRatio 设备像素比
     */
    public void setPixelRatio(String pixelRatio) {
        this.mPixelRatio = pixelRatio;
    }

    /**
     * 设置客户端平台
     *
     * @param platform 客户端平台
     */
    public void setPlatform(String platform) {
        this.mPlatform = platform;
    }

    /**
     * 设置可使用窗口高度
     *
     * @param screenHeight 可使用窗口高度
     */
    public void setScreenHeight(int screenHeight) {
        this.mScreenHeight = screenHeight;
    }

    /**
     * 设置可使用窗口宽度
     *
     * @param screenWidth 可使用窗口宽度
     */
    public void setScreenWidth(int screenWidth) {
        this.mScreenWidth = screenWidth;
    }

    /**
     * 设置操作系统版本
     *
     * @param system 操作系统版本
     */
    public void setSystem(String system) {
        this.mSystem = system;
    }

    /**
     * 设置客户端版本号
     *
     * @param version 客户端版本号
     */
    public void setVersion(String version) {
        this.mVersion = version;
    }
}
