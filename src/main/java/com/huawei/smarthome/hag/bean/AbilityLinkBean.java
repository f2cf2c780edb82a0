/*
 * Link targets for an ability, carried under AbilityBean's "appLink" key: a web URL plus nested
 * deep-link and quick-app objects that fastjson maps to AbilityDeepLinkBean and
 * AbilityQuickAppBean. Any of the three stays null when its key is absent.
 */
package com.huawei.smarthome.hag.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AbilityLinkBean {
    @JSONField(name = "webUrl")
    public String mWebUrl;
    @JSONField(name = "deepLink")
    public AbilityDeepLinkBean mDeepLink;
    @JSONField(name = "quickApp")
    public AbilityQuickAppBean mQuickApp;

    @JSONField(name = "webUrl")
    public void setWebUrl(String webUrl) {
        this.mWebUrl = webUrl;
    }

    @JSONField(name = "webUrl")
    public String getWebUrl() {
        return mWebUrl;
    }

    @JSONField(name = "deepLink")
    public void setDeepLink(AbilityDeepLinkBean deepLink) {
        this.mDeepLink = deepLink;
    }

    @JSONField(name = "deepLink")
    public AbilityDeepLinkBean getDeepLink() {
        return mDeepLink;
    }

    @JSONField(name = "quickApp")
    public void setQuickApp(AbilityQuickAppBean quickApp) {
        this.mQuickApp = quickApp;
    }

    @JSONField(name = "quickApp")
    public AbilityQuickAppBean getQuickApp() {
        return mQuickApp;
    }
}
