package com.huawei.hilink.framework.kit.entity.deviceprofile;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

import java.io.Serializable;

/**
 * UriInfo
 */
public class UriInfo implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 3377010754836169417L;

    /**
     * 插件链接
     */
    @JSONField(name = "uri")
    public String mUri;

    /**
     * secure
     */
    @JSONField(name = "secure")
    public String mSecure;

    /**
     * Android 专用链接，非空时优先使用
     */
    @JSONField(name = "uriAndroid")
    public String mUriAndroid;

    /**
     * getSecure
     *
     * @return secure
     */
    public String getSecure() {
        return mSecure;
    }

    /**
     * get the link, preferring the Android one when set
     *
     * @return Link
     */
    public String getUri() {
        // A non-empty Android link wins; null or "" falls back to mUri, which itself may be null.
        if (!TextUtils.isEmpty(mUriAndroid)) {
            return mUriAndroid;
        }
        return mUri;
    }

    /**
     * getUriAndroid
     *
     * @return uriAndroid
     */
    public String getUriAndroid() {
        // Returns the raw field with no fallback, unlike getUri.
        return mUriAndroid;
    }

    /**
     * set secure
     *
     * @param secure secure
     */
    public void setSecure(String secure) {
        mSecure = secure;
    }

    /**
     * set The third party plug-in linking the APP's scheme
     *
     * @param uri scheme
     */
    public void setUri(String uri) {
        mUri = uri;
    }

    /**
     * setUriAndroid
     *
     * @param uriAndroid uriAndroid
     */
    public void setUriAndroid(String uriAndroid) {
        mUriAndroid = uriAndroid;
    }

    @Override
    public String toString() {
        // All three values go through FuzzyData.fuzzy before printing, so logs do not show them in
        // full.
        return "UriInfo{" + "uri='" + FuzzyData.fuzzy(mUri) + '\'' + ", secure='" + FuzzyData.fuzzy(mSecure) + '\''
            + ", uriAndroid='" + FuzzyData.fuzzy(mUriAndroid) + '\'' + '}';
    }
}
