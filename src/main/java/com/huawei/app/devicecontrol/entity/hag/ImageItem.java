/*
 * Holds one image entry as two strings, scale and url, mapped by fastjson; GridImageInfo keeps a
 * list of them.
 */
package com.huawei.app.devicecontrol.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

public class ImageItem {
    /**
     * Stored as text exactly as received; nothing here parses it.
     */
    @JSONField(name = "scale")
    public String mScale;

    @JSONField(name = "url")
    public String mUrl;

    @JSONField(name = "scale")
    public String getScale() {
        return mScale;
    }

    @JSONField(name = "url")
    public String getUrl() {
        return mUrl;
    }

    @JSONField(name = "scale")
    public void setScale(String scale) {
        mScale = scale;
    }

    @JSONField(name = "url")
    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        return "ImageItem{" + "mScale='" + mScale + '\'' + ", mUrl='" + mUrl + '\'' + '}';
    }

}
