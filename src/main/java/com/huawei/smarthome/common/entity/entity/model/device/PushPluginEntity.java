/*
 * Carries what is needed to open a plugin page from a remote notification or another launch
 * source: message id, device id, target activity class path, sub-page and request code. Three
 * flags record whether the launch came from a push, the main card or the security skill. It
 * implements Serializable with a fixed serialVersionUID so it can be passed whole.
 */
package com.huawei.smarthome.common.entity.entity.model.device;

import java.io.Serializable;

/**
 * 远程跳转插件 vo 对象
 */
public class PushPluginEntity implements Serializable {
    /**
     * StringBuilder 缓冲大小
     */
    public static final int STRING_BUILDER_INIT_SIZE = 16;

    /**
     * The fixed id keeps serialized instances readable across builds while the field layout stays
     * compatible; changing it makes previously serialized data fail with InvalidClassException.
     */
    public static final long serialVersionUID = -2900263474698665539L;

    /**
     * 保存通知ID
     */
    public String mMsgId;

    /**
     * 设备编号
     */
    public String mDeviceId;

    /**
     * 远程通知 跳转启动的 activity 的 class 路径
     */
    public String mPluginActivity;

    /**
     * 远程通知 跳转启动的 activity 子页面
     */
    public String mStartPluginSubPage;

    /**
     * 是否从推送拉起
     */
    public boolean mIsFromPush = false;

    /**
     * 是否从主卡片跳转启动插件
     */
    public boolean mIsFromMainCard = false;

    /**
     * 是否来自于安防skill启动
     */
    public boolean mIsFromSecuritySkill = false;

    /**
     * 远程通知携带的请求码
     */
    public int mRequestCode;

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getMsgId() {
        return mMsgId;
    }

    public String getPluginActivity() {
        return mPluginActivity;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public String getStartPluginSubPage() {
        return mStartPluginSubPage;
    }

    public boolean isFromMainCard() {
        return mIsFromMainCard;
    }

    public boolean isFromPush() {
        return mIsFromPush;
    }

    public boolean isFromSecuritySkill() {
        return mIsFromSecuritySkill;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    /**
     * The three launch-source flags are independent booleans, all false by default, and nothing
     * here stops more than one from being true.
     */
    public void setIsFromMainCard(boolean isFromMainCard) {
        mIsFromMainCard = isFromMainCard;
    }

    public void setIsFromPush(boolean isFromPush) {
        mIsFromPush = isFromPush;
    }

    public void setIsFromSecuritySkill(boolean isFromSecuritySkill) {
        mIsFromSecuritySkill = isFromSecuritySkill;
    }

    public void setMsgId(String msgId) {
        mMsgId = msgId;
    }

    public void setPluginActivity(String pluginActivity) {
        mPluginActivity = pluginActivity;
    }

    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    public void setStartPluginSubPage(String startPluginSubPage) {
        mStartPluginSubPage = startPluginSubPage;
    }

    @Override
    public String toString() {
        // The text lists the push flag, activity, request code, message id and device id; the
        // sub-page and the main-card and security-skill flags are left out.
        StringBuilder builder = new StringBuilder(STRING_BUILDER_INIT_SIZE);
        builder.append("PushPluginEntity{");
        builder.append("IsFromPush=");
        builder.append(mIsFromPush);
        builder.append(", PluginActivity='");
        builder.append(mPluginActivity);
        builder.append('\'');
        builder.append(", requestCode=");
        builder.append(mRequestCode);
        builder.append('\'');
        builder.append(", msgId='");
        builder.append(mMsgId);
        builder.append('\'');
        builder.append(", devId='");
        builder.append(mDeviceId);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
