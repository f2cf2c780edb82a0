/*
 * Carries version-gating data mapped from JSON by annotation: a feed version number, release and
 * debug app version thresholds, and release and debug version blacklists. It has only accessors
 * and a debug string. Unlike the other feed entities it does not implement Cloneable and has no
 * clone method.
 */
package com.huawei.smarthome.common.entity.entity.model.feed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 卡片版本属性
 */
public class FeedVersion {
    /**
     * 云端健码版本号 int
     */
    @JSONField(name = "feedVersion")
    public int mFeedVersion;
    /**
     * app发布版本号阈值，字符串
     */
    @JSONField(name = "appVersionThreshold")
    public String mAppVersionThreshold;
    /**
     * app debug版本号阈值，字符串
     */
    @JSONField(name = "appDebugVersionThreshold")
    public String mAppDebugVersionThreshold;
    /**
     * 黑名单 app发布版本号黑名单，字符串数组
     */
    @JSONField(name = "appBlackList")
    public List<?> mAppBlackList;
    /**
     * 黑名单 app debug版本号黑名单，字符串数组
     */
    @JSONField(name = "appDebugBlackList")
    public List<?> mAppDebugBlackList;

    /**
     * The blacklists are typed List<?>, so callers receive elements as Object and must check or
     * cast each one. The getter returns the stored list itself.
     */
    @JSONField(name = "appBlackList")
    public List<?> getAppBlackList() {
        return mAppBlackList;
    }

    @JSONField(name = "appDebugBlackList")
    public List<?> getAppDebugBlackList() {
        return mAppDebugBlackList;
    }

    @JSONField(name = "appDebugVersionThreshold")
    public String getAppDebugVersionThreshold() {
        return mAppDebugVersionThreshold;
    }

    @JSONField(name = "appVersionThreshold")
    public String getAppVersionThreshold() {
        return mAppVersionThreshold;
    }

    /**
     * mFeedVersion is a primitive int, so JSON without a "feedVersion" key leaves it at 0.
     */
    @JSONField(name = "feedVersion")
    public int getFeedVersion() {
        return mFeedVersion;
    }

    @JSONField(name = "appBlackList")
    public void setAppBlackList(List<?> appBlackList) {
        mAppBlackList = appBlackList;
    }

    @JSONField(name = "appDebugBlackList")
    public void setAppDebugBlackList(List<?> appDebugBlackList) {
        mAppDebugBlackList = appDebugBlackList;
    }

    @JSONField(name = "appDebugVersionThreshold")
    public void setAppDebugVersionThreshold(String appDebugVersionThreshold) {
        mAppDebugVersionThreshold = appDebugVersionThreshold;
    }

    @JSONField(name = "appVersionThreshold")
    public void setAppVersionThreshold(String appVersionThreshold) {
        mAppVersionThreshold = appVersionThreshold;
    }

    @JSONField(name = "feedVersion")
    public void setFeedVersion(int feedVersion) {
        mFeedVersion = feedVersion;
    }

    /**
     * Both blacklists print through List.toString, the two thresholds are quoted, and the feed
     * version prints last.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FeedVersion{");
        sb.append("mAppBlackList=");
        sb.append(mAppBlackList);
        sb.append(", mAppDebugVersionThreshold='");
        sb.append(mAppDebugVersionThreshold);
        sb.append('\'');
        sb.append(", mAppDebugBlackList=");
        sb.append(mAppDebugBlackList);
        sb.append(", mAppVersionThreshold='");
        sb.append(mAppVersionThreshold);
        sb.append('\'');
        sb.append(", mFeedVersion=");
        sb.append(mFeedVersion);
        sb.append('}');
        return sb.toString();
    }
}
