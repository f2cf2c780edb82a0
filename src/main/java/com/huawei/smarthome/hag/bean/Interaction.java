/*
 * Holds one interaction point that fastjson reads from or writes to JSON: a native-app deep link,
 * a quick-app link and a web URL. Each value is bound to its JSON key through @JSONField on the
 * field, the getter and the setter alike. Any of the three stays null when its key is absent.
 */
package com.huawei.smarthome.hag.bean;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 交互点实体
 *
 */
public class Interaction {
    @JSONField(name = "deepLink")
    public NativeAppLinkInteraction mDeepLink;

    @JSONField(name = "quickApp")
    public QuickAppLinkInteraction mQuickApp;

    @JSONField(name = "webURL")
    public String mWebUrl;

    @JSONField(name = "deepLink")
    public NativeAppLinkInteraction getDeepLink() {
        return mDeepLink;
    }

    @JSONField(name = "quickApp")
    public QuickAppLinkInteraction getQuickApp() {
        return mQuickApp;
    }

    @JSONField(name = "webURL")
    public String getWebUrl() {
        return mWebUrl;
    }

    @JSONField(name = "deepLink")
    public void setDeepLink(NativeAppLinkInteraction deepLink) {
        mDeepLink = deepLink;
    }

    @JSONField(name = "quickApp")
    public void setQuickApp(QuickAppLinkInteraction quickApp) {
        mQuickApp = quickApp;
    }

    @JSONField(name = "webURL")
    public void setWebUrl(String webUrl) {
        mWebUrl = webUrl;
    }

    @NonNull
    @Override
    public String toString() {
        // Each value is wrapped in single quotes, including the nested link objects, which print
        // through their own toString; an unset link shows as 'null'.
        final StringBuilder buffer = new StringBuilder("Interaction{");
        buffer.append("mWebUrl='").append(mWebUrl).append('\'');
        buffer.append(", mDeepLink='").append(mDeepLink).append('\'');
        buffer.append(", mQuickApp='").append(mQuickApp).append('\'');
        buffer.append('}');
        return buffer.toString();
    }
}
