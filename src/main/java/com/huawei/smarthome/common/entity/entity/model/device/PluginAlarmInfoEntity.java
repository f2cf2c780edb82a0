/*
 * Holds cached security-linkage data for fastjson: a path, a title and a "title_zh" title, each
 * bound to its JSON key by JSONField on the field, getter and setter.
 */
package com.huawei.smarthome.common.entity.entity.model.device;

import cafebabe.SecurityHelper;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 安防联动缓存数据
 */
public class PluginAlarmInfoEntity {
    @JSONField(name = "path")
    public String mPath;

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "title_zh")
    public String mTitleZh;

    @JSONField(name = "path")
    public String getPath() {
        return mPath;
    }

    @JSONField(name = "title")
    public String getTitle() {
        return mTitle;
    }

    @JSONField(name = "title_zh")
    public String getTitleZh() {
        return mTitleZh;
    }

    @JSONField(name = "path")
    public void setPath(String path) {
        mPath = path;
    }

    @JSONField(name = "title")
    public void setTitle(String title) {
        mTitle = title;
    }

    @JSONField(name = "title_zh")
    public void setTitleZh(String titleZh) {
        mTitleZh = titleZh;
    }

    @Override
    public String toString() {
        // Only the path passes through SecurityHelper.maskSensitive before printing; both titles
        // are printed unchanged.
        return "PluginAlarmInfoEntity{" +
                "mPath=" + SecurityHelper.maskSensitive(mPath) +
                ", mTitle=" + mTitle +
                ", mTitleZh=" + mTitleZh +
                '}';
    }
}
