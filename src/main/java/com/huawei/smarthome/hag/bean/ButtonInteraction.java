/*
 * An Interaction that also carries a button label and a button image URL, mapped to the JSON keys
 * "buttonText" and "buttonImageURL"; the second key keeps its upper-case URL spelling. toString
 * also prints the inherited mWebUrl, mDeepLink and mQuickApp fields.
 */
package com.huawei.smarthome.hag.bean;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class ButtonInteraction extends Interaction {
    @JSONField(name = "buttonText")
    public String mButtonText;
    @JSONField(name = "buttonImageURL")
    public String mButtonImageUrl;

    @JSONField(name = "buttonImageURL")
    public void setButtonImageUrl(String buttonImageUrl) {
        this.mButtonImageUrl = buttonImageUrl;
    }

    @JSONField(name = "buttonImageURL")
    public String getButtonImageUrl() {
        return mButtonImageUrl;
    }

    @JSONField(name = "buttonText")
    public void setButtonText(String buttonText) {
        this.mButtonText = buttonText;
    }

    @JSONField(name = "buttonText")
    public String getButtonText() {
        return mButtonText;
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ButtonInteraction{");
        sb.append("mWebUrl='").append(mWebUrl).append('\'');
        sb.append(", mDeepLink='").append(mDeepLink).append('\'');
        sb.append(", mQuickApp='").append(mQuickApp).append('\'');
        sb.append(", mButtonText='").append(mButtonText).append('\'');
        sb.append(", mButtonImageUrl='").append(mButtonImageUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
