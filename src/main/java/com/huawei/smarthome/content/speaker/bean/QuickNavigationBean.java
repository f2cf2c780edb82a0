/*
 * Holds one action URL, which fastjson binds from the JSON key "actionURL", behind a plain getter
 * and setter.
 */
package com.huawei.smarthome.content.speaker.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class QuickNavigationBean {
    @JSONField(name = "actionURL")
    public String mActionUrl;

    public String getActionUrl() {
        return mActionUrl;
    }

    public void setActionUrl(String url) {
        this.mActionUrl = url;
    }


}
