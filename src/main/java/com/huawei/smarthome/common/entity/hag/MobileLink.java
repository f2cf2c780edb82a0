/*
 * Wraps a single string under the JSON key webURL; WeatherCondition holds one of these under
 * mobileLink.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

public class MobileLink {

    @JSONField(name = "webURL")
    public String mWebUrl;

    @JSONField(name = "webURL")
    public String getWebUrl() {
        return mWebUrl;
    }

    @JSONField(name = "webURL")
    public void setWebUrl(String webUrl) {
        this.mWebUrl = webUrl;
    }
}
